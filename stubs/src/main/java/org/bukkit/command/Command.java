// Stand-in for a Minecraft server with the Bukkit API, written for this project.
package org.bukkit.command;

import org.bukkit.plugin.java.JavaPlugin;

public record Command(JavaPlugin owner, String usage) {
}
