// Stands in for Fabric API's HudElementRegistry: the HUD's elements in drawing order, the game's own first. The
// stand-in draws no frames, so the elements are kept and never drawn.
package net.fabricmc.fabric.api.client.rendering.v1.hud;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;

import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_9779;

public final class HudElementRegistry {
    private static final Map<class_2960, HudElement> ELEMENTS = new LinkedHashMap<>();

    static {
        for (class_2960 id : new class_2960[] {VanillaHudElements.HOTBAR, VanillaHudElements.CROSSHAIR, VanillaHudElements.HEALTH_BAR,
                VanillaHudElements.ARMOR_BAR, VanillaHudElements.FOOD_BAR, VanillaHudElements.AIR_BAR, VanillaHudElements.STATUS_EFFECTS,
                VanillaHudElements.BOSS_BAR}) {
            ELEMENTS.put(id, (context, tickCounter) -> { });
        }
    }

    private HudElementRegistry() {
    }

    public static void addLast(class_2960 id, HudElement element) {
        if (ELEMENTS.putIfAbsent(id, element) != null) {
            throw new IllegalArgumentException("HUD element " + id + " already registered");
        }
    }

    public static void replaceElement(class_2960 id, Function<HudElement, HudElement> replacer) {
        HudElement old = ELEMENTS.get(id);
        if (old == null) {
            throw new IllegalArgumentException("No HUD element " + id);
        }
        ELEMENTS.put(id, replacer.apply(old));
    }
}
