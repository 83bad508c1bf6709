/*
 * Plugin entry point that wires up play-time tracking and offers static helpers for messages,
 * items, titles and action bars. onEnable registers the listeners, makes sure players.yml exists
 * and runs the join handler for players already online. It then records the server's package
 * version and starts a timer that fires a PlayTimeEvent for each online player. The packet-based
 * title and action bar helpers act only on v1_12_R1 and do nothing on other versions.
 */
package dalreto.API;

import com.velvonor.playtimeapi.API.JoinEXitEv;
import com.velvonor.playtimeapi.API.PlayTimeAPI;
import com.velvonor.playtimeapi.CEvent.PlayTimeEvent;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

import dalreto.packet.ActionBar_v1_12_R;
import dalreto.packet.TitleBar_v1_12_R1;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;

public class ThisAPI extends JavaPlugin implements Listener {
	
	Date dateday = new Date();
	SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm");
    /**
     * Set in onEnable; the action bar and title helpers call equals on it, so they throw if they
     * are called before it is set.
     */
    public static String ServerVersion;

    public void onEnable(){
    	Bukkit.getPluginManager().registerEvents(this, this);
    	getLogger().info("ThisAPI is enable....");
    	getLogger().info("Version 0.0.2");
    	getLogger().info("Author: example_dev");
    	if (!playersFile.exists()) {
			saveResource("players.yml", false);
		}
        PluginManager pm = Bukkit.getPluginManager();
        JoinEXitEv joinEv = new JoinEXitEv(this);
        pm.registerEvents(joinEv, this);
        // Players already online, as after a reload, are tracked as on a join.
        for (Player player : Bukkit.getOnlinePlayers()) {
        	// The handler is called directly and not through the plugin manager, so other
        	// listeners don't see this join; the null argument is the join message.
        	joinEv.onJoin(new PlayerJoinEvent(player, null));
        }
        // Assigned before callCEvent, whose timer task reads it.
        api = new PlayTimeAPI();
        // The version part of the server's package, e.g. "v1_12_R1" from org.bukkit.craftbukkit.v1_12_R1
        ServerVersion = Bukkit.getServer().getClass().getPackage().getName().split("\\.")[3];
        callCEvent();
    }
    
	public static void adminMessageAll(String displayName, String message)
	{
    	// Both brackets are red, and the message follows the closing bracket with no space, e.g.
    	// [Admin]hello.
    	Bukkit.broadcastMessage(ChatColor.RED + "[" + displayName + ChatColor.RED + "]" + message);
	}
	
	public static void adminMessageToPlayer(String displayName, String message, Player player)
	{
    	player.sendMessage(ChatColor.RED + "[" + displayName + ChatColor.RED + "]" + message);
	}
	
	public static void giveItem(Player player, Material Item, int Amount, int Data, String meta)
	{
		// Data becomes the item's short damage value, and meta becomes its display name.
		ItemStack stack = new ItemStack(Item, Amount, (short) Data);
        ItemMeta stackMeta = stack.getItemMeta();
        stackMeta.setDisplayName(meta);
        stack.setItemMeta(stackMeta);
        player.getInventory().addItem(stack);
	}
	
	public static void giveItem(Player player, Material Item, int Amount)
	{
		ItemStack stack = new ItemStack(Item, Amount);
        player.getInventory().addItem(stack);
	}
	
	public static void sendActionBar(Player p, String Message) {
		if (ServerVersion.equals("v1_12_R1")) {
			new ActionBar_v1_12_R(Message).send(p);
		}
	}

	public static void sendALLActionBar(String Message) {
		if (ServerVersion.equals("v1_12_R1")) {
			new ActionBar_v1_12_R(Message).sendALL();
		}
	}
	
	public static void sendTitle(Player p, String TitleMessage, String SubTitle) {
		if (ServerVersion.equals("v1_12_R1")) {
			new TitleBar_v1_12_R1(TitleMessage, SubTitle).send(p);
		}
	}
	
	public static void sendALLTitle(String TitleMessage, String SubTitle) {
		if (ServerVersion.equals("v1_12_R1")) {
			new TitleBar_v1_12_R1(TitleMessage, SubTitle).sendALL();
		}
	}
    
	public static void sendNormalTitle(Player p, String TitleMessage, String SubTitle, int StartTime, int Time,
			int EndTime) {
		// Fade-in, stay and fade-out times are in ticks.
		p.sendTitle(TitleMessage, SubTitle, StartTime, Time, EndTime);
	}

	public static void sendALLNormalTitle(String TitleMessage, String SubTitle, int StartTime, int Time, int EndTime) {
		for (Player all : Bukkit.getOnlinePlayers()) {
			all.sendTitle(TitleMessage, SubTitle, StartTime, Time, EndTime);
		}
	}
    
	@EventHandler
	public static void InterEvent(PlayerInteractEvent e, Player player, Action action, Block block) {
		if (player.getInventory().getItemInMainHand().getType() == Material.AIR) {
			if (e.getAction() == action) {
				if (e.getClickedBlock() == block) {
					player.sendMessage(ChatColor.DARK_GREEN + "Click");
					return;
				}
			}
		}
	}
	
	/**
	 * Both fields are set when the plugin object is constructed, so the config is loaded from this
	 * file once; JoinEXitEv reads and writes that single object and saves it back to this file.
	 */
	public File playersFile = new File(getDataFolder(), "players.yml");
	public FileConfiguration playersConfig = YamlConfiguration.loadConfiguration(playersFile);
	
	public FileConfiguration getPlayersConfig() {
		return playersConfig;
	}
	
	public File getPlayersFile() {
		return playersFile;
	}

	
	public PlayTimeAPI api;
	private static ThisAPI instance;
	
	/**
	 * Each constructed instance overwrites the static field, so getInstance returns the most
	 * recent one, or null before any has been made.
	 */
	public ThisAPI() {
		instance = this;
	}
	
	public static ThisAPI getInstance() {
		return instance;
	}
	
	void callCEvent() {
		new BukkitRunnable() {
			// Runs first after 1200 ticks and then every 1200 ticks, about once a minute at the
			// usual 20 ticks per second; each run reads current and total seconds from api for
			// every online player.
			public void run() {
				for (Player player : Bukkit.getServer().getOnlinePlayers()) {
			        int currentTime = api.getCurrentSecondsPlayed(player);
			        int totalTime = api.getTotalSecondsPlayed(player);
			        
			        Bukkit.getServer().getPluginManager().callEvent(new PlayTimeEvent(player, currentTime, totalTime, false, false));
				}
			}
		}.runTaskTimer(this, 1200, 1200);
	}
}
