// Stand-in for the Minecraft 1.12.2 server: loads a plugin, lets players join and quit, and runs timers tick by tick.
package org.bukkit.craftbukkit.v1_12_R1;

import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bspfsystems.yamlconfiguration.file.YamlConfiguration;
import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class CraftServer {

	// The data folder of the plugin being created, read by JavaPlugin's field initialiser.
	public File loadingFolder;
	private final PluginManager pluginManager = new PluginManager();
	private final List<Player> onlinePlayers = new ArrayList<Player>();
	// Each timer's next tick and period.
	private final Map<Runnable, long[]> timers = new LinkedHashMap<Runnable, long[]>();
	private long currentTick;

	public CraftServer() {
		Bukkit.setServer(this);
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public List<Player> getOnlinePlayers() {
		return onlinePlayers;
	}

	/**
	 * Unlike the server, this loads only the plugin named in the classpath's plugin.yml and
	 * enables it without calling onLoad.
	 */
	public JavaPlugin loadPlugin(File pluginsFolder) throws ReflectiveOperationException {
		YamlConfiguration description = YamlConfiguration.loadConfiguration(new InputStreamReader(
				CraftServer.class.getClassLoader().getResourceAsStream("plugin.yml"), StandardCharsets.UTF_8));
		loadingFolder = new File(pluginsFolder, description.getString("name"));
		JavaPlugin plugin = (JavaPlugin) Class.forName(description.getString("main")).getDeclaredConstructor().newInstance();
		plugin.onEnable();
		return plugin;
	}

	public void join(Player player) {
		onlinePlayers.add(player);
		// Passes a null join message, where the server passes a default one.
		pluginManager.callEvent(new PlayerJoinEvent(player, null));
	}

	public void quit(Player player) {
		pluginManager.callEvent(new PlayerQuitEvent(player));
		onlinePlayers.remove(player);
	}

	public void schedule(Runnable task, long delay, long period) {
		timers.put(task, new long[] { currentTick + delay, period });
	}

	public void tick(int ticks) {
		for (int i = 0; i < ticks; i++) {
			currentTick++;
			for (Map.Entry<Runnable, long[]> timer : timers.entrySet()) {
				if (timer.getValue()[0] == currentTick) {
					timer.getValue()[0] += timer.getValue()[1];
					timer.getKey().run();
				}
			}
		}
	}
}
