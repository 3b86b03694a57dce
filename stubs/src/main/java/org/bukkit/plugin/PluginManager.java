/* Stand-in for the Minecraft server API, not the real one: knows the plug-ins and passes events to their listeners. */
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class PluginManager {
    private final Map<String, Plugin> plugins = new HashMap<>();
    private final List<Map.Entry<Listener, Method>> handlers = new ArrayList<>();

    public Plugin getPlugin(String name) {
        return plugins.get(name);
    }

    public void addPlugin(String name, Plugin plugin) {
        plugins.put(name, plugin);
    }

    /** Every @EventHandler method of the listener that takes one event, private ones too. */
    public void registerEvents(Listener listener, Plugin plugin) {
        for (Method method : listener.getClass().getDeclaredMethods()) {
            if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1) {
                method.setAccessible(true);
                handlers.add(Map.entry(listener, method));
            }
        }
    }

    /** A handler that throws is reported, and the others still get the event. */
    public void callEvent(Object event) {
        for (Map.Entry<Listener, Method> handler : handlers) {
            if (handler.getValue().getParameterTypes()[0].isInstance(event)) {
                try {
                    handler.getValue().invoke(handler.getKey(), event);
                } catch (InvocationTargetException | IllegalAccessException e) {
                    System.out.println("Could not pass " + event.getClass().getSimpleName() + " to "
                            + handler.getKey().getClass().getName() + ": " + (e.getCause() != null ? e.getCause() : e));
                }
            }
        }
    }
}
