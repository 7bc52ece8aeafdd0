// Stand-in for Minecraft's StatusEffectInstance; the effect stands as its id.
package net.minecraft;

public record class_1293(String effect, int duration, int amplifier) {
}
