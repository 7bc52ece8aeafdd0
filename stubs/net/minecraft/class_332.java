// Stand-in for Minecraft's DrawContext.
package net.minecraft;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

public class class_332 {
    public final BufferedImage image;

    public class_332(int width, int height) {
        image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
    }

    public void method_25294(int x1, int y1, int x2, int y2, int color) {
        Graphics2D graphics = image.createGraphics();
        graphics.setColor(new Color(color, true));
        graphics.fillRect(Math.min(x1, x2), Math.min(y1, y2), Math.abs(x2 - x1), Math.abs(y2 - y1));
        graphics.dispose();
    }
}
