// Stand-in for a Minecraft server with the Bukkit API, written for this project.
package org.bukkit.event;

public interface Listener {
}
