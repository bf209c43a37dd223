// Stands in for the host's SavedData (intermediary class_18): data kept with a level, marked dirty when changed.
package net.minecraft.world.level.saveddata;

public abstract class SavedData {
    private boolean dirty;

    public void method_80() {
        dirty = true;
    }
}
