/*
 * Keeps kits.yml from the data folder of the plugin named ZocusKitPVP, and its parsed YAML
 * configuration, in static fields that every caller shares. setup must run before get, save or
 * reload, because they use the file and configuration it assigns. save writes the in-memory
 * configuration back to disk, and reload reads the file again.
 */
package ralvelia.zocus.Files;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

import ralvelia.zocus.Utils;

public class kitConfigGenerator{
    private static FileConfiguration kitfileconfiguration;

    private static File kitfile;

    public static void setup(){

        kitfile = new File(Bukkit.getServer().getPluginManager().getPlugin("ZocusKitPVP").getDataFolder(), "kits.yml");

        if (!kitfile.exists()) {
            try {
                kitfile.createNewFile();
            } catch (IOException ignored) {

            }
        }

        kitfileconfiguration = YamlConfiguration.loadConfiguration(kitfile);
    }

    public static FileConfiguration get(){
        return kitfileconfiguration;
    }

    public static void save(){
        try {
            kitfileconfiguration.save(kitfile);
        } catch (IOException e) {
            System.out.println(Utils.chat("&cFile kits.yml did not save correcly"));
        }
    }

    public static void reload(){
        // Assigns a new object, so a configuration that callers got earlier from get no longer
        // follows the file.
        kitfileconfiguration = YamlConfiguration.loadConfiguration(kitfile);
    }
}
