// Stands in for the host's StreamMemberEncoder (intermediary class_9143): an encoder the value owns.
package net.minecraft.network.codec;

public interface StreamMemberEncoder<B, T> {
    void encode(T value, B buffer);
}
