package cyou.rimuru.mrityu.mixin.port;

import net.minecraft.class_2945;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

/**
 * Reaches an entity's synced values by their ids.
 */
@Mixin(class_2945.class)
public interface SynchedEntityDataAccess {
    @Accessor("itemsById")
    class_2945.class_2946<?>[] mrityu$itemsById();
}
