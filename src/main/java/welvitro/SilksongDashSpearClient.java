package welvitro;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_1268;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_310;

import welvitro.item.SilksongDashSpearItem;

@Environment(EnvType.CLIENT)
public class SilksongDashSpearClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        SilksongDashSpear.LOGGER.info("Silksong Dash Spear Mod Client Initializer loaded.");

        // Register HUD overlay to show strike count
        HudRenderCallback.EVENT.register((drawContext, tickDelta) -> {
            class_310 client = class_310.method_1551();
            // The HUD callback can fire on menus or while joining a world, when there is no player
            // or level yet.
            if (client == null || client.field_1724 == null || client.field_1687 == null) {
                return;
            }

            class_1657 player = client.field_1724;
            // Only the main hand is checked; a spear held in the off hand shows no vial.
            class_1799 stack = player.method_5998(class_1268.field_5808);

            // Only show if player is holding the Silksong Dash Spear
            if (!(stack.method_7909() instanceof SilksongDashSpearItem)) {
                return;
            }

            // Get strike count
            int strikeCount = SilksongDashSpearItem.getStrikeCountPublic(stack);
            boolean isCharged = SilksongDashSpearItem.isChargedPublic(stack);

            // Two strikes fill the vial: 0 strikes gives 0.0, 1 gives 0.5, 2 or more is clamped to
            // 1.0.
            float fillPercentage = isCharged ? 1.0f : Math.min(1.0f, (float) strikeCount / SilksongDashSpearItem.STRIKES_FOR_DASH); // Energy level from bottom

            // Vial in the bottom-left corner
            int screenHeight = client.method_22683().method_4502();
            int x = 8;
            // The body's top sits 40 pixels above the bottom edge, so its 28-pixel height leaves a
            // 12-pixel margin below it.
            int y = screenHeight - 40;
            int vialWidth = 24;
            int vialHeight = 28;

            // Colors
            int borderColor = 0xFF2A2A2A; // Dark gray
            int bgColor = 0x55FFFFFF; // Light transparent
            int fillColor = 0xFF0B0B0B; // Near-black liquid

            // Draw vial neck
            drawContext.method_25294(x + vialWidth / 2 - 3, y - 6, x + vialWidth / 2 + 3, y, borderColor); // Border
            // The neck is drawn as a 6-wide border rectangle with a 4-wide background inset by one
            // pixel on each side, centred on the body.
            drawContext.method_25294(x + vialWidth / 2 - 2, y - 5, x + vialWidth / 2 + 2, y - 1, bgColor); // Background

            // Draw vial body
            drawContext.method_25294(x, y, x + vialWidth, y + vialHeight, borderColor); // Border
            // Border then background are drawn in this order so the one-pixel outline remains
            // after the inset fill paints over the middle.
            drawContext.method_25294(x + 1, y + 1, x + vialWidth - 1, y + vialHeight - 1, bgColor); // Background

            // Draw liquid fill from bottom to top
            int innerX1 = x + 3;
            int innerX2 = x + vialWidth - 3;
            int innerY2 = y + vialHeight - 3;
            int innerY1 = y + 3;
            // The inner area is 22 pixels tall (from y+3 to y+25), so half charge gives 11 pixels
            // of liquid, anchored at the bottom.
            int fillHeight = Math.round((innerY2 - innerY1) * fillPercentage);
            drawContext.method_25294(innerX1, innerY2 - fillHeight, innerX2, innerY2, fillColor);

            // Add glow border when charged
            if (isCharged) {
                int glowColor = 0xFF6A00FF; // Purple

                // The glow sits one pixel outside the body border on every side and never overlaps
                // the neck.
                drawContext.method_25294(x - 1, y - 1, x + vialWidth + 1, y, glowColor); // top
                drawContext.method_25294(x - 1, y + vialHeight, x + vialWidth + 1, y + vialHeight + 1, glowColor); // bottom
                drawContext.method_25294(x - 1, y, x, y + vialHeight, glowColor); // left
                drawContext.method_25294(x + vialWidth, y, x + vialWidth + 1, y + vialHeight, glowColor); // right
            }
        });
    }
}
