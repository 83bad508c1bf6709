/*
 * Loads ThisAPI into a temporary folder, registers a listener that prints each PlayTimeEvent,
 * joins two players and runs 1200 ticks so that one round of events is printed. It then calls the
 * message, title and action-bar helpers and quits both players so their records are saved. Last,
 * it prints what each player was shown, followed by players.yml.
 */
package dalreto.API;

import com.velvonor.playtimeapi.CEvent.PlayTimeEvent;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.bukkit.craftbukkit.v1_12_R1.CraftServer;
import org.bukkit.craftbukkit.v1_12_R1.entity.CraftPlayer;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Runs ThisAPI on the stand-in server as a host would, with another plugin using it.
 */
public class Example {

	public static void main(String[] args) throws Exception {
		CraftServer server = new CraftServer();
		JavaPlugin plugin = server.loadPlugin(Files.createTempDirectory("plugins").toFile());
		// Stands for another plugin that listens for the minute event.
		server.getPluginManager().registerEvents(new Listener() {
			@EventHandler
			public void onPlayTime(PlayTimeEvent e) {
				System.out.println("PlayTimeEvent: " + e.getPlayer().getName() + " " + e.getCurrentTime() + " s, total " + e.getTotalTime() + " s");
			}
		}, plugin);
		CraftPlayer alex = new CraftPlayer("Alex");
		CraftPlayer steve = new CraftPlayer("Steve");
		server.join(alex);
		server.join(steve);
		server.tick(1200);

		ThisAPI.adminMessageAll("Admin", " Welcome!");
		// The quotes and backslash show that the title text arrives unchanged.
		ThisAPI.sendTitle(alex, "Hello \"Alex\"", "C:\\games");
		ThisAPI.sendActionBar(steve, "Played: " + ThisAPI.getInstance().api.getTotalSecondsPlayed(steve) + " s");
		ThisAPI.sendNormalTitle(steve, "Bye", "see you", 10, 70, 20);

		server.quit(alex);
		server.quit(steve);
		for (CraftPlayer player : new CraftPlayer[] { alex, steve }) {
			System.out.println(player.getName() + " was shown:");
			for (String line : player.shown) {
				System.out.println("  " + line);
			}
		}
		System.out.println("players.yml:");
		// The file is read after both quits, so it holds their saved records.
		System.out.print(new String(Files.readAllBytes(new File(plugin.getDataFolder(), "players.yml").toPath()), StandardCharsets.UTF_8));
	}
}
