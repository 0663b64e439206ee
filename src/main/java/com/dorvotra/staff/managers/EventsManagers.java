/*
 * Registers the plugin's listeners with Bukkit's PluginManager in one pass, creating a fresh
 * instance of each listener class and handing it the Main plugin. Main calls registerEvents once
 * from onEnable.
 */
package com.dorvotra.staff.managers;

import com.dorvotra.staff.Events.BlockBreak;
import com.dorvotra.staff.Events.DropItem;
import com.dorvotra.staff.Events.Exp;
import com.dorvotra.staff.Events.InventoryEvent;
import com.dorvotra.staff.Events.OnChat;
import com.dorvotra.staff.Events.PlayerJoin;
import com.dorvotra.staff.Events.PlayerQuit;
import com.dorvotra.staff.Events.doPlayerDamage;
import com.dorvotra.staff.Gui;
import com.dorvotra.staff.Main;
import com.dorvotra.staff.commands.Commands;

import org.bukkit.Bukkit;
import org.bukkit.event.Listener;
import org.bukkit.plugin.PluginManager;

public class EventsManagers implements Listener {
	public void registerEvents(Main main) {
		PluginManager pm = Bukkit.getPluginManager();
		// This Commands object is a second instance, separate from the one Main sets as the staff
		// command executor, so each keeps its own instance fields.
		pm.registerEvents(new Commands(main), main);
		pm.registerEvents(new PlayerQuit(main), main);
		pm.registerEvents(new PlayerJoin(main), main);

		pm.registerEvents(new doPlayerDamage(main), main);
		pm.registerEvents(new BlockBreak(main), main);
		pm.registerEvents(new DropItem(main), main);
		pm.registerEvents(new OnChat(main), main);
		pm.registerEvents(new Exp(main), main);
		pm.registerEvents(new Gui(main), main);
		// Main.getInstance() is the same object as main here, since onEnable assigns it before
		// calling this method.
		pm.registerEvents(new InventoryEvent(main), Main.getInstance());
	}
}
