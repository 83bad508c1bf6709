/*
 * Hands one player's current-session and total play time in seconds, with the two flags bol1 and
 * bol2, to listeners; the constructor fixes every value, and the getters only read them back. One
 * static handlers list is returned by both getHandlers and getHandlerList, which Bukkit's event
 * system looks up on each event class, so all instances share it.
 */
package com.velvonor.playtimeapi.CEvent;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

/**
 * Fired every minute for each online player with its current-session and total play time in
 * seconds.
 */
public class PlayTimeEvent extends Event {

	private static final HandlerList handlers = new HandlerList();
	private Player player;
	private int currentTime;
	private int totalTime;
	private boolean bol1;
	private boolean bol2;
	
	public PlayTimeEvent(Player player, int currentTime, int totalTime, boolean bol1, boolean bol2) {
		this.player = player;
		this.currentTime = currentTime;
		this.totalTime = totalTime;
		this.bol1 = bol1;
		this.bol2 = bol2;
	}
	
	public Player getPlayer() {
		return player;
	}
	
	public int getCurrentTime() {
		return currentTime;
	}
	
	public int getTotalTime() {
		return totalTime;
	}
	
	public boolean isBol1() {
		return bol1;
	}
	
	public boolean isBol2() {
		return bol2;
	}
	
	@Override
	public HandlerList getHandlers() {
		return handlers;
	}
	
	public static HandlerList getHandlerList() {
		return handlers;
	}
}
