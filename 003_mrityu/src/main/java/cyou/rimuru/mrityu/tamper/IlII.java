package cyou.rimuru.mrityu.tamper;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.minecraft.server.MinecraftServer;

/**
 * The guard service. The mod arms it at start-up and binds it to the
 * running server; the boss's saved state goes through it.
 */
public final class IlII {
    private volatile boolean armed;
    private volatile MinecraftServer server;

    /**
     * Arms the guard for this run.
     */
    public void if__9() {
        armed = true;
    }

    /**
     * Binds the guard to the server while it runs.
     */
    public void do__2() {
        ServerLifecycleEvents.SERVER_STARTED.register(started -> server = started);
        ServerLifecycleEvents.SERVER_STOPPED.register(stopped -> server = null);
    }

    /**
     * Whether the tamper state holds: the guard is armed and the tracker has
     * found no tampered class.
     */
    public boolean if__3() {
        return armed && II1l.do__4() == null;
    }
}
