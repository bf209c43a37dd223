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
}
