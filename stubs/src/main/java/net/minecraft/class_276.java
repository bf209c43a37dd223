// Stands in for the host's class_276 (RenderTarget).
package net.minecraft;

import com.mojang.blaze3d.pipeline.RenderTarget;

public class class_276 extends RenderTarget {
    public class_276(int width, int height) {
        super(width, height);
    }
}
