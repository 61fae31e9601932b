// Stand-in for the Bukkit server: loads one plug-in jar and runs console lines against it in one in-memory world.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;

import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

public class ServerConsole {
	public static void main(String[] args) throws Exception {
		System.setProperty("java.util.logging.SimpleFormatter.format", "[%4$s] %5$s%n");
		// Loads only the one jar named on the command line, where a Bukkit server loads every
		// plug-in jar in its plugins folder.
		URLClassLoader loader = new URLClassLoader(new URL[] { new File(args[0]).toURI().toURL() },
				ServerConsole.class.getClassLoader());
		PluginDescriptionFile description;
		try (InputStream yml = loader.findResource("plugin.yml").openStream()) {
			description = new PluginDescriptionFile(yml);
		}
		JavaPlugin plugin = (JavaPlugin) loader.loadClass(description.getMain()).getDeclaredConstructor().newInstance();
		Server server = new Server();
		World world = new World();
		plugin.initialize(server, description);
		plugin.onEnable();

		CommandSender console = new CommandSender() {
			public void sendMessage(String message) { System.out.println(message); }
			public String getName() { return "CONSOLE"; }
		};
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		String line;
		while ((line = in.readLine()) != null && !line.trim().equals("stop")) {
			String[] words = line.trim().split("\\s+");
			if (words[0].isEmpty()) {
				continue;
			}
			if (words[0].equals("join")) {
				Player player = new Player(words[1], new Location(world, Double.parseDouble(words[2]),
						Double.parseDouble(words[3]), Double.parseDouble(words[4])));
				for (int i = 5; i < words.length; i++) {
					player.getInventory().items.add(Integer.parseInt(words[i]));
				}
				server.online.add(player);
			} else if (words[0].equals("list")) {
				for (Player player : server.online) {
					System.out.println(player.getName() + " at " + player.getLocation() + " carrying " + player.getInventory().items);
				}
			} else if (words[0].equals("block")) {
				System.out.println(world.getBlockAt(Integer.parseInt(words[1]), Integer.parseInt(words[2]),
						Integer.parseInt(words[3])).getTypeId());
			} else if (words[0].equals("as")) {
				CommandSender sender = null;
				for (Player player : server.online) {
					if (player.getName().equals(words[1])) {
						sender = player;
					}
				}
				if (sender == null) {
					System.out.println("No such player online.");
				} else {
					dispatch(plugin, description, sender, Arrays.copyOfRange(words, 2, words.length));
				}
			} else {
				dispatch(plugin, description, console, words);
			}
		}
		plugin.onDisable();
	}

	/**
	 * Matches only exact plugin.yml command names and ignores the result of onCommand. Bukkit also
	 * takes aliases, matches case-insensitively and sends the plugin.yml usage when onCommand
	 * returns false.
	 */
	private static void dispatch(JavaPlugin plugin, PluginDescriptionFile description, CommandSender sender, String[] words) {
		if (words.length == 0 || !description.getCommands().containsKey(words[0])) {
			System.out.println("Unknown command.");
			return;
		}
		try {
			plugin.onCommand(sender, new Command(words[0]), words[0], Arrays.copyOfRange(words, 1, words.length));
		} catch (Exception e) {
			System.out.println("Error running " + words[0] + ": " + e);
		}
	}
}
