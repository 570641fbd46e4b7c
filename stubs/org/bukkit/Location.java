// Stand-in for Bukkit's Location.
package org.bukkit;

public class Location {
	World world;
	double x, y, z;

	public Location(World w, double a, double b, double c) { world = w; x = a; y = b; z = c; }

	public World getWorld() { return world; }
	public double getX() { return x; }
	public double getY() { return y; }
	public double getZ() { return z; }

	/**
	 * Ignores the worlds; Bukkit throws when they differ.
	 */
	public double distance(Location o) {
		return Math.sqrt((x - o.x) * (x - o.x) + (y - o.y) * (y - o.y) + (z - o.z) * (z - o.z));
	}
}
