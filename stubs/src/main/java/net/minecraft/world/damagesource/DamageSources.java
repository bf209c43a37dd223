// Stands in for the host's DamageSources (intermediary class_8109): a level's makers of the game's damage sources.
package net.minecraft.world.damagesource;

import net.minecraft.class_1282;
import net.minecraft.class_1657;
import net.minecraft.class_5455;
import net.minecraft.class_5321;
import net.minecraft.class_8110;
import net.minecraft.core.registries.Registries;

public class DamageSources {
    private final class_5455 registries;

    public DamageSources(class_5455 registries) {
        this.registries = registries;
    }

    private class_1282 source(class_5321<class_8110> key, class_1657 by) {
        return new class_1282(registries.method_30530(Registries.field_42534).method_46747(key), by, by);
    }

    // A player's attack.
    public class_1282 method_48802(class_1657 player) {
        return source(DamageTypes.field_42320, player);
    }

    public class_1282 method_48831() {
        return source(DamageTypes.field_42349, null);
    }
}
