// Stands in for the host's WorldGenSettings: the world's generation options.
package net.minecraft.world.level.levelgen;

public record WorldGenSettings(WorldOptions options) {
}
