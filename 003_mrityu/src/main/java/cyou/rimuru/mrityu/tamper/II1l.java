package cyou.rimuru.mrityu.tamper;

import java.security.CodeSource;

/**
 * The start-up audit and what the tamper tracker found: the core classes
 * must come from the mod's own code, through its own class loader.
 */
public final class II1l {
    private static boolean audited;

    private II1l() {
    }

    /**
     * Audits the given classes; returns what is wrong with the first one that
     * fails, or null when all pass.
     */
    public static String do__5(Class<?>... classes) {
        audited = false;
        for (Class<?> type : classes) {
            if (!II11.ownCode(type)) {
                return type.getName() + " is loaded by " + type.getClassLoader() + " from " + location(type);
            }
        }
        audited = true;
        return null;
    }

    /**
     * Whether the audit passed and the tracker has found no tampered class.
     */
    public static boolean do_() {
        return audited && IIII.do__3.do__4() == null;
    }

    /**
     * The last class the tamper tracker found changed by a foreign mixin, or null.
     */
    public static Class<?> do__4() {
        String name = IIII.do__3.do__4();
        if (name == null) {
            return null;
        }
        try {
            return Class.forName(name.replace('/', '.'), false, II1l.class.getClassLoader());
        } catch (ClassNotFoundException missing) {
            return null;
        }
    }

    /**
     * The tamper key the class-tamper extension read from a method, or null.
     */
    public static String do__3(String className, String method) {
        return IIl1.getTamper(className, method);
    }

    private static Object location(Class<?> type) {
        CodeSource source = type.getProtectionDomain().getCodeSource();
        return source == null ? null : source.getLocation();
    }
}
