// Stands in for the host's Packet (intermediary class_2596): a message for a connection's listener of kind T.
package net.minecraft.network.protocol;

public interface Packet<T> {
}
