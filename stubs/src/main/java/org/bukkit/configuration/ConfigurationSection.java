// Stand-in for the Bukkit API, not the real one: nested maps addressed by dotted paths such as ItemsAllow.DIAMOND.
package org.bukkit.configuration;

import java.util.LinkedHashMap;
import java.util.Map;

@SuppressWarnings("unchecked")
public class ConfigurationSection {
    public final Map<String, Object> values;

    public ConfigurationSection(Map<String, Object> values) {
        this.values = values;
    }

    /** An empty section at the path, in place of what stood there. */
    public ConfigurationSection createSection(String path) {
        Map<String, Object> section = new LinkedHashMap<>();
        set(path, section);
        return new ConfigurationSection(section);
    }

    /** Creates the sections above the path as needed; a null value removes the key. */
    public void set(String path, Object value) {
        Map<String, Object> parent = parent(path, value != null);
        if (value != null) {
            parent.put(key(path), value);
        } else if (parent != null) {
            parent.remove(key(path));
        }
    }

    /** Null where nothing, or no section, stands at the path. */
    public ConfigurationSection getConfigurationSection(String path) {
        return get(path) instanceof Map<?, ?> map ? new ConfigurationSection((Map<String, Object>) map) : null;
    }

    public boolean contains(String path) {
        return get(path) != null;
    }

    private Object get(String path) {
        Map<String, Object> parent = parent(path, false);
        return parent == null ? null : parent.get(key(path));
    }

    private static String key(String path) {
        return path.substring(path.lastIndexOf('.') + 1);
    }

    /** The map that holds the path's last key: created on the way with create, else null where missing. */
    private Map<String, Object> parent(String path, boolean create) {
        Map<String, Object> map = values;
        String[] keys = path.split("\\.");
        for (int i = 0; i < keys.length - 1 && map != null; i++) {
            if (create && !(map.get(keys[i]) instanceof Map)) {
                map.put(keys[i], new LinkedHashMap<>());
            }
            map = map.get(keys[i]) instanceof Map<?, ?> next ? (Map<String, Object>) next : null;
        }
        return map;
    }
}
