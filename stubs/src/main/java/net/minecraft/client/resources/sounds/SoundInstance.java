// Stands in for the host's SoundInstance (intermediary class_1113): one sound to be played, its id and where it is heard.
package net.minecraft.client.resources.sounds;

import net.minecraft.class_1113;
import net.minecraft.class_3419;
import net.minecraft.class_5819;
import net.minecraft.resources.Identifier;

public interface SoundInstance {
    static class_5819 createUnseededRandom() {
        return class_1113.method_43221();
    }

    // The host's enum is the intermediary class_1113.class_1114; its constants stand here under their names.
    interface Attenuation {
        class_1113.class_1114 NONE = class_1113.class_1114.field_5478;
        class_1113.class_1114 LINEAR = class_1113.class_1114.field_5476;
    }
}
