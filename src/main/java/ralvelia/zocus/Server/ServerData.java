/*
 * Keeps every loaded kit in one static map from kit name to Kit, shared across the plugin.
 */
package ralvelia.zocus.Server;

import java.util.HashMap;

import ralvelia.zocus.Game.Kit;

public class ServerData {
    public static HashMap<String, Kit> loadedKitsMap = new HashMap<String, Kit>();
}
