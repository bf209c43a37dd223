// Stands in for the host's CombatTracker (intermediary class_1283): the hits an entity took, for its death message.
package net.minecraft.world.damagesource;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_2561;

public class CombatTracker {
    private final List<DamageSource> sources = new ArrayList<>();

    public void method_5547(DamageSource source, float damage) {
        sources.add(source);
    }

    // The last hit's kind names the death; with no hits it is a generic death.
    public class_2561 method_5548() {
        String msgId = sources.isEmpty() ? "generic" : sources.get(sources.size() - 1).type().value().msgId();
        return class_2561.method_43471("death.attack." + msgId);
    }
}
