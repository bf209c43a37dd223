// Stands in for the host's StreamEncoder.
package net.minecraft.network.codec;

public interface StreamEncoder<B, T> {
    void encode(B buffer, T value);
}
