// Stands in for the host's class_1303 (ExperienceOrb).
package net.minecraft;

import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.level.Level;

public class class_1303 extends ExperienceOrb {
    public class_1303(Level level, double x, double y, double z, int value) {
        super(level, x, y, z, value);
    }
}
