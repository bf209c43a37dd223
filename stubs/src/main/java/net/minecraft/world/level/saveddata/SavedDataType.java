// Stands in for the host's SavedDataType (intermediary class_10741): a saved data's id, how to make it new, and its codec.
package net.minecraft.world.level.saveddata;

import java.util.function.Supplier;

import com.mojang.serialization.Codec;
import net.minecraft.resources.Identifier;

public class SavedDataType<T extends SavedData> {
    private final Identifier id;
    private final Supplier<T> constructor;

    // Older hosts name saved data by a plain string; it is read as "ns:path" ("minecraft:" when bare).
    public SavedDataType(String id, Supplier<T> constructor, Codec<T> codec, Object dataFixType) {
        this(Identifier.parse(id), constructor, codec, dataFixType);
    }

    public SavedDataType(Identifier id, Supplier<T> constructor, Codec<T> codec, Object dataFixType) {
        this.id = id;
        this.constructor = constructor;
    }

    public Identifier id() {
        return id;
    }

    public Supplier<T> constructor() {
        return constructor;
    }
}
