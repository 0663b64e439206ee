/*
 * Tests staff mode end to end through printed output: turning it on and off, its tools by command
 * and by right click, the guards that only apply in staff mode, safe mode, quitting while in staff
 * mode, and the command's refusals. Each test runs a fresh server and checks the expected lines in
 * order.
 */
package com.dorvotra.staff;

import static com.dorvotra.staff.StandIn.PREFIX;
import static com.dorvotra.staff.StandIn.has;
import static com.dorvotra.staff.StandIn.hasNot;
import static com.dorvotra.staff.StandIn.run;

import java.util.Arrays;

import org.junit.Test;

public class StaffModeTest {

	/**
	 * The show line expected in staff mode with every tool off: creative mode, no flight, fly
	 * speed 0.1, unchanged names and two long effects.
	 */
	private static final String STAFF = "show Alice: mode CREATIVE, allow-flight false, flying false, fly speed 0.1, display name 'Alice', list name 'Alice', level 0, exp 0.0, effects [SPEED 2 (200000 ticks), NIGHT_VISION 2 (200000 ticks)]";

	@Test
	public void onSavesTheInventoryAndOffGivesItBack() throws Exception {
		// The '/staff fly on' sent before '/staff on' is refused, because fly needs staff mode, so
		// the STAFF line still shows allow-flight false.
		String printed = run("join Alice staff.on", "give Alice 0 DIAMOND", "give Alice 5 STONE", "chat Alice /staff fly on", "chat Alice /staff on", "show Alice",
				"chat Alice /staff off", "show Alice");
		// In staff mode the diamond and stone stay in slots 0 and 5 next to the tools in slots 3,
		// 4 and 6; after '/staff off' survival mode returns with no effects, and both items are
		// still in slots 0 and 5.
		has(printed, "[Alice] " + PREFIX + "§aMode staff activé !", STAFF, "show Alice inventory slot 0: DIAMOND", "show Alice inventory slot 3: EYE_OF_ENDER '§dSpectateur'",
				"show Alice inventory slot 4: BLAZE_ROD '§bFly'", "show Alice inventory slot 5: STONE", "show Alice inventory slot 6: REDSTONE_BLOCK '§cVanish: off'",
				"[Alice] " + PREFIX + "§cMode staff désactivé !",
				"show Alice: mode SURVIVAL, allow-flight false, flying false, fly speed 0.1, display name 'Alice', list name 'Alice', level 0, exp 0.0, effects []",
				"show Alice inventory slot 0: DIAMOND", "show Alice inventory slot 5: STONE");
		// Only the text after the off message is checked, because the first show does list the
		// tools.
		hasNot(printed.substring(printed.indexOf("désactivé")), "show Alice inventory slot 3: EYE_OF_ENDER '§dSpectateur'", "show Alice inventory slot 4: BLAZE_ROD '§bFly'",
				"show Alice inventory slot 6: REDSTONE_BLOCK '§cVanish: off'");
	}

	@Test
	public void toolsByCommand() throws Exception {
		// All four tools are turned on by command and shown, then all four off; the final show
		// must match STAFF again, with the vanish item back to the redstone block.
		String printed = run("join Alice staff.on", "chat Alice /staff on", "chat Alice /staff fly on", "chat Alice /staff spec on", "chat Alice /staff vanish on",
				"chat Alice /staff spoofer on", "show Alice", "chat Alice /staff fly off", "chat Alice /staff spec off", "chat Alice /staff vanish off",
				"chat Alice /staff spoofer off", "show Alice");
		// With all tools on: spectator mode, flying at speed 0.3, both names empty, an added
		// invisibility effect and the emerald vanish item in slot 6.
		has(printed, "[Alice] " + PREFIX + "§aFly activé",
				"show Alice: mode SPECTATOR, allow-flight true, flying true, fly speed 0.3, display name '', list name '', level 0, exp 0.0, effects [SPEED 2 (200000 ticks), NIGHT_VISION 2 (200000 ticks), INVISIBILITY 2 (200000 ticks)]",
				"show Alice inventory slot 6: EMERALD_BLOCK '§aVanish: on'", "[Alice] " + PREFIX + "§cSpoofer désactivé", STAFF,
				"show Alice inventory slot 6: REDSTONE_BLOCK '§cVanish: off'");
	}

	@Test
	public void toolsByRightClick() throws Exception {
		// The tools are toggled by right clicks on the held slots 4, 3 and 6 (Fly, Spectateur and
		// Vanish); the slot 3 click is on a block, and the test expects it to count like the
		// clicks in the air.
		String printed = run("join Alice staff.on", "chat Alice /staff on", "hold Alice 4", "click Alice right air", "hold Alice 3", "click Alice right block",
				"hold Alice 6", "click Alice right air", "show Alice", "click Alice right air", "hold Alice 3", "click Alice right air", "hold Alice 4",
				"click Alice right air", "show Alice");
		// The all-on state matches the one reached by command in toolsByCommand; a second round of
		// clicks turns everything back to the STAFF line.
		has(printed, "show Alice: mode SPECTATOR, allow-flight true, flying true, fly speed 0.3, display name '', list name '', level 0, exp 0.0, effects [SPEED 2 (200000 ticks), NIGHT_VISION 2 (200000 ticks), INVISIBILITY 2 (200000 ticks)]",
				"show Alice inventory slot 6: EMERALD_BLOCK '§aVanish: on'", STAFF, "show Alice inventory slot 6: REDSTONE_BLOCK '§cVanish: off'");
	}

	@Test
	public void guardsHoldInStaffModeOnly() throws Exception {
		// The give line fires no event, so it has no cancelled line; the other five guards each
		// expect one.
		String[] guards = { "break Alice", "place Alice", "give Alice 0 DIAMOND", "drop Alice", "pickup Alice STONE", "invclick Alice 0" };
		String[] cancelled = { "BlockBreakEvent: cancelled", "BlockPlaceEvent: cancelled", "PlayerDropItemEvent: cancelled", "PlayerPickupItemEvent: cancelled",
				"InventoryClickEvent: cancelled" };
		String printed = run(concat(new String[] { "join Alice staff.on" }, guards));
		// Outside staff mode none of the five events may be cancelled.
		hasNot(printed, cancelled);
		printed = run(concat(new String[] { "join Alice staff.on", "chat Alice /staff on" }, guards));
		// After '/staff on' all five cancellations must appear, in the order the guards ran.
		has(printed, cancelled);
		has(printed, "[Alice] " + PREFIX + "§cTu ne peux pas casser de block en mode staff!", "[Alice] " + PREFIX + "§cTu ne peux drop en mode staff!");
	}

	@Test
	public void safeModeCancelsTheStaffMembersHits() throws Exception {
		// The first hit comes before safe mode, the second '/staff safemode on' finds it already
		// on, Bob then hits Alice, and the second '/staff safemode off' finds it already off.
		String printed = run("join Alice staff.on", "join Bob", "chat Alice /staff on", "hit Alice Bob", "chat Alice /staff safemode on", "chat Alice /staff safemode on",
				"hit Alice Bob", "hit Bob Alice", "chat Alice /staff safemode off", "chat Alice /staff safemode off", "hit Alice Bob");
		// Only Alice's own hit in safe mode is cancelled and answered; Bob's hit on her and both
		// hits outside safe mode go through.
		has(printed, "EntityDamageByEntityEvent: went through", "[Alice] " + PREFIX + "§aSafeMode activé", "[Alice] " + PREFIX + "§cTu es déjà en SafeMode !",
				"[Alice] " + PREFIX + "§cTu ne peux pas frapper de joueur en SafeMode !", "EntityDamageByEntityEvent: cancelled", "EntityDamageByEntityEvent: went through",
				"[Alice] " + PREFIX + "§cSafeMode désactivé", "[Alice] " + PREFIX + "§cTu n'es pas en SafeMode !", "EntityDamageByEntityEvent: went through");
	}

	@Test
	public void quitInStaffModeRunsOffFirst() throws Exception {
		// Alice's off message must come before her staff quit line; Bob holds staff.on but never
		// turned staff mode on, and keeps the default quit line.
		String printed = run("join Alice staff.on", "join Bob staff.on", "chat Alice /staff on", "quit Alice", "quit Bob");
		has(printed, "[Alice] " + PREFIX + "§cMode staff désactivé !", "§9Alice §7a quitté le serveur.", "§eBob left the game");
	}

	@Test
	public void refusals() throws Exception {
		// One line per refusal: the console, Bob without the permission, off and fly while not in
		// staff mode, an unknown sub-command and a second '/staff on'.
		String printed = run("join Alice staff.on", "join Bob", "console staff on", "chat Bob /staff on", "chat Alice /staff off", "chat Alice /staff fly on",
				"chat Alice /staff nimportequoi", "chat Alice /staff on", "chat Alice /staff on");
		// has needs each line once, so the single 'Tu dois être en mode staff' matches either of
		// the two refusals that print it.
		has(printed, "[console] §cSeul un joueur peut faire cette commande !", "[Bob] §cTu n'as pas la permission !",
				"[Alice] " + PREFIX + "§cTu dois être en mode staff !", "[Alice] " + PREFIX + "§4Commande inconnue", "[Alice] " + PREFIX + "§cMode Staff déjà activé !");
	}

	/**
	 * Joins two arrays in order; for lengths 1 and 6 the result has 7 entries, the first array's
	 * followed by the second's.
	 */
	private static String[] concat(String[] first, String[] second) {
		String[] all = Arrays.copyOf(first, first.length + second.length);
		System.arraycopy(second, 0, all, first.length, second.length);
		return all;
	}
}
