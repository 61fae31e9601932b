// Stand-in for the Bukkit server API: chat colours, written as the colour code.
package org.bukkit;

public enum ChatColor {
	RED('c'), GREEN('a');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "\u00a7" + code;
	}
}
