// Stands in for the host's BlockGetter (intermediary class_1922), named here as a parameter type.
package net.minecraft.world.level;

public interface BlockGetter {
}
