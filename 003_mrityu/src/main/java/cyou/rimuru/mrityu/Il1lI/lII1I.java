package cyou.rimuru.mrityu.Il1lI;

import com.mojang.serialization.MapCodec;

import net.minecraft.class_2248;
import net.minecraft.class_4970;

/**
 * The structure block that has no item; what it is made with (no collision,
 * no occlusion, no loot) is all that sets it apart.
 */
public final class lII1I extends class_2248 {
    public static final MapCodec<lII1I> CODEC = method_54094(lII1I::new);

    public lII1I(class_4970.class_2251 settings) {
        super(settings);
    }

    @Override
    protected MapCodec<? extends class_2248> method_53969() {
        return CODEC;
    }
}
