// Bukkit API stand-in.
package org.bukkit.boss;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.Player;

public class BossBar {
	private String title;
	private final List<Player> players = new ArrayList<>();

	public BossBar(String title) {
		this.title = title;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	/**
	 * Returns the live, editable list; Bukkit returns an immutable one.
	 */
	public List<Player> getPlayers() {
		return players;
	}

	public void addPlayer(Player player) {
		if (!players.contains(player)) players.add(player);
	}

	public void removePlayer(Player player) {
		players.remove(player);
	}
}
