// Bukkit API stand-in.
package org.bukkit.enchantments;

import org.bukkit.inventory.ItemStack;

public enum Enchantment {
	PROTECTION_FALL("_BOOTS"), DAMAGE_ALL("_SWORD"), DURABILITY("");

	private final String itemKind;

	Enchantment(String itemKind) {
		this.itemKind = itemKind;
	}

	/**
	 * Matches by material name suffix, unlike Bukkit.
	 */
	public boolean canEnchantItem(ItemStack item) {
		return item.getType().name().endsWith(itemKind);
	}
}
