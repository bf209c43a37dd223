// Stands in for the host's MobEffects (intermediary class_1294): the game's own effects that the code names, registered as the host registers them.
package net.minecraft.world.effect;

import net.minecraft.class_6880;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

public class MobEffects {
    public static final class_6880<MobEffect> field_5899 = register("poison", new net.minecraft.class_1291(MobEffectCategory.HARMFUL, 8889187));
    public static final class_6880<MobEffect> field_5906 = register("slow_falling", new net.minecraft.class_1291(MobEffectCategory.BENEFICIAL, 15978425));
    public static final class_6880<MobEffect> field_5903 = register("hunger", new net.minecraft.class_1291(MobEffectCategory.HARMFUL, 5797459));
    public static final class_6880<MobEffect> field_5920 = register("wither", new net.minecraft.class_1291(MobEffectCategory.HARMFUL, 7561558));
    public static final class_6880<MobEffect> field_5925 = register("night_vision", new net.minecraft.class_1291(MobEffectCategory.BENEFICIAL, 12779366));
    public static final class_6880<MobEffect> field_38092 = register("darkness", new net.minecraft.class_1291(MobEffectCategory.HARMFUL, 2696993));

    private static class_6880<MobEffect> register(String name, MobEffect effect) {
        Identifier id = Identifier.fromNamespaceAndPath("minecraft", name);
        Registry.register(BuiltInRegistries.MOB_EFFECT, id, effect);
        return BuiltInRegistries.MOB_EFFECT.method_46747(ResourceKey.create(Registries.MOB_EFFECT, id));
    }
}
