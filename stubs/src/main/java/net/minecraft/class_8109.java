// Stands in for the host's class_8109 (DamageSources).
package net.minecraft;

import net.minecraft.world.damagesource.DamageSources;

public class class_8109 extends DamageSources {
    public class_8109(class_5455 registries) {
        super(registries);
    }
}
