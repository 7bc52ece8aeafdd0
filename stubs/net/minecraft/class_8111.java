// Stand-in for Minecraft's DamageTypes.
package net.minecraft;

/**
 * Only one damage-type key exists here.
 */
public class class_8111 {
    public static final class_5321<String> field_42320 = class_5321.method_29179(class_7924.field_42534, class_2960.method_60655("minecraft", "player_attack"));
}
