// Stands in for the host's BlockPos (intermediary class_2338): a block's whole-number position.
package net.minecraft.core;

import java.util.List;
import java.util.Objects;

import com.mojang.serialization.Codec;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.world.phys.Vec3;

public class BlockPos {
    // A position travels as a list of three whole numbers.
    public static final Codec<class_2338> field_25064 = Codec.of(p -> List.of(p.method_10263(), p.method_10264(), p.method_10260()), data -> {
        List<?> xyz = (List<?>) data;
        return new class_2338(((Number) xyz.get(0)).intValue(), ((Number) xyz.get(1)).intValue(), ((Number) xyz.get(2)).intValue());
    });

    private int x;
    private int y;
    private int z;

    public BlockPos(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public static class_2338 method_49637(double x, double y, double z) {
        return new class_2338((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    public static class_2338 containing(Vec3 pos) {
        return method_49637(pos.field_1352, pos.field_1351, pos.field_1350);
    }

    public int method_10263() {
        return x;
    }

    public int method_10264() {
        return y;
    }

    public int method_10260() {
        return z;
    }

    public class_2338 method_10093(class_2350 direction) {
        return new class_2338(x + direction.getStepX(), y + direction.getStepY(), z + direction.getStepZ());
    }

    // Packs the position into one long: 26 bits of x, 26 of z, 12 of y.
    public long method_10063() {
        return ((long) x & 0x3FFFFFFL) << 38 | ((long) z & 0x3FFFFFFL) << 12 | (long) y & 0xFFFL;
    }

    public static class_2338 method_10092(long packed) {
        return new class_2338((int) (packed >> 38), (int) (packed << 52 >> 52), (int) (packed << 26 >> 38));
    }

    public class_2338 method_10062() {
        return new class_2338(x, y, z);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof BlockPos pos && pos.x == x && pos.y == y && pos.z == z;
    }

    @Override
    public int hashCode() {
        return Objects.hash(x, y, z);
    }

    // Stands in for the host's BlockPos.MutableBlockPos (intermediary class_2338.class_2339): a position moved in place.
    public static class MutableBlockPos extends class_2338 {
        public MutableBlockPos() {
            super(0, 0, 0);
        }

        public class_2338.class_2339 method_10103(int x, int y, int z) {
            BlockPos self = this;
            self.x = x;
            self.y = y;
            self.z = z;
            return (class_2338.class_2339) this;
        }
    }
}
