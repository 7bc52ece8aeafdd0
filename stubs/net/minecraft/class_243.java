// Stand-in for Minecraft's Vec3d: an immutable 3D vector.
package net.minecraft;

public class class_243 {
    public final double field_1352;
    public final double field_1351;
    public final double field_1350;

    public class_243(double x, double y, double z) {
        field_1352 = x;
        field_1351 = y;
        field_1350 = z;
    }

    public class_243 method_1019(class_243 other) {
        return new class_243(field_1352 + other.field_1352, field_1351 + other.field_1351, field_1350 + other.field_1350);
    }

    public class_243 method_1021(double factor) {
        return new class_243(field_1352 * factor, field_1351 * factor, field_1350 * factor);
    }

    public class_243 method_35590(class_243 to, double delta) {
        return method_1019(to.method_1019(method_1021(-1)).method_1021(delta));
    }

    /**
     * Rounds to two decimals, unlike the game, which prints full values.
     */
    @Override
    public String toString() {
        return String.format("(%.2f, %.2f, %.2f)", field_1352, field_1351, field_1350);
    }
}
