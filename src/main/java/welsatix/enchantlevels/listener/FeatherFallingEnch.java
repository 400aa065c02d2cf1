/*
 * Rescales fall damage for players wearing boots, reducing it by 12% per Feather Falling level and
 * never letting it go below zero.
 */
package welsatix.enchantlevels.listener;

import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;

public class FeatherFallingEnch implements Listener {
	
	@EventHandler
	public void onDamage(EntityDamageEvent e) {
		// Only fall damage to players is changed; other entities and causes pass through
		// untouched.
		if(e.getEntity() instanceof Player && e.getCause().equals(EntityDamageEvent.DamageCause.FALL)) {
			Player p = (Player) e.getEntity();
			if(p.getInventory().getBoots() != null) {
				int featherlvl;
				// A missing enchantment comes back as null from the map, so it counts as level 0
				// and the damage stays unchanged.
				if(p.getInventory().getBoots().getEnchantments().get(Enchantment.PROTECTION_FALL) == null)
					featherlvl = 0;
				else featherlvl = p.getInventory().getBoots().getEnchantments().get(Enchantment.PROTECTION_FALL);
				// Example: level 4 gives 10 × (1 − 0.48) = 5.2; level 9 gives a factor of −0.08.
				double damage = e.getDamage() * (1 - (featherlvl * 0.12));
				// High levels make the factor negative, so the result is clamped to 0.
				if(damage < 0) e.setDamage(0D);
				else e.setDamage(damage);
			}
		}
	}

}
