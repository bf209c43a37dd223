// Stands in for the host's ClientGamePacketListener: the client side of play, the listener kind of server-to-client game packets.
package net.minecraft.network.protocol.game;

public interface ClientGamePacketListener {
}
