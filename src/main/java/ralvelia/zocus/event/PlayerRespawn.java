/*
 * Registers itself for respawn events but leaves each event unchanged.
 */
package ralvelia.zocus.event;

import org.bukkit.Bukkit;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerRespawnEvent;

import ralvelia.zocus.Server.Loading;

public class PlayerRespawn implements Listener {

	private Loading plugin;

	
	/**
	 * Constructing it registers the listener with the plugin manager.
	 */
	public PlayerRespawn(Loading plugin) {
		this.plugin = plugin;
		Bukkit.getPluginManager().registerEvents(this, plugin);
	}
	

	@EventHandler
	public void onPlayerRespawnEvent(PlayerRespawnEvent event) {
	}

}
