// Stand-in for a Minecraft server with the Bukkit API, written for this project.
package org.bukkit.command;

public interface CommandSender {
	void sendMessage(String message);

	/** The console may do everything; a player overrides this. */
	default boolean hasPermission(String permission) {
		return true;
	}
}
