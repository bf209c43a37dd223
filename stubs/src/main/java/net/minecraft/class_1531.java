// Stands in for the host's class_1531 (ArmorStand).
package net.minecraft;

import net.minecraft.world.entity.decoration.ArmorStand;
import net.minecraft.world.level.Level;

public class class_1531 extends ArmorStand {
    public class_1531(Level level, double x, double y, double z) {
        super(level, x, y, z);
    }
}
