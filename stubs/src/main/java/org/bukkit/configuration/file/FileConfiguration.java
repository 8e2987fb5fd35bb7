// Stand-in for Bukkit's FileConfiguration: top-level YAML keys.
package org.bukkit.configuration.file;

import java.io.*;
import java.nio.file.Files;
import java.util.*;
import org.bukkit.configuration.InvalidConfigurationException;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
	Map<?, ?> values = new HashMap<>();

	public void load(File file) throws IOException, InvalidConfigurationException {
		try (Reader in = Files.newBufferedReader(file.toPath())) {
			// An empty file throws here, while Bukkit loads it as an empty configuration.
			values = Objects.requireNonNull(new Yaml().load(in));
		} catch (RuntimeException e) {
			throw new InvalidConfigurationException(file + " is not a YAML map");
		}
	}

	public String getString(String key) { return Objects.toString(values.get(key), null); }
	public int getInt(String key) { return (int) getDouble(key); }
	public double getDouble(String key) { Object value = values.get(key); return value instanceof Number ? ((Number) value).doubleValue() : 0; }
}
