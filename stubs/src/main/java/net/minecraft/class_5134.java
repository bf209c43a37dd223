// Stands in for the host's class_5134 (Attributes).
package net.minecraft;

import net.minecraft.world.entity.ai.attributes.Attributes;

public class class_5134 extends Attributes {
}
