// Stands in for the host's class_2596 (Packet).
package net.minecraft;

import net.minecraft.network.protocol.Packet;

public interface class_2596<T> extends Packet<T> {
}
