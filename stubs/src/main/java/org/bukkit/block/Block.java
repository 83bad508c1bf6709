// Stand-in for the server's Block.
package org.bukkit.block;

public interface Block {
}
