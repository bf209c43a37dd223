// Stands in for the host's DamageTypes (intermediary class_8111): the game's own damage types that the code names.
package net.minecraft.world.damagesource;

import net.minecraft.class_5321;
import net.minecraft.class_8110;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

public class DamageTypes {
    public static final class_5321<class_8110> field_44869 = ResourceKey.method_29179(Registries.field_42534,
            Identifier.fromNamespaceAndPath("minecraft", "generic_kill"));
    public static final class_5321<class_8110> field_42320 = key("player_attack");
    public static final class_5321<class_8110> field_42321 = key("arrow");
    public static final class_5321<class_8110> field_42322 = key("trident");
    public static final class_5321<class_8110> field_42343 = key("starve");
    public static final class_5321<class_8110> field_42347 = key("out_of_world");
    public static final class_5321<class_8110> field_42349 = key("magic");

    private static class_5321<class_8110> key(String name) {
        return ResourceKey.method_29179(Registries.field_42534, Identifier.fromNamespaceAndPath("minecraft", name));
    }
}
