// Stand-in for Minecraft's ParticleTypes, each particle as its id.
package net.minecraft;

public class class_2398 {
    public static final String field_11233 = "squid_ink";
    public static final String field_11227 = "sweep_attack";
}
