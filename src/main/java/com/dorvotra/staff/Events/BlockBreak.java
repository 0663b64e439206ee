/*
 * Stops players for whom PlayerManager.isInStaffMode returns true from breaking blocks, cancelling
 * the BlockBreakEvent and telling them why after the shared Prefix tag.
 */
package com.dorvotra.staff.Events;

import com.dorvotra.staff.Main;
import com.dorvotra.staff.managers.PlayerManager;
import com.dorvotra.staff.prefix.Prefix;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;

public class BlockBreak implements Listener{
	
	private Main main;
	
	public BlockBreak(Main main) {
		this.main=main;
	}
	
	
	@EventHandler
	public void blockbreak(BlockBreakEvent e) {
		Player p = e.getPlayer();
		// Other players are left alone, so the break goes through normally for them.
		if(PlayerManager.isInStaffMode(p)) {
			e.setCancelled(true);
			p.sendMessage(Prefix.getPrefix()+ ChatColor.RED+ "Tu ne peux pas casser de block en mode staff!");
		}
	}

}
