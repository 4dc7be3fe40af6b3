// Stand-in for a Minecraft server with the Bukkit API, written for this project.
package org.bukkit.event;

/** An event that listeners may cancel. */
public abstract class Event {
	private boolean cancelled;

	public boolean isCancelled() {
		return this.cancelled;
	}

	public void setCancelled(boolean cancel) {
		this.cancelled = cancel;
	}
}
