// Stands in for the host's AABB (intermediary class_238): an axis-aligned box between two corners.
package net.minecraft.world.phys;

import net.minecraft.class_238;
import net.minecraft.class_243;

public class AABB {
    public final double field_1323;
    public final double field_1322;
    public final double field_1321;
    public final double field_1320;
    public final double field_1325;
    public final double field_1324;

    public AABB(double x1, double y1, double z1, double x2, double y2, double z2) {
        this.field_1323 = Math.min(x1, x2);
        this.field_1322 = Math.min(y1, y2);
        this.field_1321 = Math.min(z1, z2);
        this.field_1320 = Math.max(x1, x2);
        this.field_1325 = Math.max(y1, y2);
        this.field_1324 = Math.max(z1, z2);
    }

    public AABB(Vec3 from, Vec3 to) {
        this(from.field_1352, from.field_1351, from.field_1350, to.field_1352, to.field_1351, to.field_1350);
    }

    public class_238 inflate(double x, double y, double z) {
        return method_1009(x, y, z);
    }

    public class_243 method_1005() {
        return new class_243((field_1323 + field_1320) / 2.0, (field_1322 + field_1325) / 2.0, (field_1321 + field_1324) / 2.0);
    }

    // The box grown by each amount on both sides.
    public class_238 method_1009(double x, double y, double z) {
        return new class_238(field_1323 - x, field_1322 - y, field_1321 - z, field_1320 + x, field_1325 + y, field_1324 + z);
    }

    public double method_17940() {
        return field_1325 - field_1322;
    }

    // The host's distanceToSqr(Vec3): the squared distance from a point to the nearest point of the box (0 inside).
    public double method_49271(Vec3 point) {
        double dx = Math.max(Math.max(field_1323 - point.field_1352, point.field_1352 - field_1320), 0.0);
        double dy = Math.max(Math.max(field_1322 - point.field_1351, point.field_1351 - field_1325), 0.0);
        double dz = Math.max(Math.max(field_1321 - point.field_1350, point.field_1350 - field_1324), 0.0);
        return dx * dx + dy * dy + dz * dz;
    }
}
