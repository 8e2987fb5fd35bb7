/*
 * Runs /rtp through the stub server as a plain player, as a player holding simplertp.other, and as
 * the console, then checks where players land and which chat lines they get. Each test deletes the
 * config and messages files and reloads the plugin from target/classes, so no test sees another
 * test's edits.
 */
package me.TelriZo.SimpleRTP;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.*;
import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.junit.*;

public class SimpleRTPTest {
	static final String PREFIX = "\u00a7b[RTP] \u00a77";
	/**
	 * Must equal the folder that load derives: the parent of target/classes joined with the
	 * plugin.yml name.
	 */
	File data = new File("target/SimpleRTP");
	Bukkit server;
	Player alice, op;

	@Before
	public void start() throws Exception {
		new File(data, "config.yml").delete();
		new File(data, "messages.yml").delete();
		server = Bukkit.load(new File("target/classes"));
		alice = server.join("Alice");
		op = server.join("Op", "simplertp.other");
	}

	static void assertLanded(Player player, int border) {
		double x = player.location.getX(), z = player.location.getZ();
		// The stub ground is at 64, so y 65 is the block above it, and x must sit on a block
		// centre; for example, border 0 allows only x = 0.5 or -0.5.
		assertTrue(Math.abs(x % 1) == 0.5 && Math.abs(x) <= border + 0.5 && Math.abs(z) <= border + 0.5 && player.location.y == 65);
	}

	@Test
	public void rtpTeleportsTheSender() {
		server.dispatch(alice, "rtp");
		assertLanded(alice, 100000);
		assertEquals(PREFIX + "\u00a7aTeleported!", alice.messages.get(0));
	}

	@Test
	public void rtpOtherNeedsThePermissionAndAnOnlinePlayer() {
		server.dispatch(op, "rtp alice");
		assertLanded(alice, 100000);
		server.dispatch(op, "rtp Nobody");
		assertEquals(PREFIX + "\u00a7cPlayer not online.", op.messages.get(0));
		server.dispatch(alice, "rtp Op");
		// Index 1, because being teleported by Op already gave Alice one message.
		assertEquals(PREFIX + "\u00a7cNo permission.", alice.messages.get(1));
		// Op still at x 0 shows the refused command moved nobody.
		assertEquals(0, op.location.getX(), 0);
	}

	@Test
	public void rtpFromTheConsoleIsRefused() {
		server.dispatch(server, "rtp");
		assertEquals(PREFIX + "\u00a7cPlayers only.", server.messages.get(0));
	}

	@Test
	public void rtpHelpListsTheUses() {
		server.dispatch(alice, "rtp HELP");
		assertEquals(4, alice.messages.size());
		for (String line : alice.messages) assertTrue(line.startsWith(PREFIX + "/rtp"));
	}

	@Test
	public void rtpReloadReadsTheEditedFiles() throws Exception {
		Files.write(new File(data, "config.yml").toPath(), "World-Border: 0".getBytes());
		Path messages = new File(data, "messages.yml").toPath();
		Files.write(messages, new String(Files.readAllBytes(messages)).replace("Teleported!", "Moved!").getBytes());
		server.dispatch(alice, "rtp reload");
		server.dispatch(alice, "rtp");
		assertLanded(alice, 0);
		assertEquals(PREFIX + "\u00a7aMoved!", alice.messages.get(0));
	}
}
