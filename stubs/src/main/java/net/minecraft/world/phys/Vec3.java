// Stands in for the host's Vec3 (intermediary class_243): an immutable point; its codec is a list of three doubles.
package net.minecraft.world.phys;

import java.util.List;

import com.mojang.serialization.Codec;
import net.minecraft.class_243;
import net.minecraft.core.BlockPos;

public class Vec3 {
    public static final Codec<class_243> field_38277 = Codec.of(v -> List.of(v.field_1352, v.field_1351, v.field_1350), data -> {
        List<?> xyz = (List<?>) data;
        return new class_243(((Number) xyz.get(0)).doubleValue(), ((Number) xyz.get(1)).doubleValue(), ((Number) xyz.get(2)).doubleValue());
    });

    public static final class_243 field_1353 = new class_243(0.0, 0.0, 0.0);

    public final double field_1352;
    public final double field_1351;
    public final double field_1350;

    // The Mojang names of the same coordinates (the vector never changes, so the two stay equal).
    public final double x;
    public final double y;
    public final double z;

    public Vec3(double x, double y, double z) {
        this.field_1352 = x;
        this.field_1351 = y;
        this.field_1350 = z;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public static class_243 method_24953(BlockPos pos) {
        return new class_243(pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5);
    }

    public static class_243 method_24955(BlockPos pos) {
        return new class_243(pos.method_10263() + 0.5, pos.method_10264(), pos.method_10260() + 0.5);
    }

    public static class_243 atCenterOf(BlockPos pos) {
        return method_24953(pos);
    }

    public static class_243 atBottomCenterOf(BlockPos pos) {
        return method_24955(pos);
    }

    public double method_10216() {
        return field_1352;
    }

    public double method_10215() {
        return field_1350;
    }

    public class_243 method_1019(Vec3 other) {
        return method_1031(other.field_1352, other.field_1351, other.field_1350);
    }

    public class_243 method_1020(Vec3 other) {
        return method_1031(-other.field_1352, -other.field_1351, -other.field_1350);
    }

    public class_243 add(double x, double y, double z) {
        return method_1031(x, y, z);
    }

    public class_243 method_1031(double x, double y, double z) {
        return new class_243(field_1352 + x, field_1351 + y, field_1350 + z);
    }

    public class_243 method_1021(double factor) {
        return new class_243(field_1352 * factor, field_1351 * factor, field_1350 * factor);
    }

    public double method_1025(Vec3 other) {
        double dx = other.field_1352 - field_1352;
        double dy = other.field_1351 - field_1351;
        double dz = other.field_1350 - field_1350;
        return dx * dx + dy * dy + dz * dz;
    }

    public double distanceToSqr(Vec3 other) {
        return method_1025(other);
    }

    public double method_1022(Vec3 other) {
        return Math.sqrt(method_1025(other));
    }

    public double distanceTo(Vec3 other) {
        return method_1022(other);
    }

    public class_243 subtract(Vec3 other) {
        return method_1020(other);
    }

    public double method_1027() {
        return field_1352 * field_1352 + field_1351 * field_1351 + field_1350 * field_1350;
    }

    public double method_37267() {
        return Math.sqrt(field_1352 * field_1352 + field_1350 * field_1350);
    }

    public class_243 method_1029() {
        double length = Math.sqrt(method_1027());
        return length < 1.0E-5 ? field_1353 : new class_243(field_1352 / length, field_1351 / length, field_1350 / length);
    }

    public class_243 method_35590(Vec3 to, double delta) {
        return new class_243(field_1352 + (to.field_1352 - field_1352) * delta, field_1351 + (to.field_1351 - field_1351) * delta,
                field_1350 + (to.field_1350 - field_1350) * delta);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Vec3 v && v.field_1352 == field_1352 && v.field_1351 == field_1351 && v.field_1350 == field_1350;
    }

    @Override
    public int hashCode() {
        return Double.hashCode(field_1352) * 961 + Double.hashCode(field_1351) * 31 + Double.hashCode(field_1350);
    }
}
