// Stands in for the host's SectionPos (intermediary class_4076): 16-block section coordinates.
package net.minecraft.core;

public class SectionPos {
    // The lowest block coordinate of a section coordinate.
    public static int method_18688(int sectionCoord) {
        return sectionCoord << 4;
    }
}
