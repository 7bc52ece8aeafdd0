// Stand-in for Minecraft's Text.
package net.minecraft;

import java.util.Map;

public class class_2561 {
    public final String key;
    private final Object[] args;

    class_2561(String key, Object[] args) {
        this.key = key;
        this.args = args;
    }

    public static class_5250 method_43471(String key) {
        return new class_5250(key);
    }

    public static class_5250 method_43469(String key, Object... args) {
        return new class_5250(key, args);
    }

    /**
     * Uses String.format, while the game's translations accept only %s forms.
     */
    public String translate(Map<String, String> language) {
        return String.format(language.getOrDefault(key, key), args);
    }
}
