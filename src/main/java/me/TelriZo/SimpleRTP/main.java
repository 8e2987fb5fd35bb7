/*
 * Bukkit plugin that teleports players to random surface spots. On enable and on reload,
 * loadPlugin reads config.yml and messages.yml from the data folder, colour-translates the message
 * strings into fields, checks the config version and reads the coordinate bound. onCommand sends
 * "help" and "reload" to their methods and treats any other argument as a player name. With no
 * argument the sender teleports themselves. Both teleport paths pick x and z, choose a sign for
 * each, set y from the highest block and centre the target on the block.
 */
package me.TelriZo.SimpleRTP;

import java.io.File;
import java.io.IOException;
import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class main extends JavaPlugin {
	
	public File configf;
	public static FileConfiguration config;
	
	public File configm;
	public static FileConfiguration Messages;
	
	static boolean Debug = false;
	
	double Version = 1.0;
	double ConfigV = Version;
	/**
	 * Default bound until loadPlugin replaces it with World-Border; each coordinate's magnitude
	 * ranges from 0 to this value.
	 */
	int worldBorder = 100000;
	String Prefix;
	String onTeleport;
	String noPerm;
	String notOnline;
	String notPlayer;
	
	public void onEnable() {
		loadPlugin();
		
		System.out.println("#########################");
		System.out.println("# SimpleRTP 1.0 #");
		System.out.println("#########################");
		System.out.println("[SimpleRTP] Made By SampleAuthor.");
		System.out.println("[SimpleRTP] Enabled.");
		
	}
	
	public void onDisable() {
		System.out.println("#########################");
		System.out.println("# SimpleRTP 1.0 #");
		System.out.println("#########################");
		System.out.println("[SimpleRTP] Made by SampleAuthor.");
		System.out.println("[SimpleRTP] Disabled.");
	}
 
	/**
	 * Command Section	
	 */

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// Without an argument, args[0] throws and the sender is teleported instead
		try {
		// The keywords are checked before the player lookup, so "help" and "reload" never resolve
		// to a player name.
		if(args[0].equalsIgnoreCase("help")) {
			return Help(sender);
		}else if(args[0].equalsIgnoreCase("reload")) {
			return Reload();
		}
		// Both conditions must hold. Otherwise a sender with the permission is told the player is
		// not online, and any other sender gets the no-permission message.
		if(Bukkit.getServer().getPlayer(args[0]) != null && sender.hasPermission("simplertp.other")){
			RTPO(args[0]);	
		}else{
			if(sender.hasPermission("simplertp.other")) {
				sender.sendMessage(Prefix + notOnline);
			}else if(!sender.hasPermission("simplertp.other")) {
				sender.sendMessage(Prefix + noPerm);
			}	
		}
		}catch(Exception e) {
			// Catches the missing-argument case; only players can teleport themselves, and other
			// senders such as the console get the notPlayer message.
			if (sender instanceof Player) {
				RTP(sender);
			}else {
				sender.sendMessage(Prefix + notPlayer);
			}
			
		}
		
		return true;
	}
	
	/**
	 * Utility Methods Section
	 */
	
	public static String ColorMessage(String Message) {
	return ChatColor.translateAlternateColorCodes('&', Message);
	}
	
	/**
	 * Load Section
	 */
	public void loadPlugin() {
		// Order matters: messages.yml must be loaded before loadMessages reads it, and config.yml
		// before checkVersion and the World-Border read.
		loadConfigFile();
		loadMessageFile();
		loadMessages();
		checkVersion();
		
		// Load Config 
		worldBorder = config.getInt("World-Border");
		
	}
	
	public void checkVersion() {
		ConfigV = config.getDouble("Config-Version");
		
		// Exact double comparison, so Config-Version 1.0 matches Version 1.0 and anything else
		// logs the warning.
		if(ConfigV == Version) {
			System.out.println("[SimpleRTP] Config Up to Date.");
		}else {
			System.out.println("[SimpleRTP] [Warning] Config OutDated.");
			System.out.println("[SimpleRTP] [Warning] Current Version is: " + Version);
			System.out.println("[SimpleRTP] [Warning] Config Version is: " + ConfigV);
			
		}
	}
	
public void loadMessages() {
	// Turns '&' colour codes into Minecraft colour codes once, so later messages are sent without
	// further conversion.
	Prefix = ChatColor.translateAlternateColorCodes('&', Messages.getString("Prefix"));
	onTeleport = ChatColor.translateAlternateColorCodes('&', Messages.getString("onTeleport"));
	noPerm = ChatColor.translateAlternateColorCodes('&', Messages.getString("noPerm"));
	notOnline = ChatColor.translateAlternateColorCodes('&', Messages.getString("notOnline"));
	notPlayer = ChatColor.translateAlternateColorCodes('&', Messages.getString("notPlayer"));
}
	/**
	 * 
	 * Functions Code Section
	 */
	
	/**
	 * RTP Function
	 * @param sender
	 */
	public void RTP(CommandSender sender) {
		Player player = (Player) sender;
		// nextInt's upper bound is exclusive, so the +1 makes worldBorder itself reachable; with
		// 100000 the range is 0 to 100000.
		int x = ThreadLocalRandom.current().nextInt(0, worldBorder + 1);
		int z = ThreadLocalRandom.current().nextInt(0, worldBorder + 1);

		Location loc = getLocation(player, x, z);
		sender.sendMessage(Prefix + onTeleport);
		teleportPlayer(player, loc);
	}
	
	public void RTPO(String PlayerString) {
		 Player player = Bukkit.getServer().getPlayer(PlayerString);
		 int x = ThreadLocalRandom.current().nextInt(0, worldBorder + 1);
			int z = ThreadLocalRandom.current().nextInt(0, worldBorder + 1);

			Location loc = getLocation(player, x, z);
			// The confirmation goes to the teleported player, not to whoever ran the command.
			player.sendMessage(Prefix + onTeleport);
			teleportPlayer(player, loc);
	}
	
	/**
	 * Help Function
	 * @param sender
	 * @return true
	 */
	public boolean Help(CommandSender sender) {
		sender.sendMessage(Prefix + "/rtp - Teleports you.");
		sender.sendMessage(Prefix + "/rtp <player> - Teleports a player.");
		sender.sendMessage(Prefix + "/rtp help - Shows this.");
		sender.sendMessage(Prefix + "/rtp reload - Reloads the files.");
		return true;
	}
	
	/**
	 * Reload Function
	 * @return true
	 */
	public boolean Reload() {
			loadPlugin();
		return true;
	}
	
	public void teleportPlayer(Player player,Location loc) {
		// Moves the target to the block centre, so block x 120 becomes 120.5.
		loc.setX(loc.getX() + 0.5);
		loc.setZ(loc.getZ() + 0.5);
		player.teleport(loc);
	}
    
    public Location getLocation(Player player, int x, int z)
	{
		World world = player.getWorld();
		// Two separate calls flip x and z independently, so all four quadrants are reachable; x
		// 500 becomes -500 half the time.
		if (isNeg()) {
			x *= -1;
		}
		if (isNeg()) {
			z *= -1;
		}
		// One above the highest block, so the player stands on top of it.
		int y = world.getHighestBlockYAt(x, z) + 1;
		return new Location(world, x, y, z);
	}
    /**
     * Randomly decides whether a coordinate gets flipped to negative.
     * @return true or false with equal chance
     */
	public boolean isNeg()
	{
		return new Random().nextBoolean();
	}
	
	public void loadConfigFile() {
		configf = new File(getDataFolder(),"config.yml");
		// saveResource with false copies the bundled default only when the file is absent, so
		// edited files are kept.
		if(!(configf.exists()))
		{
			configf.getParentFile().mkdirs();
			saveResource("config.yml", false);
		}
		config = new YamlConfiguration();
		try {
			// On a read or parse error the stack trace is printed and config stays empty;
			// World-Border then reads as 0, which limits both coordinates to 0.
			config.load(configf);
		} catch (IOException | InvalidConfigurationException e) {
			e.printStackTrace();
		}
		System.out.println("[SimpleRTP] Config has been Loaded");
	}
	public void loadMessageFile() {
		configm = new File(getDataFolder(),"messages.yml");
		if(!(configm.exists()))
		{
			configm.getParentFile().mkdirs();
			// Same rule as config.yml: the bundled messages.yml is copied only when none exists.
			saveResource("messages.yml", false);
		}

		Messages = new YamlConfiguration();
		try {
			Messages.load(configm);
		} catch (IOException | InvalidConfigurationException e) {
			e.printStackTrace();
		}
		System.out.println("[SimpleRTP] All the Messages have been Loaded succesfuly.");
	}
}
