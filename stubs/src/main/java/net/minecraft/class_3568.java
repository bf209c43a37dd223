// Stands in for the host's class_3568 (LevelLightEngine).
package net.minecraft;

import net.minecraft.world.level.lighting.LevelLightEngine;

public class class_3568 extends LevelLightEngine {
}
