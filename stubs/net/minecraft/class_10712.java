// Stand-in for Minecraft's TooltipDisplayComponent, passed through.
package net.minecraft;

public class class_10712 {
}
