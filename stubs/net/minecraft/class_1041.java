// Stand-in for Minecraft's Window: the scaled screen size.
package net.minecraft;

public class class_1041 {
    /**
     * Fixed size here; the game's follows the window.
     */
    public int scaledWidth = 320;
    public int scaledHeight = 240;

    public int method_4502() {
        return scaledHeight;
    }
}
