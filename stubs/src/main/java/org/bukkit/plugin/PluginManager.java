// Stand-in for a Minecraft server with the Bukkit API, written for this project.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.*;
import java.util.function.Consumer;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class PluginManager {
	private final Map<String, ? extends Plugin> plugins;
	private final List<Consumer<Event>> handlers = new ArrayList<>();

	public PluginManager(Map<String, ? extends Plugin> plugins) {
		this.plugins = plugins;
	}

	public Plugin getPlugin(String name) {
		return this.plugins.get(name);
	}

	/** Each @EventHandler method gets the later events of its parameter's type, in this order. */
	public void registerEvents(Listener listener, Plugin plugin) {
		for (Method method : listener.getClass().getMethods()) {
			if (method.isAnnotationPresent(EventHandler.class)) {
				this.handlers.add(event -> {
					if (method.getParameterTypes()[0].isInstance(event)) {
						try {
							method.invoke(listener, event);
						} catch (ReflectiveOperationException e) {
							throw new IllegalStateException(e.getCause());
						}
					}
				});
			}
		}
	}

	public void callEvent(Event event) {
		this.handlers.forEach(handler -> handler.accept(event));
	}
}
