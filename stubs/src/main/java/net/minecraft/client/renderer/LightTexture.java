// Stands in for the host's LightTexture (intermediary class_765): the lightmap the world is drawn with.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.textures.GpuTextureView;
import net.minecraft.class_10868;

public class LightTexture {
    private final GpuTextureView view = new GpuTextureView(new class_10868());

    public GpuTextureView method_71650() {
        return view;
    }
}
