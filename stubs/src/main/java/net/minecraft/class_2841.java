// Stands in for the host's class_2841 (PalettedContainer).
package net.minecraft;

import java.util.List;

import net.minecraft.world.level.chunk.PalettedContainer;

public class class_2841<T> extends PalettedContainer<T> {
    public class_2841(T fill) {
        super(fill);
    }

    public class_2841(List<T> palette, short[] indices) {
        super(palette, indices);
    }
}
