/*
 * Runs the plug-in end to end against a MySQL server at localhost:3306. Each test writes kits.yml
 * and mysql.yml into a temporary plugins/ZocusKitPVP folder and starts a Server there, which
 * enables the plug-in. It then joins, kills and quits players or dispatches commands, and checks
 * three things: the plug-in's static maps, the captured standard output, and the zkitpvp_players
 * table read over a separate JDBC connection. Static state outlives each Server, so reset clears
 * it and drops the table before every test. An empty mysql.yml gives a run that saves nothing.
 */
package ralvelia.zocus;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.event.server.ServerListPingEvent;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import ralvelia.zocus.Game.Kit;
import ralvelia.zocus.Server.Loading;
import ralvelia.zocus.Server.ServerData;
import ralvelia.zocus.Server.playerData;
import ralvelia.zocus.commands.setSpawn;

/** Each job of the plug-in, enabled by the stand-in server from plugin.yml; MariaDB as .ci/run sets it up. */
class JobsTest {
    /**
     * Two kits are enabled. warrior has a speed effect, a named sword with a lore in item0, full
     * diamond armour and a shield in the offhand. archer has only 32 arrows in item8 and no
     * effect.
     */
    static final String KITS = "enablekit: warrior,archer\n"
            + "warrior:\n  effect: {type: SPEED, amplification: 1, duration: 200}\n"
            + "  item0: {type: DIAMOND_SWORD, amount: 1, DisplayName: '&cBlade', lores: ['&7Sharp']}\n"
            + "  helmet: DIAMOND_HELMET\n  chestplate: DIAMOND_CHESTPLATE\n  leggings: DIAMOND_LEGGINGS\n"
            + "  boots: DIAMOND_BOOTS\n  offhand: SHIELD\n"
            + "archer:\n  item8: {type: ARROW, amount: 32, DisplayName: Arrows}\n";
    /**
     * The same host, database and account that database() uses, so the plug-in and the test read
     * the same table.
     */
    static final String MYSQL = "host: localhost\nport: 3306\ndatabase: zkit\nusername: zkit\npassword: zkit\n";

    /**
     * JUnit makes a fresh folder for each test, so no config file written by one test is seen by
     * the next.
     */
    @TempDir
    File dir;
    final ByteArrayOutputStream out = new ByteArrayOutputStream();
    final PrintStream systemOut = System.out;
    Server server;

    @BeforeEach
    void reset() throws SQLException {
        // Messages to players print as "[to NAME] ..." and console messages print plainly, so this
        // buffer catches both. Autoflush lets output() see each line at once.
        System.setOut(new PrintStream(out, true, StandardCharsets.UTF_8));
        // These fields are static and survive from one test to the next. Clearing them stops one
        // test's spawn point or kits from showing up in another.
        setSpawn.kitrespawnPoint = null;
        ServerData.loadedKitsMap.clear();
        try (Connection c = database()) {
            // Every test needs the database to be running, even those that give the plug-in an
            // empty mysql.yml, because this step runs first.
            c.createStatement().execute("DROP TABLE IF EXISTS zkitpvp_players");
        }
    }

    @AfterEach
    void restore() {
        System.setOut(systemOut);
    }

    Server start(String kits, String mysql) throws Exception {
        File data = new File(dir, "plugins/ZocusKitPVP");
        data.mkdirs();
        // Both files must exist before the Server is built, because its constructor enables the
        // plug-in and the kits are already loaded when start returns.
        Files.writeString(new File(data, "kits.yml").toPath(), kits);
        Files.writeString(new File(data, "mysql.yml").toPath(), mysql);
        // Stored in the field so a test can stop the same Server later.
        return server = new Server(dir);
    }

    static Connection database() throws SQLException {
        return DriverManager.getConnection("jdbc:mysql://localhost:3306/zkit", "zkit", "zkit");
    }

    /** Kills and deaths in the database, or null without a row. */
    static String stats(String name) throws SQLException {
        try (Connection c = database()) {
            PreparedStatement ps = c.prepareStatement("SELECT KILLS, DEATHS FROM zkitpvp_players WHERE NAME = ?");
            ps.setString(1, name);
            ResultSet rs = ps.executeQuery();
            // The columns come back in the order KILLS, DEATHS, so "4/5" means 4 kills and 5
            // deaths.
            return rs.next() ? rs.getInt(1) + "/" + rs.getInt(2) : null;
        }
    }

    static boolean tableMade() throws SQLException {
        try (Connection c = database()) {
            // getTables returns a row only when a table with that name exists.
            return c.getMetaData().getTables(null, null, "zkitpvp_players", null).next();
        }
    }

    String output() {
        return out.toString(StandardCharsets.UTF_8);
    }

    Loading plugin() {
        // Looks the plug-in up by the name in plugin.yml. The cast expects the plugin's main class
        // to be Loading.
        return (Loading) Bukkit.getPluginManager().getPlugin("ZocusKitPVP");
    }

    @Test
    void enableLoadsKitsAndConnectsThenDisableDisconnects() throws Exception {
        start(KITS, MYSQL);
        // config.yml is not written by the test, so finding it shows that enabling creates it.
        for (String file : new String[] {"config.yml", "kits.yml", "mysql.yml"}) {
            assertTrue(new File(dir, "plugins/ZocusKitPVP/" + file).isFile(), file);
        }
        assertTrue(Files.readString(new File(dir, "plugins/ZocusKitPVP/config.yml").toPath()).contains("joinmessage"));
        Kit warrior = ServerData.loadedKitsMap.get("warrior");
        // An amplification of 1 prints as "level 2". The duration of 200 is shown in ticks.
        assertEquals("SPEED level 2 for 200 ticks", warrior.getKitPotionEffect().toString());
        assertEquals("1 DIAMOND_SWORD '\u00a7cBlade' [\u00a77Sharp]", warrior.invHotBarSlot0.toString());
        // warrior sets no item1, so hotbar slot 1 stays empty.
        assertNull(warrior.invHotBarSlot1);
        assertEquals("1 DIAMOND_HELMET", warrior.invHead.toString());
        Kit archer = ServerData.loadedKitsMap.get("archer");
        assertNull(archer.kitEffect);
        assertEquals("32 ARROW 'Arrows' []", archer.invHotBarSlot8.toString());
        assertTrue(plugin().SQL.isConnected());
        assertTrue(tableMade());
        // stop runs onDisable, and the next check shows the connection is gone afterwards.
        server.stop();
        assertFalse(plugin().SQL.isConnected());
    }

    @Test
    void emptyFilesLoadNoKitAndRunOnWithoutSaving() throws Exception {
        start("", "");
        assertTrue(output().contains("There is no enable kits"));
        assertTrue(ServerData.loadedKitsMap.isEmpty());
        assertTrue(output().contains("Saving is disable"));
        server.join("Ann");
        // A death with no killer, on a plug-in with no kits and no database.
        server.kill("Ann", null);
        server.quit("Ann");
        assertTrue(output().contains("Ann left the fight"));
        assertFalse(output().contains("Could not pass"));
        server.stop();
        // Without a connection the table is never created.
        assertFalse(tableMade());
    }

    @Test
    void kitselectKeepsTheChoiceOrNamesTheMissingField() throws Exception {
        start(KITS, "");
        Player bob = server.join("Bob");
        server.dispatchCommand(server.getConsoleSender(), "kitselect Bob warrior");
        assertEquals("warrior", playerData.playerSelectedKitMap.get(bob));
        assertTrue(output().contains("[to Bob] \u00a7aKit Selected"));
        // Bob is not op, so his own kitselect leaves the earlier choice of warrior in place.
        server.dispatchCommand(bob, "kitselect Bob archer");
        assertEquals("warrior", playerData.playerSelectedKitMap.get(bob));
        // With the kit name missing, the command answers with the missing-field message.
        server.dispatchCommand(server.getConsoleSender(), "kitselect Bob");
        assertTrue(output().contains("you are missing a feild in the command"));
    }

    @Test
    void kitapplyGivesTheSelectedKitAndRefusesPlayers() throws Exception {
        start(KITS, "");
        Player bob = server.join("Bob");
        bob.getInventory().setItem(20, new ItemStack(Material.COOKED_BEEF, 5));
        server.dispatchCommand(server.getConsoleSender(), "kitselect Bob warrior");
        // A player running kitapply only gets that message. The beef left in slot 20 and the empty
        // effect list show that nothing changed.
        server.dispatchCommand(bob, "kitapply Bob");
        assertTrue(output().contains("[to Bob] \u00a7cNot Sure What To Do"));
        assertNotNull(bob.getInventory().getItem(20));
        assertTrue(bob.getActivePotionEffects().isEmpty());

        // Run from the console, kitapply empties the inventory first, as slot 20 shows, and then
        // gives the warrior kit and its effect.
        server.dispatchCommand(server.getConsoleSender(), "kitapply Bob");
        assertNull(bob.getInventory().getItem(20));
        assertEquals("hotbar [1 DIAMOND_SWORD '\u00a7cBlade' [\u00a77Sharp], null, null, null, null, null, null, null, null], armour "
                + "[1 DIAMOND_BOOTS, 1 DIAMOND_LEGGINGS, 1 DIAMOND_CHESTPLATE, 1 DIAMOND_HELMET], offhand 1 SHIELD", bob.getInventory().toString());
        assertEquals("[SPEED level 2 for 200 ticks]", bob.getActivePotionEffects().toString());

        Player cleo = server.join("Cleo");
        cleo.getInventory().setItem(20, new ItemStack(Material.COOKED_BEEF, 5));
        // Cleo has chosen no kit, so kitapply answers with an error and leaves her inventory
        // alone.
        server.dispatchCommand(server.getConsoleSender(), "kitapply Cleo");
        assertTrue(output().contains("Something in that command is not right"));
        assertNotNull(cleo.getInventory().getItem(20));
        server.dispatchCommand(server.getConsoleSender(), "kitselect Cleo archer");
        server.dispatchCommand(server.getConsoleSender(), "kitapply Cleo");
        assertEquals("32 ARROW 'Arrows' []", cleo.getInventory().getItem(8).toString());
        // archer defines no effect, so none is added.
        assertTrue(cleo.getActivePotionEffects().isEmpty());
    }

    @Test
    void kitsetspawnNeedsTheAdminPermission() throws Exception {
        start(KITS, "");
        Player alice = server.join("Alice");
        alice.teleport(new Location(10, 65, -3));
        // Alice is not op yet, so the spawn point stays null.
        server.dispatchCommand(alice, "kitsetspawn");
        assertNull(setSpawn.kitrespawnPoint);
        alice.setOp(true);
        server.dispatchCommand(alice, "kitsetspawn");
        // The spawn becomes the very Location object the player stands at, not a copy of it.
        assertSame(alice.getLocation(), setSpawn.kitrespawnPoint);
        assertTrue(output().contains("[to Alice] you have set the spawn location"));
    }

    @Test
    void joinMakesTheRowLoadsTheCountsAndTeleportsToTheSpawn() throws Exception {
        start(KITS, MYSQL);
        Player dan = server.join("Dan");
        // With no spawn point set, join reports that and leaves Dan at the world spawn 0, 64, 0.
        assertTrue(output().contains("no spawn existing"));
        assertEquals("0.0 64.0 0.0", dan.getLocation().toString());
        // The join created Dan's row with both counts at 0.
        assertEquals("0/0", stats("Dan"));

        try (Connection c = database()) {
            PreparedStatement ps = c.prepareStatement("INSERT INTO zkitpvp_players VALUES ('Eve', ?, 3, 2)");
            // The row is keyed by the same name-based UUID that the plug-in computes for Eve, so
            // her join finds the row.
            ps.setString(1, new Player("Eve").getUniqueId().toString());
            ps.executeUpdate();
        }
        setSpawn.kitrespawnPoint = new Location(5, 70, 5);
        Player eve = server.join("Eve");
        assertTrue(output().contains("\u00a7aEve joined the fight"));
        assertSame(setSpawn.kitrespawnPoint, eve.getLocation());
        // On join, the stored counts 3 and 2 are loaded into the maps keyed by player name.
        assertEquals(3, playerData.numberOfKillsPerPlayer.get("Eve"));
        assertEquals(2, playerData.numberOfDeathPerPlayer.get("Eve"));
    }

    @Test
    void quitWritesTheCountsAndForgetsThePlayer() throws Exception {
        start(KITS, MYSQL);
        server.join("Finn");
        // The counts are set straight in the maps, to show that quit writes whatever the maps
        // hold.
        playerData.numberOfKillsPerPlayer.put("Finn", 4);
        playerData.numberOfDeathPerPlayer.put("Finn", 5);
        server.quit("Finn");
        assertTrue(output().contains("\u00a7cFinn left the fight"));
        assertEquals("4/5", stats("Finn"));
        assertFalse(playerData.numberOfKillsPerPlayer.containsKey("Finn"));
        assertFalse(playerData.numberOfDeathPerPlayer.containsKey("Finn"));
    }

    @Test
    void deathCountsAndRespawnsAtTheKitSpawn() throws Exception {
        start(KITS, "");
        setSpawn.kitrespawnPoint = new Location(5, 70, 5);
        Player gus = server.join("Gus");
        Player hal = server.join("Hal");
        // Moving Hal and letting him fly makes it visible that the respawn resets both his place
        // and his flight.
        hal.teleport(new Location(1, 1, 1));
        hal.setAllowFlight(true);
        // Gus kills Hal. Gus's kills go to 1 and Hal's deaths go to 1, and Hal respawns at
        // kitrespawnPoint in adventure mode with flight off.
        server.kill("Hal", "Gus");
        assertTrue(output().contains("\u00a73Hal has died to Gus"));
        assertTrue(output().contains("[to Hal] \u00a74Respawned"));
        assertEquals(1, playerData.numberOfKillsPerPlayer.get("Gus"));
        assertEquals(1, playerData.numberOfDeathPerPlayer.get("Hal"));
        assertSame(setSpawn.kitrespawnPoint, hal.getLocation());
        assertEquals(GameMode.ADVENTURE, hal.getGameMode());
        assertFalse(hal.getAllowFlight());

        server.kill("Gus", null);
        // Without a killer, the message ends right after "died". Gus's deaths go to 1 and his
        // kills stay at 1.
        assertTrue(output().contains("\u00a73Gus has died\n"));
        assertEquals(1, playerData.numberOfKillsPerPlayer.get("Gus"));
        assertEquals(1, playerData.numberOfDeathPerPlayer.get("Gus"));
    }

    @Test
    void pingShowsFullAtTwentyPlayers() throws Exception {
        start(KITS, "");
        // An event with 20 players, fired directly, is given the motd Full. The ping below has no
        // one online, so it reads Joinable.
        ServerListPingEvent full = new ServerListPingEvent(20, "");
        Bukkit.getPluginManager().callEvent(full);
        assertEquals("Full", full.getMotd());
        assertEquals("Joinable", server.ping());
    }

    @Test
    void statsComeBackAfterRejoinAndRestart() throws Exception {
        start(KITS, MYSQL);
        server.join("Ivy");
        server.join("Jon");
        server.kill("Ivy", "Jon");
        // Quitting writes Ivy's single death, and joining again reads it back from the table.
        server.quit("Ivy");
        server.join("Ivy");
        assertEquals(1, playerData.numberOfDeathPerPlayer.get("Ivy"));
        server.quit("Jon");
        server.stop();

        // reset does not run between the two starts, so the second Server reads the same table.
        // Jon's kill was saved when he quit.
        start(KITS, MYSQL);
        server.join("Jon");
        assertEquals(1, playerData.numberOfKillsPerPlayer.get("Jon"));
        server.stop();
    }
}
