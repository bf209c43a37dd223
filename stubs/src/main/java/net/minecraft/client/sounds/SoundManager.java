// Stands in for the host's SoundManager (intermediary class_1144): the client's playing sounds. Nothing is heard, so
// a sound started or stopped leaves nothing to keep; it knows a sound id when a sound event of that id is registered
// (the host reads the resource packs' sounds.json instead).
package net.minecraft.client.sounds;

import net.minecraft.class_1146;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;

public class SoundManager {
    public void method_4873(SoundInstance sound) {
    }

    public void play(SoundInstance sound) {
        method_4873(sound);
    }

    public void method_4870(SoundInstance sound) {
    }

    public void stop(SoundInstance sound) {
        method_4870(sound);
    }

    public class_1146 method_4869(Identifier id) {
        return BuiltInRegistries.field_41172.getOptional(id).isPresent() ? new class_1146(id) : null;
    }

    public WeighedSoundEvents getSoundEvent(Identifier id) {
        return method_4869(id);
    }
}
