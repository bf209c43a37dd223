// Stands in for the host's class_634 (ClientPacketListener).
package net.minecraft;

import net.minecraft.client.multiplayer.ClientPacketListener;

public class class_634 extends ClientPacketListener {
}
