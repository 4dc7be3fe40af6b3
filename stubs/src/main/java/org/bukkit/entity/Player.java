// Stand-in for a Minecraft server with the Bukkit API, written for this project.
package org.bukkit.entity;

import java.io.PrintStream;
import org.bukkit.command.CommandSender;

/** A player at the console; operators hold every permission, and colours are not shown. */
public class Player implements CommandSender {
	private final String name;
	private final boolean op;
	private final PrintStream out;

	public Player(String name, boolean op, PrintStream out) {
		this.name = name;
		this.op = op;
		this.out = out;
	}

	public boolean hasPermission(String permission) {
		return this.op;
	}

	@Override
	public void sendMessage(String message) {
		this.out.println("[" + this.name + "] " + message.replaceAll("\u00A7.", ""));
	}
}
