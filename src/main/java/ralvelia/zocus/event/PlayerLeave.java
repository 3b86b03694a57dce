/*
 * On quit, sets the configured leave message and writes the player's kill and death totals from
 * the counter maps back to the database by UUID. It then drops the player's entries from both
 * maps.
 */
package ralvelia.zocus.event;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;

import ralvelia.zocus.Server.Loading;
import ralvelia.zocus.Server.MySQLGetter;
import ralvelia.zocus.Server.playerData;
import ralvelia.zocus.Utils;

public class PlayerLeave implements Listener {
	
	public MySQLGetter dataB;
	private Loading plugin;

	public PlayerLeave(Loading plugin) {
		this.plugin = plugin;
		Bukkit.getPluginManager().registerEvents(this, plugin);
	}
	
	@EventHandler
	public void onPlayerQuitEvent(PlayerQuitEvent event) {
		
        Player p = event.getPlayer();
        event.setQuitMessage(Utils.chat(plugin.getConfig().getString("leavemessage").replace("<player>", p.getName())));
		
		dataB = new MySQLGetter(plugin);
		unRegisterHashmap(event);
		
	}
	
	
	/**
	 * Totals are written before the entries are removed, because removing them first would leave
	 * nothing to save.
	 */
	void unRegisterHashmap(PlayerQuitEvent event) {

		
		// Counts are read by player name but saved under the UUID, which matches how PlayerJoin
		// loaded them.
		dataB.updatekills(event.getPlayer().getUniqueId(),playerData.numberOfKillsPerPlayer.get(event.getPlayer().getName()));
		dataB.updatedeaths(event.getPlayer().getUniqueId(),playerData.numberOfDeathPerPlayer.get(event.getPlayer().getName()));
		playerData.numberOfKillsPerPlayer.remove(event.getPlayer().getName());
		playerData.numberOfDeathPerPlayer.remove(event.getPlayer().getName());
	}
	
	
}
