// Stands in for the host's class_1060 (TextureManager).
package net.minecraft;

import net.minecraft.client.renderer.texture.TextureManager;

public class class_1060 extends TextureManager {
}
