// Stands in for the host's UUIDUtil (intermediary class_4844): the UUID codec, here as its text form.
package net.minecraft.core;

import java.util.UUID;

import com.mojang.serialization.Codec;

public class UUIDUtil {
    public static final Codec<UUID> field_25122 = Codec.of(UUID::toString, data -> UUID.fromString((String) data));
}
