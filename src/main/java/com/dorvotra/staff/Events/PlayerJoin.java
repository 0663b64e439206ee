package com.dorvotra.staff.Events;

import com.dorvotra.staff.Main;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class PlayerJoin implements Listener{
	
	private Main main;
	public PlayerJoin(Main main) {
		this.main= main;
	}
	@EventHandler
	public void join(final PlayerJoinEvent e) {
		Player player = e.getPlayer();
		// Only holders of staff.on get the configured message; other players keep the server's.
		if(player.hasPermission("staff.on")) {
			// The & codes are translated before the name goes in, so the name itself is never
			// colour-translated.
			e.setJoinMessage(main.getConfig().getString("messages.joinmessage").replaceAll("&", "§").replaceAll("%player%", player.getName()));
		}
	}

}
