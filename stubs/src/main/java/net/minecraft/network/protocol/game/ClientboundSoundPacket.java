// Stands in for the host's ClientboundSoundPacket (intermediary class_2767): a sound to play at a point, for a client.
package net.minecraft.network.protocol.game;

import net.minecraft.class_2596;
import net.minecraft.class_3419;
import net.minecraft.core.Holder;
import net.minecraft.sounds.SoundEvent;

public class ClientboundSoundPacket implements class_2596<ClientGamePacketListener> {
    public ClientboundSoundPacket(Holder<? extends SoundEvent> sound, class_3419 source, double x, double y, double z,
            float volume, float pitch, long seed) {
    }
}
