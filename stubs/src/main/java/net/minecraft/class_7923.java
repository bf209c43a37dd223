// Stands in for the host's class_7923 (BuiltInRegistries).
package net.minecraft;

import net.minecraft.core.registries.BuiltInRegistries;

public class class_7923 extends BuiltInRegistries {
}
