// Stands in for the host's class_10868 (GlTexture).
package net.minecraft;

import com.mojang.blaze3d.opengl.GlTexture;

public class class_10868 extends GlTexture {
}
