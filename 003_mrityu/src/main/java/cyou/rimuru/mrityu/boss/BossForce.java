package cyou.rimuru.mrityu.boss;

import net.minecraft.server.MinecraftServer;

/**
 * A boss class the integrity checks name (the start-up audit and the vault's caller trust).
 * The shield calls it as it clears its state when the server stops (clear) and on its upkeep
 * tick (tidy); it holds nothing, since no file shows what it keeps.
 */
public final class BossForce {
    private BossForce() {
    }

    public static void clear() {
    }

    public static void tidy(MinecraftServer server) {
    }
}
