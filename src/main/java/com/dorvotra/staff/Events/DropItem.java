/*
 * Cancels item drops by players for whom PlayerManager.isInStaffMode returns true and sends them a
 * red refusal after Prefix.getPrefix().
 */
package com.dorvotra.staff.Events;

import com.dorvotra.staff.Main;
import com.dorvotra.staff.managers.PlayerManager;
import com.dorvotra.staff.prefix.Prefix;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerDropItemEvent;

public class DropItem implements Listener {
	
	private Main main;
	
	public DropItem(Main main) {
		this.main=main;
	}
	
	@EventHandler
	public void onDropEvent(PlayerDropItemEvent e) {
		Player player = e.getPlayer();
		if(PlayerManager.isInStaffMode(player)) {
			// Cancelling keeps the item in the player's inventory instead of spawning it on the
			// ground.
			e.setCancelled(true);
			player.sendMessage(Prefix.getPrefix()+ ChatColor.RED+ "Tu ne peux drop en mode staff!");
		}
	}

}
