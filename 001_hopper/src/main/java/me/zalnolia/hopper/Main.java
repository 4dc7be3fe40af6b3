/*
 * Starts the plugin by writing the bundled default config if none exists, copying its flags into
 * the shared Settings cache, and registering the listener that reads those flags on each
 * item-movement event.
 */
package me.zalnolia.hopper;

import org.bukkit.plugin.java.JavaPlugin;

public final class Main extends JavaPlugin{
	

	@Override
	public void onEnable() {
		this.loadConfiguration();
		this.getServer().getPluginManager().registerEvents(new theListener(), this);
		System.out.print("Enabling Hopper Moderator by examplemaker. See config for license");
	}
	
	public void loadConfiguration() {
	    // This must run before the setters below, so that on a first start the config they read
	    // already holds the default keys.
	    this.saveDefaultConfig();

		Settings.getSettings().setInBrewing();
		Settings.getSettings().setInChest();
		Settings.getSettings().setInDispenser();
		Settings.getSettings().setInDrop();
		Settings.getSettings().setInDropper();
		Settings.getSettings().setInFurnace();
		Settings.getSettings().setInHopper();
		Settings.getSettings().setOutBrewing();
		Settings.getSettings().setOutChest();
		Settings.getSettings().setOutDispenser();
		Settings.getSettings().setOutDropper();
		Settings.getSettings().setOutFurnace();
		Settings.getSettings().setOutHopper();
	}
}
