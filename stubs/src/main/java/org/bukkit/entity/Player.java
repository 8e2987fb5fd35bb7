// Stand-in for a Bukkit player.
package org.bukkit.entity;

import java.util.*;
import org.bukkit.*;
import org.bukkit.command.CommandSender;

public class Player implements CommandSender {
	String name;
	List<String> permissions;
	public Location location;
	public List<String> messages = new ArrayList<>();

	public Player(String name, World world, String... permissions) {
		this.name = name;
		this.permissions = Arrays.asList(permissions);
		location = new Location(world, 0, 0, 0);
	}

	public World getWorld() { return location.world; }
	/**
	 * Only the names given at join count, while Bukkit also applies operator status and plugin.yml
	 * defaults.
	 */
	public boolean hasPermission(String permission) { return permissions.contains(permission); }

	public void sendMessage(String message) { messages.add(message); System.out.println("[to " + name + "] " + message); }
	public void teleport(Location to) { location = to; System.out.println(name + " teleported to " + to.x + ", " + to.y + ", " + to.z); }
}
