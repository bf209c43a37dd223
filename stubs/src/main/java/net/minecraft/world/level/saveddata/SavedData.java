// Stands in for the host's SavedData (intermediary class_18): data kept with a level, marked dirty when changed. The
// stand-in saves nothing, so the mark is not kept.
package net.minecraft.world.level.saveddata;

public abstract class SavedData {
    public void method_80() {
    }
}
