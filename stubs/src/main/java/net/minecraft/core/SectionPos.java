// Stands in for the host's SectionPos (intermediary class_4076): 16-block section coordinates.
package net.minecraft.core;

import net.minecraft.class_4076;

public class SectionPos {
    public SectionPos(int x, int y, int z) {
    }

    // The section coordinate of a block coordinate.
    public static int method_18675(int blockCoord) {
        return blockCoord >> 4;
    }

    public static class_4076 method_18676(int x, int y, int z) {
        return new class_4076(x, y, z);
    }

    // The lowest block coordinate of a section coordinate.
    public static int method_18688(int sectionCoord) {
        return sectionCoord << 4;
    }
}
