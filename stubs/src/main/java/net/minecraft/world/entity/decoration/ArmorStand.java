// Stands in for the host's ArmorStand (intermediary class_1531): a standing armour stand, a living entity.
package net.minecraft.world.entity.decoration;

import net.minecraft.class_1299;
import net.minecraft.world.level.Level;

public class ArmorStand extends net.minecraft.class_1309 {
    private static final class_1299<ArmorStand> TYPE = new class_1299<>((type, level) -> null, "entity.minecraft.armor_stand", 0.5F, 1.975F, 1.7775F);

    public ArmorStand(Level level, double x, double y, double z) {
        super(TYPE, level);
        setPos(x, y, z);
    }
}
