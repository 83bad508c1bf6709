/*
 * Tracks play time across sessions: on join it records a start stamp in the static PlayTimeAPI
 * maps, and on quit it turns the time elapsed since that stamp into seconds plus a chain of
 * coarser totals in the plugin's players config. For the same player, the join handler must run
 * before the quit handler, since setTotalTime reads the playerTotalTime entry that onJoin put
 * there.
 */
package com.velvonor.playtimeapi.API;

import java.io.IOException;

import dalreto.API.ThisAPI;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;

public class JoinEXitEv implements Listener {

	/**
	 * Plugin whose players config and file this listener reads, writes and saves.
	 */
	ThisAPI main;
	
	public JoinEXitEv(ThisAPI main) {
		this.main = main;
	}
	
	/**
	 * Each listener makes its own PlayTimeAPI for getTime and saveC; the maps it fills are static
	 * on PlayTimeAPI and so are shared by every user of that class.
	 */
	PlayTimeAPI pl = new PlayTimeAPI();
	
	@EventHandler
	public void onJoin(PlayerJoinEvent ev) {
		Player player = ev.getPlayer();
		pl.saveC();
		// Stored seconds scaled by 1000 to the units of getTime(), which setTotalTime divides by
		// 1000; a player with no entry reads as 0.
		long s = main.getPlayersConfig().getInt("Players." + player.getUniqueId() + ".totalSeconds") * 1000L;
	    if (main.getPlayersConfig().getConfigurationSection("Players") != null
				&& main.getPlayersConfig().getConfigurationSection("Players").contains(player.getUniqueId().toString())) {
			PlayTimeAPI.playerCurrTime.put(player.getUniqueId(), pl.getTime());
			// Back-dates the start by the stored total, e.g. 120 stored seconds at getTime
			// 1,000,000 gives 880,000, so quitting at 1,060,000 writes 1,060 - 880 = 180 seconds.
			PlayTimeAPI.playerTotalTime.put(player.getUniqueId(), (pl.getTime() - s));
			return;
		}
	    // First join: start tracking from now so the quit handler finds the entries
	    PlayTimeAPI.playerCurrTime.put(player.getUniqueId(), pl.getTime());
	    PlayTimeAPI.playerTotalTime.put(player.getUniqueId(), pl.getTime());
	    main.getPlayersConfig().set("Players." + player.getUniqueId().toString() + ".name", player.getName());
	    main.getPlayersConfig().set("Players." + player.getUniqueId().toString() + ".totalSeconds", 0);
	    main.getPlayersConfig().set("Players." + player.getUniqueId().toString() + ".totalMinutes", 0);
	    main.getPlayersConfig().set("Players." + player.getUniqueId().toString() + ".totalHours", 0);
	    main.getPlayersConfig().set("Players." + player.getUniqueId().toString() + ".totalDays", 0);
	    main.getPlayersConfig().set("Players." + player.getUniqueId().toString() + ".totalWeeks", 0);
	    main.getPlayersConfig().set("Players." + player.getUniqueId().toString() + ".totalMonths", 0);
	    main.getPlayersConfig().set("Players." + player.getUniqueId().toString() + ".totalYears", 0);
	    main.getPlayersConfig().set("Players." + player.getUniqueId().toString() + ".--------------------", "--------------------------");

	    // A failed save is printed and the values stay in memory.
	    try {
	    	main.getPlayersConfig().save(main.getPlayersFile());
	    } catch (IOException e) {
	    	e.printStackTrace();
	    }
	}
	
	@EventHandler
	public void onExit(PlayerQuitEvent ev) {
		Player player = ev.getPlayer();
		// Must run before the removals below, because setTotalTime reads this player's
		// playerTotalTime entry.
		setTotalTime(player);
		PlayTimeAPI.playerTotalTime.remove(player.getUniqueId());
		PlayTimeAPI.playerCurrTime.remove(player.getUniqueId());
	}
	
	void setTotalTime(Player player) {
		// Whole seconds between now and the back-dated start, so this is the player's overall
		// total and not just this session.
		int seconds = (int) ((pl.getTime() / 1000) - (PlayTimeAPI.playerTotalTime.get(player.getUniqueId()) / 1000));
	    pl.saveC();
	    main.getPlayersConfig().set("Players." + player.getUniqueId() + ".totalSeconds", seconds);
	    
	    pl.saveC();
	    long totalSecunde = main.getPlayersConfig().getInt("Players." + player.getUniqueId() + ".totalSeconds");
	    // Each unit comes from the truncated value of the one before: 200000 seconds gives 3333
	    // minutes, 55 hours, 2 days and 0 weeks; a month counts as 4 weeks and a year as 12
	    // months.
	    main.getPlayersConfig().set("Players." + player.getUniqueId() + ".totalMinutes", totalSecunde / 60);
	    
	    pl.saveC();
	    int totalMinute = main.getPlayersConfig().getInt("Players." + player.getUniqueId() + ".totalMinutes");
	    main.getPlayersConfig().set("Players." + player.getUniqueId() + ".totalHours", totalMinute / 60);
	    
	    pl.saveC();
	    int totalOre = main.getPlayersConfig().getInt("Players." + player.getUniqueId() + ".totalHours");
	    main.getPlayersConfig().set("Players." + player.getUniqueId() + ".totalDays", totalOre / 24);
	    
	    pl.saveC();
	    int totalZile = main.getPlayersConfig().getInt("Players." + player.getUniqueId() + ".totalDays");
	    main.getPlayersConfig().set("Players." + player.getUniqueId() + ".totalWeeks", totalZile / 7);
	    
	    pl.saveC();
	    int totalSaptamani = main.getPlayersConfig().getInt("Players." + player.getUniqueId() + ".totalWeeks");
	    main.getPlayersConfig().set("Players." + player.getUniqueId() + ".totalMonths", totalSaptamani / 4);
	    
	    pl.saveC();
	    int totalLuni = main.getPlayersConfig().getInt("Players." + player.getUniqueId() + ".totalMonths");
	    main.getPlayersConfig().set("Players." + player.getUniqueId() + ".totalYears", totalLuni / 12);
	    
	    pl.saveC();
	}

}
