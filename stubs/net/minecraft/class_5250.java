// Stand-in for Minecraft's MutableText.
package net.minecraft;

/**
 * Formatting calls return this without applying any style, unlike Minecraft's MutableText.
 */
public class class_5250 extends class_2561 {
    class_5250(String key, Object... args) {
        super(key, args);
    }

    public class_5250 method_27692(class_124 formatting) {
        return this;
    }

    public class_5250 method_27695(class_124... formatting) {
        return this;
    }
}
