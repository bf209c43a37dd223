// Stands in for the host's DamageTypeTags (intermediary class_8103): the damage type tags that the code names.
package net.minecraft.tags;

import net.minecraft.class_6862;
import net.minecraft.class_8110;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;

public class DamageTypeTags {
    public static final class_6862<class_8110> field_42241 = tag("bypasses_armor");
    public static final class_6862<class_8110> field_42246 = tag("is_fire");
    public static final class_6862<class_8110> field_42255 = tag("no_impact");
    public static final class_6862<class_8110> field_42969 = tag("bypasses_cooldown");
    public static final class_6862<class_8110> field_45065 = tag("no_knockback");

    private static class_6862<class_8110> tag(String name) {
        return TagKey.create(Registries.field_42534, Identifier.fromNamespaceAndPath("minecraft", name));
    }
}
