// Stands in for the host's class_1059 (TextureAtlas).
package net.minecraft;

import net.minecraft.client.renderer.texture.TextureAtlas;

public class class_1059 extends TextureAtlas {
}
