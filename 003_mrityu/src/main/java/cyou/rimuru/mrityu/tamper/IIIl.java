package cyou.rimuru.mrityu.tamper;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The tamper tracker: the classes the class-tamper extension found changed
 * by a foreign mixin.
 */
public final class IIIl {
    private final Set<String> tampered = ConcurrentHashMap.newKeySet();
    private volatile String last;

    /**
     * Records a class (internal name) whose methods a foreign mixin changed.
     */
    public void do__3(String className) {
        tampered.add(className);
        last = className;
    }

    /**
     * Whether the tracker is at work: the extension is installed in Mixin.
     */
    public boolean do_() {
        return TamperMixinPlugin.installed();
    }

    /**
     * Whether a class is untouched by any tampering the tracker recorded.
     */
    public boolean do__2(Class<?> type) {
        return !tampered.contains(type.getName().replace('.', '/'));
    }

    /**
     * What was tampered with, or null when nothing was.
     */
    public String if_() {
        return tampered.isEmpty() ? null : String.join(", ", tampered);
    }

    /**
     * The last class recorded, or null.
     */
    public String do__4() {
        return last;
    }
}
