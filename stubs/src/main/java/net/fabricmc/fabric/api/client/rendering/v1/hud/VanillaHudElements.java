// Stands in for Fabric API's VanillaHudElements: the ids of the game's own HUD elements.
package net.fabricmc.fabric.api.client.rendering.v1.hud;

import net.minecraft.class_2960;

public final class VanillaHudElements {
    public static final class_2960 HOTBAR = id("hotbar");
    public static final class_2960 CROSSHAIR = id("crosshair");
    public static final class_2960 HEALTH_BAR = id("health_bar");
    public static final class_2960 ARMOR_BAR = id("armor_bar");
    public static final class_2960 FOOD_BAR = id("food_bar");
    public static final class_2960 AIR_BAR = id("air_bar");
    public static final class_2960 STATUS_EFFECTS = id("status_effects");
    public static final class_2960 BOSS_BAR = id("boss_bar");

    private VanillaHudElements() {
    }

    private static class_2960 id(String path) {
        return class_2960.method_60655("minecraft", path);
    }
}
