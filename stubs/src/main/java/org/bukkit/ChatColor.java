// Stand-in for the server's ChatColor: the section sign and the colour code.
package org.bukkit;

public enum ChatColor {
	RED('c'), DARK_GREEN('2');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "\u00A7" + code;
	}
}
