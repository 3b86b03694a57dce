/* Stand-in for the Minecraft server API, not the real one: reaches the running stand-in server. */
package org.bukkit;

import org.bukkit.plugin.PluginManager;

public final class Bukkit {
    private static Server server;

    public static Server getServer() {
        return server;
    }

    public static void setServer(Server running) {
        server = running;
    }

    public static PluginManager getPluginManager() {
        return server.getPluginManager();
    }
}
