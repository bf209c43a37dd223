// Stands in for Fabric API's AttachmentRegistry: attachment types made once per id.
package net.fabricmc.fabric.api.attachment.v1;

import java.util.HashMap;
import java.util.Map;

import com.mojang.serialization.Codec;
import net.minecraft.resources.Identifier;

public final class AttachmentRegistry {
    private static final Map<Identifier, AttachmentType<?>> TYPES = new HashMap<>();

    private AttachmentRegistry() {
    }

    // Making a second type under one id is refused, as Fabric API refuses it.
    public static synchronized <A> AttachmentType<A> createPersistent(Identifier id, Codec<A> codec) {
        AttachmentType<A> type = new AttachmentType<>(id, codec);
        if (TYPES.putIfAbsent(id, type) != null) {
            throw new IllegalArgumentException("Duplicate attachment type " + id);
        }
        return type;
    }
}
