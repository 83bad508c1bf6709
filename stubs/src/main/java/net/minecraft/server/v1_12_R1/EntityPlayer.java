// Stand-in for the server's EntityPlayer.
package net.minecraft.server.v1_12_R1;

import java.util.List;

public class EntityPlayer {

	public final PlayerConnection playerConnection;

	/**
	 * Here the connection writes sent packets into this list, unlike the server's.
	 */
	public EntityPlayer(List<String> shown) {
		playerConnection = new PlayerConnection(shown);
	}
}
