// Stands in for the host's TickableSoundInstance (intermediary class_1117): a sound that is ticked while it plays.
package net.minecraft.client.resources.sounds;

public interface TickableSoundInstance extends SoundInstance {
    boolean method_4793();

    void method_16896();

    default boolean isStopped() {
        return method_4793();
    }

    default void tick() {
        method_16896();
    }
}
