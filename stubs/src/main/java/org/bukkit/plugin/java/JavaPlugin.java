// Stand-in for the Bukkit server API: the base of a plug-in, which the server initializes, enables, commands and disables.
package org.bukkit.plugin.java;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.PluginDescriptionFile;

public abstract class JavaPlugin {
	private Server server;
	private PluginDescriptionFile description;

	public void initialize(Server server, PluginDescriptionFile description) {
		this.server = server;
		this.description = description;
	}

	public Server getServer() { return server; }
	public PluginDescriptionFile getDescription() { return description; }

	public void onEnable() {}
	public void onDisable() {}

	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		return false;
	}
}
