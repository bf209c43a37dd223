// Stands in for the host's MobEffectInstance (intermediary class_1293): an effect with duration and level.
package net.minecraft.world.effect;

import net.minecraft.core.Holder;

public class MobEffectInstance {
    private final Holder<?> effect;
    private final int duration;
    private final int amplifier;

    public MobEffectInstance(Holder<?> effect, int duration, int amplifier) {
        this.effect = effect;
        this.duration = duration;
        this.amplifier = amplifier;
    }

    // A duration of -1 lasts until the effect is removed; the stand-in shows nothing, so the flags are not kept.
    public MobEffectInstance(Holder<?> effect, int duration, int amplifier, boolean ambient, boolean visible, boolean showIcon) {
        this(effect, duration, amplifier);
    }

    public net.minecraft.class_6880<?> method_5579() {
        return (net.minecraft.class_6880<?>) effect;
    }

    public Holder<?> getEffect() {
        return method_5579();
    }

    public boolean method_48559() {
        return duration == -1;
    }

    // The flags are not kept: an effect shows its icon and is not ambient.
    public boolean method_5592() {
        return true;
    }

    public boolean method_5591() {
        return false;
    }

    public int method_5584() {
        return duration;
    }

    public int method_5578() {
        return amplifier;
    }
}
