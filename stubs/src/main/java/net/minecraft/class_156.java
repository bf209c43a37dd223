// Stands in for the host's class_156 (Util).
package net.minecraft;

import net.minecraft.Util;

public class class_156 extends Util {
}
