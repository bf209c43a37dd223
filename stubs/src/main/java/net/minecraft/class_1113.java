// Stands in for the host's class_1113 (SoundInstance); static members of an interface are not inherited, so they stand here.
package net.minecraft;

import net.minecraft.client.resources.sounds.SoundInstance;

public interface class_1113 extends SoundInstance {
    static class_5819 method_43221() {
        return class_5819.method_43047();
    }

    // Stands in for SoundInstance.Attenuation: how a sound fades with distance.
    enum class_1114 {
        field_5478,
        field_5476
    }
}
