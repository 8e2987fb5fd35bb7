// Stand-in for the Bukkit server and its console.
package org.bukkit;

import java.io.*;
import java.net.*;
import java.util.*;
import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Bukkit implements CommandSender {
	static Bukkit server;
	World world = new World(64);
	Map<String, Player> players = new HashMap<>();
	Map<?, ?> commands;
	JavaPlugin plugin;
	public List<String> messages = new ArrayList<>();

	public static Bukkit getServer() { return server; }
	/**
	 * Only an exact name, in any case, is found here, while Bukkit's server also accepts a name
	 * that starts with the given text.
	 */
	public Player getPlayer(String name) { return players.get(name.toLowerCase()); }
	public void sendMessage(String message) { messages.add(message); System.out.println(message); }
	public boolean hasPermission(String permission) { return true; }

	public Player join(String name, String... permissions) {
		players.put(name.toLowerCase(), new Player(name, world, permissions));
		return getPlayer(name);
	}

	public static Bukkit load(File jar) throws Exception {
		server = new Bukkit();
		URLClassLoader loader = new URLClassLoader(new URL[] { jar.toURI().toURL() }, Bukkit.class.getClassLoader());
		Map<?, ?> yml = new Yaml().load(loader.findResource("plugin.yml").openStream());
		server.commands = (Map<?, ?>) yml.get("commands");
		JavaPlugin plugin = server.plugin = (JavaPlugin) loader.loadClass((String) yml.get("main")).newInstance();
		plugin.loader = loader;
		plugin.dataFolder = new File(jar.getAbsoluteFile().getParentFile(), (String) yml.get("name"));
		plugin.onEnable();
		return server;
	}

	public void dispatch(CommandSender sender, String line) {
		String[] words = line.trim().split("\\s+");
		// Aliases from plugin.yml are not matched, and the Command passed carries nothing, unlike
		// Bukkit's.
		if (commands.containsKey(words[0])) plugin.onCommand(sender, new Command(), words[0], Arrays.copyOfRange(words, 1, words.length));
		else sender.sendMessage("Unknown command");
	}

	public static void main(String[] args) throws Exception {
		Bukkit server = load(new File(args[0]));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null && !line.trim().equals("stop");) {
			String[] words = line.trim().split("\\s+");
			if (words[0].equals("join")) server.join(words[1], Arrays.copyOfRange(words, 2, words.length));
			else if (words[0].equals("as")) server.dispatch(server.getPlayer(words[1]), line.trim().split("\\s+", 3)[2]);
			else server.dispatch(server, line);
		}
		server.plugin.onDisable();
	}
}
