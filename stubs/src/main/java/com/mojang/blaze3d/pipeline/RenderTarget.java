// Stands in for the host's RenderTarget (intermediary class_276): the frame the game draws into, its size and textures.
package com.mojang.blaze3d.pipeline;

import com.mojang.blaze3d.textures.GpuTexture;
import net.minecraft.class_10868;

public class RenderTarget {
    public int field_1482;
    public int field_1481;
    private final GpuTexture colorTexture = new class_10868();
    private final GpuTexture depthTexture = new class_10868();

    public RenderTarget(int width, int height) {
        field_1482 = width;
        field_1481 = height;
    }

    public GpuTexture method_30277() {
        return colorTexture;
    }

    public GpuTexture method_30278() {
        return depthTexture;
    }
}
