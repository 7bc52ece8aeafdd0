// Stand-in for Minecraft's Item.
package net.minecraft;

import java.util.function.Consumer;

public class class_1792 {
    public final int maxCount;
    public final int maxDamage;

    public class_1792(class_1793 settings) {
        maxCount = settings.maxCount;
        maxDamage = settings.maxDamage;
    }

    /**
     * False for every stack, unlike the game, where enchanted stacks glint.
     */
    public boolean method_7886(class_1799 stack) {
        return false;
    }

    public class_1269 method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        return class_1269.field_5811;
    }

    public void method_7873(class_1799 stack, class_1309 target, class_1309 attacker) {
    }

    public void method_67187(class_1799 stack, class_9635 context, class_10712 displayComponent, Consumer<class_2561> textConsumer, class_1836 type) {
    }

    public interface class_9635 {
    }

    public static class class_1793 {
        private int maxCount = 64;
        private int maxDamage;

        public class_1793 method_63686(class_5321<class_1792> key) {
            return this;
        }

        public class_1793 method_7889(int maxCount) {
            this.maxCount = maxCount;
            return this;
        }

        public class_1793 method_61648(class_1792 repairItem) {
            return this;
        }

        /**
         * Only durability is taken here; the game also sets attack attributes.
         */
        public class_1793 method_66333(class_9886 material, float attackDamage, float attackSpeed) {
            maxDamage = material.durability();
            return this;
        }

        public class_1793 method_7895(int maxDamage) {
            this.maxDamage = maxDamage;
            return this;
        }
    }
}
