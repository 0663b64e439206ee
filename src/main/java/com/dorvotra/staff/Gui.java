/*
 * Opens an empty nine-slot inventory titled "wow" when a player right-clicks the air while holding
 * a compass; the constructor takes Main but keeps nothing.
 */
package com.dorvotra.staff;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;

public class Gui implements Listener {
	
public Gui(Main main) {
	
}

@EventHandler
public void onClicBousole(PlayerInteractEvent e) {
	
		Player p = e.getPlayer();
		if(e.getItem() != null && e.getItem().getType() == Material.COMPASS) {
				// Right-clicking a block raises RIGHT_CLICK_BLOCK instead, so that does not open
				// the inventory.
				if(e.getAction() == Action.RIGHT_CLICK_AIR) {
					Inventory inv = Bukkit.createInventory(null, 9, "wow");
					p.openInventory(inv);
			}
		}
	}
}
