// Stands in for the host's class_9139 (StreamCodec).
package net.minecraft;

import net.minecraft.network.codec.StreamCodec;

public interface class_9139<B, V> extends StreamCodec<B, V> {
}
