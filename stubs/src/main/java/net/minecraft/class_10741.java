// Stands in for the host's class_10741 (SavedDataType).
package net.minecraft;

import java.util.function.Supplier;

import com.mojang.serialization.Codec;
import net.minecraft.world.level.saveddata.SavedData;
import net.minecraft.world.level.saveddata.SavedDataType;

public class class_10741<T extends SavedData> extends SavedDataType<T> {
    public class_10741(String id, Supplier<T> constructor, Codec<T> codec, Object dataFixType) {
        super(id, constructor, codec, dataFixType);
    }
}
