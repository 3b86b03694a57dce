/*
 * Console command that equips an online player with the kit earlier chosen for them by kitselect.
 * The player is found by the name in the first argument, their kit name is read from the shared
 * selection map, and the kit's effect, hotbar slots 0 to 8, armour and off-hand item are copied
 * from the loaded kit record. Any exception, such as a missing argument or an offline player, is
 * caught and reported on the server console.
 */
package ralvelia.zocus.commands;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import ralvelia.zocus.Server.ServerData;
import ralvelia.zocus.Server.playerData;
import ralvelia.zocus.Utils;

public class kitApply implements CommandExecutor {
	

    @Override
	public boolean onCommand(CommandSender commandSender, Command command, String label, String[] args) {
		try {
			if (command.getName().equalsIgnoreCase("kitapply")) {
				// Only non-player senders, such as the console, reach the kit code; a player
				// running it just gets a message.
				if (commandSender instanceof Player) {
					commandSender.sendMessage(Utils.chat("&cNot Sure What To Do With That Are you ok?"));
				} else {
					commandSender.sendMessage(Utils.chat("&7--------------------"));
					// With no arguments at all, args[0] throws and the catch block runs, so this
					// check only covers a blank name.
					if (args[0].length() == 0) {
						commandSender.sendMessage(Utils.chat("&cNot Sure What To Do With That Are you ok?"));
					} else {

						Player p = Bukkit.getServer().getPlayer(args[0]);
						// The lookup key is the Player object, which is how kitselect stores the
						// entry.
						String kitToApply = playerData.playerSelectedKitMap.get(p);
						
						System.out.println(Utils.chat("&5Giving Kit "+kitToApply+" to "+p.getName()));
						
						
						// A missing selection or kit throws here, before the inventory is cleared.
						p.addPotionEffect(ServerData.loadedKitsMap.get(kitToApply).kitEffect);
						// Clearing before the slots are set means every slot the kit does not set ends up empty,
						// including main inventory slots 9 and up.
						p.getInventory().clear();
						
						p.getInventory().setItem(0, ServerData.loadedKitsMap.get(kitToApply).invHotBarSlot0);
						p.getInventory().setItem(1, ServerData.loadedKitsMap.get(kitToApply).invHotBarSlot1);
						p.getInventory().setItem(2, ServerData.loadedKitsMap.get(kitToApply).invHotBarSlot2);
						p.getInventory().setItem(3, ServerData.loadedKitsMap.get(kitToApply).invHotBarSlot3);
						p.getInventory().setItem(4, ServerData.loadedKitsMap.get(kitToApply).invHotBarSlot4);
						p.getInventory().setItem(5, ServerData.loadedKitsMap.get(kitToApply).invHotBarSlot5);
						p.getInventory().setItem(6, ServerData.loadedKitsMap.get(kitToApply).invHotBarSlot6);
						p.getInventory().setItem(7, ServerData.loadedKitsMap.get(kitToApply).invHotBarSlot7);
						p.getInventory().setItem(8, ServerData.loadedKitsMap.get(kitToApply).invHotBarSlot8);
						
						p.getInventory().setHelmet(ServerData.loadedKitsMap.get(kitToApply).invHead);
						p.getInventory().setChestplate(ServerData.loadedKitsMap.get(kitToApply).invBody);
						p.getInventory().setLeggings(ServerData.loadedKitsMap.get(kitToApply).invLegging);
						p.getInventory().setBoots(ServerData.loadedKitsMap.get(kitToApply).invBoot);
						p.getInventory().setItemInOffHand(ServerData.loadedKitsMap.get(kitToApply).invoffhand);


					}
				}
			}
			// True is returned even when the sender was a player or the name was blank; false only
			// comes from the catch block.
			return true;
		} catch (Exception e) {
			System.out.println(Utils.chat("&cSomething in that command is not right make sure to use &r/kitapply after having set the kitSelect for a specific player"));
			return false;
		}
		
	}

}
