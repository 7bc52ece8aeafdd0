// Stand-in for Minecraft's StatusEffects, each effect as its id.
package net.minecraft;

public class class_1294 {
    public static final String field_5909 = "slowness";
}
