// Stands in for the host's class_9143 (StreamMemberEncoder).
package net.minecraft;

import net.minecraft.network.codec.StreamMemberEncoder;

public interface class_9143<B, T> extends StreamMemberEncoder<B, T> {
}
