/*
 * Holds two parameterless methods annotated as Bukkit event handlers, both with empty bodies.
 */
package ralvelia.zocus.API;

import org.bukkit.event.EventHandler;

public class WorldGuard {

    @EventHandler
    private void onRegionEnter(){
    }
    @EventHandler
    private void onRegionLeave(){
    }
}
