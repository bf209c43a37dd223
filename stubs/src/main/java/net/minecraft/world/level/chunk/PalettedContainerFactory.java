// Stands in for the host's PalettedContainerFactory (intermediary class_11897): how a level's
// sections make and read their containers; here the codec of the block-state container.
package net.minecraft.world.level.chunk;

import com.mojang.serialization.Codec;
import net.minecraft.class_11897;
import net.minecraft.class_2680;
import net.minecraft.class_2841;
import net.minecraft.core.RegistryAccess;
import net.minecraft.world.level.block.state.BlockState;

public class PalettedContainerFactory {
    private final Codec<class_2841<class_2680>> blockStatesContainerCodec;

    protected PalettedContainerFactory(Codec<class_2841<class_2680>> blockStatesContainerCodec) {
        this.blockStatesContainerCodec = blockStatesContainerCodec;
    }

    // Block states are read by their block's id in the stand-in's block registry.
    @SuppressWarnings("unchecked")
    public static class_11897 method_74159(RegistryAccess registries) {
        return new class_11897(PalettedContainer.codec((Codec<class_2680>) (Codec<?>) BlockState.CODEC));
    }

    public Codec<class_2841<class_2680>> comp_4787() {
        return blockStatesContainerCodec;
    }
}
