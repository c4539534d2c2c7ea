// Stand-in for the Bukkit API: nested sections, named by dotted paths.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Location;

public abstract class FileConfiguration {
    protected Map<String, Object> root = new LinkedHashMap<>();

    public abstract void save(File file) throws IOException;

    @SuppressWarnings("unchecked")
    public void set(String path, Object value) {
        String[] keys = path.split("\\.");
        Map<String, Object> section = root;
        for (int i = 0; i < keys.length - 1; i++) {
            section = (Map<String, Object>) section.computeIfAbsent(keys[i], key -> new LinkedHashMap<>());
        }
        if (value instanceof Location l) {
            // Locations are stored here as a plain list; Bukkit stores a serialized Location map
            // with world, x, y, z, yaw and pitch.
            value = List.of(l.world(), l.x(), l.y(), l.z(), l.yaw(), l.pitch());
        }
        if (value == null) {
            section.remove(keys[keys.length - 1]);
        } else {
            section.put(keys[keys.length - 1], value);
        }
    }

    public Object get(String path) {
        Object value = root;
        for (String key : path.split("\\.")) {
            value = value instanceof Map<?, ?> section ? section.get(key) : null;
        }
        return value;
    }

    public boolean isSet(String path) {
        return get(path) != null;
    }

    public boolean getBoolean(String path) {
        return Boolean.TRUE.equals(get(path));
    }

    public Location getLocation(String path) {
        return get(path) instanceof List<?> l ? new Location((String) l.get(0), number(l.get(1)), number(l.get(2)),
                number(l.get(3)), (float) number(l.get(4)), (float) number(l.get(5))) : null;
    }

    private static double number(Object value) {
        return ((Number) value).doubleValue();
    }
}
