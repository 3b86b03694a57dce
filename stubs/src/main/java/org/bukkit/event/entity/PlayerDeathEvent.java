/* Stand-in for the Minecraft server API, not the real one. */
package org.bukkit.event.entity;

import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerEvent;

/**
 * Extends PlayerEvent in this stub, whereas in Bukkit it extends EntityDeathEvent.
 */
public class PlayerDeathEvent extends PlayerEvent {
    private String deathMessage;

    public PlayerDeathEvent(Player player, String deathMessage) {
        super(player);
        this.deathMessage = deathMessage;
    }

    public Player getEntity() {
        return getPlayer();
    }

    public String getDeathMessage() {
        return deathMessage;
    }

    public void setDeathMessage(String deathMessage) {
        this.deathMessage = deathMessage;
    }
}
