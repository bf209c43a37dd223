// Stands in for the host's DimensionDataStorage (intermediary class_26): a level's saved data by id.
// Data already held is found again; missing data is made new. Nothing is written to disk.
package net.minecraft.world.level.storage;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.Identifier;
import net.minecraft.world.level.saveddata.SavedData;
import net.minecraft.world.level.saveddata.SavedDataType;

public class DimensionDataStorage {
    final Map<Identifier, SavedData> held = new HashMap<>();

    @SuppressWarnings("unchecked")
    public <T extends SavedData> T method_17924(SavedDataType<T> type) {
        return (T) held.computeIfAbsent(type.id(), id -> type.constructor().get());
    }

    public void method_125() {
    }
}
