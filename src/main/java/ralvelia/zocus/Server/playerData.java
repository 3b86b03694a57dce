/*
 * Holds static maps shared across the plugin: kill and death counts keyed by string, and each
 * player's selected kit name keyed by Player.
 */
package ralvelia.zocus.Server;

import java.util.HashMap;

import org.bukkit.entity.Player;

public class playerData {
    public static HashMap<String, Integer> numberOfKillsPerPlayer = new HashMap<String, Integer>();

    public static HashMap<String, Integer> numberOfDeathPerPlayer = new HashMap<String, Integer>();

    public static HashMap<Player, String> playerSelectedKitMap = new HashMap<Player, String>();
}
