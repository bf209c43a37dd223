// Stands in for the host's class_10799 (RenderPipelines).
package net.minecraft;

import net.minecraft.client.renderer.RenderPipelines;

public class class_10799 extends RenderPipelines {
}
