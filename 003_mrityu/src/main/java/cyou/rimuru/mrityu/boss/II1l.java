package cyou.rimuru.mrityu.boss;

import java.util.UUID;

import net.minecraft.class_1937;

/**
 * Stands for 002's boss/II1l (the boss, was MrityuBoss), which the damage
 * types name, until that class comes into the build.
 */
public abstract class II1l extends Illl {
    protected II1l(class_1937 world, UUID uuid, int id) {
        super(world, uuid, id);
    }
}
