// Bukkit API stand-in.
package org.bukkit.event.inventory;

import java.util.List;

import org.bukkit.entity.Player;
import org.bukkit.inventory.AnvilInventory;
import org.bukkit.inventory.ItemStack;

public class PrepareAnvilEvent {
	private final AnvilInventory inventory;
	private ItemStack result;

	/**
	 * Takes the anvil directly, not Bukkit's InventoryView.
	 */
	public PrepareAnvilEvent(AnvilInventory inventory, ItemStack result) {
		this.inventory = inventory;
		this.result = result;
	}

	public AnvilInventory getInventory() {
		return inventory;
	}

	public List<Player> getViewers() {
		return inventory.getViewers();
	}

	public ItemStack getResult() {
		return result;
	}

	public void setResult(ItemStack result) {
		this.result = result;
	}
}
