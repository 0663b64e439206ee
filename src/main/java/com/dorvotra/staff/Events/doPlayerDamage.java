/*
 * Cancels damage to players when the damaging entity is one that PlayerManager reports in both
 * staff mode and safe mode, and sends that damager the configured cantpvpwhensafemode message
 * after the Prefix tag.
 */
package com.dorvotra.staff.Events;

import com.dorvotra.staff.Main;
import com.dorvotra.staff.managers.PlayerManager;
import com.dorvotra.staff.prefix.Prefix;

import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;

public class doPlayerDamage implements Listener{
	private Main main;
	
	public doPlayerDamage(Main main) {
		this.main = main;
	}
	
	@EventHandler
	public void doPlayerDamage(final EntityDamageEvent e) {
		// Only entity-on-player damage qualifies, since only EntityDamageByEntityEvent carries a
		// damager; falls, fire and hits on non-player entities pass through.
		if(e.getEntity() instanceof Player && e instanceof EntityDamageByEntityEvent) {
			EntityDamageByEntityEvent entdmgbyentEvent = (EntityDamageByEntityEvent) e;
            Entity damager = entdmgbyentEvent.getDamager();

            // The damager, not the victim, is checked, so staff in safe mode can still take damage
            // but cannot deal it.
            if(PlayerManager.isInStaffMode(damager) && PlayerManager.isInSafeMode(damager)) {
                e.setCancelled(true);
                damager.sendMessage(Prefix.getPrefix() + main.getConfig().getString("messages.cantpvpwhensafemode").replaceAll("&", "§"));
		}
	}
	}

}
