// Stands in for the host's class_259 (Shapes).
package net.minecraft;

import net.minecraft.world.phys.shapes.Shapes;

public class class_259 extends Shapes {
}
