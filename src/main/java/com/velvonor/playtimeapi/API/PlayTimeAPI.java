package com.velvonor.playtimeapi.API;

import java.io.IOException;
import java.util.HashMap;
import java.util.UUID;

import dalreto.API.ThisAPI;

import org.bukkit.entity.Player;

/**
 * Play time of online players. Each map holds, per player, the time in milliseconds from which its
 * seconds are counted: the session's start, and the start moved back by the stored total.
 */
public class PlayTimeAPI {

	public static HashMap<UUID, Long> playerCurrTime = new HashMap<UUID, Long>();
	public static HashMap<UUID, Long> playerTotalTime = new HashMap<UUID, Long>();
	
	public long getTime() {
		return System.currentTimeMillis();
	}
	
	public int getCurrentSecondsPlayed(Player player) {
		return (int) ((getTime() - playerCurrTime.get(player.getUniqueId())) / 1000);
	}
	
	public int getTotalSecondsPlayed(Player player) {
		return (int) ((getTime() - playerTotalTime.get(player.getUniqueId())) / 1000);
	}
	
	/**
	 * Writes ThisAPI's players config to players.yml. A failed save is printed and the values stay
	 * in memory.
	 */
	public void saveC() {
		try {
			ThisAPI.getInstance().getPlayersConfig().save(ThisAPI.getInstance().getPlayersFile());
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
