// Stand-in for a Minecraft server with the Bukkit API, written for this project.
package org.bukkit.command;

public interface CommandSender {
	void sendMessage(String message);
}
