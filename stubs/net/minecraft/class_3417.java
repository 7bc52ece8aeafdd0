// Stand-in for Minecraft's SoundEvents, each sound as its id.
package net.minecraft;

public class class_3417 {
    public static final String field_14703 = "block.beacon.activate";
    public static final String field_15213 = "field_15213";
    public static final String field_14706 = "field_14706";
}
