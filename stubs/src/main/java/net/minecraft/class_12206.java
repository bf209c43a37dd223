// Stands in for the host's class_12206 (EnvironmentAttributes).
package net.minecraft;

import net.minecraft.world.attribute.EnvironmentAttributes;

public class class_12206 extends EnvironmentAttributes {
}
