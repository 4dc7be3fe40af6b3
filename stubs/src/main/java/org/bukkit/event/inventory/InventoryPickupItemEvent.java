// Stand-in for a Minecraft server with the Bukkit API, written for this project.
package org.bukkit.event.inventory;

import org.bukkit.event.Event;

public class InventoryPickupItemEvent extends Event {
}
