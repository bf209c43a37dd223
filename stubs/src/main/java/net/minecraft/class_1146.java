// Stands in for the host's class_1146 (WeighedSoundEvents).
package net.minecraft;

import net.minecraft.client.sounds.WeighedSoundEvents;
import net.minecraft.resources.Identifier;

public class class_1146 extends WeighedSoundEvents {
    public class_1146(Identifier location) {
        super(location);
    }
}
