// Stands in for the host's class_4844 (UUIDUtil).
package net.minecraft;

import net.minecraft.core.UUIDUtil;

public class class_4844 extends UUIDUtil {
}
