// Bukkit API stand-in.
package org.bukkit.inventory;

public class PlayerInventory {
	private ItemStack boots;

	public ItemStack getBoots() {
		return boots;
	}

	public void setBoots(ItemStack boots) {
		this.boots = boots;
	}
}
