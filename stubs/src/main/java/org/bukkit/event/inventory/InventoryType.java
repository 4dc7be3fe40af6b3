// Stand-in for a Minecraft server with the Bukkit API, written for this project.
package org.bukkit.event.inventory;

public enum InventoryType {
	BREWING, CHEST, DISPENSER, DROPPER, FURNACE, HOPPER
}
