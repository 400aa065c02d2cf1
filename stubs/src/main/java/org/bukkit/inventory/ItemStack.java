// Bukkit API stand-in.
package org.bukkit.inventory;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.meta.*;

public class ItemStack {
	private final Material type;
	private ItemMeta meta;

	public ItemStack(Material type) {
		this.type = type;
		if (type == Material.ENCHANTED_BOOK) meta = new EnchantmentStorageMeta();
		else if (type != Material.AIR) meta = new ItemMeta();
	}

	public Material getType() {
		return type;
	}

	public boolean hasItemMeta() {
		return meta != null;
	}

	/**
	 * Returns the item's own meta, so edits apply at once; Bukkit returns a copy that needs
	 * setItemMeta.
	 */
	public ItemMeta getItemMeta() {
		return meta;
	}

	public void setItemMeta(ItemMeta meta) {
		this.meta = meta;
	}

	public Map<Enchantment, Integer> getEnchantments() {
		return meta == null ? new HashMap<>() : new HashMap<>(meta.getEnchants());
	}

	public void removeEnchantment(Enchantment enchantment) {
		meta.getEnchants().remove(enchantment);
	}

	public ItemStack clone() {
		return Server.item(type, Server.enchantsOf(this));
	}

	public void addUnsafeEnchantments(Map<Enchantment, Integer> enchantments) {
		if (meta != null) meta.getEnchants().putAll(enchantments);
	}
}
