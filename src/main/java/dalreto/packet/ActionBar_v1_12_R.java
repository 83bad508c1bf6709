/*
 * Shows a line of text in the action bar of one player, or of every online player, by sending a
 * v1_12_R1 title packet of the ACTIONBAR kind. The text is wrapped as {"text":"..."} and passed to
 * ChatSerializer.a, and each player is cast to CraftPlayer to reach its connection, which ties
 * this class to that server version.
 */
package dalreto.packet;

import net.minecraft.server.v1_12_R1.IChatBaseComponent;
import net.minecraft.server.v1_12_R1.PacketPlayOutTitle;

import org.bukkit.Bukkit;
import org.bukkit.craftbukkit.v1_12_R1.entity.CraftPlayer;
import org.bukkit.entity.Player;

public class ActionBar_v1_12_R {

	private String msg;
	
	public ActionBar_v1_12_R(String message) {
		this.msg = message;
	}
	
	// Escapes the text so it stays a single JSON string value
	private static String escape(String text) {
		// Backslashes are doubled before quotes are escaped, so the backslash added to a quote is
		// not doubled again: a"b becomes a\"b. A null message becomes the text null.
		return String.valueOf(text).replace("\\", "\\\\").replace("\"", "\\\"");
	}
	
	 public void send(Player p)
	 {
		 PacketPlayOutTitle packet = new PacketPlayOutTitle(PacketPlayOutTitle.EnumTitleAction.ACTIONBAR, IChatBaseComponent.ChatSerializer.a("{\"text\":\"" + escape(msg) + "\"}"));
		 ((CraftPlayer) p).getHandle().playerConnection.sendPacket(packet);
	 }
	 
	 public void sendALL()
	 {
		 PacketPlayOutTitle packet = new PacketPlayOutTitle(PacketPlayOutTitle.EnumTitleAction.ACTIONBAR, IChatBaseComponent.ChatSerializer.a("{\"text\":\"" + escape(msg) + "\"}"));
		 // One packet is built once and the same object is sent to every online player.
		 for (Player p : Bukkit.getServer().getOnlinePlayers())
		 {
			 ((CraftPlayer) p).getHandle().playerConnection.sendPacket(packet);
		 }
	 }
}
