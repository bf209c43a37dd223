// Stands in for the host's class_4538 (LevelReader).
package net.minecraft;

import net.minecraft.world.level.LevelReader;

public interface class_4538 extends LevelReader {
}
