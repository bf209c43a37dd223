package cyou.rimuru.mrityu.tamper;

import java.util.Objects;
import java.util.ServiceLoader;

/**
 * The guard: approves the tamper-check handler, finds it, and holds the
 * guard service.
 */
public final class II11 {
    public static final IlII do__8 = new IlII();

    private II11() {
    }

    /**
     * A handler is approved when its class comes from the mod's own code.
     */
    public static boolean do__2(IIll handler) {
        return handler != null && ownCode(handler.getClass());
    }

    /**
     * Whether a class is the mod's own code: loaded by the mod's class loader
     * from the mod's code source.
     */
    public static boolean ownCode(Class<?> type) {
        return type.getClassLoader() == II11.class.getClassLoader()
                && Objects.equals(type.getProtectionDomain().getCodeSource(), II11.class.getProtectionDomain().getCodeSource());
    }

    /**
     * Finds the handlers the mod declares for a handler type (META-INF/services)
     * and registers each.
     */
    public static void do__3(Class<IIll> type) {
        for (IIll handler : ServiceLoader.load(type, II11.class.getClassLoader())) {
            IIlI.register(handler);
        }
    }
}
