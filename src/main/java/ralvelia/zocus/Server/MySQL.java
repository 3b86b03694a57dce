package ralvelia.zocus.Server;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

import org.bukkit.configuration.file.FileConfiguration;

import ralvelia.zocus.Files.MySQLConfigGenerator;

/**
 * The database connection, to the server that mysql.yml names. MySQLConfigGenerator.setup must have run first.
 */
public class MySQL {
    private Connection connection;

    public boolean isConnected() {
        return connection != null;
    }

    public void connect() throws ClassNotFoundException, SQLException {
        if (!isConnected()) {
            FileConfiguration config = MySQLConfigGenerator.get();
            Class.forName("com.mysql.cj.jdbc.Driver");
            connection = DriverManager.getConnection("jdbc:mysql://" + config.getString("host") + ":" + config.getInt("port") + "/"
                    + config.getString("database"), config.getString("username"), config.getString("password"));
        }
    }

    // Does nothing when not connected, since onDisable calls it either way.
    public void disconnect() {
        if (isConnected()) {
            try {
                connection.close();
            } catch (SQLException e) {
                e.printStackTrace();
            }
            connection = null;
        }
    }

    public Connection getConnection() {
        return connection;
    }
}
