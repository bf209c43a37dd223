// Stands in for the host's class_2804 (DataLayer).
package net.minecraft;

import net.minecraft.world.level.chunk.DataLayer;

public class class_2804 extends DataLayer {
}
