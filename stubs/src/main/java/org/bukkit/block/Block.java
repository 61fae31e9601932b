// Stand-in for the Bukkit server API: one block of a world.
package org.bukkit.block;

import org.bukkit.World;

public class Block {
	private final World world;
	private final int x, y, z;

	public Block(World world, int x, int y, int z) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public int getTypeId() {
		return world.getTypeIdAt(x, y, z);
	}

	public void setTypeId(int typeId) {
		world.setTypeIdAt(x, y, z, typeId);
	}
}
