// Stands in for the host's BuiltInRegistries (intermediary class_7923): the registries themselves.
package net.minecraft.core.registries;

import net.minecraft.class_1299;
import net.minecraft.class_1761;
import net.minecraft.class_1792;
import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_3414;
import net.minecraft.class_5712;
import net.minecraft.core.Registry;
import net.minecraft.world.effect.MobEffect;

public class BuiltInRegistries {
    public static final class_2378<class_1299<?>> field_41177 = new class_2378<>(Registries.field_41266);
    public static final class_2378<class_3414> field_41172 = new class_2378<>(Registries.field_41225);
    public static final class_2378<class_2248> BLOCK = new class_2378<>(Registries.field_41254);
    public static final class_2378<class_1792> ITEM = new class_2378<>(Registries.field_41197);
    public static final class_2378<class_1761> field_44687 = new class_2378<>(Registries.CREATIVE_MODE_TAB);
    public static final Registry<MobEffect> MOB_EFFECT = new class_2378<>(Registries.MOB_EFFECT);
    public static final class_2378<class_5712> GAME_EVENT = new class_2378<>(Registries.GAME_EVENT);
}
