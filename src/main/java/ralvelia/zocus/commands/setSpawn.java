/*
 * Lets a player with the zkit.admin permission store their current location as the shared spawn
 * point used on join and after death.
 */
package ralvelia.zocus.commands;

import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import ralvelia.zocus.Server.playerNameFrom;
import ralvelia.zocus.Utils;

public class setSpawn implements CommandExecutor {
	
	
	/**
	 * Starts as null; PlayerJoin and PlayerDead read this field directly.
	 */
	public static Location kitrespawnPoint ;

	@Override
	public boolean onCommand(CommandSender commandSender, Command command, String label, String[] args) {
		if (command.getName().equalsIgnoreCase("kitsetspawn")) {
			if (commandSender instanceof Player && commandSender.hasPermission("zkit.admin")) {
				try {
				kitrespawnPoint = playerNameFrom.locationOf(commandSender);

				commandSender.sendMessage("you have set the spawn location");
				}catch (Exception e){
					commandSender.sendMessage(Utils.chat("&cSomething is wrong"));
				}
				
					}

		}
		// Returns false on every path, including success.
		return false;
	}

	
	}
