/*
 * Checks the plug-in's server-wide behaviour through printed output: config.yml written on enable
 * and kept once edited, the help lines, the '!' staff chat, cancelled experience orb targeting,
 * the staff join message and the compass menu.
 */
package com.dorvotra.staff;

import static com.dorvotra.staff.StandIn.PREFIX;
import static com.dorvotra.staff.StandIn.has;
import static com.dorvotra.staff.StandIn.hasNot;
import static com.dorvotra.staff.StandIn.run;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;

public class ServerTest {

	@Test
	public void enableWritesConfigAndKeepsAnEditedOne() throws Exception {
		// Running with no lines only enables and disables the plug-in, which is enough to write
		// config.yml into the folder.
		File folder = StandIn.folder();
		has(run(folder), "Plugin ON");
		File config = new File(folder, "plugins/Staff/config.yml");
		assertTrue(config.isFile());
		String edited = new String(Files.readAllBytes(config.toPath()), StandardCharsets.UTF_8).replace("&aMode staff activé !", "&aEn service");
		Files.write(config.toPath(), edited.getBytes(StandardCharsets.UTF_8));
		// The second run reuses the same folder; the edited text shows up, so enabling does not
		// overwrite an existing config.yml.
		has(run(folder, "join Alice staff.on", "chat Alice /staff on"), "[Alice] " + PREFIX + "§aEn service");
	}

	@Test
	public void help() throws Exception {
		String printed = run("join Alice staff.on", "chat Alice /staff", "chat Alice /staff help");
		has(printed, "[Alice] " + PREFIX + "§4Pour de l'aide, veuillez faire§e/staff help", "[Alice] §8            Staff Help: ",
				"[Alice] " + PREFIX + "§7/staff §8<§bspec§8>§7 (Active/Désactive le mode spectateur)");
	}

	@Test
	public void staffChatReachesHoldersOnly() throws Exception {
		// Alice and Bob hold permission.chatstaff and Carol does not. A holder's '!salut' must
		// reach holders only and never appear as public chat; Carol's '!salut' is refused, while
		// her plain 'salut' goes out as normal chat.
		String printed = run("join Alice permission.chatstaff", "join Bob permission.chatstaff", "join Carol", "chat Alice !salut", "chat Carol !salut", "chat Carol salut");
		String line = "§8[§cStaffChat§8] §cAlice§8: §fsalut";
		has(printed, "[Alice] " + line, "[Bob] " + line, "[Carol] §cTu n'as pas la permission !", "<Carol> salut");
		hasNot(printed, "[Carol] " + line, "<Alice> !salut");
	}

	@Test
	public void experienceOrbTargetingIsCancelled() throws Exception {
		has(run("join Alice", "orb Alice"), "EntityTargetEvent: cancelled");
	}

	@Test
	public void staffJoinMessage() throws Exception {
		// Bob has no staff.on, so he keeps the default join line that the server builds in yellow.
		has(run("join Alice staff.on", "join Bob"), "§9Alice §7a rejoint le serveur en tant que staff.", "§eBob joined the game");
	}

	@Test
	public void compassOpensEmptyMenuOnRightClickInTheAir() throws Exception {
		// The compass is put in slot 0 and then used; a right click on a block must open nothing,
		// and only the right click in the air opens the 9-slot menu titled 'wow'.
		String printed = run("join Bob", "give Bob 0 COMPASS", "click Bob right block", "show Bob", "click Bob right air", "show Bob");
		has(printed, "show Bob: open inventory 'wow', 9 slots");
		// Only the second show has an open inventory, and it lists no slot.
		assertEquals(printed, printed.indexOf("open inventory"), printed.lastIndexOf("open inventory"));
	}
}
