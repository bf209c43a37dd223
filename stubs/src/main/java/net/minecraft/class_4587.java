// Stands in for the host's class_4587 (PoseStack).
package net.minecraft;

import com.mojang.blaze3d.vertex.PoseStack;

public class class_4587 extends PoseStack {
}
