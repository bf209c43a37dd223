// Stands in for the host's RandomSource (intermediary class_5819), named here as a parameter type.
package net.minecraft.util;

public interface RandomSource {
}
