// Stand-in for the server's title packet.
package net.minecraft.server.v1_12_R1;

public class PacketPlayOutTitle {

	final EnumTitleAction action;
	final IChatBaseComponent component;

	public PacketPlayOutTitle(EnumTitleAction action, IChatBaseComponent component) {
		this.action = action;
		this.component = component;
	}

	public enum EnumTitleAction {
		/**
		 * Lacks the server's TIMES, CLEAR and RESET actions.
		 */
		TITLE, SUBTITLE, ACTIONBAR
	}
}
