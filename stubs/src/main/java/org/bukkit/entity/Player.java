// Stand-in for the server's Player.
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.inventory.PlayerInventory;

/**
 * Only these methods; Bukkit's Player declares many more.
 */
public interface Player {

	UUID getUniqueId();

	String getName();

	void sendMessage(String message);

	void sendTitle(String title, String subtitle, int fadeIn, int stay, int fadeOut);

	PlayerInventory getInventory();
}
