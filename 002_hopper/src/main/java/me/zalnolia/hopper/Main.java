/*
 * Stops hoppers from picking up dropped item entities and from pulling items out of chests, with
 * each behaviour switched on or off separately. Two string flags are loaded from config when the
 * plugin is enabled. The /h command changes and saves them, and the two event handlers read them
 * on every event. onEnable has to run before any event arrives, because the handlers read the
 * fields directly.
 */
package me.zalnolia.hopper;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryMoveItemEvent;
import org.bukkit.event.inventory.InventoryPickupItemEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.plugin.java.JavaPlugin;

public final class Main extends JavaPlugin implements Listener {

	/**
	 * Holds the text of Options.dropped. Only a case-insensitive "true" turns on blocking, and any
	 * other text leaves pickup allowed.
	 */
	String noCollectDropped = null;
	String noCollectChest = null;

	@Override
	public void onEnable() {
		loadConfiguration();
		getServer().getPluginManager().registerEvents(this, this);
		noCollectDropped = this.getConfig().getString("Options.dropped");
		noCollectChest = this.getConfig().getString("Options.chest");
		System.out.print("Enabling Hopper No Collect V 1.0 by jdoe. See source code for license");
	}
	 
	/**
	 * Copies the bundled defaults into the live config and writes it to disk, so both Options keys
	 * exist before onEnable reads them.
	 */
	public void loadConfiguration(){
		this.getConfig().options().copyDefaults(true);
		saveConfig();
		
	}

	/**
	 * Handles /h <dropped|chest> <t|f>. The first argument picks the flag and the second sets it.
	 * Each valid change is written to config, saved, and copied into the field so the handlers see
	 * it at once. Only a valid change returns true. Every error path ends at a return false, which
	 * makes Bukkit show the command's usage text.
	 */
	public boolean onCommand(CommandSender thesender, Command cmd, String commandLabel, String[] args) {
		if (commandLabel.equalsIgnoreCase("h")) {
			getServer().getPluginManager().getPlugin("HopperNoCollect");

			if (thesender.hasPermission("hoppernocollect.admin")) {

				if (args.length == 2) {
					if (args[0].equalsIgnoreCase("dropped")) {

						if (args[1].equalsIgnoreCase("t")) {
							// if args[1] is t and args[0] is "dropped"
							// set it to true in config
							this.getConfig().set("Options.dropped", "true");
							// Saving at once keeps the file in step with memory, so the choice
							// survives a restart when onEnable reads it back.
							saveConfig();
							noCollectDropped = "true";
							thesender.sendMessage("Hopper No Collect for dropped items " + ChatColor.GREEN + "enabled" +
							ChatColor.WHITE + " - hoppers will not collect dropped items");
							return true;
						} else if (args[1].equalsIgnoreCase("f")) {
							this.getConfig().set("Options.dropped", "false");
							saveConfig();
							noCollectDropped = "false";
							thesender.sendMessage("Hopper No Collect for dropped items " + ChatColor.RED + "disabled" + 
									ChatColor.WHITE + " - hoppers will collect dropped items");
							return true;
						} else {
							thesender.sendMessage("Invalid argument " + ChatColor.RED + args[1] + ChatColor.WHITE + " for setting collecting dropped items status. Try " +
									ChatColor.GREEN + "t" + ChatColor.WHITE + " or " + ChatColor.RED + "f" + ChatColor.WHITE +" instead");
						}

					} else if (args[0].equalsIgnoreCase("chest")) {
						if (args[1].equalsIgnoreCase("t")) {
							// if args[1] is t and args[0] is "chest"
							// set it to true in config
							this.getConfig().set("Options.chest", "true");
							saveConfig();
							noCollectChest = "true";
							thesender.sendMessage("Hopper No Collect for chests " + ChatColor.GREEN + "enabled" + 
									ChatColor.WHITE + " - hoppers will not collect items from chests");
							return true;
						} else if (args[1].equalsIgnoreCase("f")) {
							// if args[1] is f and args[0] is "chest"
							// set it to false in config
							this.getConfig().set("Options.chest", "false");
							saveConfig();
							noCollectChest = "false";
							thesender.sendMessage("Hopper No Collect for chests " + ChatColor.RED + "disabled" +
							ChatColor.WHITE + " - hoppers will collect items from chests");
							return true;
						} else {
							thesender.sendMessage("Invalid argument " + ChatColor.RED + args[1] + ChatColor.WHITE + " for setting collecting items from chests status. Try " +
									ChatColor.GREEN + "t" + ChatColor.WHITE + " or " + ChatColor.RED + "f" + ChatColor.WHITE +" instead");
						}
				} else {
					thesender.sendMessage("Invalid argument " + ChatColor.RED + args[0] + ChatColor.WHITE + 
							". Try " + ChatColor.GOLD + "dropped" + ChatColor.WHITE + " or " + ChatColor.GOLD + 
							"chest" + ChatColor.WHITE + " instead");
				}
			} else {
				thesender.sendMessage("Incorrect number of arguments. Try " + ChatColor.GOLD +
						"/h <chest/dropped> <t/f>");
			}
			// Reached after any invalid-argument or argument-count message.
			return false;
		} else { 
			thesender.sendMessage(ChatColor.RED + "You are not allowed to use that command");
		}
		}
		return false;
	}

	@EventHandler
	public void onDropped(InventoryPickupItemEvent event) {
		// Cancelling leaves the item entity where it lies instead of letting the inventory absorb
		// it.
		if (noCollectDropped.equalsIgnoreCase("true"))
			event.setCancelled(true);
		return;
	}

	@EventHandler
	public void onChest(InventoryMoveItemEvent event) {
		// Only moves from a CHEST inventory into a HOPPER inventory are cancelled. For example, a
		// hopper pushing into a chest has destination CHEST, so it still goes through.
		if (noCollectChest.equalsIgnoreCase("true"))
			if (event.getSource().getType().equals(InventoryType.CHEST) && event.getDestination().getType().equals(InventoryType.HOPPER))
					event.setCancelled(true);
	}

}
