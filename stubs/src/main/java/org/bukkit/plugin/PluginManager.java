// Stand-in for Bukkit's PluginManager: an event goes to every @EventHandler method whose parameter accepts it.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class PluginManager {

	private final List<Listener> listeners = new ArrayList<>();

	public void registerEvents(Listener listener, Plugin plugin) {
		listeners.add(listener);
	}

	/** Calls the handlers in the order they were registered, then prints whether the event was cancelled. */
	public <T extends Event> T callEvent(T event) {
		// Priority is ignored; Bukkit orders handlers by EventPriority first.
		for (Listener listener : listeners) {
			for (Method method : listener.getClass().getMethods()) {
				if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1 && method.getParameterTypes()[0].isInstance(event)) {
					try {
						method.invoke(listener, event);
					} catch (ReflectiveOperationException e) {
						System.out.println("error in " + method.getName() + ": " + (e.getCause() != null ? e.getCause() : e));
					}
				}
			}
		}
		System.out.println(event.getClass().getSimpleName() + (event.isCancelled() ? ": cancelled" : ": went through"));
		return event;
	}
}
