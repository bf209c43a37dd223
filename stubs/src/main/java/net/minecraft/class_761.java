// Stands in for the host's class_761 (LevelRenderer).
package net.minecraft;

import net.minecraft.client.renderer.LevelRenderer;

public class class_761 extends LevelRenderer {
}
