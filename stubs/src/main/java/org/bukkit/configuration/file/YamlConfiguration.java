/* Stand-in for the Minecraft server API, not the real one. */
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

public class YamlConfiguration extends FileConfiguration {
    /** A missing or empty file gives an empty configuration; unreadable YAML is reported. */
    public static YamlConfiguration loadConfiguration(File file) {
        YamlConfiguration config = new YamlConfiguration();
        if (file.exists()) {
            try (Reader reader = new FileReader(file, StandardCharsets.UTF_8)) {
                config.load(reader);
            } catch (Exception e) {
                System.out.println("Cannot load " + file + ": " + e);
            }
        }
        return config;
    }
}
