// Stands in for the host's ClientPacketListener (intermediary class_634): the client's side of the connection.
package net.minecraft.client.multiplayer;

public class ClientPacketListener {
}
