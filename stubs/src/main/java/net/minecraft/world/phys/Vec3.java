// Stands in for the host's Vec3 (intermediary class_243): an immutable point; its codec is a list of three doubles.
package net.minecraft.world.phys;

import java.util.List;

import com.mojang.serialization.Codec;
import net.minecraft.class_243;

public class Vec3 {
    public static final Codec<class_243> field_38277 = Codec.of(v -> List.of(v.field_1352, v.field_1351, v.field_1350), data -> {
        List<?> xyz = (List<?>) data;
        return new class_243(((Number) xyz.get(0)).doubleValue(), ((Number) xyz.get(1)).doubleValue(), ((Number) xyz.get(2)).doubleValue());
    });

    public final double field_1352;
    public final double field_1351;
    public final double field_1350;

    public Vec3(double x, double y, double z) {
        this.field_1352 = x;
        this.field_1351 = y;
        this.field_1350 = z;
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
