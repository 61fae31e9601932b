// Stand-in for the Bukkit server API: the server's players and its broadcast.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.Player;

public class Server {
	public final List<Player> online = new ArrayList<Player>();

	public Player[] getOnlinePlayers() {
		return online.toArray(new Player[0]);
	}

	public void broadcastMessage(String message) {
		for (Player player : online) {
			player.sendMessage(message);
		}
		System.out.println(message);
	}
}
