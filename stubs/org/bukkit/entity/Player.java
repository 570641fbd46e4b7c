// Stand-in for Bukkit's Player.
package org.bukkit.entity;

import java.util.*;
import org.bukkit.*;
import org.bukkit.command.CommandSender;

public class Player implements CommandSender {
	public Location location;
	public Set<String> permissions = new HashSet<>();

	public Location getLocation() { return location; }
	public World getWorld() { return location.getWorld(); }
	public boolean hasPermission(String name) { return permissions.contains(name); }
	/**
	 * Messages go to standard output here, not to a client.
	 */
	public void sendMessage(String message) { System.out.println(message); }
}
