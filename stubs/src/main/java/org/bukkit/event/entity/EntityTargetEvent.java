// Stand-in for Bukkit's EntityTargetEvent.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;
import org.bukkit.event.Event;

/**
 * Keeps no reason and offers no getTarget, unlike Bukkit.
 */
public class EntityTargetEvent extends Event {

	private final Entity entity;
	private Entity target;

	public EntityTargetEvent(Entity entity, Entity target) {
		this.entity = entity;
		this.target = target;
	}

	public Entity getEntity() {
		return entity;
	}

	public void setTarget(Entity target) {
		this.target = target;
	}
}
