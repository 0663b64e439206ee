/*
 * Tests the /report menu by running the server on console lines and matching the printed lines.
 * Alice and Carol hold staff.on and Bob does not, so only Alice and Carol should see a report.
 */
package com.dorvotra.staff;

import static com.dorvotra.staff.StandIn.PREFIX;
import static com.dorvotra.staff.StandIn.has;
import static com.dorvotra.staff.StandIn.hasNot;
import static com.dorvotra.staff.StandIn.run;

import org.junit.Test;

public class ReportTest {

	/**
	 * The broadcast expected when Alice reports Bob with the slot 1 item; its reason is that
	 * item's display name, '§4Xray'.
	 */
	private static final String REPORTED = PREFIX + "§cAlice§7 a report §cBob§7 pour §4Xray";

	@Test
	public void menuClickReportsToStaff() throws Exception {
		// The click on empty slot 5 must be cancelled without reporting, and the menu must still
		// be open for the show; the click on slot 1 then sends the report and closes the menu.
		String printed = run("join Alice staff.on", "join Bob", "join Carol staff.on", "chat Alice /report Bob", "invclick Alice 5", "show Alice", "invclick Alice 1");
		has(printed, "InventoryClickEvent: cancelled", "show Alice: open inventory '§4Report: Bob', 9 slots", "show Alice open inventory slot 0: DIAMOND_SWORD '§4ForceField'",
				"show Alice open inventory slot 1: DIAMOND_ORE '§4Xray'", "[Alice] " + PREFIX + "§aTon report a bien été envoyé !", "[Alice] " + REPORTED,
				"[Carol] " + REPORTED, "InventoryClickEvent: cancelled");
		// Bob lacks staff.on, so he gets no copy, and /report is a known command, so Alice never
		// sees the unknown-command reply.
		hasNot(printed, "[Bob] " + REPORTED, "[Alice] " + PREFIX + "§4Commande inconnue");
		// The click on the empty slot 5 reported nothing.
		hasNot(printed.substring(0, printed.indexOf("show Alice")), "[Alice] " + REPORTED);
	}

	@Test
	public void noNameUnknownPlayerAndNoPermission() throws Exception {
		// Three refusals: no name given, a name that matches no online player, and a sender
		// without the permission.
		String printed = run("join Alice staff.on", "join Bob", "chat Alice /report", "chat Alice /report Nobody", "chat Bob /report Alice");
		has(printed, "[Alice] " + PREFIX + "§cMerci de choisir un joueur !", "[Alice] " + PREFIX + "§cCe joueur n'existe pas ou n'est pas connecté !", "[Bob] §cTu n'as pas la permission !");
	}
}
