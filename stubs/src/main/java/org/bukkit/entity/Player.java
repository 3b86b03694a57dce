/* Stand-in for the Minecraft server API, not the real one: an online player of the stand-in server. */
package org.bukkit.entity;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.command.CommandSender;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.potion.PotionEffect;

public class Player implements CommandSender {
    private static final Location WORLD_SPAWN = new Location(0, 64, 0);
    private final String name;
    private final PlayerInventory inventory = new PlayerInventory();
    private final List<PotionEffect> effects = new ArrayList<>();
    private Location location = WORLD_SPAWN;
    private Location bedSpawn;
    private GameMode gameMode = GameMode.SURVIVAL;
    private boolean allowFlight;
    private boolean op;
    private Player killer;

    public Player(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public String getDisplayName() {
        return name;
    }

    /** Name-based, as an offline-mode server gives it, so a name keeps its id across restarts. */
    public UUID getUniqueId() {
        return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
    }

    public Player getKiller() {
        return killer;
    }

    public void setKiller(Player killer) {
        this.killer = killer;
    }

    public Location getLocation() {
        return location;
    }

    public boolean teleport(Location to) {
        if (to == null) {
            throw new IllegalArgumentException("location cannot be null");
        }
        location = to;
        return true;
    }

    public Location getBedSpawnLocation() {
        return bedSpawn;
    }

    /**
     * The force flag is ignored and any location is kept. Bukkit with force false keeps the
     * location only where there is a bed.
     */
    public void setBedSpawnLocation(Location location, boolean force) {
        bedSpawn = location;
    }

    public GameMode getGameMode() {
        return gameMode;
    }

    public void setGameMode(GameMode gameMode) {
        this.gameMode = gameMode;
    }

    public boolean getAllowFlight() {
        return allowFlight;
    }

    public void setAllowFlight(boolean allowFlight) {
        this.allowFlight = allowFlight;
    }

    public boolean addPotionEffect(PotionEffect effect) {
        return effect != null && effects.add(effect);
    }

    public List<PotionEffect> getActivePotionEffects() {
        return effects;
    }

    public PlayerInventory getInventory() {
        return inventory;
    }

    public void setOp(boolean op) {
        this.op = op;
    }

    @Override
    public boolean hasPermission(String permission) {
        // Every permission follows the op flag here. Bukkit also grants non-ops the permissions
        // whose default is true, and honours permission attachments.
        return op;
    }

    @Override
    public void sendMessage(String message) {
        System.out.println("[to " + name + "] " + message);
    }

    @Override
    public String toString() {
        return name;
    }

    public Spigot spigot() {
        return new Spigot();
    }

    public class Spigot {
        /** Puts the player at its bed spawn, or the world's spawn without one, and fires the respawn event. */
        public void respawn() {
            location = bedSpawn != null ? bedSpawn : WORLD_SPAWN;
            Bukkit.getPluginManager().callEvent(new PlayerRespawnEvent(Player.this));
        }
    }
}
