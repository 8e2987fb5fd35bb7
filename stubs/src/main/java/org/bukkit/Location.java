// Stand-in for Bukkit's Location.
package org.bukkit;

public class Location {
	public World world;
	/**
	 * These fields are public here, while Bukkit's Location keeps them private behind getters.
	 */
	public double x, y, z;

	public Location(World world, double x, double y, double z) { this.world = world; this.x = x; this.y = y; this.z = z; }
	public double getX() { return x; }
	public void setX(double x) { this.x = x; }
	public double getZ() { return z; }
	public void setZ(double z) { this.z = z; }
}
