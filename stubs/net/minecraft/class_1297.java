// Stand-in for Minecraft's Entity.
package net.minecraft;

public class class_1297 {
    private final class_1937 world;
    private final class_243 pos;
    public class_243 velocity = new class_243(0, 0, 0);
    public float yaw;
    public float pitch;
    public float width = 0.6f;
    public float height = 1.8f;
    public boolean field_6037;

    /**
     * Constructing adds the entity to the world here, while the game needs a spawn call.
     */
    public class_1297(class_1937 world, double x, double y, double z) {
        this.world = world;
        pos = new class_243(x, y, z);
        world.entities.add(this);
    }

    public class_1937 method_37908() {
        return world;
    }

    public double method_23317() {
        return pos.field_1352;
    }

    public double method_23318() {
        return pos.field_1351;
    }

    public double method_23321() {
        return pos.field_1350;
    }

    public double method_23323(double heightScale) {
        return pos.field_1351 + height * heightScale;
    }

    /**
     * tickDelta is ignored here; the game interpolates pitch and yaw by it.
     */
    public class_243 method_5828(float tickDelta) {
        double pitchRad = Math.toRadians(pitch);
        double yawRad = Math.toRadians(-yaw);
        return new class_243(Math.sin(yawRad) * Math.cos(pitchRad), -Math.sin(pitchRad), Math.cos(yawRad) * Math.cos(pitchRad));
    }

    public class_243 method_19538() {
        return pos;
    }

    public void method_18799(class_243 velocity) {
        this.velocity = velocity;
    }

    public void method_5762(double x, double y, double z) {
        velocity = velocity.method_1019(new class_243(x, y, z));
    }

    public class_238 boundingBox() {
        return new class_238(pos.field_1352 - width / 2, pos.field_1351, pos.field_1350 - width / 2,
            pos.field_1352 + width / 2, pos.field_1351 + height, pos.field_1350 + width / 2);
    }
}
