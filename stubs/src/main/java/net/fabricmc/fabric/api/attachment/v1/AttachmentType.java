// Stands in for Fabric API's AttachmentType: the id of a value attached to a game object, and the codec that saves it when persistent.
package net.fabricmc.fabric.api.attachment.v1;

import com.mojang.serialization.Codec;
import net.minecraft.resources.Identifier;

public final class AttachmentType<A> {
    private final Identifier identifier;

    AttachmentType(Identifier identifier, Codec<A> persistenceCodec) {
        this.identifier = identifier;
    }

    @Override
    public String toString() {
        return "AttachmentType[" + identifier + "]";
    }
}
