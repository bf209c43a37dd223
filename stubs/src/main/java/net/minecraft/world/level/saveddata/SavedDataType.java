// Stands in for the host's SavedDataType (intermediary class_10741): a saved data's id, how to make it new, and its codec.
package net.minecraft.world.level.saveddata;

import java.util.function.Supplier;

import com.mojang.serialization.Codec;

public class SavedDataType<T extends SavedData> {
    private final String id;
    private final Supplier<T> constructor;
    private final Codec<T> codec;

    public SavedDataType(String id, Supplier<T> constructor, Codec<T> codec, Object dataFixType) {
        this.id = id;
        this.constructor = constructor;
        this.codec = codec;
    }

    public String id() {
        return id;
    }

    public Supplier<T> constructor() {
        return constructor;
    }
}
