// Bukkit API stand-in.
package org.bukkit.inventory.meta;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.enchantments.Enchantment;

public class EnchantmentStorageMeta extends ItemMeta {
	private final Map<Enchantment, Integer> storedEnchants = new HashMap<>();

	public Map<Enchantment, Integer> getStoredEnchants() {
		return storedEnchants;
	}

	/**
	 * Stores any level, ignoring ignoreLevelRestriction, unlike Bukkit.
	 */
	public void addStoredEnchant(Enchantment enchantment, int level, boolean ignoreLevelRestriction) {
		storedEnchants.put(enchantment, level);
	}
}
