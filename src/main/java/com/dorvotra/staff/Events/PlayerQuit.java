/*
 * When a player who is in staff mode and holds staff.on disconnects, makes them run "staff off"
 * before leaving and swaps the quit broadcast for messages.leavemessage from config.
 */
package com.dorvotra.staff.Events;

import com.dorvotra.staff.Main;
import com.dorvotra.staff.managers.PlayerManager;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;

public class PlayerQuit implements Listener{
	
	private Main main;
	public PlayerQuit(Main main) {
		this.main= main;
	}
	@EventHandler
	public void leave(final PlayerQuitEvent e) {
		Player player = e.getPlayer();
		if(PlayerManager.isInStaffMode(player) && (player.hasPermission("staff.on"))) {
			player.performCommand("staff off");
			// After & codes become §, every %player% in the configured text is replaced with the
			// leaving player's name.
			e.setQuitMessage(main.getConfig().getString("messages.leavemessage").replaceAll("&", "§").replaceAll("%player%", player.getName()));
		}
	}

}
