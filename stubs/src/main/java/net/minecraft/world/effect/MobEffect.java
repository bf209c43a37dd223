// Stands in for the host's MobEffect: an effect's kind and colour.
package net.minecraft.world.effect;

public class MobEffect {
    private final MobEffectCategory category;

    protected MobEffect(MobEffectCategory category, int color) {
        this.category = category;
    }

    public boolean method_5573() {
        return category == MobEffectCategory.BENEFICIAL;
    }
}
