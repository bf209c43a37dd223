// Stands in for the host's Registries (intermediary class_7924): the keys of the built-in registries.
package net.minecraft.core.registries;

import net.minecraft.class_1299;
import net.minecraft.class_1761;
import net.minecraft.class_1792;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_3414;
import net.minecraft.class_5321;
import net.minecraft.class_5712;
import net.minecraft.class_8110;
import net.minecraft.class_9793;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.effect.MobEffect;

public class Registries {
    public static final class_5321<class_2378<class_1299<?>>> field_41266 = key("entity_type");
    public static final class_5321<class_2378<class_1937>> field_41223 = key("dimension");
    public static final class_5321<class_2378<class_3414>> field_41225 = key("sound_event");
    public static final class_5321<class_2378<class_2248>> field_41254 = key("block");
    public static final class_5321<class_2378<class_1792>> field_41197 = key("item");
    public static final class_5321<class_2378<class_9793>> field_52176 = key("jukebox_song");
    public static final class_5321<class_2378<class_1761>> CREATIVE_MODE_TAB = key("creative_mode_tab");
    public static final class_5321<class_2378<MobEffect>> MOB_EFFECT = key("mob_effect");
    public static final class_5321<class_2378<net.minecraft.world.level.material.Fluid>> FLUID = key("fluid");
    public static final class_5321<class_2378<class_8110>> field_42534 = key("damage_type");
    public static final class_5321<class_2378<class_5712>> GAME_EVENT = key("game_event");

    @SuppressWarnings("unchecked")
    private static <T> class_5321<class_2378<T>> key(String name) {
        return (class_5321<class_2378<T>>) (Object) ResourceKey.createRegistryKey(Identifier.fromNamespaceAndPath("minecraft", name));
    }
}
