// Stands in for the host's StreamDecoder (intermediary class_9141).
package net.minecraft.network.codec;

public interface StreamDecoder<B, T> {
    T decode(B buffer);
}
