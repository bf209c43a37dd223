package cyou.rimuru.mrityu.mixin;

import net.minecraft.class_1282;
import net.minecraft.class_1309;
import net.minecraft.class_3414;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;
import org.spongepowered.asm.mixin.gen.Invoker;

/**
 * Reaches the parts of a living entity's hurt handling that the shield sets
 * and plays for itself.
 */
@Mixin(class_1309.class)
public interface LivingEntityHurtAccess {
    @Accessor("lastDamageSource")
    void mrityu$setLastDamageSource(class_1282 source);

    @Accessor("lastDamageStamp")
    void mrityu$setLastDamageStamp(long stamp);

    @Invoker("playHurtSound")
    void mrityu$playHurtSound(class_1282 source);

    @Invoker("getDeathSound")
    class_3414 mrityu$deathSound();

    @Invoker("resolveMobResponsibleForDamage")
    void mrityu$resolveMob(class_1282 source);

    @Invoker("resolvePlayerResponsibleForDamage")
    void mrityu$resolvePlayer(class_1282 source);
}
