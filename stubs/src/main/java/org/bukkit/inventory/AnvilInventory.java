// Bukkit API stand-in.
package org.bukkit.inventory;

public class AnvilInventory extends Inventory {
	private int repairCost;
	private int maximumRepairCost = 40;

	public int getRepairCost() {
		return repairCost;
	}

	public void setRepairCost(int repairCost) {
		this.repairCost = repairCost;
	}

	public int getMaximumRepairCost() {
		return maximumRepairCost;
	}

	/**
	 * Accepts negatives, unlike Bukkit, which rejects them.
	 */
	public void setMaximumRepairCost(int maximumRepairCost) {
		this.maximumRepairCost = maximumRepairCost;
	}
}
