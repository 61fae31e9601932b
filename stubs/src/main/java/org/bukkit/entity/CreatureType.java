// Stand-in for the Bukkit server API: the creatures that can be spawned, each named in one word.
package org.bukkit.entity;

public enum CreatureType {
	ZOMBIE("Zombie"), CREEPER("Creeper"), SPIDER("Spider"), SKELETON("Skeleton"), ENDERMAN("Enderman"),
	GHAST("Ghast"), CAVE_SPIDER("CaveSpider"), GIANT("Giant"), SLIME("Slime");

	private final String name;

	CreatureType(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
