// Stand-in for Minecraft's LivingEntity.
package net.minecraft;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public class class_1309 extends class_1297 {
    public float health = 20;
    public final List<class_1293> effects = new ArrayList<>();
    public final Map<class_1268, class_1799> hands = new EnumMap<>(class_1268.class);

    public class_1309(class_1937 world, double x, double y, double z) {
        super(world, x, y, z);
    }

    /**
     * Subtracts the amount directly, while the game first applies armor and hurt cooldown.
     */
    public boolean method_64397(class_3218 world, class_1282 source, float amount) {
        if (health <= 0) {
            return false;
        }
        health = Math.max(0, health - amount);
        return true;
    }

    public boolean method_6092(class_1293 effect) {
        return effects.add(effect);
    }

    public class_1799 method_5998(class_1268 hand) {
        return hands.getOrDefault(hand, new class_1799(null));
    }
}
