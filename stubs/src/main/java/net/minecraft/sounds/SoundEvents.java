// Stands in for the host's SoundEvents (intermediary class_3417): the game's own sounds that the code names.
package net.minecraft.sounds;

import net.minecraft.class_3414;
import net.minecraft.resources.Identifier;

public class SoundEvents {
    public static final class_3414 field_42593 = SoundEvent.method_47908(Identifier.fromNamespaceAndPath("minecraft", "intentionally_empty"));
}
