package cyou.rimuru.mrityu.tamper;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.objectweb.asm.tree.ClassNode;

/**
 * Counts the mod's classes that the class-tamper extension has seen through
 * both of its passes.
 */
public final class III1 {
    private static final String ROOT = II1l.class.getPackageName().replace('.', '/').replaceFirst("/tamper$", "/");
    private static final Set<String> checked = ConcurrentHashMap.newKeySet();
    private final Set<String> pending = ConcurrentHashMap.newKeySet();

    /**
     * How many of the mod's classes have been through both passes.
     */
    public static int do_() {
        return checked.size();
    }

    /**
     * Before mixins apply: notes a class of the mod.
     */
    public void do__7(ClassNode node) {
        if (node.name.startsWith(ROOT)) {
            pending.add(node.name);
        }
    }

    /**
     * After mixins apply: the noted class has been through both passes.
     */
    public void if__2(ClassNode node) {
        if (pending.remove(node.name)) {
            checked.add(node.name);
        }
    }
}
