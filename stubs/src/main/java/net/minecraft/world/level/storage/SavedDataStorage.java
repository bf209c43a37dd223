// Stands in for the host's SavedDataStorage, the later Mojang name of DimensionDataStorage (intermediary class_26):
// the same level's saved data by id, under the names the 001 code uses. Nothing is written to disk.
package net.minecraft.world.level.storage;

import net.minecraft.world.level.saveddata.SavedData;
import net.minecraft.world.level.saveddata.SavedDataType;

public class SavedDataStorage extends DimensionDataStorage {
    public <T extends SavedData> T computeIfAbsent(SavedDataType<T> type) {
        return method_17924(type);
    }

    // Only data already held; none is read from disk.
    @SuppressWarnings("unchecked")
    public <T extends SavedData> T get(SavedDataType<T> type) {
        return (T) held.get(type.id());
    }

    public <T extends SavedData> void set(SavedDataType<T> type, T data) {
        held.put(type.id(), data);
    }

    public void saveAndJoin() {
        method_125();
    }
}
