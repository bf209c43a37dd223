// Stands in for the host's HitResult (intermediary class_239): what a ray met, by kind.
package net.minecraft.world.phys;

import net.minecraft.class_239;

public class HitResult {
    private final class_239.class_240 type;

    public HitResult(class_239.class_240 type) {
        this.type = type;
    }

    public class_239.class_240 method_17783() {
        return type;
    }
}
