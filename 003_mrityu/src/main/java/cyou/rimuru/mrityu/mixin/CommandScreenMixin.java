package cyou.rimuru.mrityu.mixin;

import cyou.rimuru.mrityu.boss.ll11;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_3222;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Hands each command a player types to the command screen (boss/ll11), before it runs; no part
 * held the hook its entry waits for.
 */
@Mixin(class_2170.class)
abstract class CommandScreenMixin {
    @Inject(method = "performPrefixedCommand", at = @At("HEAD"))
    private void mrityu$screen(class_2168 source, String command, CallbackInfo ci) {
        class_3222 player = source.method_44023();
        if (player != null) {
            ll11.do_(player, command);
        }
    }
}
