// Stands in for the host's class_1044 (AbstractTexture).
package net.minecraft;

import net.minecraft.client.renderer.texture.AbstractTexture;

public class class_1044 extends AbstractTexture {
}
