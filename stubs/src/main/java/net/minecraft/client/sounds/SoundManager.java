// Stands in for the host's SoundManager (intermediary class_1144): the client's playing sounds. Nothing is heard: it
// keeps the sounds started and still playing, ticks the tickable ones, and knows a sound id when a sound event of
// that id is registered (the host reads the resource packs' sounds.json instead).
package net.minecraft.client.sounds;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1146;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.client.resources.sounds.TickableSoundInstance;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;

public class SoundManager {
    private final List<SoundInstance> playing = new ArrayList<>();
    private final List<SoundInstance> started = new ArrayList<>();

    public void method_4873(SoundInstance sound) {
        started.add(sound);
        if (sound instanceof TickableSoundInstance tickable && tickable.isStopped()) {
            return;
        }
        playing.add(sound);
    }

    public void play(SoundInstance sound) {
        method_4873(sound);
    }

    public void method_4870(SoundInstance sound) {
        playing.remove(sound);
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

    public boolean isActive(SoundInstance sound) {
        return playing.contains(sound);
    }

    // One client tick: tickable sounds tick and leave once stopped; a sound played once is over after its tick.
    public void tick(boolean paused) {
        if (paused) {
            return;
        }
        for (SoundInstance sound : List.copyOf(playing)) {
            if (sound instanceof TickableSoundInstance tickable) {
                if (!tickable.isStopped()) {
                    tickable.tick();
                }
                if (tickable.isStopped()) {
                    playing.remove(sound);
                }
            } else if (!sound.isLooping()) {
                playing.remove(sound);
            }
        }
    }

    public void stopAll() {
        playing.clear();
    }

    // The stand-in's record: the sounds playing now, and every sound started, in order.
    public List<SoundInstance> playing() {
        return List.copyOf(playing);
    }

    public List<SoundInstance> started() {
        return List.copyOf(started);
    }
}
