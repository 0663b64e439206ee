// Stand-in for Bukkit's Event; every event here can be cancelled, which the console prints.
package org.bukkit.event;

public abstract class Event {

	private boolean cancelled;

	/**
	 * In Bukkit only events implementing Cancellable have this.
	 */
	public boolean isCancelled() {
		return cancelled;
	}

	public void setCancelled(boolean cancelled) {
		this.cancelled = cancelled;
	}
}
