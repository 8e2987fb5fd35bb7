// Stand-in for Bukkit's JavaPlugin.
package org.bukkit.plugin.java;

import java.io.*;
import java.net.URLClassLoader;
import java.nio.file.*;
import org.bukkit.command.*;

public abstract class JavaPlugin {
	public URLClassLoader loader;
	public File dataFolder;

	public void onEnable() {}
	public void onDisable() {}
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) { return false; }
	public File getDataFolder() { return dataFolder; }

	public void saveResource(String name, boolean replace) {
		File file = new File(dataFolder, name);
		// Bukkit creates missing folders first, while this stub needs the data folder to exist
		// already.
		if (replace || !file.exists()) try (InputStream in = loader.findResource(name).openStream()) {
			Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
