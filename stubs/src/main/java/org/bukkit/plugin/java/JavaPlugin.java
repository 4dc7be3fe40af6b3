// Stand-in for a Minecraft server with the Bukkit API, written for this project.
package org.bukkit.plugin.java;

import java.io.*;
import java.net.URI;
import java.nio.file.*;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {
	private Server server;
	private Path file;
	private URI defaults;
	private FileConfiguration config;

	/** Called by the server: the data folder and the jar's config.yml. */
	public final void init(Server server, Path folder, URI defaults) {
		this.server = server;
		this.file = folder.resolve("config.yml");
		this.defaults = defaults;
	}

	public void onEnable() {
	}

	public Server getServer() {
		return this.server;
	}

	public FileConfiguration getConfig() {
		if (this.config == null) {
			this.config = new FileConfiguration(this.file, this.defaults);
		}
		return this.config;
	}

	public void saveDefaultConfig() {
		if (!Files.exists(this.file)) {
			try (InputStream in = this.defaults.toURL().openStream()) {
				Files.createDirectories(this.file.getParent());
				Files.copy(in, this.file);
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		}
	}

	/**
	 * A failed write escapes here as UncheckedIOException, while Bukkit's saveConfig catches the
	 * IOException and only logs it.
	 */
	public void saveConfig() {
		getConfig().save();
	}

	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		return false;
	}
}
