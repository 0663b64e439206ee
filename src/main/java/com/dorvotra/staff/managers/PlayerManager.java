package com.dorvotra.staff.managers;

import com.dorvotra.staff.Main;

import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

/**
 * Staff mode state of a player: the inventory kept during staff mode. Who is in staff mode or
 * in safe mode is the membership of the UUID in Main's moderateurs and SafeMode lists.
 */
public class PlayerManager {
	
	private Player player;
	
	private ItemStack[] items;
	
	public PlayerManager(Player player) {
		this.player = player;
	}
	
	/**
	 * This registers the manager under the player's UUID; a later init for the same player
	 * replaces it in the map.
	 */
	public void init() {
		Main.getInstance().players.put(player.getUniqueId(), this);
	}
	
	public void destroy() {
		Main.getInstance().players.remove(player.getUniqueId());
	}
	
	/**
	 * This is null unless init ran and destroy has not run since.
	 */
	public static PlayerManager getFromPlayer(Player player) {
		return Main.getInstance().players.get(player.getUniqueId());
	}
	
	public static boolean isInStaffMode(Entity entity) {
		return Main.getInstance().moderateurs.contains(entity.getUniqueId());
	}
	
	public static boolean isInSafeMode(Entity entity) {
		return Main.getInstance().SafeMode.contains(entity.getUniqueId());
	}
	
	/**
	 * Each call replaces the kept contents; giveInventory puts back the last ones saved.
	 */
	public void saveInventory() {
		items = player.getInventory().getContents();
	}
	
	public void giveInventory() {
		player.getInventory().setContents(items);
	}

}
