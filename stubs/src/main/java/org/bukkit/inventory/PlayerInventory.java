// Stand-in for the Bukkit server API: the item ids a player carries.
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.List;

public class PlayerInventory {
	public final List<Integer> items = new ArrayList<Integer>();

	public void clear() {
		items.clear();
	}
}
