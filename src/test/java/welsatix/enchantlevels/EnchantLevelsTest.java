/*
 * Runs the plug-in on the stub server; JUnit builds a new instance for each test, so every test
 * gets a fresh server, player and anvil, and enable() first loads Main from plugin.yml and seats
 * the player as an anvil viewer. merge and barsAfter fill the anvil through prepare, while fall
 * equips boots and deals 10 fall damage. The tests check merged enchantment levels, the cost boss
 * bar a viewer sees, and fall damage under Feather Falling.
 */
package welsatix.enchantlevels;

import static org.bukkit.Material.*;
import static org.bukkit.Server.*;
import static org.bukkit.enchantments.Enchantment.*;
import static org.bukkit.event.entity.EntityDamageEvent.DamageCause.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.Map;

import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.inventory.*;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class EnchantLevelsTest {
	Server server = new Server();
	Player player = new Player();
	AnvilInventory anvil = new AnvilInventory();
	Main plugin;

	@BeforeEach
	void enable() throws Exception {
		plugin = (Main) server.enablePlugin();
		anvil.getViewers().add(player);
	}

	ItemStack prepare(ItemStack first, ItemStack second, int cost) throws Exception {
		anvil.setItem(0, first);
		anvil.setItem(1, second);
		anvil.setRepairCost(cost);
		return server.prepareAnvil(anvil);
	}

	Map<Enchantment, Integer> merge(Material first, Map<Enchantment, Integer> onFirst, Map<Enchantment, Integer> onBook) throws Exception {
		// 40 is not below the stub anvil's default cap of 40, so the server itself offers AIR; any
		// enchanted result has to be set by the plug-in's handler.
		return enchantsOf(prepare(item(first, onFirst), item(ENCHANTED_BOOK, onBook), 40));
	}

	List<String> barsAfter(ItemStack second, int cost) throws Exception {
		prepare(item(DIAMOND_SWORD, Map.of(DAMAGE_ALL, 5)), second, cost);
		return server.barsSeenBy(player);
	}

	double fall(Map<Enchantment, Integer> onBoots) throws Exception {
		player.getInventory().setBoots(item(DIAMOND_BOOTS, onBoots));
		return server.damage(player, FALL, 10);
	}

	@Test
	void serverEnablesMainFromPluginYml() {
		assertSame(Main.plugin, plugin);
		assertEquals(Map.of(), plugin.xpbars);
	}

	@Test
	void anvilMergesWithoutCaps() throws Exception {
		// Nothing is offered at 40 until the cap is lifted; the first item stays as it was.
		assertEquals(Map.of(DAMAGE_ALL, 6, DURABILITY, 3), merge(DIAMOND_SWORD, Map.of(DAMAGE_ALL, 5, DURABILITY, 3), Map.of(DAMAGE_ALL, 5)));
		assertEquals(Map.of(DAMAGE_ALL, 5, DURABILITY, 3), enchantsOf(anvil.getItem(0)));
		// Levels 3 and 5 give the higher one, 5, not 6.
		assertEquals(Map.of(DAMAGE_ALL, 5), merge(DIAMOND_SWORD, Map.of(DAMAGE_ALL, 3), Map.of(DAMAGE_ALL, 5)));
		// A lower book level keeps 5, and the book's boots enchantment is not carried onto the
		// sword.
		assertEquals(Map.of(DAMAGE_ALL, 5), merge(DIAMOND_SWORD, Map.of(DAMAGE_ALL, 5), Map.of(DAMAGE_ALL, 3, PROTECTION_FALL, 4)));
		assertEquals(Map.of(DAMAGE_ALL, 3, PROTECTION_FALL, 4), merge(ENCHANTED_BOOK, Map.of(DAMAGE_ALL, 2), Map.of(DAMAGE_ALL, 2, PROTECTION_FALL, 4)));
	}

	@Test
	void costBarShowsFromFortyUntilTheAnvilEmptiesOrCloses() throws Exception {
		ItemStack book = item(ENCHANTED_BOOK, Map.of(DAMAGE_ALL, 5));
		List<String> shown = List.of("XP levels needed: 45");
		// Each step expects exactly one title, 50 and then 45, never both at once.
		assertEquals(List.of("XP levels needed: 50"), barsAfter(book, 50));
		assertEquals(shown, barsAfter(book, 45));
		// 39 is under the cap of 40, so no bar is shown.
		assertEquals(List.of(), barsAfter(book, 39));
		assertEquals(shown, barsAfter(book, 45));
		assertEquals(List.of(), barsAfter(null, 45));
		assertEquals(shown, barsAfter(book, 45));
		server.getPluginManager().callEvent(new InventoryCloseEvent(player, new Inventory()));
		assertEquals(shown, server.barsSeenBy(player));
		server.getPluginManager().callEvent(new InventoryCloseEvent(player, anvil));
		assertEquals(List.of(), server.barsSeenBy(player));
	}

	@Test
	void featherFallingTakesTwelvePercentALevelOffFalls() throws Exception {
		// Level 5 takes 5 × 12 = 60% off 10, leaving 4; the delta allows for floating-point
		// rounding.
		assertEquals(4.0, fall(Map.of(PROTECTION_FALL, 5)), 1e-9);
		assertEquals(10.0, server.damage(player, LAVA, 10));
		// Level 9 would take 108%, so the expected damage stops at 0.
		assertEquals(0.0, fall(Map.of(PROTECTION_FALL, 9)));
		assertEquals(10.0, fall(Map.of()));
		player.getInventory().setBoots(null);
		assertEquals(10.0, server.damage(player, FALL, 10));
	}
}
