// Stands in for the host's class_327 (Font).
package net.minecraft;

import net.minecraft.client.gui.Font;

public class class_327 extends Font {
}
