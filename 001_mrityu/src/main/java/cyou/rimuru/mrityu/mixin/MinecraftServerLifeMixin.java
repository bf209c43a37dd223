/*
 * Hooks both ends of the server's tickChildren, handing the running server to one static call
 * before the worlds tick and to another after them; their order within a tick comes only from the
 * HEAD and TAIL injection points.
 */
package cyou.rimuru.mrityu.mixin;

import cyou.rimuru.mrityu.boss.IIlll;
import cyou.rimuru.mrityu.boss.l1ll;

import java.util.function.BooleanSupplier;

import net.minecraft.server.MinecraftServer;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Drives two per-tick systems from the server tick: the time hold is updated
 * at the top of each tick, and lives are tended at the bottom.
 */
@Mixin(MinecraftServer.class)
abstract class MinecraftServerLifeMixin {

    /** Runs before the worlds tick. */
    @Inject(method = "tickChildren", at = @At("HEAD"))
    private void mrityu$timeHeld(BooleanSupplier hasTimeLeft, CallbackInfo ci) {
        // The cast through Object is needed because this mixin class is not a MinecraftServer at
        // compile time; at runtime this is the server being ticked.
        IIlll.if__6((MinecraftServer) (Object) this);
    }

    /** Runs after the worlds have ticked. */
    @Inject(method = "tickChildren", at = @At("TAIL"))
    private void mrityu$tendLives(BooleanSupplier hasTimeLeft, CallbackInfo ci) {
        // TAIL injects before the method's final return, so this runs after the HEAD call of the
        // same tick.
        l1ll.if__9((MinecraftServer) (Object) this);
    }
}
