package cyou.rimuru.mrityu.mixin.port;

import net.minecraft.class_1309;
import net.minecraft.network.syncher.EntityDataAccessor;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

/**
 * Reaches a living entity's synced health key.
 */
@Mixin(class_1309.class)
public interface LivingEntityAccess {
    @Accessor("DATA_HEALTH_ID")
    static EntityDataAccessor<Float> mrityu$healthId() {
        throw new AssertionError("Mixin fills this in");
    }
}
