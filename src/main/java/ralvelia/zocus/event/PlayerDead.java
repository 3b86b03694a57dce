/*
 * On each player death, this sets the death message and counts a kill for a player killer and a
 * death for the victim in the name-keyed counter maps. It then forces an immediate respawn at the
 * stored kit spawn point.
 */
package ralvelia.zocus.event;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;

import ralvelia.zocus.Server.Loading;
import ralvelia.zocus.Server.playerData;
import ralvelia.zocus.Utils;
import ralvelia.zocus.commands.setSpawn;

public class PlayerDead implements Listener {

	private Loading plugin;

	
	/**
	 * Because it registers in the constructor, creating the object is enough to receive death
	 * events.
	 */
	public PlayerDead(Loading plugin) {
		this.plugin = plugin;
		Bukkit.getPluginManager().registerEvents(this, plugin);
	}
	
	@EventHandler
	public void onPlayerDeathEvent(PlayerDeathEvent deathevent) {

		Player p = deathevent.getEntity();
		
		if (p.getKiller() instanceof Player) {
			deathevent.setDeathMessage(Utils.chat("&3"+p.getDisplayName()+" has died to "+p.getKiller().getDisplayName()));
			// Stores the killer's current count plus one, which relies on the join handler having
			// put an entry under that name.
			playerData.numberOfKillsPerPlayer.put(p.getKiller().getName(), playerData.numberOfKillsPerPlayer.get(p.getKiller().getName())+1);
			System.out.println(Utils.chat("&4Number of kills for "+p.getKiller().getName()+playerData.numberOfKillsPerPlayer.get(p.getKiller().getName())));

		} else {
			deathevent.setDeathMessage(Utils.chat("&3"+p.getDisplayName()+" has died"));
		}
		
		playerRespawnFromDeath(p);
		
		playerData.numberOfDeathPerPlayer.put(p.getName(), playerData.numberOfDeathPerPlayer.get(p.getName())+1);
		System.out.println(Utils.chat("&3Number of death for "+p.getName()+playerData.numberOfDeathPerPlayer.get(p.getName())));

	}

	void playerRespawnFromDeath(Player p) {
		
		// The true flag sets this spawn without needing a bed, and it is set before respawn() so
		// the respawn uses it.
		p.setBedSpawnLocation(setSpawn.kitrespawnPoint, true);
		p.setGameMode(GameMode.ADVENTURE);
		p.spigot().respawn();
		p.setAllowFlight(false);

		p.sendMessage(Utils.chat("&4Respawned"));

	}

}
