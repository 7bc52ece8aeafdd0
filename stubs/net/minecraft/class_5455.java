// Stand-in for Minecraft's DynamicRegistryManager.
package net.minecraft;

/**
 * Only the damage-type registry exists here, with one player-attack entry.
 */
public class class_5455 {
    private final class_2378<String> damageTypes = new class_2378<>();

    public class_5455() {
        class_2378.method_39197(damageTypes, class_8111.field_42320, "player");
    }

    @SuppressWarnings("unchecked")
    public <T> class_2378<T> method_30530(class_5321<class_2378<T>> key) {
        if (!key.equals(class_7924.field_42534)) {
            throw new IllegalStateException("Missing registry: " + key);
        }
        return (class_2378<T>) (class_2378<?>) damageTypes;
    }
}
