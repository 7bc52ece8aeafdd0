/*
 * Drives the spear's hit and tooltip methods directly. JUnit builds a new instance for each test,
 * so every test starts with a fresh stack, world and entities. The tests check the strike count,
 * the charge flag, sounds, particles, the dash's effect on nearby entities, and wear. Tooltip
 * lines are translated with en_us.json, which is loaded once before all tests, and every key they
 * use must exist in that file.
 */
package welvitro.item;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import com.google.gson.Gson;

import net.minecraft.*;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class SilksongDashSpearItemTest {
    private static Map<String, String> language;
    private final SilksongDashSpearItem spear = new SilksongDashSpearItem(new class_1792.class_1793());
    private final class_1799 stack = new class_1799(spear);
    private final class_3218 world = new class_3218();
    private final class_1657 player = new class_1657(world, 0, 64, 0);
    /**
     * Both targets join world.entities through their constructors; ahead is 2 blocks along z and
     * outOfReach is 10.
     */
    private final class_1309 ahead = new class_1309(world, 0, 64, 2);
    private final class_1309 outOfReach = new class_1309(world, 0, 64, 10);

    @Test
    void twoHitsChargeAndTheChargedHitDashes() {
        // With yaw 30 and pitch -20, method_5828 gives roughly (-0.47, 0.34, 0.81), so the
        // player's expected velocity below prints as (-0.66, 0.48, 1.14).
        player.yaw = 30;
        player.pitch = -20;
        spear.method_7873(stack, ahead, player);
        assertEquals(1, SilksongDashSpearItem.getStrikeCountPublic(stack));
        assertFalse(SilksongDashSpearItem.isChargedPublic(stack));
        // The first hit plays exactly one sound.
        assertEquals(1, world.sounds.size());

        spear.method_7873(stack, ahead, player);
        assertEquals(2, SilksongDashSpearItem.getStrikeCountPublic(stack));
        assertTrue(SilksongDashSpearItem.isChargedPublic(stack));
        assertTrue(spear.method_7886(stack));
        // The charging hit spawns 12 particles.
        assertEquals(12, world.particles.size());

        spear.method_7873(stack, ahead, player);
        class_243 look = player.method_5828(1.0f);
        // The vectors are compared through toString at two decimals, so tiny floating-point
        // differences do not fail the test.
        assertEquals(look.method_1021(1.4).toString(), player.velocity.toString());
        assertTrue(player.field_6037);
        // Health falls from 20 to 12, which is the 8 dash damage that the tooltip lists.
        assertEquals(12, ahead.health);
        // The target keeps the look vector's x and z but gets a fixed upward 0.2, which prints
        // here as (-0.47, 0.20, 0.81).
        assertEquals(new class_243(look.field_1352, 0.2, look.field_1350).toString(), ahead.velocity.toString());
        assertTrue(ahead.field_6037);
        // Exactly one effect is expected: class_1294.field_5909 for 100 ticks at amplifier 1.
        assertEquals(List.of(new class_1293(class_1294.field_5909, 100, 1)), ahead.effects);
        // The entity 10 blocks away is untouched, so the dash only reaches entities near its path.
        assertEquals(20, outOfReach.health);
        assertTrue(outOfReach.effects.isEmpty());
        // The test pins the wear at 2 after the three hits.
        assertEquals(2, stack.damage);
        assertEquals(0, SilksongDashSpearItem.getStrikeCountPublic(stack));
        assertFalse(SilksongDashSpearItem.isChargedPublic(stack));
    }

    @Test
    void hitOnClientWorldLeavesTheStackAlone() {
        // A world built with true is client-side, and a hit there must leave the count at 0 and
        // play no sound.
        class_1937 clientWorld = new class_1937(true);
        spear.method_7873(stack, new class_1309(clientWorld, 0, 64, 2), new class_1657(clientWorld, 0, 64, 0));
        assertEquals(0, SilksongDashSpearItem.getStrikeCountPublic(stack));
        assertTrue(clientWorld.sounds.isEmpty());
    }

    @Test
    void storedCountAboveTheLimitChargesOnTheNextHit() {
        // Stores a count of 5 under StrikeCount, which is above the limit of 2 that the other
        // tests show. One more hit must then read as charged with a count of 2.
        class_2487 nbt = new class_2487();
        nbt.method_10569("StrikeCount", 5);
        stack.method_57379(class_9334.field_49628, class_9279.method_57456(nbt));
        spear.method_7873(stack, ahead, player);
        assertTrue(SilksongDashSpearItem.isChargedPublic(stack));
        assertEquals(2, SilksongDashSpearItem.getStrikeCountPublic(stack));
    }

    @Test
    void tooltipShowsChargeAndDetailsWithShift() {
        String header = "Charges with each strike";
        String hint = "Hold Shift for details";
        spear.method_7873(stack, ahead, player);
        assertEquals(List.of(header, "Strikes: 1/2", "1 more to charge", hint), tooltip(false));
        spear.method_7873(stack, ahead, player);
        assertEquals(List.of(header, "Charged!", "Next hit dashes", hint), tooltip(false));
        // shiftDown is static, so the finally block resets it even when an assertion fails,
        // keeping it from leaking into later tests.
        class_437.shiftDown = true;
        try {
            List<String> shifted = tooltip(false);
            // With Shift held, the three detail lines take the place of the hint after the first
            // three lines.
            assertEquals(List.of("Dash damage: 8.0", "Dash distance: 4.0 blocks", "The dash hurts, pushes and slows foes in its path"),
                shifted.subList(3, shifted.size()));
        } finally {
            class_437.shiftDown = false;
        }
        List<String> advanced = tooltip(true);
        // An advanced tooltip without Shift keeps the hint and adds one line after it.
        assertEquals(List.of(hint, "Charge is kept in custom data"), advanced.subList(3, advanced.size()));
    }

    @BeforeAll
    static void loadLanguage() throws Exception {
        try (InputStreamReader reader = new InputStreamReader(SilksongDashSpearItemTest.class.getResourceAsStream("/assets/silksong-dash-spear-z5z4ur46/lang/en_us.json"), "UTF-8")) {
            language = new Gson().fromJson(reader, Map.class);
        }
    }

    private List<String> tooltip(boolean advanced) {
        List<class_2561> lines = new ArrayList<>();
        spear.method_67187(stack, null, null, lines::add, new class_1836(advanced));
        // Fails and names the key before translating, because translate would otherwise print the
        // raw key without error.
        lines.forEach(line -> assertTrue(language.containsKey(line.key), "missing in en_us.json: " + line.key));
        return lines.stream().map(line -> line.translate(language)).toList();
    }
}
