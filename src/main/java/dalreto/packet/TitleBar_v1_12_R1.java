/*
 * Shows a title and a subtitle to one player, or to every online player, by sending two v1_12_R1
 * title packets: TITLE first, then SUBTITLE. Each text gets the same JSON wrapping and escaping as
 * the action bar text, and players are cast to CraftPlayer to reach their connections, so this
 * class works only on that server version.
 */
package dalreto.packet;

import net.minecraft.server.v1_12_R1.IChatBaseComponent;
import net.minecraft.server.v1_12_R1.PacketPlayOutTitle;

import org.bukkit.Bukkit;
import org.bukkit.craftbukkit.v1_12_R1.entity.CraftPlayer;
import org.bukkit.entity.Player;

public class TitleBar_v1_12_R1 {

	private String Title;
	private String SubTitle;
	
	public TitleBar_v1_12_R1(String title, String sub) {
		this.Title = title;
		this.SubTitle = sub;
	}
	
	// Escapes the text so it stays a single JSON string value
	private static String escape(String text) {
		// Order matters: if quotes were escaped first, the backslash pass would double the
		// backslashes just added. A null title or subtitle becomes the text null.
		return String.valueOf(text).replace("\\", "\\\\").replace("\"", "\\\"");
	}
	
	public void send(Player p) {
		// Each packet takes its text as {"text":"..."} through ChatSerializer.a, so the escaping
		// above is what keeps quotes in the title from ending the JSON string early.
		PacketPlayOutTitle title = new PacketPlayOutTitle(PacketPlayOutTitle.EnumTitleAction.TITLE, IChatBaseComponent.ChatSerializer.a("{\"text\":\"" + escape(Title) + "\"}"));
	    PacketPlayOutTitle sub = new PacketPlayOutTitle(PacketPlayOutTitle.EnumTitleAction.SUBTITLE, IChatBaseComponent.ChatSerializer.a("{\"text\":\"" + escape(SubTitle) + "\"}"));
	    ((CraftPlayer) p).getHandle().playerConnection.sendPacket(title);
	    ((CraftPlayer) p).getHandle().playerConnection.sendPacket(sub);
	}
	
	public void sendALL() {
		PacketPlayOutTitle title = new PacketPlayOutTitle(PacketPlayOutTitle.EnumTitleAction.TITLE, IChatBaseComponent.ChatSerializer.a("{\"text\":\"" + escape(Title) + "\"}"));
	    PacketPlayOutTitle sub = new PacketPlayOutTitle(PacketPlayOutTitle.EnumTitleAction.SUBTITLE, IChatBaseComponent.ChatSerializer.a("{\"text\":\"" + escape(SubTitle) + "\"}"));
	    // Both packets are built once, outside the loop, and the same pair is sent to each player,
	    // with the title first and the subtitle second.
	    for (Player p : Bukkit.getServer().getOnlinePlayers())
	    {
	    	((CraftPlayer) p).getHandle().playerConnection.sendPacket(title);
			((CraftPlayer) p).getHandle().playerConnection.sendPacket(sub);
	    }
	}
}
