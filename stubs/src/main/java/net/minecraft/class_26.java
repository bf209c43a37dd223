// Stands in for the host's class_26 (DimensionDataStorage).
package net.minecraft;

import net.minecraft.world.level.storage.DimensionDataStorage;

public class class_26 extends DimensionDataStorage {
}
