/*
 * Spear item whose hits build a charge that the next hit spends on a forward dash. Each player hit
 * reaches onAttack, which, unless the world's field_9236 is set, raises a strike count kept in a
 * compound on the stack's class_9334.field_49628 component. The hit that reaches STRIKES_FOR_DASH
 * also sets a charged flag. A hit while charged runs performDash, which launches the player along
 * the look direction and damages living entities in a box around the path, and then both values
 * are cleared. The glint, the tooltip and the static HUD readers all read the same two keys.
 */
package welvitro.item;

import java.lang.reflect.Method;
import java.util.List;
import java.util.function.Consumer;

import net.minecraft.class_10712;
import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1282;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_238;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_7924;
import net.minecraft.class_8111;
import net.minecraft.class_9279;
import net.minecraft.class_9334;
import net.minecraft.class_9886;

public class SilksongDashSpearItem extends class_1792 {
    /**
     * Keys in the stack's stored compound; every getter and setter below, static or not, uses
     * these same names.
     */
    private static final String STRIKE_COUNT_KEY = "StrikeCount";
    private static final String CHARGED_KEY = "Charged";
    /**
     * With the threshold at 2, the first hit stores 1 and the second stores 2 and sets the flag;
     * the HUD divides the count by this value to size its fill, and the tooltip compares against
     * it.
     */
    public static final int STRIKES_FOR_DASH = 2;
    private static final float DASH_DAMAGE = 8.0f; // 4 hearts
    private static final double DASH_DISTANCE = 4.0;
    private static final float SPEAR_DAMAGE = 12.0f;
    private static final float ATTACK_SPEED = -2.0f;

    public SilksongDashSpearItem(class_1792.class_1793 settings) {
        super(settings.method_66333(class_9886.field_52590, SPEAR_DAMAGE, ATTACK_SPEED).method_7895(512));
    }

    @Override
    public boolean method_7886(class_1799 stack) {
        // Glint while charged
        return isCharged(stack);
    }

    @Override
    public class_1269 method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        // Right-click does nothing - we handle everything via onAttack
        return class_1269.field_5811;
    }

    @Override
    public void method_7873(class_1799 stack, class_1309 target, class_1309 attacker) {
        // Only player attackers are handled; hits by any other living entity leave the stored
        // count and flag unchanged.
        if (attacker instanceof class_1657 player) onAttack(player, stack, target);
    }

    public void onAttack(class_1657 player, class_1799 stack, class_1309 target) {
        // When the world's field_9236 is set, the method returns before any read or write, so
        // every later step runs only with it unset, including the class_3218 cast in performDash.
        if (player.method_37908().field_9236) return;

        // Check if charged and should dash
        if (isCharged(stack)) {
            // Perform the dash
            performDash(player.method_37908(), player, stack);

            // Reset after dash
            setCharged(stack, false);
            // Both values are cleared after the dash, so the dash hit itself does not count toward
            // the next charge; the following hit starts again from 1.
            setStrikeCount(stack, 0);
        } else {
            // Increment strike count
            int currentStrikes = getStrikeCount(stack);
            currentStrikes++;

            // Example: a stored 0 becomes 1, below 2, so only the count is saved. A stored 1
            // becomes 2 and meets the threshold, so the count is pinned to 2 before the flag is
            // set.
            if (currentStrikes >= STRIKES_FOR_DASH) {
                // Fully charged!
                setStrikeCount(stack, STRIKES_FOR_DASH);
                setCharged(stack, true);
                player.method_37908().method_43128(
                    null,
                    player.method_23317(), player.method_23318(), player.method_23321(),
                    class_3417.field_14703,
                    class_3419.field_15248,
                    0.6f,
                    0.8f // Lower pitch for charged state
                );

                // Spawn energy particles around player
                if (player.method_37908() instanceof class_3218 serverWorld) {
                    for (int i = 0; i < 12; i++) {
                        serverWorld.method_65096(
                            class_2398.field_11233,
                            player.method_23317(),
                            player.method_23323(0.8),
                            player.method_23321(),
                            1,
                            0.4,
                            0.3,
                            0.4,
                            0.01
                        );
                    }
                }
            } else {
                // Just increment
                setStrikeCount(stack, currentStrikes);

                // Sound feedback when hitting
                player.method_37908().method_43128(
                    null,
                    player.method_23317(), player.method_23318(), player.method_23321(),
                    class_3417.field_15213,
                    class_3419.field_15248,
                    0.7f,
                    1.2f // Higher pitch for building charge
                );
            }
        }
    }

    /**
     * Perform the Silksong dash attack
     */
    private void performDash(class_1937 world, class_1657 player, class_1799 stack) {
        // Get player's look direction
        class_243 lookDirection = player.method_5828(1.0f);
        // Start and end are taken before the velocity change, so the hit box and trail follow
        // where the player stood when the hit landed; with a look vector of (0,0,1) from (0,64,0)
        // the end is (0,64,4).
        class_243 startPos = player.method_19538();
        class_243 endPos = startPos.method_1019(lookDirection.method_1021(DASH_DISTANCE));

        // Apply dash velocity to player
        player.method_18799(lookDirection.method_1021(1.4));
        // The launch is a fixed 1.4 times the look vector and does not use DASH_DISTANCE, so
        // changing that constant moves the hit box and trail but not how far the player travels.
        player.field_6037 = true;

        // Find entities in dash path
        class_238 dashBox = new class_238(startPos, endPos).method_1009(1.6, 1.6, 1.6);
        // The box from start to end is widened by 1.6 along each axis, so the example path gives x
        // from -1.6 to 1.6, y from 62.4 to 65.6 and z from -1.6 to 5.6.
        List<class_1297> entities = world.method_8335(player, dashBox);

        // One damage source, built from the class_8111.field_42320 entry of the world's
        // class_7924.field_42534 registry and attributed to the player, is shared by every target
        // of this dash.
        class_1282 damageSource = new class_1282(
            world.method_30349().method_30530(class_7924.field_42534)
                .method_46747(class_8111.field_42320),
            player
        );

        // Only living entities other than the player are hit; the class_3218 cast relies on the
        // early return in onAttack.
        for (class_1297 entity : entities) {
            // Deal damage; knockback and slowness only apply if the hit landed
            if (entity instanceof class_1309 living && entity != player
                    && living.method_64397((class_3218) world, damageSource, DASH_DAMAGE)) {
                // Apply knockback
                // Horizontal push follows the look direction with a fixed upward lift of 0.2, so
                // an upward look only adds horizontal knockback.
                living.method_5762(lookDirection.field_1352, 0.2, lookDirection.field_1350);
                // Slowness lasts 100 ticks, five seconds at the normal 20 ticks per second, at
                // amplifier 1, the effect's second level.
                living.field_6037 = true;

                // Apply brief stun/slowness
                living.method_6092(new class_1293(
                    class_1294.field_5909,
                    100,
                    1
                ));
            }
        }

        // Spawn particles along dash path
        if (world instanceof class_3218 serverWorld) {
            for (int i = 0; i < 16; i++) {
                // i / 16.0 runs from 0 to 15/16, so the trail stops one step short of endPos; for
                // a 4-block path the points are 0.25 apart, from 0 to 3.75 blocks out.
                class_243 particlePos = startPos.method_35590(endPos, i / 16.0);
                serverWorld.method_65096(
                    class_2398.field_11227,
                    particlePos.field_1352,
                    particlePos.field_1351 + 1.0,
                    particlePos.field_1350,
                    1,
                    0.05,
                    0.05,
                    0.05,
                    0.0
                );
                serverWorld.method_65096(
                    class_2398.field_11233,
                    particlePos.field_1352,
                    particlePos.field_1351 + 0.7,
                    particlePos.field_1350,
                    1,
                    0.1,
                    0.0,
                    0.1,
                    0.01
                );
            }
        }

        // Play dash sound
        world.method_43128(
            null,
            player.method_23317(), player.method_23318(), player.method_23321(),
            class_3417.field_14706,
            class_3419.field_15248,
            1.0f,
            1.1f
        );

        // Damage the spear
        stack.method_7970(2, player, class_1304.field_6173);
    }

    /**
     * Reads the compound from the class_9334.field_49628 component, falling back to
     * class_9279.field_49302 when the stack has none, and returns 0 when the key is absent.
     */
    private int getStrikeCount(class_1799 stack) {
        class_9279 component = stack.method_58695(class_9334.field_49628, class_9279.field_49302);
        class_2487 nbt = component.method_57461();
        return nbt.method_10550(STRIKE_COUNT_KEY).orElse(0);
    }

    private void setStrikeCount(class_1799 stack, int count) {
        class_9279 component = stack.method_58695(class_9334.field_49628, class_9279.field_49302);
        class_2487 nbt = component.method_57461();
        nbt.method_10569(STRIKE_COUNT_KEY, count);
        // Writes the updated compound back under the same component; other keys already in it are
        // kept.
        stack.method_57379(class_9334.field_49628, class_9279.method_57456(nbt));
    }

    private boolean isCharged(class_1799 stack) {
        class_9279 component = stack.method_58695(class_9334.field_49628, class_9279.field_49302);
        class_2487 nbt = component.method_57461();
        return nbt.method_10577(CHARGED_KEY).orElse(false);
    }

    private void setCharged(class_1799 stack, boolean charged) {
        class_9279 component = stack.method_58695(class_9334.field_49628, class_9279.field_49302);
        class_2487 nbt = component.method_57461();
        nbt.method_10556(CHARGED_KEY, charged);
        stack.method_57379(class_9334.field_49628, class_9279.method_57456(nbt));
    }

    /**
     * Get current strike count for HUD display
     */
    public static int getStrikeCountPublic(class_1799 stack) {
        // Same lookup as getStrikeCount, but static so the client HUD can call it with just a
        // stack; the two must keep the same key and default of 0.
        class_9279 component = stack.method_58695(class_9334.field_49628, class_9279.field_49302);
        class_2487 nbt = component.method_57461();
        return nbt.method_10550(STRIKE_COUNT_KEY).orElse(0);
    }

    /**
     * Check if charged for HUD display
     */
    public static boolean isChargedPublic(class_1799 stack) {
        // Static twin of isCharged for the HUD, with the same key and a false default.
        class_9279 component = stack.method_58695(class_9334.field_49628, class_9279.field_49302);
        class_2487 nbt = component.method_57461();
        return nbt.method_10577(CHARGED_KEY).orElse(false);
    }

    @Override
    public void method_67187(class_1799 stack, class_1792.class_9635 context, class_10712 displayComponent, Consumer<class_2561> textConsumer, class_1836 type) {
        int strikes = getStrikeCount(stack);
        // The ready branch below tests the stored count, not the flag; onAttack pins the count
        // when it sets the flag and clears both together, so the two agree. In the charging branch
        // remaining is at least 1: 0 strikes shows 2, 1 shows 1.
        int remaining = STRIKES_FOR_DASH - strikes;

        // Main tooltip header
        textConsumer.accept(class_2561.method_43471("item.silksong-dash-spear-z5z4ur46.welvitro.tooltip")
            .method_27692(class_124.field_1080));

        // Dynamic strike counter
        if (strikes >= STRIKES_FOR_DASH) {
            // Fully charged - show ready state and usage
            textConsumer.accept(class_2561.method_43471("item.silksong-dash-spear-z5z4ur46.welvitro.ready")
                .method_27695(class_124.field_1065, class_124.field_1067));
            textConsumer.accept(class_2561.method_43471("item.silksong-dash-spear-z5z4ur46.welvitro.usage")
                .method_27692(class_124.field_1054));
        } else {
            // Still charging - show hits so far and hits remaining

            textConsumer.accept(class_2561.method_43469("item.silksong-dash-spear-z5z4ur46.welvitro.strikes", strikes, STRIKES_FOR_DASH)
                    .method_27692(class_124.field_1080));

            textConsumer.accept(class_2561.method_43469("item.silksong-dash-spear-z5z4ur46.welvitro.remaining", remaining)
                    .method_27692(class_124.field_1063));
        }

        // Show basic stats or detailed info based on shift key
        boolean isShiftHeld = false;
        // class_437 and its static method_25442 are found by name through reflection, so this
        // class holds no direct reference to them; any exception leaves isShiftHeld false and the
        // hold-shift hint is shown.
        try {
            Class<?> screenClass = Class.forName("net.minecraft.class_437");
            Method hasShiftDown = screenClass.getMethod("method_25442");
            isShiftHeld = (Boolean) hasShiftDown.invoke(null);
        } catch (Exception ignored) {
            // Silently fail if we're on server or can't access the class
        }

        // The constants are passed as translation arguments, so the shown numbers follow
        // DASH_DAMAGE and DASH_DISTANCE.
        if (isShiftHeld) {
            // Detailed stats when holding shift
            textConsumer.accept(class_2561.method_43469("item.silksong-dash-spear-z5z4ur46.welvitro.dash_damage", DASH_DAMAGE)
                    .method_27692(class_124.field_1061));

            textConsumer.accept(class_2561.method_43469("item.silksong-dash-spear-z5z4ur46.welvitro.dash_distance", DASH_DISTANCE)
                    .method_27692(class_124.field_1078));

            textConsumer.accept(class_2561.method_43471("item.silksong-dash-spear-z5z4ur46.welvitro.mechanics")
                    .method_27692(class_124.field_1075));
        } else {
            // Hint about shift key
            textConsumer.accept(class_2561.method_43471("tooltip.silksong-dash-spear-z5z4ur46.hold_shift")
                    .method_27695(class_124.field_1054, class_124.field_1056));
        }

        // Advanced/Debug tooltip
        if (type.method_8035()) {
            textConsumer.accept(class_2561.method_43471("tooltip.silksong-dash-spear-z5z4ur46.advanced_info")
                .method_27692(class_124.field_1064));
        }
    }
}
