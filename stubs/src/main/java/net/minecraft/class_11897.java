// Stands in for the host's class_11897 (PalettedContainerFactory).
package net.minecraft;

import com.mojang.serialization.Codec;
import net.minecraft.world.level.chunk.PalettedContainerFactory;

public class class_11897 extends PalettedContainerFactory {
    public class_11897(Codec<class_2841<class_2680>> blockStatesContainerCodec) {
        super(blockStatesContainerCodec);
    }
}
