// Stands in for the host's PoseStack (intermediary class_4587): the stack of transforms a draw goes through.
package com.mojang.blaze3d.vertex;

public class PoseStack {
}
