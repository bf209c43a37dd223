// Stands in for the host's Player (intermediary class_1657): a named living entity with an inventory and abilities.
package net.minecraft.world.entity.player;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_1656;
import net.minecraft.class_1661;
import net.minecraft.class_2561;
import net.minecraft.class_5250;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class Player extends net.minecraft.class_1309 {
    private final String name;
    private final class_1661 inventory = new class_1661();
    private final class_1656 abilities = new class_1656();
    private final Map<Identifier, Integer> customStats = new HashMap<>();
    private float exhaustion;

    public Player(Level level, String name) {
        super(EntityType.PLAYER, level);
        this.name = name;
    }

    public String getPlainName() {
        return name;
    }

    // A player is called by its own name.
    @Override
    public class_2561 method_5477() {
        return new class_5250(name);
    }

    public class_1661 method_31548() {
        return inventory;
    }

    public class_1656 method_31549() {
        return abilities;
    }

    // A player is in creative when its abilities let it build at once.
    public boolean method_7337() {
        return abilities.field_7477;
    }

    public void method_7322(float exhaustion) {
        this.exhaustion += exhaustion;
    }

    public void method_7339(Identifier stat, int amount) {
        customStats.merge(stat, amount, Integer::sum);
    }

    // Where the host shows the player a chat or action-bar line; the stand-in has no screen.
    public void method_7353(Component message, boolean overlay) {
    }
}
