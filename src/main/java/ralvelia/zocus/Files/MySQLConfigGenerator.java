/*
 * Keeps the mysql.yml file from the data folder of the plugin named ZocusKitPVP, and its parsed
 * YAML configuration, in static fields shared by every caller. setup must run first, because get,
 * save and reload all use the fields it assigns. save writes the in-memory configuration back to
 * the file, and reload reads the file again.
 */
package ralvelia.zocus.Files;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

import ralvelia.zocus.Utils;

public class MySQLConfigGenerator{
    private static FileConfiguration mySQLfileconfiguration;

    private static File mySQLfile;

    public static void setup(){

        mySQLfile = new File(Bukkit.getServer().getPluginManager().getPlugin("ZocusKitPVP").getDataFolder(), "mysql.yml");

        if (!mySQLfile.exists()) {
            try {
                // If creating the file fails, the IOException is swallowed and loading still goes
                // on below.
                mySQLfile.createNewFile();
            } catch (IOException ignored) {

            }
        }

        mySQLfileconfiguration = YamlConfiguration.loadConfiguration(mySQLfile);
    }

    public static FileConfiguration get(){
        return mySQLfileconfiguration;
    }

    public static void save(){
        try {
            mySQLfileconfiguration.save(mySQLfile);
        } catch (IOException e) {
            System.out.println(Utils.chat("&cFile mysql.yml did not save correcly"));
        }
    }

    public static void reload(){
        // Replaces the configuration object, so references that callers got earlier from get keep
        // the old contents.
        mySQLfileconfiguration = YamlConfiguration.loadConfiguration(mySQLfile);
    }
}
