// Stand-in for Bukkit's PlayerDropItemEvent: the console moves the item when it is not cancelled.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerDropItemEvent extends PlayerEvent {

	public PlayerDropItemEvent(Player player) {
		super(player);
	}
}
