// Stands in for the host's Player (intermediary class_1657): a named living entity.
package net.minecraft.world.entity.player;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class Player extends net.minecraft.class_1309 {
    private final String name;

    public Player(Level level, String name) {
        super(EntityType.PLAYER, level);
        this.name = name;
    }

    public String getPlainName() {
        return name;
    }
}
