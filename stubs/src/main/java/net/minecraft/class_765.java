// Stands in for the host's class_765 (LightTexture).
package net.minecraft;

import net.minecraft.client.renderer.LightTexture;

public class class_765 extends LightTexture {
}
