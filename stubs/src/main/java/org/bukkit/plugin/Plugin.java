// Stand-in for a Minecraft server with the Bukkit API, written for this project.
package org.bukkit.plugin;

import org.bukkit.configuration.file.FileConfiguration;

public interface Plugin {
	FileConfiguration getConfig();
}
