// Stands in for the host's class_7924 (Registries).
package net.minecraft;

import net.minecraft.core.registries.Registries;

public class class_7924 extends Registries {
}
