/*
 * Plugin entry point: onEnable stores the static instance, sets a Commands object as executor for
 * the staff command, registers the listeners through EventsManagers and writes the default
 * config.yml if none exists. The public UUID map and lists are shared state, reached through
 * Main.getInstance() or the Main passed to each listener.
 */
package com.dorvotra.staff;

import com.dorvotra.staff.commands.Commands;
import com.dorvotra.staff.managers.EventsManagers;
import com.dorvotra.staff.managers.PlayerManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.UUID;

import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener {
	
	private Commands comHandler = null;

    public HashMap<UUID, PlayerManager> players = new HashMap<UUID, PlayerManager>();
    
	private static Main instance;
	
	public ArrayList<UUID> moderateurs = new ArrayList<>();
	
	public ArrayList<UUID> SafeMode = new ArrayList<>();
	
	@Override
	public void onEnable() 
	{
		// Assigned first because EventsManagers registers InventoryEvent with Main.getInstance(),
		// which returns null until this runs.
		instance = this;
		System.out.println("Plugin ON");
		this.comHandler = new Commands(this);
		getCommand("staff").setExecutor(this.comHandler);
		EventsManagers em = new EventsManagers();
		em.registerEvents(this);
		this.saveDefaultConfig();
	}
	
	@Override
	public void onDisable()
	{

	}

	public static Main getInstance() {
		return instance;
	}

}
