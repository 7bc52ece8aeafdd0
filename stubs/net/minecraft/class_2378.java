// Stand-in for Minecraft's Registry: keeps each value under its key.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_2378<T> {
    private final Map<class_5321<T>, T> entries = new HashMap<>();

    /**
     * A repeated key overwrites the old value here, while the game throws.
     */
    public static <V, T extends V> T method_39197(class_2378<V> registry, class_5321<V> key, T value) {
        registry.entries.put(key, value);
        return value;
    }

    public class_6880.class_6883<T> method_46747(class_5321<T> key) {
        T value = entries.get(key);
        if (value == null) {
            throw new IllegalStateException("Missing key in registry: " + key);
        }
        return new class_6880.class_6883<>(key, value);
    }
}
