// Stands in for the host's class_5455 (RegistryAccess).
package net.minecraft;

import net.minecraft.core.RegistryAccess;

public class class_5455 extends RegistryAccess {
}
