// Stand-in for a Minecraft server with the Bukkit API, written for this project.
package org.bukkit;

public enum ChatColor {
	GREEN, RED, WHITE, GOLD;

	@Override
	public String toString() {
		return "\u00A7" + "acf6".charAt(ordinal());
	}
}
