// Stands in for the host's ClientboundSoundPacket (intermediary class_2767): a sound to play at a point, for a client.
package net.minecraft.network.protocol.game;

import net.minecraft.class_2596;
import net.minecraft.class_3419;
import net.minecraft.core.Holder;
import net.minecraft.sounds.SoundEvent;

public class ClientboundSoundPacket implements class_2596<ClientGamePacketListener> {
    private final Holder<? extends SoundEvent> sound;
    private final class_3419 source;
    private final double x;
    private final double y;
    private final double z;
    private final float volume;
    private final float pitch;
    private final long seed;

    public ClientboundSoundPacket(Holder<? extends SoundEvent> sound, class_3419 source, double x, double y, double z,
            float volume, float pitch, long seed) {
        this.sound = sound;
        this.source = source;
        this.x = x;
        this.y = y;
        this.z = z;
        this.volume = volume;
        this.pitch = pitch;
        this.seed = seed;
    }
}
