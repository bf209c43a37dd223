// Stands in for the host's class_1796 (ItemCooldowns): the share of an item's cooldown still to run.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1796 {
    private final Map<class_1792, Float> cooldowns = new HashMap<>();

    public float method_7905(class_1799 stack, float partialTick) {
        return cooldowns.getOrDefault(stack.method_7909(), 0.0F);
    }
}
