/*
 * Returns a command sender's location by casting the sender to Player; any other sender type
 * throws ClassCastException.
 */
package ralvelia.zocus.Server;

import org.bukkit.Location;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class playerNameFrom {
    public static Location locationOf(CommandSender commandSender){
        return ((Player) commandSender).getLocation();
    }
}
