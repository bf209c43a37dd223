// Stands in for the host's AbstractTexture (intermediary class_1044): a texture and its GPU image.
package net.minecraft.client.renderer.texture;

import com.mojang.blaze3d.textures.GpuTexture;
import net.minecraft.class_10868;

public class AbstractTexture {
    private final GpuTexture texture = new class_10868();

    public GpuTexture method_68004() {
        return texture;
    }
}
