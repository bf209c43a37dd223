// Stands in for the host's class_26 (DimensionDataStorage, later named SavedDataStorage).
package net.minecraft;

import net.minecraft.world.level.storage.SavedDataStorage;

public class class_26 extends SavedDataStorage {
}
