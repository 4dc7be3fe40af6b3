// Stand-in for a Minecraft server with the Bukkit API, written for this project.
package org.bukkit;

import java.io.*;
import java.net.*;
import java.nio.file.*;
import java.util.*;
import org.bukkit.command.*;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.inventory.*;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

/** Loads plug-ins and runs the console lines that the README lists. */
public class Server {
	private final Map<String, JavaPlugin> plugins = new LinkedHashMap<>();
	private final PluginManager pluginManager = new PluginManager(this.plugins);
	private final Map<String, Command> commands = new HashMap<>();
	private final Set<String> ops = new HashSet<>();
	private final Path folder;
	private final PrintStream out;

	/**
	 * Each new Server replaces the one that Bukkit.getPluginManager reaches, and a test that calls
	 * start again relies on this; real Bukkit lets the server singleton be set only once.
	 */
	public Server(Path folder, PrintStream out) {
		this.folder = folder;
		this.out = out;
		Bukkit.server = this;
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server(Path.of(""), System.out);
		server.start(Arrays.stream(args).map(Path::of).toArray(Path[]::new));
		new BufferedReader(new InputStreamReader(System.in)).lines().forEach(server::run);
	}

	public PluginManager getPluginManager() {
		return this.pluginManager;
	}

	/** Registers all before enabling any, as a plug-in may look itself up in onEnable. */
	public void start(Path... paths) throws Exception {
		for (Path path : paths) {
			String base = Files.isDirectory(path) ? path.toUri().toString() : "jar:" + path.toUri() + "!/";
			Map<String, Object> description = FileConfiguration.read(URI.create(base + "plugin.yml"));
			String name = (String) description.get("name");
			JavaPlugin plugin = (JavaPlugin) new URLClassLoader(new URL[] {new URL(base)}, getClass().getClassLoader()) {
				// The plug-in's own classes first: tests have them on the server's class path too.
				@Override
				protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
					return findLoadedClass(name) != null || findResource(name.replace('.', '/') + ".class") == null
							? super.loadClass(name, resolve) : findClass(name);
				}
			}.loadClass((String) description.get("main")).getConstructor().newInstance();
			plugin.init(this, this.folder.resolve("plugins").resolve(name), URI.create(base + "config.yml"));
			this.plugins.put(name, plugin);
			((Map<String, Map<String, Object>>) description.getOrDefault("commands", Map.of())).forEach((label, entry) -> {
				Command command = new Command(plugin, (String) entry.getOrDefault("usage", "/<command>"));
				this.commands.put(label, command);
				if (entry.get("aliases") instanceof List<?> aliases) {
					aliases.forEach(alias -> this.commands.put((String) alias, command));
				}
			});
		}
		for (JavaPlugin plugin : this.plugins.values()) {
			plugin.onEnable();
			System.out.println(); // ends the line that the plug-in printed
		}
	}

	public void run(String line) {
		String[] words = line.trim().split("\\s+");
		try {
			if (words.length > 1 && words[1].startsWith("/")) {
				CommandSender sender = words[0].equals("console") ? text -> this.out.println(text.replaceAll("\u00A7.", ""))
						: new Player(words[0], this.ops.contains(words[0]), this.out);
				String label = words[1].substring(1);
				Command command = this.commands.get(label.toLowerCase());
				if (command == null) {
					sender.sendMessage("Unknown command");
				} else if (!command.owner().onCommand(sender, command, label, Arrays.copyOfRange(words, 2, words.length))) {
					sender.sendMessage(command.usage().replace("<command>", label));
				}
			} else if (words.length == 2 && words[0].equals("op")) {
				this.ops.add(words[1]);
			} else if (words.length == 3 && words[0].equals("move")) {
				fire(new InventoryMoveItemEvent(inventory(words[1]), inventory(words[2])));
			} else if (words.length == 2 && words[0].equals("pickup")) {
				inventory(words[1]); // only checks the name
				fire(new InventoryPickupItemEvent());
			} else {
				this.out.println("Cannot read: " + line);
			}
		} catch (RuntimeException e) {
			this.out.println("Error: " + e.getMessage());
		}
	}

	private void fire(Event event) {
		this.pluginManager.callEvent(event);
		this.out.println(event.isCancelled() ? "cancelled" : "allowed");
	}

	private static Inventory inventory(String name) {
		InventoryType type = InventoryType.valueOf(name);
		return () -> type;
	}
}
