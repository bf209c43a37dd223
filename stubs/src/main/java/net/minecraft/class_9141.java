// Stands in for the host's class_9141 (StreamDecoder).
package net.minecraft;

import net.minecraft.network.codec.StreamDecoder;

public interface class_9141<B, T> extends StreamDecoder<B, T> {
}
