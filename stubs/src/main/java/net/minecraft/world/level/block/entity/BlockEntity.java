// Stands in for the host's BlockEntity (intermediary class_2586): the data a block keeps beside its
// state; the stand-in keeps the saved data it was made from.
package net.minecraft.world.level.block.entity;

import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.core.BlockPos;
import net.minecraft.core.RegistryAccess;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.block.state.BlockState;

public class BlockEntity {
    private final class_2338 pos;
    private final class_2487 data;

    public BlockEntity(BlockPos pos, BlockState state, CompoundTag data) {
        this.pos = pos.method_10062();
        this.data = ((CompoundTag) data).method_10553();
    }

    public class_2338 method_11016() {
        return pos;
    }

    // Its saved data, with its place.
    public class_2487 method_38242(RegistryAccess registries) {
        class_2487 tag = data.method_10553();
        tag.method_10569("x", pos.method_10263());
        tag.method_10569("y", pos.method_10264());
        tag.method_10569("z", pos.method_10260());
        return tag;
    }

    // A block entity for the state made from saved data, or none when the state's block has none.
    public static class_2586 method_11005(BlockPos pos, BlockState state, CompoundTag tag, RegistryAccess registries) {
        return ((class_2680) state).method_31709() ? new class_2586(pos, state, tag) : null;
    }
}
