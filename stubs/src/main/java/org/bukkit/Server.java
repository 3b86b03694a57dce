/*
 * Stand-in for the Minecraft server, not the real one: loads the plug-in that plugin.yml on the classpath
 * names, keeps the online players, fires their events, and reads console lines (main).
 */
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.server.ServerListPingEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
    static {
        System.setProperty("java.util.logging.SimpleFormatter.format", "[%3$s] %5$s%n");
    }

    private final PluginManager pluginManager = new PluginManager();
    private final Map<String, PluginCommand> commands = new HashMap<>();
    private final Map<String, Player> players = new LinkedHashMap<>();
    private final CommandSender console = new CommandSender() {
        @Override
        public void sendMessage(String message) {
            System.out.println(message);
        }

        @Override
        public boolean hasPermission(String permission) {
            return true;
        }
    };
    private final JavaPlugin plugin;

    /** Loads the plug-in, its data folder plugins/NAME under the given folder, and enables it. */
    @SuppressWarnings("unchecked")
    public Server(File folder) throws ReflectiveOperationException {
        Bukkit.setServer(this);
        Map<String, Object> description = new Yaml().load(Server.class.getClassLoader().getResourceAsStream("plugin.yml"));
        String name = (String) description.get("name");
        ((Map<String, Map<String, String>>) description.get("commands"))
                .forEach((command, keys) -> commands.put(command, new PluginCommand(command, keys.get("usage"))));
        plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
        plugin.init(name, new File(folder, "plugins/" + name), commands);
        pluginManager.addPlugin(name, plugin);
        // Only a RuntimeException is caught here, and the plug-in stays registered. Bukkit catches
        // any Throwable while enabling, logs it and disables the plug-in.
        try {
            plugin.onEnable();
        } catch (RuntimeException e) {
            System.out.println("Error occurred while enabling " + name + ": " + e);
        }
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public Player getPlayer(String name) {
        return players.get(name);
    }

    public CommandSender getConsoleSender() {
        return console;
    }

    /** Runs a command line as the sender; false when plugin.yml declares no such command. */
    public boolean dispatchCommand(CommandSender sender, String line) {
        String[] words = line.trim().split("\\s+");
        PluginCommand command = commands.get(words[0].toLowerCase());
        if (command != null) {
            command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
        }
        return command != null;
    }

    public Player join(String name) {
        Player player = new Player(name);
        players.put(name, player);
        PlayerJoinEvent event = new PlayerJoinEvent(player, name + " joined the game");
        pluginManager.callEvent(event);
        show(event.getJoinMessage());
        return player;
    }

    public void quit(String name) {
        PlayerQuitEvent event = new PlayerQuitEvent(online(name), name + " left the game");
        pluginManager.callEvent(event);
        players.remove(name);
        show(event.getQuitMessage());
    }

    public void kill(String name, String killer) {
        Player player = online(name);
        player.setKiller(killer == null ? null : online(killer));
        PlayerDeathEvent event = new PlayerDeathEvent(player, name + " died");
        pluginManager.callEvent(event);
        show(event.getDeathMessage());
    }

    public String ping() {
        ServerListPingEvent event = new ServerListPingEvent(players.size(), "A Minecraft Server");
        pluginManager.callEvent(event);
        show(event.getMotd());
        return event.getMotd();
    }

    public void stop() {
        plugin.onDisable();
    }

    private Player online(String name) {
        if (!players.containsKey(name)) {
            throw new IllegalArgumentException("no player " + name + " online");
        }
        return players.get(name);
    }

    private static void show(String message) {
        if (message != null) {
            System.out.println(message);
        }
    }

    private void console(String line) {
        String[] words = line.split("\\s+");
        switch (words[0]) {
            case "join" -> join(words[1]);
            case "quit" -> quit(words[1]);
            case "op" -> online(words[1]).setOp(true);
            case "tp" -> online(words[1]).teleport(new Location(Double.parseDouble(words[2]),
                    Double.parseDouble(words[3]), Double.parseDouble(words[4])));
            case "kill" -> kill(words[1], words.length > 2 ? words[2] : null);
            case "ping" -> ping();
            case "look" -> {
                Player p = online(words[1]);
                System.out.println(p.getName() + " at " + p.getLocation() + ", bed spawn " + p.getBedSpawnLocation()
                        + ", " + p.getGameMode() + ", flight " + p.getAllowFlight() + ", effects "
                        + p.getActivePotionEffects() + ", " + p.getInventory());
            }
            default -> {
                if (words[0].endsWith(":") && line.contains("/")) {
                    Player p = online(words[0].substring(0, words[0].length() - 1));
                    if (!dispatchCommand(p, line.substring(line.indexOf('/') + 1))) {
                        p.sendMessage("Unknown command.");
                    }
                } else if (!dispatchCommand(console, line)) {
                    System.out.println("Unknown line. Try join, quit, op, tp, kill, ping, look, NAME: /COMMAND, stop or a command.");
                }
            }
        }
    }

    /** The console: reads lines from standard input until "stop" or its end, then disables the plug-in. */
    public static void main(String[] args) throws Exception {
        Server server = new Server(new File("."));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line = in.readLine(); line != null && !line.trim().equals("stop"); line = in.readLine()) {
            try {
                server.console(line.trim());
            } catch (RuntimeException e) {
                System.out.println("Cannot do that: " + e.getMessage());
            }
        }
        server.stop();
    }
}
