// Stands in for the host's class_290 (DefaultVertexFormat).
package net.minecraft;

import com.mojang.blaze3d.vertex.DefaultVertexFormat;

public class class_290 extends DefaultVertexFormat {
}
