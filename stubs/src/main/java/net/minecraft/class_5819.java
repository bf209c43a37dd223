// Stands in for the host's class_5819 (RandomSource).
package net.minecraft;

import net.minecraft.util.RandomSource;

public interface class_5819 extends RandomSource {
}
