/*
 * Rebuilds anvil results so enchantment levels can grow past their usual caps: matching levels add
 * one and otherwise the higher level wins. The repair cost is shown on a boss bar kept in the
 * plugin's shared per-player map. Closing an anvil clears that player's bar and map entry.
 */
package welsatix.enchantlevels.listener;

import welsatix.enchantlevels.Main;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Material;
import org.bukkit.boss.BarColor;
import org.bukkit.boss.BarFlag;
import org.bukkit.boss.BarStyle;
import org.bukkit.boss.BossBar;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.inventory.PrepareAnvilEvent;
import org.bukkit.inventory.AnvilInventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.EnchantmentStorageMeta;

public class PrepareAnvilHandler implements Listener {

    /**
     * Read once at construction, so the plugin must already have set its static field.
     */
    Main pl = Main.plugin;
    
    @EventHandler
    public void onPrepareAnvil(PrepareAnvilEvent e) {

        
        // No vanilla result, and either a slot is empty or slot 2 is not an enchanted book:
        // nothing to merge, so only the player's bar is hidden.
        if (e.getResult().getType().equals(Material.AIR) && !e.getResult().hasItemMeta() && (e.getInventory().getItem(0) == null || e.getInventory().getItem(1) == null || !e.getInventory().getItem(1).getType().equals(Material.ENCHANTED_BOOK))) {
        	Player p = (Player) e.getInventory().getViewers().get(0);
            if(pl.xpbars.get(p) != null && pl.xpbars.get(p).getPlayers().contains(p)) {
                pl.xpbars.get(p).removePlayer(p);
                // The key stays with a null value; a later computeIfAbsent treats null as absent
                // and creates a new bar.
                pl.xpbars.put(p, null);
            }
        } else {

            ItemStack item1 = e.getInventory().getItem(0);
            ItemStack item2 = e.getInventory().getItem(1);
            ItemStack result;
            // When vanilla refuses the combination, the merge starts from a copy of the first
            // item; otherwise the vanilla result, with its repair, is edited.
            if (e.getResult() == null || e.getResult().getType().equals(Material.AIR)) {
                result = item1.clone();
            } else {
                result = e.getResult();
            }
            
            AnvilInventory anvilInv = e.getInventory();
            Map < Enchantment, Integer > enchantsitem1;
            if (item1 != null) {
                // Enchanted books keep their enchantments as stored enchants, so those are read
                // instead of applied ones.
                if (item1.hasItemMeta() && item1.getItemMeta() instanceof EnchantmentStorageMeta) {
                    enchantsitem1 = ((EnchantmentStorageMeta) item1.getItemMeta()).getStoredEnchants();
                } else {
                    enchantsitem1 = item1.getItemMeta().getEnchants();
                }
            } else {
                enchantsitem1 = new HashMap < Enchantment, Integer > ();
            }
            
            Map < Enchantment, Integer > enchantsitem2;
            if (item2 != null) {
                if (item2.hasItemMeta() && item2.getItemMeta() instanceof EnchantmentStorageMeta) {
                    enchantsitem2 = ((EnchantmentStorageMeta) item2.getItemMeta()).getStoredEnchants();
                } else {
                    enchantsitem2 = item2.getItemMeta().getEnchants();
                }
            } else {
                enchantsitem2 = new HashMap < Enchantment, Integer > ();
            }
            
            // A copy, so the comparisons below still see slot 1's original levels.
            HashMap < Enchantment, Integer > enchantsresult = new HashMap < > (enchantsitem1);

            for (Map.Entry < Enchantment, Integer > entry: enchantsitem2.entrySet()) {
                // Slot 2 enchantments that cannot go on the first item are dropped, unless that
                // item is a book.
                if (item1.getType().equals(Material.ENCHANTED_BOOK) || entry.getKey().canEnchantItem(item1)) {
                    if (enchantsitem1.containsKey(entry.getKey())) {
                        // Example: Sharpness 3 plus 5 gives 5; 5 plus 5 gives 6; 5 plus 3 keeps 5.
                        if (entry.getValue() < enchantsitem1.get(entry.getKey())) {
                            enchantsresult.put(entry.getKey(), enchantsitem1.get(entry.getKey()));
                        } else if (entry.getValue().equals(enchantsitem1.get(entry.getKey()))) {
                            enchantsresult.put(entry.getKey(), entry.getValue() + 1);
                        } else if (entry.getValue() > enchantsitem1.get(entry.getKey())) {
                            enchantsresult.put(entry.getKey(), entry.getValue());
                        }

                    } else {
                        enchantsresult.put(entry.getKey(), entry.getValue());
                    }
                }
            }

            if (result.getItemMeta() instanceof EnchantmentStorageMeta) {
                for (Map.Entry < Enchantment, Integer > entry: enchantsresult.entrySet()) {
                    EnchantmentStorageMeta mt = (EnchantmentStorageMeta) result.getItemMeta();
                    // The true flag lets stored levels exceed the enchantment's normal maximum.
                    mt.addStoredEnchant(entry.getKey(), entry.getValue(), true);
                    result.setItemMeta(mt);
                }

            }else {
                // Existing enchantments are stripped first, so the merged map fully replaces them.
                for (Map.Entry<Enchantment,Integer> entry : result.getEnchantments().entrySet()) {
                    result.removeEnchantment(entry.getKey());
                }
                // Unsafe adding keeps levels above the usual maximum that the merge can produce.
                result.addUnsafeEnchantments(enchantsresult);
            }

            // Lifts the anvil's cost ceiling so expensive merges are not refused.
            anvilInv.setMaximumRepairCost(Integer.MAX_VALUE);
            Player p = (Player) e.getViewers().get(0);
            // At 40 levels or more the bar shows the exact cost.
            if (anvilInv.getRepairCost() >= 40) {
                pl.xpbars.computeIfAbsent(p, k -> pl.getServer().createBossBar("", BarColor.BLUE, BarStyle.SOLID, BarFlag.CREATE_FOG));
                
                BossBar xpbar = pl.xpbars.get(p);
                xpbar.setTitle("XP levels needed: "+anvilInv.getRepairCost());
                xpbar.addPlayer(p);
            } else if (pl.xpbars.get(p) != null) {
                pl.xpbars.get(p).removePlayer(p);
                pl.xpbars.put(p, null);
            }
            // Set last, so the result carries every enchantment change made above.
            e.setResult(result);
        }
	}
	
	/**
	 * Closing any anvil removes the player's cost bar and its entry.
	 */
	@EventHandler
    public void onAnvilClose(InventoryCloseEvent e) {
        if(e.getInventory() instanceof AnvilInventory) {
            Player p = (Player) e.getPlayer();
            if(pl.xpbars.get(p) != null) {
                pl.xpbars.get(p).removePlayer(p);
            }
            // Removed even when the value is null, so closed anvils leave no entry behind.
            pl.xpbars.remove(p);
        }
    }
	
}
