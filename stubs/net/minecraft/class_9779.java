// Stand-in for Minecraft's RenderTickCounter, passed through.
package net.minecraft;

public interface class_9779 {
}
