/*
 * Drives the PlayerTorture plug-in through the Bukkit classes the way a server would, then checks
 * its chat replies, the blocks it changes and the creatures it spawns. JUnit builds a new instance
 * for each test, so the fields make a fresh world each time. In it Alice stands at (0, 64, 0) and
 * Bob at (10, 64, 10), and each carries two items. enable then initializes the plug-in and enables
 * it. Commands go through run, and block and spawned read the world back.
 */
package me.drew739.PlayerTorture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.entity.CreatureType;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginDescriptionFile;
import org.junit.Before;
import org.junit.Test;

public class PlayerTortureTest {
	/**
	 * Read from the test classpath; the plug-in gets this same description, and run checks command
	 * names against it.
	 */
	PluginDescriptionFile description = new PluginDescriptionFile(getClass().getResourceAsStream("/plugin.yml"));
	Server server = new Server();
	World world = new World();
	PlayerTorture plugin = new PlayerTorture();
	/**
	 * Field initializers run in declaration order, so server and world must be declared above
	 * these joins, which use both.
	 */
	Player alice = join("Alice", 0, 64, 0);
	Player bob = join("Bob", 10, 64, 10);

	@Before
	public void enable() {
		// initialize has to come first, so the plug-in already has its server and description
		// while it enables.
		plugin.initialize(server, description);
		plugin.onEnable();
	}

	Player join(String name, int x, int y, int z) {
		Player player = new Player(name, new Location(world, x, y, z));
		// Two item ids, so a test can tell an emptied inventory from an untouched one.
		player.getInventory().items.addAll(Arrays.asList(264, 276));
		server.online.add(player);
		return player;
	}

	/** Runs a line as the server does: only a command that plugin.yml names reaches onCommand. */
	List<String> run(Player sender, String line) {
		// With no arguments, split gives one word and the copied argument array is empty, which is
		// how the usage errors are reached.
		String[] words = line.split(" ");
		assertTrue(description.getCommands().containsKey(words[0]));
		// Clearing first leaves only this command's replies in the list. It is the sender's live
		// list, so a later run by the same sender empties it again.
		sender.received.clear();
		plugin.onCommand(sender, new Command(words[0]), words[0], Arrays.copyOfRange(words, 1, words.length));
		return sender.received;
	}

	int block(int x, int y, int z) {
		return world.getBlockAt(x, y, z).getTypeId();
	}

	@Test
	public void enablingTakesVersionFromPluginYmlAndDisablingClearsIt() {
		assertEquals("1.0", plugin.version);
		assertTrue(plugin.isEnabled);
		plugin.onDisable();
		assertFalse(plugin.isEnabled);
	}

	@Test
	public void helpListsFourUsages() {
		assertEquals(Arrays.asList(ChatColor.GREEN + "/pt-add <monster> <amount> <pitID>", ChatColor.GREEN + "/pt-fill <pitNumber>",
				ChatColor.GREEN + "/pt-help", ChatColor.GREEN + "/pt-trap <player>"), run(alice, "pt-help"));
		assertEquals(Arrays.asList(ChatColor.RED + "Usage: /pt-help"), run(alice, "pt-help me"));
	}

	@Test
	public void trapDigsBedrockPitUnderPlayerAndEmptiesInventory() {
		assertEquals(Arrays.asList("Alice trapped Bob."), run(alice, "pt-trap Bob"));
		// Bob has run nothing yet, so his list holds only what this command sent him.
		assertEquals(Arrays.asList("Alice trapped Bob."), bob.received);
		assertTrue(bob.getInventory().items.isEmpty());
		assertEquals(2, alice.getInventory().items.size());
		// shaft: 5x5 from (12, 63, 12) to (8, 61, 8), walls of bedrock around air
		assertEquals(49, block(12, 63, 10));
		assertEquals(49, block(10, 61, 8));
		assertEquals(0, block(10, 62, 10));
		assertEquals(0, block(9, 63, 11));
		// chamber: 10x10 from (12, 60, 12) to (3, 55, 3), a 3x3 hole in its ceiling under the shaft
		assertEquals(0, block(11, 60, 9));
		assertEquals(0, block(9, 60, 11));
		// The hole covers x and z from 9 to 11, so (8, 60, 10), just beside it, stays bedrock.
		assertEquals(49, block(8, 60, 10));
		assertEquals(49, block(7, 60, 7));
		assertEquals(49, block(3, 57, 7));
		assertEquals(49, block(7, 57, 12));
		assertEquals(0, block(4, 56, 4));
		assertEquals(0, block(11, 59, 11));
		assertEquals(49, block(7, 55, 7));
		// Below the floor and outside the walls nothing changes, so the world's default stone (1)
		// remains.
		assertEquals(1, block(7, 54, 7));
		assertEquals(1, block(2, 57, 7));
		// Bob still stands where he joined, so this pit overlaps the first one.
		assertEquals(Arrays.asList("Bob trapped himself."), run(bob, "pt-trap Bob"));
		// more than fifty pits can be dug
		for (int pit = 3; pit <= 51; pit++) {
			// Pits 3 to 51, added to the two above, make 51 pits in all.
			assertEquals(Arrays.asList("Alice trapped Bob."), run(alice, "pt-trap Bob"));
		}
	}

	@Test
	public void trapRefusesUnknownBusyPlayersAndWrongArguments() {
		assertEquals(Arrays.asList(ChatColor.RED + "Invalid target."), run(alice, "pt-trap Carol"));
		// Each pass makes exactly one state true: sleeping on pass 0, dead on 1, in a vehicle on
		// 2.
		for (int state = 0; state < 3; state++) {
			bob.sleeping = state == 0;
			bob.dead = state == 1;
			bob.insideVehicle = state == 2;
			assertEquals(Arrays.asList(ChatColor.RED + "You cannot trap this player at this time."), run(alice, "pt-trap Bob"));
		}
		// Stone still lies under Bob and he still carries both items, so the refusals changed
		// nothing.
		assertEquals(1, block(10, 62, 10));
		assertEquals(2, bob.getInventory().items.size());
		assertEquals(Arrays.asList(ChatColor.RED + "Usage: /pt-trap <player>"), run(alice, "pt-trap"));
	}

	@Test
	public void addSpawnsMonstersInOnePitOrEveryPit() {
		run(alice, "pt-trap Bob");
		// Pit 2 is dug under Alice at (0, 64, 0).
		run(bob, "pt-trap Alice");
		assertEquals(Arrays.asList("3 Zombies have spawned in Pit 2"), run(alice, "pt-add zombie 3 2"));
		assertEquals(Arrays.asList("1 Creeper has spawned in Pit 1"), run(alice, "pt-add creeper 1 1"));
		// With all, each pit gets the full amount and its own line, pit 1 first.
		assertEquals(Arrays.asList("2 CaveSpiders have spawned in Pit 1", "2 CaveSpiders have spawned in Pit 2"),
				run(alice, "pt-add cavespider 2 all"));
		// each pit's spawn point is inside its chamber
		assertEquals(Arrays.asList("Zombie at -3.0 57.0 -3.0", "Zombie at -3.0 57.0 -3.0", "Zombie at -3.0 57.0 -3.0",
				"Creeper at 7.0 57.0 7.0", "CaveSpider at 7.0 57.0 7.0", "CaveSpider at 7.0 57.0 7.0",
				"CaveSpider at -3.0 57.0 -3.0", "CaveSpider at -3.0 57.0 -3.0"), spawned());
		// Each spawn point is 3 blocks toward negative x and z and 7 below the trapped player.
		// Bob's (10, 64, 10) gives (7, 57, 7), and Alice's (0, 64, 0) gives (-3, 57, -3), which is
		// air.
		assertEquals(0, block(-3, 57, -3));
	}

	List<String> spawned() {
		List<String> spawned = new ArrayList<String>();
		// Entries are in spawn order, and the location prints as its three coordinates.
		for (Map.Entry<CreatureType, Location> creature : world.creatures) {
			spawned.add(creature.getKey().getName() + " at " + creature.getValue());
		}
		return spawned;
	}

	@Test
	public void addRefusesUnknownMonsterMissingPitAndWrongArguments() {
		run(alice, "pt-trap Bob");
		assertEquals(Arrays.asList(ChatColor.RED + "Unknown monster type."), run(alice, "pt-add dragon 1 1"));
		assertEquals(Arrays.asList(ChatColor.RED + "No pit of that ID exists."), run(alice, "pt-add zombie 1 2"));
		assertEquals(Arrays.asList(ChatColor.RED + "Usage: /pt-add <monster> <amount> <pitID>"), run(alice, "pt-add zombie 1"));
		// Nothing spawned, so every refusal happened before any creature appeared.
		assertTrue(world.creatures.isEmpty());
	}

	@Test
	public void fillTurnsPitToDirtOnceAndAllFillsEveryPit() {
		run(alice, "pt-trap Bob");
		run(bob, "pt-trap Alice");
		assertEquals(Arrays.asList("Pit 1 has been filled."), run(alice, "pt-fill 1"));
		// Pit 1's shaft, its chamber and even its bedrock floor turn to dirt (3), while pit 2's
		// chamber stays air.
		assertEquals(3, block(10, 62, 10));
		assertEquals(3, block(7, 57, 7));
		assertEquals(3, block(7, 55, 7));
		assertEquals(0, block(-3, 57, -3));
		assertEquals(Arrays.asList(ChatColor.RED + "No pit of that ID exists."), run(alice, "pt-fill 1"));
		// Pit IDs here start at 1, so 0 names no pit.
		assertEquals(Arrays.asList(ChatColor.RED + "No pit of that ID exists."), run(alice, "pt-fill 0"));
		assertEquals(Arrays.asList(ChatColor.RED + "Usage: /pt-fill <pitNumber>"), run(alice, "pt-fill"));
		// a new pit takes the filled pit's ID and leaves pit 2 as it is
		run(alice, "pt-trap Bob");
		// Only two pits answer, so the new pit took the freed ID 1 rather than 3.
		assertEquals(Arrays.asList("Pit 1 has been filled.", "Pit 2 has been filled."), run(alice, "pt-fill all"));
		assertEquals(3, block(-3, 57, -3));
	}
}
