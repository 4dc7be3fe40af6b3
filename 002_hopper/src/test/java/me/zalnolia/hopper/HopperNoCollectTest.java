/*
 * Drives the HopperNoCollect plug-in through console lines of the stub Server and checks the
 * printed replies and config.yml on disk. start builds a server that writes into a shared buffer
 * and makes alice an operator, and run clears the buffer so that each call returns only the output
 * of its own lines. Move and pickup lines print allowed or cancelled, which shows the effect of
 * the /h options. The /h command stores the chest or dropped option and saves it to the file.
 */
package me.zalnolia.hopper;

import static org.junit.jupiter.api.Assertions.*;

import java.io.*;
import java.nio.file.*;
import org.bukkit.Server;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class HopperNoCollectTest {
	/**
	 * The server prints this when onCommand returns false: the usage from plugin.yml with the
	 * player prefix added.
	 */
	static final String USAGE = "[alice] /h <chest/dropped> <t/f>\n";
	@TempDir
	Path folder;
	ByteArrayOutputStream output = new ByteArrayOutputStream();
	Server server;

	String config() throws Exception {
		return Files.readString(this.folder.resolve("plugins/HopperNoCollect/config.yml"));
	}

	/** Starts the server with alice as an operator, then answers what the lines print. */
	String start(String... lines) throws Exception {
		// Autoflush makes each println reach the buffer at once, so run can read it right after
		// the lines.
		this.server = new Server(this.folder, new PrintStream(this.output, true));
		this.server.start(Path.of("target/classes"));
		// Only operators pass the permission check, so bob is refused later while alice is not.
		this.server.run("op alice");
		return run(lines);
	}

	String run(String... lines) {
		this.output.reset();
		for (String line : lines) {
			this.server.run(line);
		}
		return this.output.toString();
	}

	@Test
	void enableCopiesDefaults() throws Exception {
		assertEquals("allowed\nallowed\n", start("pickup HOPPER", "move CHEST HOPPER"));
		// The options are stored as quoted strings rather than YAML booleans.
		assertEquals("Options:\n  dropped: 'false'\n  chest: 'false'\n", config());
	}

	@Test
	void droppedOnAndOff() throws Exception {
		// Only the ends are compared, because the reply's opening words are not fixed here. For a
		// pickup, the inventory name is only checked and does not affect the result.
		assertTrue(start("alice /h dropped t", "pickup CHEST").endsWith("will not collect dropped items\ncancelled\n"));
		assertTrue(config().contains("dropped: 'true'"));
		assertTrue(run("alice /h dropped f", "pickup CHEST").endsWith("will collect dropped items\nallowed\n"));
		assertTrue(config().contains("dropped: 'false'"));
		// The console holds every permission, and its messages carry no name prefix.
		assertTrue(run("console /h dropped t", "pickup CHEST").endsWith("items\ncancelled\n"));
	}

	@Test
	void chestOnAndOff() throws Exception {
		// The chest option cancels only chest-to-hopper moves: a hopper pushing into a chest and a
		// furnace feeding a hopper stay allowed.
		assertTrue(start("alice /h chest t", "move CHEST HOPPER", "move HOPPER CHEST", "move FURNACE HOPPER")
				.endsWith("not collect items from chests\ncancelled\nallowed\nallowed\n"));
		assertTrue(config().contains("chest: 'true'"));
		assertTrue(run("alice /h chest f", "move CHEST HOPPER").endsWith("will collect items from chests\nallowed\n"));
		assertTrue(config().contains("chest: 'false'"));
	}

	@Test
	void refusalsChangeNothing() throws Exception {
		start();
		String before = config();
		assertTrue(run("bob /h dropped t").startsWith("[bob] You are not allowed to use that command\n"));
		// A wrong count prints the plug-in's own message and then the usage, so the plug-in
		// returned false after it.
		assertEquals("[alice] Incorrect number of arguments. Try /h <chest/dropped> <t/f>\n" + USAGE, run("alice /h chest"));
		assertEquals("[alice] Invalid argument hopper. Try dropped or chest instead\n" + USAGE, run("alice /h hopper t"));
		assertTrue(run("alice /h dropped x").startsWith("[alice] Invalid argument x for setting collecting dropped"));
		assertTrue(run("alice /h chest x").startsWith("[alice] Invalid argument x for setting collecting items from chests"));
		// Typing the full command name only prints the usage, so the plug-in returns false for
		// that label, and the later config check shows that nothing was stored.
		assertEquals(USAGE, run("alice /hoppernocollect dropped t"));
		assertEquals(before, config());
	}

	@Test
	void optionSetInFileHoldsAfterStart() throws Exception {
		// The file must exist before start. Otherwise the plug-in would copy the defaults over it.
		Files.createDirectories(this.folder.resolve("plugins/HopperNoCollect"));
		Files.writeString(this.folder.resolve("plugins/HopperNoCollect/config.yml"), "Options:\n  chest: 'true'\n");
		assertEquals("cancelled\nallowed\n", start("move CHEST HOPPER", "pickup CHEST"));
		// The kept key stays first and the missing default is appended after it, so on enable the
		// plug-in saved the file with defaults copied in.
		assertEquals("Options:\n  chest: 'true'\n  dropped: 'false'\n", config());
	}
}
