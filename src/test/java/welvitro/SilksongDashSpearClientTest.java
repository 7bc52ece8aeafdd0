/*
 * Checks the HUD listener that the client entrypoint registers. For each check it renders a fresh
 * image by firing HudRenderCallback.EVENT and samples pixels at fixed spots near the lower left.
 * The liquid height inside the vial must follow the strike count, and a purple fill must appear
 * once the spear is charged. Nothing may be drawn unless the spear is in the main hand and both a
 * player and a world are set on the shared client.
 */
package welvitro;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.stream.IntStream;

import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.*;
import org.junit.jupiter.api.Test;

import welvitro.item.SilksongDashSpearItem;

class SilksongDashSpearClientTest {
    /**
     * method_1551 returns one shared instance, so the player and world set on it outlive this
     * test.
     */
    private final class_310 client = class_310.method_1551();
    /**
     * The vial's top row is 40 above the scaled height; with a height of 240, that is row 200.
     */
    private final int bodyTop = client.method_22683().method_4502() - 40;

    @Test
    void hudDrawsVialFollowingTheChargeOnlyForTheSpearInMainHand() {
        // Event keeps a plain list, so running this twice would register two listeners and draw
        // twice onto each image.
        new SilksongDashSpearClient().onInitializeClient();
        class_3218 world = new class_3218();
        class_1657 player = new class_1657(world, 0, 0, 0);
        class_1309 target = new class_1309(world, 0, 0, 2);
        SilksongDashSpearItem spear = new SilksongDashSpearItem(new class_1792.class_1793());
        class_1799 stack = new class_1799(spear);
        player.hands.put(class_1268.field_5808, stack);
        client.field_1724 = player;
        client.field_1687 = world;

        class_332 empty = draw();
        // Before any hit, the body colour is present, no liquid rows are found, and the pixel
        // later used for the charged colour is fully transparent.
        assertEquals(0xFF2A2A2A, empty.image.getRGB(8, bodyTop));
        assertEquals(0, liquidHeight(empty));
        assertEquals(0, empty.image.getRGB(7, bodyTop + 10));
        spear.method_7873(stack, target, player);
        // The test pins 11 liquid rows after one strike and 22 after two, out of the 28 rows
        // scanned.
        assertEquals(11, liquidHeight(draw()));
        spear.method_7873(stack, target, player);
        class_332 charged = draw();
        assertEquals(22, liquidHeight(charged));
        // Once charged, the purple appears where it was transparent before, and also at
        // bodyTop+28, just below the scanned rows.
        assertEquals(0xFF6A00FF, charged.image.getRGB(7, bodyTop + 10));
        assertEquals(0xFF6A00FF, charged.image.getRGB(20, bodyTop + 28));

        // Each blank case changes one condition and restores it before the next, so only one
        // condition fails at a time.
        player.hands.put(class_1268.field_5808, new class_1799(class_1802.field_8786));
        assertBlank(draw());
        player.hands.put(class_1268.field_5808, stack);
        client.field_1687 = null;
        assertBlank(draw());
        client.field_1687 = world;
        client.field_1724 = null;
        assertBlank(draw());
    }

    private class_332 draw() {
        class_332 context = new class_332(client.method_22683().scaledWidth, client.method_22683().method_4502());
        HudRenderCallback.EVENT.invoke(listener -> listener.onHudRender(context, null));
        return context;
    }

    /**
     * Counts the rows in column 20, from bodyTop to bodyTop+27, whose colour is exactly
     * 0xFF0B0B0B.
     */
    private int liquidHeight(class_332 context) {
        int rows = 0;
        for (int y = bodyTop; y < bodyTop + 28; y++) {
            rows += context.image.getRGB(20, y) == 0xFF0B0B0B ? 1 : 0;
        }
        return rows;
    }

    /**
     * Reads the whole image into an int array and requires every pixel to be 0, which is fully
     * transparent.
     */
    private static void assertBlank(class_332 context) {
        int width = context.image.getWidth();
        assertTrue(IntStream.of(context.image.getRGB(0, 0, width, context.image.getHeight(), null, 0, width)).allMatch(pixel -> pixel == 0));
    }
}
