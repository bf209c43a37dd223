// Stands in for the host's class_757 (GameRenderer).
package net.minecraft;

import net.minecraft.client.renderer.GameRenderer;

public class class_757 extends GameRenderer {
}
