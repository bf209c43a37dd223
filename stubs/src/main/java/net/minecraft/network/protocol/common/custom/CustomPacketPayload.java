// Stands in for the host's CustomPacketPayload (intermediary class_8710): a payload that names its
// type. Implementers override type() (Mojang) or method_56479 (intermediary); each reaches the other.
package net.minecraft.network.protocol.common.custom;

import java.util.Objects;

import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.codec.StreamDecoder;
import net.minecraft.network.codec.StreamMemberEncoder;
import net.minecraft.resources.Identifier;

public interface CustomPacketPayload {
    default Type<? extends CustomPacketPayload> method_56479() {
        return type();
    }

    default Type<? extends CustomPacketPayload> type() {
        return method_56479();
    }

    // A payload type, equal to another of the same id.
    class Type<T extends CustomPacketPayload> {
        private final Identifier id;

        public Type(Identifier id) {
            this.id = id;
        }

        public Identifier id() {
            return id;
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof Type<?> type && type.id.equals(id);
        }

        @Override
        public int hashCode() {
            return Objects.hash(id);
        }

        @Override
        public String toString() {
            return "Type[" + id + "]";
        }
    }
}
