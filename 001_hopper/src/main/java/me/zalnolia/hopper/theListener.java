/*
 * Allows or blocks item movement between inventory blocks according to the Settings flags. One
 * flag controls whether inventories pick up dropped items. For moves, a hopper source selects an
 * "In" flag by destination type, and otherwise a hopper destination selects an "Out" flag by
 * source type. Moves that involve no hopper are left untouched.
 */
package me.zalnolia.hopper;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryMoveItemEvent;
import org.bukkit.event.inventory.InventoryPickupItemEvent;
import org.bukkit.event.inventory.InventoryType;

public class theListener implements Listener {
	
	@EventHandler
	public void onDropped(InventoryPickupItemEvent event) {
		// Passing the flag in directly means a false flag can clear a cancellation set by an
		// earlier listener.
		event.setCancelled(Settings.getSettings().getInDrop());
	}
	
	@EventHandler
	public void onMove(InventoryMoveItemEvent event) {
		if(event.getSource().getType().equals(InventoryType.HOPPER)) {
			if(event.getDestination().getType().equals(InventoryType.BREWING)) {
				event.setCancelled(Settings.getSettings().getInBrewing());
			}else if( event.getDestination().getType().equals(InventoryType.CHEST)) {
				event.setCancelled(Settings.getSettings().getInChest());
			}else if(event.getDestination().getType().equals(InventoryType.DISPENSER)){
				event.setCancelled(Settings.getSettings().getInDispenser());
			}else if(event.getDestination().getType().equals(InventoryType.DROPPER)) {
				event.setCancelled(Settings.getSettings().getInDropper());
			}else if(event.getDestination().getType().equals(InventoryType.FURNACE)) {
				event.setCancelled(Settings.getSettings().getInFurnace());
			}else if(event.getDestination().getType().equals(InventoryType.HOPPER)) {
				// A hopper-to-hopper move is matched only here, because the source test comes
				// first. The move is blocked if either hopper flag is on and is otherwise left as
				// it was.
				if(Settings.getSettings().getInHopper() || Settings.getSettings().getOutHopper()){
					event.setCancelled(true);
				}
			}
		}else if(event.getDestination().getType().equals(InventoryType.HOPPER)) {
			// The source types tested below exclude one another, so at most one assignment runs.
			// For example, a chest feeding a hopper with Chest.Out true cancels the move.
			if(event.getSource().getType().equals(InventoryType.BREWING)) {
				event.setCancelled(Settings.getSettings().getOutBrewing());
			}
			if(event.getSource().getType().equals(InventoryType.CHEST)) {
				event.setCancelled(Settings.getSettings().getOutChest());
			}
			if(event.getSource().getType().equals(InventoryType.DISPENSER)){
				event.setCancelled(Settings.getSettings().getOutDispenser());
			}
			if(event.getSource().getType().equals(InventoryType.DROPPER)) {
				event.setCancelled(Settings.getSettings().getOutDropper());
			}
			if(event.getSource().getType().equals(InventoryType.FURNACE)) {
				event.setCancelled(Settings.getSettings().getOutFurnace());
			}
		
		
		}
	}
	
}
