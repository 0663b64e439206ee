/*
 * Cancels every EntityTargetEvent raised by an experience orb, so orbs never lock onto a target.
 */
package com.dorvotra.staff.Events;

import com.dorvotra.staff.Main;

import org.bukkit.entity.Entity;
import org.bukkit.entity.ExperienceOrb;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityTargetEvent;

public class Exp implements Listener{
	
	private Main main;
	
	public Exp(Main main){
		this.main=main;
	}
    
	@EventHandler
	public void onEntityTarget(EntityTargetEvent ev)
	{
	    Entity en = ev.getEntity();
	    if (en instanceof ExperienceOrb)
	    {
	        ev.setCancelled(true);
	        // The target is cleared as well as the event cancelled, leaving the orb nothing to
	        // follow; targeting by other entities is untouched.
	        ev.setTarget(null);
	    }
	}

}
