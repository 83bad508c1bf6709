// Stand-in for the server's PlayerInventory: stacks in the order given, the first held in the main hand.
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.Material;

public class PlayerInventory {

	private final List<ItemStack> contents = new ArrayList<ItemStack>();

	public void addItem(ItemStack... items) {
		contents.addAll(Arrays.asList(items));
	}

	public ItemStack[] getContents() {
		return contents.toArray(new ItemStack[0]);
	}

	public ItemStack getItemInMainHand() {
		return contents.isEmpty() ? new ItemStack(Material.AIR, 0) : contents.get(0);
	}
}
