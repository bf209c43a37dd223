// Stands in for the host's class_3532 (Mth).
package net.minecraft;

import net.minecraft.util.Mth;

public class class_3532 extends Mth {
}
