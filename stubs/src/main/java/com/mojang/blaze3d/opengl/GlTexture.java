// Stands in for the host's GlTexture (intermediary class_10868): an OpenGL texture and its name. The stand-in has no
// graphics device, so the name is 0, the name OpenGL gives no texture.
package com.mojang.blaze3d.opengl;

import com.mojang.blaze3d.textures.GpuTexture;

public class GlTexture extends GpuTexture {
    public int method_68427() {
        return 0;
    }
}
