/* Stand-in for the Minecraft server API, not the real one: YAML settings read by dotted paths. */
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
    private Map<Object, Object> root = new LinkedHashMap<>();
    private FileConfiguration defaults;

    @SuppressWarnings("unchecked")
    public void load(Reader reader) {
        Object data = new Yaml().load(reader);
        // Any document whose top level is not a map gives an empty configuration here. Bukkit
        // treats only an empty document that way and throws InvalidConfigurationException for a
        // top-level scalar or list.
        root = data instanceof Map ? (Map<Object, Object>) data : new LinkedHashMap<>();
    }

    public void setDefaults(FileConfiguration defaults) {
        this.defaults = defaults;
    }

    public FileConfiguration options() {
        return this;
    }

    /** With true, the keys that only the defaults hold are copied in. */
    public FileConfiguration copyDefaults(boolean copy) {
        if (copy && defaults != null) {
            defaults.root.forEach(root::putIfAbsent);
        }
        return this;
    }

    private Object get(String path) {
        Object value = root;
        for (String key : path.split("\\.")) {
            value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
        }
        return value;
    }

    public String getString(String path) {
        Object value = get(path);
        return value == null ? null : value.toString();
    }

    public int getInt(String path) {
        Object value = get(path);
        return value instanceof Number ? ((Number) value).intValue() : 0;
    }

    public List<String> getStringList(String path) {
        List<String> list = new ArrayList<>();
        Object value = get(path);
        if (value instanceof List) {
            ((List<?>) value).forEach(item -> list.add(String.valueOf(item)));
        }
        return list;
    }

    public void save(File file) throws IOException {
        DumperOptions options = new DumperOptions();
        options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        try (Writer writer = new FileWriter(file, StandardCharsets.UTF_8)) {
            writer.write(root.isEmpty() ? "" : new Yaml(options).dump(root));
        }
    }
}
