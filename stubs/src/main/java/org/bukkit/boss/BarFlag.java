// Stand-in for the Bukkit API.
package org.bukkit.boss;

public enum BarFlag {
	CREATE_FOG
}
