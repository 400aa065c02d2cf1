/*
 * Plugin entry point: on enable it publishes itself in a static field, registers the anvil and
 * fall-damage listeners, and creates the per-player boss-bar map that the anvil listener reads and
 * updates.
 */
package welsatix.enchantlevels;

import welsatix.enchantlevels.listener.FeatherFallingEnch;
import welsatix.enchantlevels.listener.PrepareAnvilHandler;

import java.util.HashMap;

import org.bukkit.boss.BossBar;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
	
	public static Main plugin;
	/**
	 * Maps each player to their anvil cost bar; a value can be null once the bar has been hidden.
	 */
	public HashMap<Player, BossBar> xpbars;
	
    public void onEnable() {
        // Must be assigned before the handlers are constructed, because the anvil handler's field
        // initializer reads this field.
        plugin = this;
        getServer().getPluginManager().registerEvents(new PrepareAnvilHandler(), this);
        getServer().getPluginManager().registerEvents(new FeatherFallingEnch(), this);
        // Created after registration; the listeners only touch it when events fire, so the order
        // is fine at enable time.
        xpbars = new HashMap<>();
    }
}
