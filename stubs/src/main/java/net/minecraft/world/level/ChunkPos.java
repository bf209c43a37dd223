// Stands in for the host's ChunkPos (intermediary class_1923): a chunk's column position, packable into one long.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;

public class ChunkPos {
    public final int field_9181;
    public final int field_9180;

    public ChunkPos(BlockPos pos) {
        this.field_9181 = pos.method_10263() >> 4;
        this.field_9180 = pos.method_10260() >> 4;
    }

    public int x() {
        return field_9181;
    }

    public int z() {
        return field_9180;
    }

    public long method_8324() {
        return (long) field_9181 & 0xFFFFFFFFL | ((long) field_9180 & 0xFFFFFFFFL) << 32;
    }

    public long pack() {
        return method_8324();
    }

    // The lowest block x and z of the chunk.
    public int method_8326() {
        return field_9181 << 4;
    }

    public int method_8328() {
        return field_9180 << 4;
    }

    public static long method_8331(int x, int z) {
        return (long) x & 0xFFFFFFFFL | ((long) z & 0xFFFFFFFFL) << 32;
    }

    public static int method_8325(long packed) {
        return getX(packed);
    }

    public static int method_8332(long packed) {
        return getZ(packed);
    }

    public static int getX(long packed) {
        return (int) (packed & 0xFFFFFFFFL);
    }

    public static int getZ(long packed) {
        return (int) (packed >>> 32 & 0xFFFFFFFFL);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ChunkPos pos && pos.field_9181 == field_9181 && pos.field_9180 == field_9180;
    }

    @Override
    public int hashCode() {
        return 31 * field_9181 + field_9180;
    }
}
