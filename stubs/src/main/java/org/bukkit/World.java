// Stand-in for the Bukkit server API: a small in-memory world of block type ids; a block never set is stone (1).
package org.bukkit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.entity.CreatureType;

public class World {
	private final Map<String, Integer> blocks = new HashMap<String, Integer>();

	/** Each creature spawned, with where it stands. */
	public final List<Map.Entry<CreatureType, Location>> creatures = new ArrayList<Map.Entry<CreatureType, Location>>();

	public Block getBlockAt(int x, int y, int z) {
		return new Block(this, x, y, z);
	}

	public int getTypeIdAt(int x, int y, int z) {
		return blocks.getOrDefault(x + "," + y + "," + z, 1);
	}

	public void setTypeIdAt(int x, int y, int z, int typeId) {
		blocks.put(x + "," + y + "," + z, typeId);
	}

	public void spawnCreature(Location location, CreatureType type) {
		Location at = new Location(this, location.getX(), location.getY(), location.getZ());
		creatures.add(Map.entry(type, at));
		System.out.println("A " + type.getName() + " spawned at " + at + ".");
	}
}
