// Stand-in for the Bukkit server API: an online player, who prints and keeps what is sent to them.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;

public class Player implements CommandSender {
	private final String name;
	private final Location location;
	private final PlayerInventory inventory = new PlayerInventory();
	public final List<String> received = new ArrayList<String>();
	public boolean insideVehicle, dead, sleeping;

	public Player(String name, Location location) {
		this.name = name;
		this.location = location;
	}

	public String getName() { return name; }
	public World getWorld() { return location.getWorld(); }
	public Location getLocation() { return location; }
	public PlayerInventory getInventory() { return inventory; }
	public boolean isInsideVehicle() { return insideVehicle; }
	public boolean isDead() { return dead; }
	public boolean isSleeping() { return sleeping; }

	/**
	 * Records and prints the message, where Bukkit's Player, an interface, delivers it to the
	 * player's client.
	 */
	public void sendMessage(String message) {
		received.add(message);
		System.out.println("to " + name + ": " + message);
	}
}
