// Stands in for rimulib's client SoundApi: marks a sound as one of the mod's effect sounds before it is played.
// Nothing is heard in the stand-in, so the sound is kept in the list of effect sounds and handed back as it came.
package cyou.rimuru.rimulib.client.api;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.resources.sounds.SoundInstance;

public final class SoundApi {
    private static final List<SoundInstance> EFFECTS = new ArrayList<>();

    private SoundApi() {
    }

    public static <T extends SoundInstance> T effects(T sound) {
        EFFECTS.add(sound);
        return sound;
    }
}
