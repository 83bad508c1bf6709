// Stand-in for the server's PlayerConnection: a sent packet is shown to the player as its action and text.
package net.minecraft.server.v1_12_R1;

import java.util.List;

public class PlayerConnection {

	private final List<String> shown;

	PlayerConnection(List<String> shown) {
		this.shown = shown;
	}

	public void sendPacket(PacketPlayOutTitle packet) {
		shown.add(packet.action + ": " + packet.component.getText());
	}
}
