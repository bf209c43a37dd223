// Stands in for the host's class_18 (SavedData).
package net.minecraft;

import net.minecraft.world.level.saveddata.SavedData;

public abstract class class_18 extends SavedData {
}
