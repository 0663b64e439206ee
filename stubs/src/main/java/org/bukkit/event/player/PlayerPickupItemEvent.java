// Stand-in for Bukkit's PlayerPickupItemEvent: the console moves the item when it is not cancelled.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerPickupItemEvent extends PlayerEvent {

	public PlayerPickupItemEvent(Player player) {
		super(player);
	}
}
