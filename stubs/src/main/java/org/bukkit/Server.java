// Stand-in for the Bukkit API.
package org.bukkit;

import org.bukkit.boss.BarColor;
import org.bukkit.boss.BarFlag;
import org.bukkit.boss.BarStyle;
import org.bukkit.boss.BossBar;
import org.bukkit.plugin.PluginManager;

public class Server {
	private final PluginManager pluginManager = new PluginManager();

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public BossBar createBossBar(String title, BarColor color, BarStyle style, BarFlag... flags) {
		return new BossBar(title);
	}
}
