// Stand-in for a Minecraft server with the Bukkit API, written for this project.
package org.bukkit.event.inventory;

import org.bukkit.event.Event;
import org.bukkit.inventory.Inventory;

public class InventoryMoveItemEvent extends Event {
	private final Inventory source;
	private final Inventory destination;

	public InventoryMoveItemEvent(Inventory source, Inventory destination) {
		this.source = source;
		this.destination = destination;
	}

	public Inventory getSource() {
		return this.source;
	}

	public Inventory getDestination() {
		return this.destination;
	}
}
