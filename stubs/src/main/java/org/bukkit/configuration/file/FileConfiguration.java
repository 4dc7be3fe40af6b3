// Stand-in for a Minecraft server with the Bukkit API, written for this project.
package org.bukkit.configuration.file;

import java.io.*;
import java.net.URI;
import java.nio.file.*;
import java.util.*;
import org.yaml.snakeyaml.*;

/** The values of a YAML file over defaults; a key is a dotted path into nested maps. */
public class FileConfiguration {
	private final Path file;
	private final Map<String, Object> values;
	private final Map<String, Object> defaults;
	private boolean copyDefaults;

	public FileConfiguration(Path file, URI defaults) {
		this.file = file;
		this.values = read(file.toUri());
		this.defaults = read(defaults);
	}

	/** A missing file reads as an empty map. */
	public static Map<String, Object> read(URI uri) {
		try (InputStream in = uri.toURL().openStream()) {
			Map<String, Object> map = new Yaml().load(in);
			return map == null ? new LinkedHashMap<>() : map;
		} catch (FileNotFoundException e) {
			return new LinkedHashMap<>();
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public FileConfiguration options() {
		return this;
	}

	/** When true, saving also writes each default that the values lack. */
	public FileConfiguration copyDefaults(boolean value) {
		this.copyDefaults = value;
		return this;
	}

	public boolean getBoolean(String path) {
		return Boolean.TRUE.equals(get(path));
	}

	public String getString(String path) {
		Object value = get(path);
		return value == null ? null : value.toString();
	}

	private Object get(String path) {
		Object value = find(this.values, path);
		return value != null ? value : find(this.defaults, path);
	}

	private static Object find(Object map, String path) {
		for (String key : path.split("\\.")) {
			map = map instanceof Map ? ((Map<?, ?>) map).get(key) : null;
		}
		return map;
	}

	public void set(String path, Object value) {
		String[] keys = path.split("\\.");
		Map<String, Object> map = this.values;
		for (int i = 0; i < keys.length - 1; i++) {
			map = (Map<String, Object>) map.computeIfAbsent(keys[i], key -> new LinkedHashMap<>());
		}
		map.put(keys[keys.length - 1], value);
	}

	public void save() {
		if (this.copyDefaults) {
			merge(this.values, this.defaults);
		}
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		try {
			Files.createDirectories(this.file.getParent());
			Files.writeString(this.file, new Yaml(options).dump(this.values));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	/** Adds, at any depth, what the defaults hold and the values lack. */
	private static void merge(Map<String, Object> values, Map<String, Object> defaults) {
		defaults.forEach((key, value) -> {
			if (values.putIfAbsent(key, value) instanceof Map old && value instanceof Map) {
				merge(old, (Map<String, Object>) value);
			}
		});
	}
}
