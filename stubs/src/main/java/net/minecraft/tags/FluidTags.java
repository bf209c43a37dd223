// Stands in for the host's FluidTags (intermediary class_3486): the fluid tags the code names.
package net.minecraft.tags;

import net.minecraft.class_6862;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.level.material.Fluid;

public class FluidTags {
    public static final class_6862<Fluid> field_15517 = new class_6862<>(Registries.FLUID, Identifier.fromNamespaceAndPath("minecraft", "water"));
}
