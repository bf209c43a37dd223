// Stands in for the host's class_3675 (InputConstants).
package net.minecraft;

import com.mojang.blaze3d.platform.InputConstants;

public class class_3675 extends InputConstants {
}
