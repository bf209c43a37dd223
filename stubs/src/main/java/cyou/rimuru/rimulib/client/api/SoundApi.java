// Stands in for rimulib's client SoundApi: marks a sound as one of the mod's effect sounds before it is played.
// Nothing is heard in the stand-in, so the sound is handed back as it came.
package cyou.rimuru.rimulib.client.api;

import net.minecraft.client.resources.sounds.SoundInstance;

public final class SoundApi {
    private SoundApi() {
    }

    public static <T extends SoundInstance> T effects(T sound) {
        return sound;
    }
}
