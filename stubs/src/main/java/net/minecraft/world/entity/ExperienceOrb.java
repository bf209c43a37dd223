// Stands in for the host's ExperienceOrb (intermediary class_1303): experience lying in the level, worth a value.
package net.minecraft.world.entity;

import net.minecraft.class_1299;
import net.minecraft.class_1303;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class ExperienceOrb extends net.minecraft.class_1297 {
    private static final class_1299<ExperienceOrb> TYPE = new class_1299<>((type, level) -> null, "entity.minecraft.experience_orb", 0.5F, 0.5F, 0.425F);

    public ExperienceOrb(Level level, double x, double y, double z, int value) {
        super(TYPE, level);
        setPos(x, y, z);
    }

    // The stand-in drops the whole amount as one orb.
    public static void method_31493(ServerLevel level, Vec3 pos, int amount) {
        level.addFreshEntity(new class_1303(level, pos.field_1352, pos.field_1351, pos.field_1350, amount));
    }
}
