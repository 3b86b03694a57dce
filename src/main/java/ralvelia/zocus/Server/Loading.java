/*
 * Acts as the plugin's main class. onEnable registers the event listeners, writes the default
 * config, binds three commands, prepares the config files and kits, and then connects to the
 * database. loadConfig sets up kits.yml and mysql.yml before the kit reader runs, so kits are read
 * only after their file exists. The database is optional: a failed connect is printed and startup
 * continues without creating the table.
 */
package ralvelia.zocus.Server;

import java.sql.SQLException;

import org.bukkit.plugin.java.JavaPlugin;

import ralvelia.zocus.Files.MySQLConfigGenerator;
import ralvelia.zocus.Files.kitConfigGenerator;
import ralvelia.zocus.Files.kitConfigReader;
import ralvelia.zocus.Game.motd;
import ralvelia.zocus.Utils;
import ralvelia.zocus.commands.kitApply;
import ralvelia.zocus.commands.kitSelect;
import ralvelia.zocus.commands.setSpawn;
import ralvelia.zocus.event.PlayerDead;
import ralvelia.zocus.event.PlayerJoin;
import ralvelia.zocus.event.PlayerLeave;
import ralvelia.zocus.event.PlayerRespawn;

public class Loading extends JavaPlugin {
    public MySQL SQL;
    public MySQLGetter dataB;
    /**
     * Created along with the plugin and used by loadConfig to fill ServerData.loadedKitsMap.
     */
    public kitConfigReader KCR = new kitConfigReader();

    @Override
    public void onEnable() {
        // Plugin startup logic
        classRegister();
        saveDefaultConfig();
        this.getLogger().info(Utils.chat("&a---------------ZKitPVP IS LOADED-----------------"));
        commandsRegister();
        loadConfig();
        databaseEnabling();
    }

    @Override
    public void onDisable() {
        // Plugin shutdown logic
        this.getLogger().info("Disabling ZKitPVP");
        // SQL is set in databaseEnabling, so it is null when onEnable failed before it; disconnect
        // runs whether or not the connect succeeded.
        if (SQL != null) SQL.disconnect();
    }

    public void loadConfig(){
        getConfig().options().copyDefaults(true);
        saveConfig();
        kitConfigGenerator.setup();
        kitConfigGenerator.get().options().copyDefaults(true);
        kitConfigGenerator.save();
        MySQLConfigGenerator.setup();
        MySQLConfigGenerator.get().options().copyDefaults(true);
        MySQLConfigGenerator.save();
        // Must come after kitConfigGenerator.setup, because the reader goes through that class's
        // configuration.
        KCR.loadAllKits();
    }

    public void classRegister(){
        new PlayerJoin(this);
        new PlayerLeave(this);
        new PlayerDead(this);
        new motd(this);
        new PlayerRespawn(this);

    }
    public void commandsRegister(){
        // getCommand resolves names that are declared in the plugin's plugin.yml, so all three
        // names must be declared there.
        this.getCommand("kitselect").setExecutor(new kitSelect());
        this.getCommand("kitsetspawn").setExecutor(new setSpawn());
        this.getCommand("kitapply").setExecutor(new kitApply());
    }

    public void databaseEnabling(){
        SQL = new MySQL();
        // dataB is created even when the connection fails; its table is created only below.
        dataB = new MySQLGetter(this);
        try {
            SQL.connect();
        } catch (ClassNotFoundException | SQLException e) {
            System.out.println(Utils.chat("&c------Saving is disable not using a database--------"));
        }
        // Checked after the try, so the table is created only when isConnected reports true,
        // whichever way connect ended.
        if(SQL.isConnected()){
            System.out.println(Utils.chat("&c------Saving is enable database is connected--------"));
            dataB.createTable();
        }
    }
}
