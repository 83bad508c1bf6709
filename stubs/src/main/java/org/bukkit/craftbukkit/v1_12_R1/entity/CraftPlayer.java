// Stand-in for the server's player: keeps, in order, what the player is shown.
package org.bukkit.craftbukkit.v1_12_R1.entity;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.server.v1_12_R1.EntityPlayer;

import org.bukkit.entity.Player;
import org.bukkit.inventory.PlayerInventory;

public class CraftPlayer implements Player {

	public final List<String> shown = new ArrayList<String>();
	private final String name;
	private final UUID uniqueId;
	private final PlayerInventory inventory = new PlayerInventory();
	private final EntityPlayer handle = new EntityPlayer(shown);

	public CraftPlayer(String name) {
		this.name = name;
		// The UUID an offline-mode server gives this name.
		this.uniqueId = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
	}

	public EntityPlayer getHandle() {
		return handle;
	}

	public UUID getUniqueId() {
		return uniqueId;
	}

	public String getName() {
		return name;
	}

	/**
	 * Appends the message to shown rather than sending it to a client.
	 */
	public void sendMessage(String message) {
		shown.add(message);
	}

	/**
	 * Records the title, subtitle and timings as one line in shown.
	 */
	public void sendTitle(String title, String subtitle, int fadeIn, int stay, int fadeOut) {
		shown.add("title: " + title + " / " + subtitle + " " + fadeIn + "/" + stay + "/" + fadeOut);
	}

	public PlayerInventory getInventory() {
		return inventory;
	}
}
