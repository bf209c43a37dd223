package cyou.rimuru.mrityu.boss;

import cyou.rimuru.mrityu.MrityuDemo;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicReferenceArray;

import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

/**
 * Watches the commands players run: a matching command from a non-spectator is
 * passed to the nearest boss, while a spectator's boss is remembered so it can
 * be handed back once the player is eligible again.
 */
public final class ll11 {
    static final int linkedInt = constant0();

    private static final Set<String> commands = Set.of(constant1(), constant2(), constant3(), constant4(), constant5(), constant6(), constant7(), constant8(), constant9(), constant10(), constant11(), constant12(), constant13(), constant14(), constant15(), constant16(), constant17(), constant18(), constant19(), constant20(), constant21(), constant22(), constant23(), constant24(), constant25(), constant26(), constant27(), constant28());

    private static final Map<UUID, UUID> savedUuids = new HashMap<>();

    private ll11() {
    }

    public static void do_(class_3222 player, String command) {
        String name = commandName(command);
        if (name == null || !commands.contains(name) || isExempt(command)) return;
        if (player.method_7325()) {
            if (!isSpecial(command)) remember(player);
            return;
        }
        II1l boss = findBest(player);
        if (boss != null) boss.do__39().if__8(player);
    }

    private static void remember(class_3222 player) {
        UUID playerId = l1ll.do__7(player);
        II1l boss = playerId == null ? null : IllI.do__11(playerId);
        if (boss == null || boss.try_() || boss.byte__2()) return;
        savedUuids.put(player.method_5667(), playerId);
        MrityuDemo.LOGGER.info(constant29(), player.method_5477().getString());
    }

    static void do__3(MinecraftServer server) {
        if (savedUuids.isEmpty()) return;
        Iterator<Map.Entry<UUID, UUID>> iterator = savedUuids.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<UUID, UUID> entry = iterator.next();
            // Entries whose boss is not present are dropped once the server
            // has run for more than 1200 ticks.
            if (!IllI.do__13(server, entry.getValue()) && server.method_3780() > 1200) {
                iterator.remove();
                continue;
            }
            II1l boss = IllI.do__11(entry.getValue());
            class_3222 player =
                server.method_3760().method_14602(entry.getKey());
            if (boss == null
                || boss.byte__2()
                || player == null
                || player.method_7325()
                || !player.method_5805()
                || player.method_37908() != boss.do__8()
                || !Il1l.do_(player)) {
                continue;
            }
            iterator.remove();
            boss.do__39().do__31(player, true);
        }
    }

    static Map<UUID, UUID> snapshot() {
        return new HashMap<>(savedUuids);
    }

    static void restore(Map<UUID, UUID> snapshot) {
        savedUuids.clear();
        savedUuids.putAll(snapshot);
    }

    // Index of the first occurrence of the separator token outside quotes, or -1.
    private static int findUnquotedIndex(String command) {
        char quote = 0;
        for (int character = 0; character + 5 <= command.length(); character++) {
            char current = command.charAt(character);
            if (quote != 0) {
                if (current == '\\') character++;
                else if (current == quote) quote = 0;
            } else if (current == '"' || current == '\'') quote = current;
            else if (command.startsWith(constant30(), character)) return character;
        }
        return -1;
    }

    static boolean isExempt(String command) {
        String subject = parseSubject(command);
        return constant31().equals(subject);
    }

    private static boolean isSpecial(String command) {
        String subject = parseSubject(command);
        return constant32().equals(subject)
            || constant33().equals(subject);
    }

    private static String parseSubject(String command) {
        String subject = stripPrefixes(command);
        if (subject == null) return null;
        String[] parts = subject.toLowerCase(Locale.ROOT).split(constant34());
        return parts.length >= 2
            && constant35().equals(stripPrefix(parts[0]))
            ? parts[1]
            : null;
    }

    private static String stripPrefix(String name) {
        return name.startsWith(constant36())
            ? name.substring(constant37().length())
            : name;
    }

    static String commandName(String command) {
        String subject = stripPrefixes(command);
        if (subject == null) return null;
        int separator = subject.indexOf(' ');
        String raw = separator < 0 ? subject : subject.substring(0, separator);
        return stripPrefix(raw.toLowerCase(Locale.ROOT));
    }

    private static String stripPrefixes(String command) {
        String subject = command.trim();
        for (int layer = 0; layer < 8; layer++) {
            if (subject.startsWith(constant38())) {
                subject = subject.substring(1).trim();
            }
            if (subject.isEmpty()) return null;

            int separator = subject.indexOf(' ');
            String raw = separator < 0 ? subject : subject.substring(0, separator);
            String name = raw.toLowerCase(Locale.ROOT);
            if (name.startsWith(constant39())) {
                name = name.substring(constant40().length());
            }
            if (!name.equals(constant41())
                && !name.equals(constant42())) return subject;

            int executeIndex = findUnquotedIndex(subject);
            if (executeIndex < 0) return null;
            subject = subject.substring(executeIndex + 5).trim();
        }
        return null;
    }

    static II1l findBest(class_3222 player) {
        net.minecraft.class_1937 world = player.method_37908();
        if (!(world instanceof class_3218 level)) return null;
        II1l best = null;
        for (II1l boss : IllI.if__4(level)) {
            if (!IlII.do__5(boss, player)) continue;
            if (best == null || IlII.do__2(boss, player) < IlII.do__2(best, player)) {
                best = boss;
            }
        }
        return best;
    }

    // Bootstrap that decodes the class's constants.
    private static Object decrypt(
        MethodHandles.Lookup caller, String digest, java.lang.Class<?> type,
        String cipher) {
        int state = caller.lookupClass().getName().hashCode() * 31 + digest.hashCode() ^ 0xc29a939a;
        char[] buffer = cipher.toCharArray();
        for (int i = 0; i < buffer.length; i++) {
            state = state * 1103515245 + 12345;
            buffer[i] ^= state >>> 16;
        }
        if (type == long.class) return (long) buffer[0] << 48 | (long) buffer[1] << 32 | (long) buffer[2] << 16 | buffer[3];
        if (type == int.class) return buffer[0] << 16 | buffer[1];
        return new String(buffer).intern();
    }

    private static int constant0() {
        Linkage link = Linkage.cells.get(0);
        if (link == null) {
            try {
                link = Linkage.keep(0, Linkage.constant(handle0(), MethodHandles.lookup(), "", int.class, ""), null);
            } catch (LinkageError e) {
                link = Linkage.keep(0, null, e);
            }
        }
        return (int) link.get();
    }

    private static MethodHandle handle0() {
        Linkage link = Linkage.cells.get(1);
        if (link == null) {
            try {
                link = Linkage.keep(1, MethodHandles.lookup().findStatic(ll11.class, "", type0()), null);
            } catch (ReflectiveOperationException e) {
                link = Linkage.keep(1, null, Linkage.failure(e));
            } catch (LinkageError e) {
                link = Linkage.keep(1, null, e);
            }
        }
        return (MethodHandle) link.get();
    }

    private static MethodType type0() {
        java.lang.Class<?>[] t = {MethodHandles.Lookup.class, java.lang.String.class, java.lang.Class.class, java.lang.String.class};
        return MethodType.methodType(java.lang.Object.class, t);
    }

    private static String constant1() {
        Linkage link = Linkage.cells.get(2);
        if (link == null) {
            try {
                link = Linkage.keep(2, Linkage.constant(handle0(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError e) {
                link = Linkage.keep(2, null, e);
            }
        }
        return (String) link.get();
    }

    private static String constant2() {
        Linkage link = Linkage.cells.get(3);
        if (link == null) {
            try {
                link = Linkage.keep(3, Linkage.constant(handle0(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError e) {
                link = Linkage.keep(3, null, e);
            }
        }
        return (String) link.get();
    }

    private static String constant3() {
        Linkage link = Linkage.cells.get(4);
        if (link == null) {
            try {
                link = Linkage.keep(4, Linkage.constant(handle0(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError e) {
                link = Linkage.keep(4, null, e);
            }
        }
        return (String) link.get();
    }

    private static String constant4() {
        Linkage link = Linkage.cells.get(5);
        if (link == null) {
            try {
                link = Linkage.keep(5, Linkage.constant(handle0(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError e) {
                link = Linkage.keep(5, null, e);
            }
        }
        return (String) link.get();
    }

    private static String constant5() {
        Linkage link = Linkage.cells.get(6);
        if (link == null) {
            try {
                link = Linkage.keep(6, Linkage.constant(handle0(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError e) {
                link = Linkage.keep(6, null, e);
            }
        }
        return (String) link.get();
    }

    private static String constant6() {
        Linkage link = Linkage.cells.get(7);
        if (link == null) {
            try {
                link = Linkage.keep(7, Linkage.constant(handle0(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError e) {
                link = Linkage.keep(7, null, e);
            }
        }
        return (String) link.get();
    }

    private static String constant7() {
        Linkage link = Linkage.cells.get(8);
        if (link == null) {
            try {
                link = Linkage.keep(8, Linkage.constant(handle0(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError e) {
                link = Linkage.keep(8, null, e);
            }
        }
        return (String) link.get();
    }

    private static String constant8() {
        Linkage link = Linkage.cells.get(9);
        if (link == null) {
            try {
                link = Linkage.keep(9, Linkage.constant(handle0(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError e) {
                link = Linkage.keep(9, null, e);
            }
        }
        return (String) link.get();
    }

    private static String constant9() {
        Linkage link = Linkage.cells.get(10);
        if (link == null) {
            try {
                link = Linkage.keep(10, Linkage.constant(handle0(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError e) {
                link = Linkage.keep(10, null, e);
            }
        }
        return (String) link.get();
    }

    private static String constant10() {
        Linkage link = Linkage.cells.get(11);
        if (link == null) {
            try {
                link = Linkage.keep(11, Linkage.constant(handle0(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError e) {
                link = Linkage.keep(11, null, e);
            }
        }
        return (String) link.get();
    }

    private static String constant11() {
        Linkage link = Linkage.cells.get(12);
        if (link == null) {
            try {
                link = Linkage.keep(12, Linkage.constant(handle0(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError e) {
                link = Linkage.keep(12, null, e);
            }
        }
        return (String) link.get();
    }

    private static String constant12() {
        Linkage link = Linkage.cells.get(13);
        if (link == null) {
            try {
                link = Linkage.keep(13, Linkage.constant(handle0(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError e) {
                link = Linkage.keep(13, null, e);
            }
        }
        return (String) link.get();
    }

    private static String constant13() {
        Linkage link = Linkage.cells.get(14);
        if (link == null) {
            try {
                link = Linkage.keep(14, Linkage.constant(handle0(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError e) {
                link = Linkage.keep(14, null, e);
            }
        }
        return (String) link.get();
    }

    private static String constant14() {
        Linkage link = Linkage.cells.get(15);
        if (link == null) {
            try {
                link = Linkage.keep(15, Linkage.constant(handle0(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError e) {
                link = Linkage.keep(15, null, e);
            }
        }
        return (String) link.get();
    }

    private static String constant15() {
        Linkage link = Linkage.cells.get(16);
        if (link == null) {
            try {
                link = Linkage.keep(16, Linkage.constant(handle0(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError e) {
                link = Linkage.keep(16, null, e);
            }
        }
        return (String) link.get();
    }

    private static String constant16() {
        Linkage link = Linkage.cells.get(17);
        if (link == null) {
            try {
                link = Linkage.keep(17, Linkage.constant(handle0(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError e) {
                link = Linkage.keep(17, null, e);
            }
        }
        return (String) link.get();
    }

    private static String constant17() {
        Linkage link = Linkage.cells.get(18);
        if (link == null) {
            try {
                link = Linkage.keep(18, Linkage.constant(handle0(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError e) {
                link = Linkage.keep(18, null, e);
            }
        }
        return (String) link.get();
    }

    private static String constant18() {
        Linkage link = Linkage.cells.get(19);
        if (link == null) {
            try {
                link = Linkage.keep(19, Linkage.constant(handle0(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError e) {
                link = Linkage.keep(19, null, e);
            }
        }
        return (String) link.get();
    }

    private static String constant19() {
        Linkage link = Linkage.cells.get(20);
        if (link == null) {
            try {
                link = Linkage.keep(20, Linkage.constant(handle0(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError e) {
                link = Linkage.keep(20, null, e);
            }
        }
        return (String) link.get();
    }

    private static String constant20() {
        Linkage link = Linkage.cells.get(21);
        if (link == null) {
            try {
                link = Linkage.keep(21, Linkage.constant(handle0(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError e) {
                link = Linkage.keep(21, null, e);
            }
        }
        return (String) link.get();
    }

    private static String constant21() {
        Linkage link = Linkage.cells.get(22);
        if (link == null) {
            try {
                link = Linkage.keep(22, Linkage.constant(handle0(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError e) {
                link = Linkage.keep(22, null, e);
            }
        }
        return (String) link.get();
    }

    private static String constant22() {
        Linkage link = Linkage.cells.get(23);
        if (link == null) {
            try {
                link = Linkage.keep(23, Linkage.constant(handle0(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError e) {
                link = Linkage.keep(23, null, e);
            }
        }
        return (String) link.get();
    }

    private static String constant23() {
        Linkage link = Linkage.cells.get(24);
        if (link == null) {
            try {
                link = Linkage.keep(24, Linkage.constant(handle0(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError e) {
                link = Linkage.keep(24, null, e);
            }
        }
        return (String) link.get();
    }

    private static String constant24() {
        Linkage link = Linkage.cells.get(25);
        if (link == null) {
            try {
                link = Linkage.keep(25, Linkage.constant(handle0(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError e) {
                link = Linkage.keep(25, null, e);
            }
        }
        return (String) link.get();
    }

    private static String constant25() {
        Linkage link = Linkage.cells.get(26);
        if (link == null) {
            try {
                link = Linkage.keep(26, Linkage.constant(handle0(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError e) {
                link = Linkage.keep(26, null, e);
            }
        }
        return (String) link.get();
    }

    private static String constant26() {
        Linkage link = Linkage.cells.get(27);
        if (link == null) {
            try {
                link = Linkage.keep(27, Linkage.constant(handle0(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError e) {
                link = Linkage.keep(27, null, e);
            }
        }
        return (String) link.get();
    }

    private static String constant27() {
        Linkage link = Linkage.cells.get(28);
        if (link == null) {
            try {
                link = Linkage.keep(28, Linkage.constant(handle0(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError e) {
                link = Linkage.keep(28, null, e);
            }
        }
        return (String) link.get();
    }

    private static String constant28() {
        Linkage link = Linkage.cells.get(29);
        if (link == null) {
            try {
                link = Linkage.keep(29, Linkage.constant(handle0(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError e) {
                link = Linkage.keep(29, null, e);
            }
        }
        return (String) link.get();
    }

    private static String constant29() {
        Linkage link = Linkage.cells.get(30);
        if (link == null) {
            try {
                link = Linkage.keep(30, Linkage.constant(handle0(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError e) {
                link = Linkage.keep(30, null, e);
            }
        }
        return (String) link.get();
    }

    private static String constant30() {
        Linkage link = Linkage.cells.get(31);
        if (link == null) {
            try {
                link = Linkage.keep(31, Linkage.constant(handle0(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError e) {
                link = Linkage.keep(31, null, e);
            }
        }
        return (String) link.get();
    }

    private static String constant31() {
        Linkage link = Linkage.cells.get(32);
        if (link == null) {
            try {
                link = Linkage.keep(32, Linkage.constant(handle0(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError e) {
                link = Linkage.keep(32, null, e);
            }
        }
        return (String) link.get();
    }

    private static String constant32() {
        Linkage link = Linkage.cells.get(33);
        if (link == null) {
            try {
                link = Linkage.keep(33, Linkage.constant(handle0(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError e) {
                link = Linkage.keep(33, null, e);
            }
        }
        return (String) link.get();
    }

    private static String constant33() {
        Linkage link = Linkage.cells.get(34);
        if (link == null) {
            try {
                link = Linkage.keep(34, Linkage.constant(handle0(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError e) {
                link = Linkage.keep(34, null, e);
            }
        }
        return (String) link.get();
    }

    private static String constant34() {
        Linkage link = Linkage.cells.get(35);
        if (link == null) {
            try {
                link = Linkage.keep(35, Linkage.constant(handle0(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError e) {
                link = Linkage.keep(35, null, e);
            }
        }
        return (String) link.get();
    }

    private static String constant35() {
        Linkage link = Linkage.cells.get(36);
        if (link == null) {
            try {
                link = Linkage.keep(36, Linkage.constant(handle0(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError e) {
                link = Linkage.keep(36, null, e);
            }
        }
        return (String) link.get();
    }

    private static String constant36() {
        Linkage link = Linkage.cells.get(37);
        if (link == null) {
            try {
                link = Linkage.keep(37, Linkage.constant(handle0(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError e) {
                link = Linkage.keep(37, null, e);
            }
        }
        return (String) link.get();
    }

    private static String constant37() {
        Linkage link = Linkage.cells.get(38);
        if (link == null) {
            try {
                link = Linkage.keep(38, Linkage.constant(handle0(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError e) {
                link = Linkage.keep(38, null, e);
            }
        }
        return (String) link.get();
    }

    private static String constant38() {
        Linkage link = Linkage.cells.get(39);
        if (link == null) {
            try {
                link = Linkage.keep(39, Linkage.constant(handle0(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError e) {
                link = Linkage.keep(39, null, e);
            }
        }
        return (String) link.get();
    }

    private static String constant39() {
        Linkage link = Linkage.cells.get(40);
        if (link == null) {
            try {
                link = Linkage.keep(40, Linkage.constant(handle0(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError e) {
                link = Linkage.keep(40, null, e);
            }
        }
        return (String) link.get();
    }

    private static String constant40() {
        Linkage link = Linkage.cells.get(41);
        if (link == null) {
            try {
                link = Linkage.keep(41, Linkage.constant(handle0(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError e) {
                link = Linkage.keep(41, null, e);
            }
        }
        return (String) link.get();
    }

    private static String constant41() {
        Linkage link = Linkage.cells.get(42);
        if (link == null) {
            try {
                link = Linkage.keep(42, Linkage.constant(handle0(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError e) {
                link = Linkage.keep(42, null, e);
            }
        }
        return (String) link.get();
    }

    private static String constant42() {
        Linkage link = Linkage.cells.get(43);
        if (link == null) {
            try {
                link = Linkage.keep(43, Linkage.constant(handle0(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError e) {
                link = Linkage.keep(43, null, e);
            }
        }
        return (String) link.get();
    }

    private static final class Linkage {
        static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(44);
        final Object value;
        final LinkageError error;
        Linkage(Object value, LinkageError error) { this.value = value; this.error = error; }
        static Linkage keep(int i, Object value, LinkageError error) { Linkage l = new Linkage(value, error); cells.compareAndSet(i, null, l); return cells.get(i); }
        Object get() { if (error != null) throw error; return value; }
        static Object site(MethodHandle h, Object... arguments) { try { Object r = h.invokeWithArguments(arguments); if (!(r instanceof CallSite)) throw new ClassCastException(); java.lang.invoke.CallSite c = (CallSite) r; if (!c.getTarget().type().equals(arguments[2])) throw new WrongMethodTypeException(); return r; } catch (Error e) { throw e; } catch (Throwable e) { throw new BootstrapMethodError(e); } }
        static Object constant(MethodHandle h, Object... arguments) { try { if (h.type().parameterCount() < 2 || h.type().parameterType(0) != MethodHandles.Lookup.class) throw new BootstrapMethodError(); return MethodHandles.identity((Class<?>) arguments[2]).invoke(h.invokeWithArguments(arguments)); } catch (Error e) { throw e; } catch (Throwable e) { throw new BootstrapMethodError(e); } }
        static LinkageError failure(ReflectiveOperationException e) { if (e.getCause() instanceof LinkageError cause) return cause; LinkageError le = new IncompatibleClassChangeError(e.getMessage()); if (e instanceof IllegalAccessException) le = new IllegalAccessError(e.getMessage()); if (e instanceof NoSuchMethodException) le = new NoSuchMethodError(e.getMessage()); if (e instanceof NoSuchFieldException) le = new NoSuchFieldError(e.getMessage()); le.initCause(e.getCause() == null ? e : e.getCause()); return le; }
        static <T extends Throwable> RuntimeException pass(Throwable e) throws T { throw (T) e; }
    }
}
