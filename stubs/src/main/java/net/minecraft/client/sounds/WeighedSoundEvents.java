// Stands in for the host's WeighedSoundEvents (intermediary class_1146): the sounds the client knows under one id.
package net.minecraft.client.sounds;

import net.minecraft.resources.Identifier;

public class WeighedSoundEvents {
    public WeighedSoundEvents(Identifier location) {
    }
}
