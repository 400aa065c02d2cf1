// Bukkit API stand-in, and the game server: it loads the plug-in and plays one player's actions.
package org.bukkit;

import java.util.*;

import org.bukkit.boss.*;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.inventory.PrepareAnvilEvent;
import org.bukkit.inventory.AnvilInventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.EnchantmentStorageMeta;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
	private final PluginManager pluginManager = new PluginManager();
	private final List<BossBar> bossBars = new ArrayList<>();

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	/**
	 * Ignores color, style and flags, which a Bukkit boss bar keeps and displays.
	 */
	public BossBar createBossBar(String title, BarColor color, BarStyle style, BarFlag... flags) {
		BossBar bar = new BossBar(title);
		bossBars.add(bar);
		return bar;
	}

	public JavaPlugin enablePlugin() throws Exception {
		// plugin.yml's flat "key: value" lines read as properties.
		Properties description = new Properties();
		description.load(Server.class.getResourceAsStream("/plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) Class.forName(description.getProperty("main")).getConstructor().newInstance();
		plugin.init(this);
		plugin.onEnable();
		return plugin;
	}

	public ItemStack prepareAnvil(AnvilInventory anvil) throws ReflectiveOperationException {
		// Offers a bare item of slot 0's type, never the merged enchantments a real anvil gives;
		// an empty slot 1, or a cost at or over the cap (for example 45 against the default 40),
		// gives AIR.
		Material offered = anvil.getItem(1) == null || anvil.getRepairCost() >= anvil.getMaximumRepairCost() ? Material.AIR : anvil.getItem(0).getType();
		PrepareAnvilEvent event = new PrepareAnvilEvent(anvil, new ItemStack(offered));
		pluginManager.callEvent(event);
		return event.getResult();
	}

	public List<String> barsSeenBy(Player player) {
		List<String> titles = new ArrayList<>();
		for (BossBar bar : bossBars) {
			if (bar.getPlayers().contains(player)) titles.add(bar.getTitle());
		}
		return titles;
	}

	public double damage(Player player, EntityDamageEvent.DamageCause cause, double damage) throws ReflectiveOperationException {
		EntityDamageEvent event = new EntityDamageEvent(player, cause, damage);
		pluginManager.callEvent(event);
		return event.getDamage();
	}

	public static ItemStack item(Material type, Map<Enchantment, Integer> enchants) {
		ItemStack item = new ItemStack(type);
		if (item.getItemMeta() instanceof EnchantmentStorageMeta) {
			enchants.forEach((enchant, level) -> ((EnchantmentStorageMeta) item.getItemMeta()).addStoredEnchant(enchant, level, true));
		} else item.addUnsafeEnchantments(enchants);
		return item;
	}

	public static Map<Enchantment, Integer> enchantsOf(ItemStack item) {
		if (item.getItemMeta() instanceof EnchantmentStorageMeta) {
			return new TreeMap<>(((EnchantmentStorageMeta) item.getItemMeta()).getStoredEnchants());
		}
		return new TreeMap<>(item.getEnchantments());
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server();
		server.enablePlugin();
		Player player = new Player();
		AnvilInventory anvil = new AnvilInventory();
		anvil.getViewers().add(player);
		anvil.setItem(0, item(Material.DIAMOND_SWORD, Map.of(Enchantment.DAMAGE_ALL, 5, Enchantment.DURABILITY, 3)));
		anvil.setItem(1, item(Material.ENCHANTED_BOOK, Map.of(Enchantment.DAMAGE_ALL, 5)));
		anvil.setRepairCost(45);
		ItemStack result = server.prepareAnvil(anvil);
		System.out.println("Anvil result: " + result.getType() + " " + enchantsOf(result));
		System.out.println("Boss bars: " + server.barsSeenBy(player));
		server.getPluginManager().callEvent(new InventoryCloseEvent(player, anvil));
		System.out.println("Boss bars after closing: " + server.barsSeenBy(player));
		player.getInventory().setBoots(item(Material.DIAMOND_BOOTS, Map.of(Enchantment.PROTECTION_FALL, 5)));
		System.out.println("Fall damage taken: " + server.damage(player, EntityDamageEvent.DamageCause.FALL, 10));
	}
}
