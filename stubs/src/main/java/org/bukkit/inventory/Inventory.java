// Bukkit API stand-in.
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.Player;

public class Inventory {
	/**
	 * Two slots only, unlike a Bukkit anvil's three.
	 */
	private final ItemStack[] items = new ItemStack[2];
	private final List<Player> viewers = new ArrayList<>();

	public ItemStack getItem(int slot) {
		return items[slot];
	}

	public void setItem(int slot, ItemStack item) {
		items[slot] = item;
	}

	public List<Player> getViewers() {
		return viewers;
	}
}
