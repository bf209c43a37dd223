// Stands in for the host's Blocks (intermediary class_2246): registers a block under its key.
package net.minecraft.world.level.block;

import java.util.function.Function;

import net.minecraft.class_1299;
import net.minecraft.class_2248;
import net.minecraft.class_4970;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.state.BlockState;

public class Blocks {
    public static final class_2248 AIR = method_63053(ResourceKey.create(net.minecraft.core.registries.Registries.field_41254,
            Identifier.fromNamespaceAndPath("minecraft", "air")), class_2248::new, class_4970.class_2251.method_9637());
    public static final class_2248 field_10124 = AIR;

    public static class_2248 method_63053(ResourceKey<class_2248> key, Function<class_4970.class_2251, class_2248> factory,
            class_4970.class_2251 properties) {
        return Registry.register(BuiltInRegistries.BLOCK, key.location(), factory.apply(properties));
    }

    // A spawn rule that lets no entity spawn.
    public static Boolean method_26114(BlockState state, BlockGetter level, BlockPos pos, class_1299<?> type) {
        return false;
    }
}
