// Stand-in for a Bukkit world: flat, its ground at one level.
package org.bukkit;

public class World {
	int ground;

	public World(int ground) { this.ground = ground; }
	/**
	 * Ignores x and z and gives one fixed level, unlike Bukkit.
	 */
	public int getHighestBlockYAt(int x, int z) { return ground; }
}
