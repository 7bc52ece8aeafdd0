// Stand-in for Minecraft's DamageSource.
package net.minecraft;

public record class_1282(class_6880<String> type, class_1297 attacker) {
}
