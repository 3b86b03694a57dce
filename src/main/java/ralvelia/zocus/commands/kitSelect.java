/*
 * Console command that records which kit a named online player should get next: args[0] is the
 * player name and args[1] the kit name, stored in the shared selection map that kitapply reads.
 */
package ralvelia.zocus.commands;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import ralvelia.zocus.Server.playerData;
import ralvelia.zocus.Utils;

public class kitSelect implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender commandSender, Command command, String label, String[] args) {

		if (command.getName().equalsIgnoreCase("kitselect")) {

			try {
				if (commandSender instanceof Player) {

					commandSender.sendMessage(Utils.chat("&cNot Sure What To Do With That Are you ok?"));
					return false;
				}

				if (args[0].length() == 0) {
					
					System.out.println(Utils.chat("&cMissing playerName Variable in the command"));
				} else {

					Player p = Bukkit.getServer().getPlayer(args[0]);
					// The kit name is not checked against the loaded kits here, so an unknown name
					// only fails later in kitapply.
					String kitName = args[1];

					p.sendMessage(Utils.chat("&aKit Selected " + p + kitName));
					
					playerData.playerSelectedKitMap.put(p, kitName);
					
					
				}
			} catch (Exception e) {
				System.out.println(Utils.chat("&aThis kit may not exist or you are missing a feild in the command make sure to type &e/kitselect %playername% %kitToSelectForThatUser%"));
			}
		}
		// Every path returns false, including a successful selection.
		return false;
	}

}
