package cyou.rimuru.mrityu.tamper;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicReferenceArray;

import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

public interface IIll {
    float MAX_DISTANCE = 4000.0f;
    float DEFAULT_SCALE = 1.0f;
    int CONST_0 = resolveInt0();
    int CONST_1 = resolveInt1();
    int CONST_2 = resolveInt2();
    int CONST_3 = resolveInt3();
    int CONST_4 = resolveInt4();
    int CONST_5 = resolveInt5();
    int CONST_6 = resolveInt6();
    int CONST_7 = resolveInt7();
    int CONST_8 = resolveInt8();
    int CONST_9 = resolveInt9();
    int CONST_10 = resolveInt10();
    int CONST_11 = resolveInt11();
    int CONST_12 = resolveInt12();
    int CONST_13 = resolveInt13();
    int CONST_14 = resolveInt14();
    int CONST_15 = resolveInt15();
    int CONST_16 = resolveInt16();

    void init(MinecraftServer server);

    boolean isEnabled(MinecraftServer server);

    void tick(MinecraftServer server);

    boolean isExempt(UUID playerUuid);

    float getSpeed(UUID playerUuid);

    UUID getTarget(UUID playerUuid);

    float getDistance(UUID playerUuid);

    boolean isValid(Object combat);

    class_3222[] getPlayers();

    void addPlayer(class_3222 player);

    boolean contains(Object combat);

    void removePlayer(class_3222 player);

    boolean hasViolation(UUID playerUuid);

    boolean matches(UUID playerUuid, UUID otherUuid);

    boolean isFlagged(UUID playerUuid);

    boolean isBanned(UUID playerUuid);

    IIlI getSettings(UUID playerUuid);

    float getAngle(UUID playerUuid);

    long getTime(UUID playerUuid);

    UUID[] getIds();

    boolean isRunning();

    int getCount(UUID playerUuid);

    int getLevel(class_3222 player, UUID playerUuid);

    IIII sample(class_3222 player);

    IIIl evaluate(class_3222 player, UUID targetUuid, float value, int count);

    void setSpeed(class_3222 player, float newLevel);

    boolean canCheck(class_3222 player);

    boolean checkPair(class_3222 player, UUID playerUuid);

    int getPing(class_3222 player);

    class_3222[] getOnlinePlayers(MinecraftServer server);

    void reset(class_3222 player);

    void clear(class_3222 player);

    int compute(Object source, class_3222 player, boolean countPerPlayer);

    boolean isAfk(class_3222 player);

    float getHeight(class_3222 player);

    void setLevel(class_3222 player, int newLevel);

    void flag(class_3222 player, int violations);

    boolean isIgnored(UUID playerUuid);

    boolean verify(Object source, UUID playerUuid, UUID otherUuid, float value, int count, boolean firstFlag, boolean secondFlag);

    void record(UUID playerUuid, UUID targetUuid, float value, boolean miss);

    void report(Object source, UUID playerUuid, UUID targetUuid, boolean reachViolation);

    void remove(UUID playerUuid);

    void reload();

    IIII[] getSamples(UUID playerUuid);

    byte[] getData(UUID playerUuid);

    int write(UUID playerUuid, byte[] buffer);

    int size();

    III1[] getEntries();

    // Decodes an encrypted constant with an LCG keystream seeded from the caller class and id.
    private static Object Zex(final MethodHandles.Lookup lookup, final String id, final Class<?> type, final String data) {
        int state = (lookup.lookupClass().getName().hashCode() * 31 + id.hashCode()) ^ 0x44512DF5;
        final char[] chars = data.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            state = (state * 1103515245) + 12345;
            chars[i] ^= state >>> 16;
        }
        if (type == long.class) {
            return ((long) chars[0] << 48) | ((long) chars[1] << 32) | ((long) chars[2] << 16) | chars[3];
        }
        if (type == int.class) {
            return (chars[0] << 16) | chars[1];
        }
        return new String(chars).intern();
    }

    private static int resolveInt0() {
        Linkage linked = Linkage.cells.get(0);
        if (linked == null) {
            try {
                linked = Linkage.keep(0, Linkage.bootstrapConstant(resolveHandle(), MethodHandles.lookup(), "", int.class, ""
                ), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(0, null, error);
            }
        }
        return (int) linked.get();
    }

    private static MethodHandle resolveHandle() {
        Linkage linked = Linkage.cells.get(1);
        if (linked == null) {
            try {
                linked = Linkage.keep(1, MethodHandles.lookup().findStatic(IIll.class, "", resolveType()), null);
            } catch (ReflectiveOperationException error) {
                linked = Linkage.keep(1, null, Linkage.failure(error));
            } catch (LinkageError error) {
                linked = Linkage.keep(1, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }

    private static MethodType resolveType() {
        final Class<?>[] p = {MethodHandles.Lookup.class, String.class, Class.class, String.class};
        return MethodType.methodType(Object.class, p);
    }

    private static int resolveInt1() {
        Linkage linked = Linkage.cells.get(2);
        if (linked == null) {
            try {
                linked = Linkage.keep(2, Linkage.bootstrapConstant(resolveHandle(), MethodHandles.lookup(), "", int.class, ""
                ), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(2, null, error);
            }
        }
        return (int) linked.get();
    }

    private static int resolveInt2() {
        Linkage linked = Linkage.cells.get(3);
        if (linked == null) {
            try {
                linked = Linkage.keep(3, Linkage.bootstrapConstant(resolveHandle(), MethodHandles.lookup(), "", int.class, ""
                ), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(3, null, error);
            }
        }
        return (int) linked.get();
    }

    private static int resolveInt3() {
        Linkage linked = Linkage.cells.get(4);
        if (linked == null) {
            try {
                linked = Linkage.keep(4, Linkage.bootstrapConstant(resolveHandle(), MethodHandles.lookup(), "", int.class, ""
                ), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(4, null, error);
            }
        }
        return (int) linked.get();
    }

    private static int resolveInt4() {
        Linkage linked = Linkage.cells.get(5);
        if (linked == null) {
            try {
                linked = Linkage.keep(5, Linkage.bootstrapConstant(resolveHandle(), MethodHandles.lookup(), "", int.class, ""
                ), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(5, null, error);
            }
        }
        return (int) linked.get();
    }

    private static int resolveInt5() {
        Linkage linked = Linkage.cells.get(6);
        if (linked == null) {
            try {
                linked = Linkage.keep(6, Linkage.bootstrapConstant(resolveHandle(), MethodHandles.lookup(), "", int.class, ""
                ), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(6, null, error);
            }
        }
        return (int) linked.get();
    }

    private static int resolveInt6() {
        Linkage linked = Linkage.cells.get(7);
        if (linked == null) {
            try {
                linked = Linkage.keep(7, Linkage.bootstrapConstant(resolveHandle(), MethodHandles.lookup(), "", int.class, ""
                ), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(7, null, error);
            }
        }
        return (int) linked.get();
    }

    private static int resolveInt7() {
        Linkage linked = Linkage.cells.get(8);
        if (linked == null) {
            try {
                linked = Linkage.keep(8, Linkage.bootstrapConstant(resolveHandle(), MethodHandles.lookup(), "", int.class, ""
                ), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(8, null, error);
            }
        }
        return (int) linked.get();
    }

    private static int resolveInt8() {
        Linkage linked = Linkage.cells.get(9);
        if (linked == null) {
            try {
                linked = Linkage.keep(9, Linkage.bootstrapConstant(resolveHandle(), MethodHandles.lookup(), "", int.class, ""
                ), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(9, null, error);
            }
        }
        return (int) linked.get();
    }

    private static int resolveInt9() {
        Linkage linked = Linkage.cells.get(10);
        if (linked == null) {
            try {
                linked = Linkage.keep(10, Linkage.bootstrapConstant(resolveHandle(), MethodHandles.lookup(), "", int.class, ""
                ), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(10, null, error);
            }
        }
        return (int) linked.get();
    }

    private static int resolveInt10() {
        Linkage linked = Linkage.cells.get(11);
        if (linked == null) {
            try {
                linked = Linkage.keep(11, Linkage.bootstrapConstant(resolveHandle(), MethodHandles.lookup(), "", int.class, ""
                ), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(11, null, error);
            }
        }
        return (int) linked.get();
    }

    private static int resolveInt11() {
        Linkage linked = Linkage.cells.get(12);
        if (linked == null) {
            try {
                linked = Linkage.keep(12, Linkage.bootstrapConstant(resolveHandle(), MethodHandles.lookup(), "", int.class, ""
                ), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(12, null, error);
            }
        }
        return (int) linked.get();
    }

    private static int resolveInt12() {
        Linkage linked = Linkage.cells.get(13);
        if (linked == null) {
            try {
                linked = Linkage.keep(13, Linkage.bootstrapConstant(resolveHandle(), MethodHandles.lookup(), "", int.class, ""
                ), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(13, null, error);
            }
        }
        return (int) linked.get();
    }

    private static int resolveInt13() {
        Linkage linked = Linkage.cells.get(14);
        if (linked == null) {
            try {
                linked = Linkage.keep(14, Linkage.bootstrapConstant(resolveHandle(), MethodHandles.lookup(), "", int.class, ""
                ), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(14, null, error);
            }
        }
        return (int) linked.get();
    }

    private static int resolveInt14() {
        Linkage linked = Linkage.cells.get(15);
        if (linked == null) {
            try {
                linked = Linkage.keep(15, Linkage.bootstrapConstant(resolveHandle(), MethodHandles.lookup(), "", int.class, ""
                ), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(15, null, error);
            }
        }
        return (int) linked.get();
    }

    private static int resolveInt15() {
        Linkage linked = Linkage.cells.get(16);
        if (linked == null) {
            try {
                linked = Linkage.keep(16, Linkage.bootstrapConstant(resolveHandle(), MethodHandles.lookup(), "", int.class, ""
                ), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(16, null, error);
            }
        }
        return (int) linked.get();
    }

    private static int resolveInt16() {
        Linkage linked = Linkage.cells.get(17);
        if (linked == null) {
            try {
                linked = Linkage.keep(17, Linkage.bootstrapConstant(resolveHandle(), MethodHandles.lookup(), "", int.class, ""
                ), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(17, null, error);
            }
        }
        return (int) linked.get();
    }

    record III1(UUID uuid, String name, Class<?> type, boolean enabled) {
    }

    record IIII(UUID uuid, float first, float second) {
    }

    record IIlI(boolean enabled, int areaHits, int buffer, int maxHits, int minHits, int sampleSize,
                    int warnLevel, int muteLevel, int ban, int limit, int cooldown) {
    }

    record IIIl(float first, float second, boolean firstFlag, boolean secondFlag, boolean thirdFlag, boolean fourthFlag, int count) {
    }

    final class Linkage {
        static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(18);
        final Object value;
        final LinkageError error;

        Linkage(Object value, LinkageError error) {
            this.value = value;
            this.error = error;
        }

        static Linkage keep(int cell, Object value, LinkageError error) {
            cells.compareAndSet(cell, null, new Linkage(value, error));
            return cells.get(cell);
        }

        Object get() {
            if (error != null) {
                throw error;
            }
            return value;
        }

        static Object bootstrapSite(MethodHandle bootstrap, Object... args) {
            try {
                final Object site = bootstrap.invokeWithArguments(args);
                if (!(site instanceof CallSite cs)) throw new ClassCastException();
                if (!cs.getTarget().type().equals(args[2])) throw new WrongMethodTypeException();
                return site;
            } catch (Error e) {
                throw e;
            } catch (Throwable e) {
                throw new BootstrapMethodError(e);
            }
        }

        static Object bootstrapConstant(MethodHandle bootstrap, Object... args) {
            try {
                if (bootstrap.type().parameterCount() < 2 || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class) {
                    throw new BootstrapMethodError();
                }
                return MethodHandles.identity((Class<?>) args[2]).invoke(bootstrap.invokeWithArguments(args));
            } catch (Error e) {
                throw e;
            } catch (Throwable e) {
                throw new BootstrapMethodError(e);
            }
        }

        static <T extends Throwable> RuntimeException sneakyThrow(Throwable e) throws T {
            throw (T) e;
        }

        static LinkageError failure(ReflectiveOperationException e) {
            if (e.getCause() instanceof LinkageError err) return err;
            LinkageError err = new IncompatibleClassChangeError(e.getMessage());
            if (e instanceof IllegalAccessException) err = new IllegalAccessError(e.getMessage());
            if (e instanceof NoSuchMethodException) err = new NoSuchMethodError(e.getMessage());
            if (e instanceof NoSuchFieldException) err = new NoSuchFieldError(e.getMessage());
            err.initCause(e.getCause() == null ? e : e.getCause());
            return err;
        }
    }
}
