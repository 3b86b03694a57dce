/*
 * On join, sets the configured join message, makes sure the player exists in the database and
 * loads their kill and death totals into the name-keyed counter maps. It then moves the player to
 * the stored kit spawn point.
 */
package ralvelia.zocus.event;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

import ralvelia.zocus.Server.Loading;
import ralvelia.zocus.Server.MySQLGetter;
import ralvelia.zocus.Server.playerData;
import ralvelia.zocus.Utils;
import ralvelia.zocus.commands.setSpawn;

public class PlayerJoin implements Listener{

	private Loading plugin;
	public MySQLGetter dataB;

	public PlayerJoin(Loading plugin) {
		this.plugin = plugin;
		Bukkit.getPluginManager().registerEvents(this, plugin);
	}
	
	
	@EventHandler
	public void onPlayerJoinEvent(PlayerJoinEvent event) {

		try {
			// A new database helper is built on every join and kept in the field for the
			// counter-loading step.
			dataB = new MySQLGetter(plugin);
			Player player = event.getPlayer();
			
			event.setJoinMessage(Utils.chat(plugin.getConfig().getString("joinmessage").replace("<player>", player.getName())));
			
			dataB.createPlayer(event.getPlayer()); //Create in database
			
			// Counters are loaded before the spawn step, so a missing spawn point does not stop
			// them loading.
			initialisePlayerhashmap(event);
			
	        player.setBedSpawnLocation(setSpawn.kitrespawnPoint, true);
			player.teleport(setSpawn.kitrespawnPoint);
			player.spigot().respawn();
			
			}catch (Exception e){
				// Any exception in the block lands here with the same spawn hint, whatever its
				// cause.
				System.out.println(Utils.chat("&cno spawn existing.Set Spawn using /kitsetspawn "));
				
			}

	}

	
	void initialisePlayerhashmap(PlayerJoinEvent event) {

		playerData.numberOfKillsPerPlayer.put(event.getPlayer().getName(), dataB.getkills(event.getPlayer().getUniqueId()));
		
		playerData.numberOfDeathPerPlayer.put(event.getPlayer().getName(), dataB.getdeaths(event.getPlayer().getUniqueId()));
		
	}
	
	
}
