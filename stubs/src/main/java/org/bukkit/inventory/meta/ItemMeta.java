// Bukkit API stand-in.
package org.bukkit.inventory.meta;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.enchantments.Enchantment;

public class ItemMeta {
	private final Map<Enchantment, Integer> enchants = new HashMap<>();

	/**
	 * Live, editable map, unlike Bukkit's copy.
	 */
	public Map<Enchantment, Integer> getEnchants() {
		return enchants;
	}
}
