// Stand-in for the server's Material: the kinds used here.
package org.bukkit;

public enum Material {
	AIR, DIAMOND, WOOL
}
