// Stands in for the host's Heightmap (intermediary class_2902): the kinds of surface a column's top is measured to.
package net.minecraft.world.level.levelgen;

public class Heightmap {
}
