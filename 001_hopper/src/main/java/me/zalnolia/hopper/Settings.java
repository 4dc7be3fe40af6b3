/*
 * Holds one shared, lazily created cache of on/off flags read from the plugin config. Each set
 * method reads one fixed "Settings.<block>.In" or ".Out" path and stores the result, and each get
 * method returns the stored value without touching the config. A flag therefore stays false, the
 * Java default, until its setter runs, and config edits take effect only after the setter is
 * called again.
 */
package me.zalnolia.hopper;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;

public class Settings {
	
	/**
	 * The plugin is looked up by name once, when the single instance is first built, and every
	 * setter reads the config through it.
	 */
	Plugin plugin = Bukkit.getPluginManager().getPlugin("HopperModerator");
	private boolean inDrop;
	private boolean inBrewing;
	private boolean outBrewing;
	private boolean inChest;
	private boolean outChest;
	private boolean inDispenser;
	private boolean outDispenser;
	private boolean inDropper;
	private boolean outDropper;
	private boolean inFurnace;
	private boolean outFurnace;
	private boolean inHopper;
	private boolean outHopper;
	
	/**
	 * This is the single instance, created on the first getSettings call and returned by every
	 * later call.
	 */
	private static Settings s;
	
	/**
	 * The constructor is private so that instances come only from getSettings.
	 */
	private Settings() {
		
	}
	
	public static Settings getSettings() {
		if(s == null) {
			s = new Settings();
		}
		return s;
	}
	
	public boolean getInDrop() {
		return this.inDrop;
	}
	
	public void setInDrop() {
		// When the path has no value and no default, getBoolean returns false, so the flag is off.
		this.inDrop = plugin.getConfig().getBoolean("Settings.Dropped.In");
	}
	
	public boolean getInBrewing() {
		return this.inBrewing;
	}
	
	public void setInBrewing() {
		this.inBrewing = plugin.getConfig().getBoolean("Settings.Brewing_Stand.In");
	}
	
	public boolean getOutBrewing() {
		return this.outBrewing;
	}
	
	public void setOutBrewing() {
		this.outBrewing = plugin.getConfig().getBoolean("Settings.Brewing_Stand.Out");
	}
	
	public boolean getInChest() {
		return this.inChest;
	}
	
	public void setInChest() {
		this.inChest = plugin.getConfig().getBoolean("Settings.Chest.In");
	}
	
	public boolean getOutChest() {
		return this.outChest;
	}
	
	public void setOutChest() {
		this.outChest = this.plugin.getConfig().getBoolean("Settings.Chest.Out");
	}
	
	public boolean getInDispenser() {
		return this.inDispenser;
	}
	
	public void setInDispenser() {
		this.inDispenser = this.plugin.getConfig().getBoolean("Settings.Dispenser.In");
	}
	
	public boolean getOutDispenser() {
		return this.outDispenser;
	}
	
	public void setOutDispenser() {
		this.outDispenser = this.plugin.getConfig().getBoolean("Settings.Dispenser.Out");
	}
	
	public boolean getInDropper() {
		return this.inDropper;
	}
	
	public void setInDropper() {
		this.inDropper = this.plugin.getConfig().getBoolean("Settings.Dropper.In");
	}
	
	public boolean getOutDropper() {
		return this.outDropper;
	}
	
	public void setOutDropper() {
		this.outDropper = this.plugin.getConfig().getBoolean("Settings.Dropper.Out");
	}
	
	public boolean getInFurnace() {
		return this.inFurnace;
	}
	
	public void setInFurnace() {
		this.inFurnace = this.plugin.getConfig().getBoolean("Settings.Furnace.In");
	}
	
	public boolean getOutFurnace() {
		return this.outFurnace;
	}
	
	public void setOutFurnace() {
		this.outFurnace = this.plugin.getConfig().getBoolean("Settings.Furnace.Out");
	}
	
	public boolean getInHopper() {
		return this.inHopper;
	}
	
	public void setInHopper() {
		this.inHopper = this.plugin.getConfig().getBoolean("Settings.Hopper.In");
	}
	
	public boolean getOutHopper() {
		return this.outHopper;
	}
	
	public void setOutHopper() {
		this.outHopper = this.plugin.getConfig().getBoolean("Settings.Hopper.Out");
	}
	
}
