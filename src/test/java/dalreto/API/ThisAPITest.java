package dalreto.API;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.Arrays;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.craftbukkit.v1_12_R1.CraftServer;
import org.bukkit.craftbukkit.v1_12_R1.entity.CraftPlayer;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ThisAPITest {

	@TempDir
	File plugins;
	CraftServer server = new CraftServer();
	CraftPlayer alex = new CraftPlayer("Alex");
	CraftPlayer steve = new CraftPlayer("Steve");

	@BeforeEach
	void start() throws Exception {
		server.loadPlugin(plugins);
	}

	@Test
	void startCopiesPlayersFileSetsVersionAndListens() {
		// Loading alone must leave players.yml in the plugin's folder.
		assertTrue(new File(plugins, "ThisAPI/players.yml").isFile());
		assertEquals("v1_12_R1", ThisAPI.ServerVersion);
		server.join(alex);
		assertEquals("Alex", ThisAPI.getInstance().getPlayersConfig().getString("Players." + alex.getUniqueId() + ".name"));
	}

	@Test
	void adminMessagesReachAllOrOne() {
		server.join(alex);
		server.join(steve);
		ThisAPI.adminMessageAll("Admin", "hi");
		ThisAPI.adminMessageToPlayer("Mod", "psst", steve);
		// adminMessageAll reaches every online player and the single-player form reaches only
		// Steve, so Steve holds both lines in order.
		assertEquals(Arrays.asList("\u00A7c[Admin\u00A7c]hi"), alex.shown);
		assertEquals(Arrays.asList("\u00A7c[Admin\u00A7c]hi", "\u00A7c[Mod\u00A7c]psst"), steve.shown);
	}

	@Test
	void giveItemWithDataAndNameAndPlain() {
		// The fourth argument becomes the durability and the last the display name; the plain form
		// leaves durability 0.
		ThisAPI.giveItem(alex, Material.WOOL, 2, 14, "Red wool");
		ThisAPI.giveItem(alex, Material.DIAMOND, 3);
		ItemStack[] items = alex.getInventory().getContents();
		assertEquals(Material.WOOL + " 2 14 Red wool", items[0].getType() + " " + items[0].getAmount() + " "
				+ items[0].getDurability() + " " + items[0].getItemMeta().getDisplayName());
		assertEquals(Material.DIAMOND + " 3 0", items[1].getType() + " " + items[1].getAmount() + " " + items[1].getDurability());
	}

	@Test
	void packetsCarryTextUnchangedAndOnlyOnThisVersion() {
		server.join(alex);
		server.join(steve);
		String text = "say \"hi\" in C:\\games\\";
		ThisAPI.sendActionBar(alex, text);
		ThisAPI.sendTitle(alex, text, "sub");
		ThisAPI.sendALLActionBar("all");
		ThisAPI.sendALLTitle("top", "bottom");
		// Text with quotes and backslashes must come through the JSON packet unchanged. A title
		// sends its TITLE line before its SUBTITLE, and the ALL forms reach both players.
		assertEquals(Arrays.asList("ACTIONBAR: " + text, "TITLE: " + text, "SUBTITLE: sub", "ACTIONBAR: all", "TITLE: top",
				"SUBTITLE: bottom"), alex.shown);
		assertEquals(Arrays.asList("ACTIONBAR: all", "TITLE: top", "SUBTITLE: bottom"), steve.shown);
		ThisAPI.ServerVersion = "v1_8_R3";
		ThisAPI.sendActionBar(alex, text);
		ThisAPI.sendTitle(alex, text, "sub");
		ThisAPI.sendALLActionBar("all");
		ThisAPI.sendALLTitle("top", "bottom");
		// With another version set, none of the four packet helpers adds a line.
		assertEquals(6, alex.shown.size());
	}

	@Test
	void normalTitlesCarryTimings() {
		server.join(alex);
		server.join(steve);
		ThisAPI.sendNormalTitle(alex, "Hi", "there", 10, 70, 20);
		ThisAPI.sendALLNormalTitle("Bye", "all", 5, 40, 15);
		// Normal titles go through Player.sendTitle with their fade-in, stay and fade-out timings
		// rather than as packets.
		assertEquals(Arrays.asList("title: Hi / there 10/70/20", "title: Bye / all 5/40/15"), alex.shown);
		assertEquals(Arrays.asList("title: Bye / all 5/40/15"), steve.shown);
	}

	@Test
	void clickOnlyForEmptyHandGivenActionAndBlock() {
		Block block = new Block() {
		};
		PlayerInteractEvent event = new PlayerInteractEvent(alex, Action.RIGHT_CLICK_BLOCK, block);
		// Of the three clicks, only the last matches both the action and the block, so exactly one
		// message is shown.
		ThisAPI.InterEvent(event, alex, Action.LEFT_CLICK_BLOCK, block);
		ThisAPI.InterEvent(event, alex, Action.RIGHT_CLICK_BLOCK, new Block() {
		});
		ThisAPI.InterEvent(event, alex, Action.RIGHT_CLICK_BLOCK, block);
		assertEquals(Arrays.asList("\u00A72Click"), alex.shown);
		ThisAPI.giveItem(alex, Material.DIAMOND, 1);
		ThisAPI.InterEvent(event, alex, Action.RIGHT_CLICK_BLOCK, block);
		assertEquals(1, alex.shown.size());
	}
}
