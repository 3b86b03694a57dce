/* Stand-in for the Minecraft server API, not the real one: the base of a plug-in, its data folder, config.yml and commands. */
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;
import java.util.logging.Logger;

import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {
    private String name;
    private File dataFolder;
    private Map<String, PluginCommand> commands;
    private FileConfiguration config;

    /** Called by the server with what plugin.yml says, before onEnable. */
    public void init(String name, File dataFolder, Map<String, PluginCommand> commands) {
        this.name = name;
        this.dataFolder = dataFolder;
        this.commands = commands;
    }

    public void onEnable() {
    }

    public void onDisable() {
    }

    @Override
    public File getDataFolder() {
        return dataFolder;
    }

    public Logger getLogger() {
        return Logger.getLogger(name);
    }

    /** The command that plugin.yml declares under that name, or null. */
    public PluginCommand getCommand(String name) {
        return commands.get(name);
    }

    /** config.yml of the data folder, with the jar's config.yml as its defaults. */
    public FileConfiguration getConfig() {
        if (config == null) {
            config = YamlConfiguration.loadConfiguration(new File(dataFolder, "config.yml"));
            YamlConfiguration defaults = new YamlConfiguration();
            defaults.load(new InputStreamReader(getClass().getClassLoader().getResourceAsStream("config.yml"), StandardCharsets.UTF_8));
            config.setDefaults(defaults);
        }
        return config;
    }

    public void saveConfig() {
        try {
            getConfig().save(new File(dataFolder, "config.yml"));
        } catch (IOException e) {
            getLogger().severe("Could not save config.yml: " + e);
        }
    }

    /** Copies the jar's config.yml into the data folder only when it is missing there. */
    public void saveDefaultConfig() {
        File file = new File(dataFolder, "config.yml");
        if (!file.exists()) {
            try (InputStream in = getClass().getClassLoader().getResourceAsStream("config.yml")) {
                dataFolder.mkdirs();
                Files.copy(in, file.toPath());
            } catch (IOException e) {
                getLogger().severe("Could not save config.yml: " + e);
            }
        }
    }
}
