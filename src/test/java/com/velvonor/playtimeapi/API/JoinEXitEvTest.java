package com.velvonor.playtimeapi.API;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.velvonor.playtimeapi.CEvent.PlayTimeEvent;

import dalreto.API.ThisAPI;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.craftbukkit.v1_12_R1.CraftServer;
import org.bukkit.craftbukkit.v1_12_R1.entity.CraftPlayer;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class JoinEXitEvTest {

	@TempDir
	File plugins;
	CraftServer server = new CraftServer();
	CraftPlayer alex = new CraftPlayer("Alex");
	CraftPlayer steve = new CraftPlayer("Steve");

	// Starts the plugin with a players.yml in which Steve has the given stored seconds.
	void start(int steveSeconds) throws Exception {
		// Files.write does not create folders, so the data folder is made first and the file is in
		// place before loadPlugin runs.
		new File(plugins, "ThisAPI").mkdirs();
		Files.write(playersFile().toPath(), ("Players:\n  " + steve.getUniqueId() + ":\n    name: Steve\n    totalSeconds: "
				+ steveSeconds + "\n").getBytes(StandardCharsets.UTF_8));
		server.loadPlugin(plugins);
	}

	File playersFile() {
		return new File(plugins, "ThisAPI/players.yml");
	}

	static final String[] UNITS = { "Seconds", "Minutes", "Hours", "Days", "Weeks", "Months", "Years" };

	String saved(CraftPlayer player, String key) {
		return YamlConfiguration.loadConfiguration(playersFile()).getString("Players." + player.getUniqueId() + "." + key);
	}

	@Test
	void firstJoinWritesZeroedRecord() throws Exception {
		server.loadPlugin(plugins);
		server.join(alex);
		assertEquals("Alex", saved(alex, "name"));
		for (String unit : UNITS) {
			assertEquals("0", saved(alex, "total" + unit));
		}
		assertEquals("--------------------------", saved(alex, "--------------------"));
	}

	@Test
	void returningJoinGoesOnFromStoredSeconds() throws Exception {
		start(90);
		server.join(steve);
		PlayTimeAPI api = ThisAPI.getInstance().api;
		// A tolerance of one second covers the clock moving between the join and the check.
		assertEquals(90, api.getTotalSecondsPlayed(steve), 1);
		assertEquals(0, api.getCurrentSecondsPlayed(steve), 1);
	}

	@Test
	void quitWritesLifetimeSecondsAndFlooredChain() throws Exception {
		start(30000030);
		server.join(steve);
		server.quit(steve);
		assertEquals(30000030, Integer.parseInt(saved(steve, "totalSeconds")), 1);
		// Each unit is the previous floored value divided down: 30000030/60 = 500000, /60 = 8333,
		// /24 = 347, /7 = 49, /4 = 12, /12 = 1. Slot 0 is skipped because seconds are checked
		// above.
		String[] expected = { "", "500000", "8333", "347", "49", "12", "1" };
		for (int i = 1; i < UNITS.length; i++) {
			assertEquals(expected[i], saved(steve, "total" + UNITS[i]), UNITS[i]);
		}
		// Quitting must drop the player from both static maps.
		assertFalse(PlayTimeAPI.playerCurrTime.containsKey(steve.getUniqueId()) || PlayTimeAPI.playerTotalTime.containsKey(steve.getUniqueId()));
	}

	@Test
	void playTimeEventEvery1200TicksForEachOnlinePlayer() throws Exception {
		// Alex is online when the plugin is enabled, as after a reload.
		server.join(alex);
		start(90);
		final List<PlayTimeEvent> events = new ArrayList<PlayTimeEvent>();
		server.getPluginManager().registerEvents(new Listener() {
			@EventHandler
			public void onPlayTime(PlayTimeEvent event) {
				events.add(event);
			}
		}, ThisAPI.getInstance());
		server.join(steve);
		server.tick(1199);
		assertTrue(events.isEmpty());
		server.tick(1);
		assertEquals(2, events.size());
		// Events follow the order of the online list, so Alex, who joined first, comes first.
		assertEquals(alex, events.get(0).getPlayer());
		assertEquals(steve, events.get(1).getPlayer());
		assertEquals(0, events.get(1).getCurrentTime(), 1);
		assertEquals(90, events.get(1).getTotalTime(), 1);
		server.tick(1200);
		assertEquals(4, events.size());
		server.quit(alex);
	}
}
