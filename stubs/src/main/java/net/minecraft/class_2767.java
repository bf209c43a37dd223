// Stands in for the host's class_2767 (ClientboundSoundPacket).
package net.minecraft;

import net.minecraft.core.Holder;
import net.minecraft.network.protocol.game.ClientboundSoundPacket;
import net.minecraft.sounds.SoundEvent;

public class class_2767 extends ClientboundSoundPacket {
    public class_2767(Holder<? extends SoundEvent> sound, class_3419 source, double x, double y, double z,
            float volume, float pitch, long seed) {
        super(sound, source, x, y, z, volume, pitch, seed);
    }
}
