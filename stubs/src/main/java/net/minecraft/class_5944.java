// Stands in for the host's class_5944 (ShaderInstance).
package net.minecraft;

import net.minecraft.client.renderer.ShaderInstance;

public class class_5944 extends ShaderInstance {
}
