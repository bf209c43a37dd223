// Stands in for the host's DataLayer (intermediary class_2804): a section's light values, 0 to 15 per block.
package net.minecraft.world.level.chunk;

public class DataLayer {
    private final byte[] values = new byte[4096];

    public int method_12139(int x, int y, int z) {
        return values[y << 8 | z << 4 | x];
    }
}
