/*
 * Listens to server list pings and sets the message of the day from the current player count,
 * compared against a fixed limit of 20. The constructor registers the listener with the plugin, so
 * creating an instance is enough to activate it.
 */
package ralvelia.zocus.Game;

import org.bukkit.Bukkit;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.server.ServerListPingEvent;

import ralvelia.zocus.Server.Loading;

public class motd implements Listener {
    private Loading plugin;

    public motd(Loading plugin){
        this.plugin = plugin;
        Bukkit.getPluginManager().registerEvents(this, plugin);
    }
    int maxPlayer = 20;

    @EventHandler
    public void onServerListPingEvent(ServerListPingEvent event){
        // The two checks are separate; a count above 20 matches neither, so the message stays
        // unchanged.
        if(event.getNumPlayers() == maxPlayer){
            event.setMotd("Full");
        }if(event.getNumPlayers() < maxPlayer){
            event.setMotd("Joinable");
        }
    }
}
