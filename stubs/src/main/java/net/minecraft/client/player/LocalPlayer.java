// Stands in for the host's LocalPlayer (intermediary class_746): the client's own player, with its food, air,
// cooldowns and attack charge.
package net.minecraft.client.player;

import net.minecraft.class_1702;
import net.minecraft.class_1796;
import net.minecraft.class_638;

public class LocalPlayer extends net.minecraft.class_1657 {
    private final class_1702 foodData = new class_1702();
    private final class_1796 cooldowns = new class_1796();
    private int airSupply = 300;

    public LocalPlayer(class_638 level, String name) {
        super(level, name);
    }

    public class_1702 method_7344() {
        return foodData;
    }

    public class_1796 method_7357() {
        return cooldowns;
    }

    // The attack charge: full, as nothing swings in the stand-in.
    public float method_7261(float partialTick) {
        return 1.0F;
    }

    public void method_7346() {
    }

    public int method_5669() {
        return airSupply;
    }

    public int method_5748() {
        return 300;
    }

    // The stand-in's world has no fluids.
    public boolean method_5777(net.minecraft.class_6862<?> fluid) {
        return false;
    }
}
