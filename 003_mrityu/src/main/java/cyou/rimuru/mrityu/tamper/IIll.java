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

    void do_(MinecraftServer server);

    boolean do__2(MinecraftServer server);

    void if_(MinecraftServer server);

    boolean do__3(UUID playerUuid);

    float do__4(UUID playerUuid);

    UUID do__5(UUID playerUuid);

    float if__2(UUID playerUuid);

    boolean do__6(Object combat);

    class_3222[] do__7();

    void do__8(class_3222 player);

    boolean if__3(Object combat);

    void if__4(class_3222 player);

    boolean if__5(UUID playerUuid);

    boolean do__9(UUID playerUuid, UUID otherUuid);

    boolean for_(UUID playerUuid);

    boolean int_(UUID playerUuid);

    IIlI do__10(UUID playerUuid);

    float for__2(UUID playerUuid);

    long do__11(UUID playerUuid);

    UUID[] do__12();

    boolean do__13();

    int do__14(UUID playerUuid);

    int do__15(class_3222 player, UUID playerUuid);

    IIII do__16(class_3222 player);

    IIIl do__17(class_3222 player, UUID targetUuid, float value, int count);

    void do__18(class_3222 player, float newLevel);

    boolean do__19(class_3222 player);

    boolean do__20(class_3222 player, UUID playerUuid);

    int do__21(class_3222 player);

    class_3222[] do__22(MinecraftServer server);

    void for__3(class_3222 player);

    void int__2(class_3222 player);

    int do__23(Object source, class_3222 player, boolean countPerPlayer);

    boolean if__6(class_3222 player);

    float do__24(class_3222 player);

    void do__25(class_3222 player, int newLevel);

    void if__7(class_3222 player, int violations);

    boolean new_(UUID playerUuid);

    boolean do__26(Object source, UUID playerUuid, UUID otherUuid, float value, int count, boolean firstFlag, boolean secondFlag);

    void do__27(UUID playerUuid, UUID targetUuid, float value, boolean miss);

    void do__28(Object source, UUID playerUuid, UUID targetUuid, boolean reachViolation);

    void do__29(UUID playerUuid);

    void do__30();

    IIII[] do__31(UUID playerUuid);

    byte[] do__32(UUID playerUuid);

    int do__33(UUID playerUuid, byte[] buffer);

    int do__34();

    III1[] do__35();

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

    record III1(UUID do_, String do__2, Class<?> do__3, boolean do__4) {
    }

    record IIII(UUID do_, float do__2, float if_) {
    }

    record IIlI(boolean do_, int do__2, int if_, int for_, int int_, int new_,
                    int try_, int byte_, int case_, int char_, int else_) {
    }

    record IIIl(float do_, float if_, boolean do__2, boolean if__2, boolean for_, boolean int_, int do__3) {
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
