// Stands in for the host's class_638 (ClientLevel).
package net.minecraft;

import net.minecraft.client.multiplayer.ClientLevel;

public class class_638 extends ClientLevel {
}
