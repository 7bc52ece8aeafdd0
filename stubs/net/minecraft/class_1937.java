// Stand-in for Minecraft's World.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_1937 {
    public final boolean field_9236;
    public final List<class_1297> entities = new ArrayList<>();
    public final List<String> sounds = new ArrayList<>();
    private final class_5455 registries = new class_5455();

    public class_1937(boolean isClient) {
        field_9236 = isClient;
    }

    /**
     * Only records the sound id; nothing is played.
     */
    public void method_43128(class_1657 except, double x, double y, double z, String sound, class_3419 category, float volume, float pitch) {
        sounds.add(sound);
    }

    public List<class_1297> method_8335(class_1297 except, class_238 box) {
        return entities.stream().filter(entity -> entity != except && entity.boundingBox().intersects(box)).toList();
    }

    public class_5455 method_30349() {
        return registries;
    }
}
