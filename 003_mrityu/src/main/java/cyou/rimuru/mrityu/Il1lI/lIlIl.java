package cyou.rimuru.mrityu.Il1lI;

import com.mojang.serialization.MapCodec;

import net.minecraft.class_2248;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2746;
import net.minecraft.class_4970;

/**
 * The ritual's pulse block: one on/off state, which the fight manager
 * flips back when it resets the block.
 */
public final class lIlIl extends class_2248 {
    public static final MapCodec<lIlIl> CODEC = method_54094(lIlIl::new);
    public static final class_2746 do__2 = class_2746.method_11825("active");

    public lIlIl(class_4970.class_2251 settings) {
        super(settings);
        this.method_9590(this.field_10647.method_11664().method_11657(do__2, false));
    }

    @Override
    protected MapCodec<? extends class_2248> method_53969() {
        return CODEC;
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(do__2);
    }
}
