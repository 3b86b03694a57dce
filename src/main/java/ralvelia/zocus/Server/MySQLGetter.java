/*
 * Keeps each player's kill and death counts in the zkitpvp_players table, one row per UUID, over
 * the connection held in the plugin's SQL field. Every write goes through update, which binds its
 * values in order to the statement's placeholders, and every read goes through get, which selects
 * one column for one UUID. An SQLException is printed and swallowed in both, so a failed statement
 * changes nothing and a failed read gives 0. createTable has to run before the other calls can
 * find the table.
 */
package ralvelia.zocus.Server;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.UUID;

import org.bukkit.entity.Player;

/**
 * Kills and deaths per player UUID, through the plugin's MySQL connection. While it is not connected
 * nothing is saved and the counts read 0.
 */
public class MySQLGetter {
    private Loading plugin;

    public MySQLGetter(Loading plugin) {
        this.plugin = plugin;
    }

    public void createTable() {
        update("CREATE TABLE IF NOT EXISTS zkitpvp_players (NAME VARCHAR(100), UUID VARCHAR(36) PRIMARY KEY, KILLS INT, DEATHS INT)");
    }

    // Made only when the player has no row yet.
    public void createPlayer(Player player) {
        // INSERT IGNORE depends on UUID being the primary key made by createTable: a second join
        // finds the key taken and leaves the stored counts as they are.
        update("INSERT IGNORE INTO zkitpvp_players (NAME, UUID, KILLS, DEATHS) VALUES (?, ?, 0, 0)", player.getName(), player.getUniqueId().toString());
    }

    public void updatekills(UUID uuid, int kills) {
        update("UPDATE zkitpvp_players SET KILLS = ? WHERE UUID = ?", kills, uuid.toString());
    }

    public void updatedeaths(UUID uuid, int deaths) {
        update("UPDATE zkitpvp_players SET DEATHS = ? WHERE UUID = ?", deaths, uuid.toString());
    }

    public int getkills(UUID uuid) {
        return get("KILLS", uuid);
    }

    public int getdeaths(UUID uuid) {
        return get("DEATHS", uuid);
    }

    private void update(String sql, Object... values) {
        if (plugin.SQL.isConnected()) {
            try (PreparedStatement ps = plugin.SQL.getConnection().prepareStatement(sql)) {
                for (int i = 0; i < values.length; i++) {
                    // JDBC placeholders count from 1, so value i fills placeholder i + 1; in
                    // updatekills the count goes to 1 and the UUID text to 2.
                    ps.setObject(i + 1, values[i]);
                }
                ps.executeUpdate();
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
    }

    private int get(String column, UUID uuid) {
        if (plugin.SQL.isConnected()) {
            // The column name is joined into the SQL text because a placeholder can only stand for
            // a value; getkills and getdeaths pass the literal names KILLS and DEATHS.
            try (PreparedStatement ps = plugin.SQL.getConnection().prepareStatement("SELECT " + column + " FROM zkitpvp_players WHERE UUID = ?")) {
                ps.setString(1, uuid.toString());
                ResultSet rs = ps.executeQuery();
                if (rs.next()) {
                    return rs.getInt(column);
                }
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
        // Reached when there is no connection, when no row has the UUID, or after an error.
        return 0;
    }
}
