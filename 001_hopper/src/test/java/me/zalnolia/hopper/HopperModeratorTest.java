/*
 * Checks when the HopperModerator plug-in cancels item moves and pickups, by running it on the
 * stub Server in a temporary folder. Each test starts a fresh server, changes flags under Settings
 * in memory, fires an event that may already be cancelled, and reads back whether it ends
 * cancelled. For moves, a container's In flag governs a hopper pushing into it and its Out flag
 * governs a hopper pulling from it; Dropped.In governs pickups.
 */
package me.zalnolia.hopper;

import static org.bukkit.event.inventory.InventoryType.*;
import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import org.bukkit.Server;
import org.bukkit.event.inventory.*;
import org.bukkit.plugin.Plugin;
import org.junit.jupiter.api.*;
import org.junit.jupiter.api.io.TempDir;

class HopperModeratorTest {
	@TempDir
	Path folder;
	Server server;
	Plugin plugin;

	@BeforeEach
	void start() throws Exception {
		// The server loads the plug-in from target/classes, so the main code must be compiled
		// first; the plug-in's data lands under plugins/HopperModerator in the temporary folder.
		this.server = new Server(this.folder, System.out);
		this.server.start(Path.of("target/classes"));
		this.plugin = this.server.getPluginManager().getPlugin("HopperModerator");
	}

	/**
	 * Only the in-memory config changes, and nothing is written to disk. loadConfiguration is
	 * called by reflection because the server loads the plug-in's classes through its own loader,
	 * so a cast to the test's copy of the class would fail.
	 */
	void flag(String key, boolean value) throws Exception {
		this.plugin.getConfig().set("Settings." + key, value);
		this.plugin.getClass().getMethod("loadConfiguration").invoke(this.plugin);
	}

	boolean move(InventoryType source, InventoryType destination, boolean cancelled) {
		InventoryMoveItemEvent event = new InventoryMoveItemEvent(() -> source, () -> destination);
		// A preset true stands for a cancel made by an earlier listener, so a test can see whether
		// the plug-in clears it or leaves it.
		event.setCancelled(cancelled);
		this.server.getPluginManager().callEvent(event);
		return event.isCancelled();
	}

	@Test
	void enableWritesDefaultsAndReadsFlagSetInFile() throws Exception {
		Path config = this.folder.resolve("plugins/HopperModerator/config.yml");
		assertTrue(Files.readString(config).contains("Hopper:\n    In: false\n    Out: false"));
		assertFalse(move(HOPPER, CHEST, false));
		// Only Chest.In is written; every other flag then falls back to the defaults in the jar's
		// config.yml. Calling start again builds a new plug-in that reads this file.
		Files.writeString(config, "Settings:\n  Chest:\n    In: true\n");
		start();
		assertTrue(move(HOPPER, CHEST, false));
	}

	@Test
	void droppedFlagDecidesPickups() throws Exception {
		for (boolean value : new boolean[] {true, false}) {
			flag("Dropped.In", value);
			InventoryPickupItemEvent event = new InventoryPickupItemEvent();
			this.server.getPluginManager().callEvent(event);
			assertEquals(value, event.isCancelled());
		}
	}

	/** A false flag also clears a cancel made before. */
	@Test
	void pushFollowsInFlagAndPullFollowsOutFlag() throws Exception {
		// The two arrays run in parallel, so for example BREWING is read under the key
		// Brewing_Stand.
		InventoryType[] types = {BREWING, CHEST, DISPENSER, DROPPER, FURNACE};
		String[] keys = {"Brewing_Stand", "Chest", "Dispenser", "Dropper", "Furnace"};
		for (int i = 0; i < types.length; i++) {
			flag(keys[i] + ".In", true);
			assertTrue(move(HOPPER, types[i], false), keys[i]);
			assertFalse(move(types[i], HOPPER, true), keys[i]);
			flag(keys[i] + ".In", false);
			flag(keys[i] + ".Out", true);
			assertFalse(move(HOPPER, types[i], true), keys[i]);
			assertTrue(move(types[i], HOPPER, false), keys[i]);
			flag(keys[i] + ".Out", false);
		}
	}

	@Test
	void hopperToHopperCancelsOnEitherFlag() throws Exception {
		// With both flags false, a hopper-to-hopper move keeps an earlier cancel rather than
		// clearing it, unlike the container cases.
		assertFalse(move(HOPPER, HOPPER, false));
		assertTrue(move(HOPPER, HOPPER, true));
		flag("Hopper.In", true);
		assertTrue(move(HOPPER, HOPPER, false));
		flag("Hopper.In", false);
		flag("Hopper.Out", true);
		assertTrue(move(HOPPER, HOPPER, false));
	}

	@Test
	void pairWithoutHopperIsLeftAlone() throws Exception {
		flag("Chest.Out", true);
		flag("Furnace.In", true);
		// No flag applies unless one side is a hopper, so both the allowed and the cancelled state
		// pass through unchanged.
		assertFalse(move(CHEST, FURNACE, false));
		assertTrue(move(FURNACE, CHEST, true));
	}
}
