// Stand-in for the Bukkit API.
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

	public void setMaximumRepairCost(int maximumRepairCost) {
		this.maximumRepairCost = maximumRepairCost;
	}
}
