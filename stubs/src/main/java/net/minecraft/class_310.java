// Stands in for the host's class_310 (Minecraft).
package net.minecraft;

import net.minecraft.client.Minecraft;

public class class_310 extends Minecraft {
}
