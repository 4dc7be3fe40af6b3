// Stand-in for a Minecraft server with the Bukkit API, written for this project.
package org.bukkit.inventory;

import org.bukkit.event.inventory.InventoryType;

public interface Inventory {
	InventoryType getType();
}
