// Stands in for the host's LevelReader (intermediary class_4538), named here as a parameter type.
package net.minecraft.world.level;

public interface LevelReader extends BlockGetter {
}
