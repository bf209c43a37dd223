package cyou.rimuru.mrityu.boss.attack.moves;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.concurrent.atomic.AtomicReferenceArray;

import cyou.rimuru.mrityu.boss.attack.II1l;
import cyou.rimuru.mrityu.boss.attack.IIll;
import cyou.rimuru.mrityu.boss.attack.IlII;
import cyou.rimuru.mrityu.boss.attack.IlIl;
import net.minecraft.class_243;

public final class IIlI {
    public static final double ONE = 1.0;
    public static final int ANCHOR_INT = loadIntConstant0();
    private static final double TWELVE = 12.0;
    private static final double ONE_TWENTY_EIGHT = 128.0D;
    public static final double SIXTY_FOUR = 64.0;
    public static final double TWO_FIFTY = 250.0;
    public static final double SEVENTEEN_NINE = 17.9;

    private IIlI() {
    }

    public static void do_(IlIl attack) {
        IlII.IIIl builder = IlII.do__21(
                        IlII.IllI.for_,
                        4,
                        loadStringConstant4()
                )
                .do__2(
                        loadStringConstant2(),
                        loadStringConstant3()
                )
                .do__3(
                        loadStringConstant1()
                )
                .do__4(44)
                .if_(72)
                .do__5(cyou.rimuru.mrityu.boss.attack.IIII.if_(-44));
        addLayers(builder, 1, new int[] { 0 }, new float[] { 20.0F });
        builder.for_(2)
                .do__4(42)
                .if_(72)
                .do__5(cyou.rimuru.mrityu.boss.attack.IIII.if_(-42));
        addLayers(builder, 2, new int[] { 0, 18 }, new float[] { 10.0F, 10.0F });
        builder.for_(3)
                .do__4(40)
                .if_(90)
                .do__5(cyou.rimuru.mrityu.boss.attack.IIII.if_(-40));
        addLayers(builder, 3, new int[] { 0, 16, 32 }, new float[] { 7.0F, 7.0F, 6.0F });
        builder.for_(4).do__4(40).if_(90).do__5(cyou.rimuru.mrityu.boss.attack.IIII.if_(-40));
        addLayers(builder, 4, new int[] { 0, 16, 32 }, new float[] { 7.0F, 7.0F, 6.0F });
        attack.do__6(
                builder.do__7()
                        .if__4(1, 2, 3, 4)
                        .int__2()
                        .new_()
                        .try_()
                        .byte_()
                        .case_()
        );
    }

    public static double radiusFor(int level) {
        return level >= 4 ? 8.0 : 9.0;
    }

    public static double heightFor(int level) {
        return level >= 4 ? 1.5 : 2.0;
    }

    public static int halfRadiusFor(int level) {
        return (int) (radiusFor(level) / 2.0);
    }

    public static class_243 offsetFor(class_243 base, int level, int offset) {
        int spread = halfRadiusFor(level) * offset;

        return base.method_1031(spread, 0.0, spread);
    }

    public static int scaledValue(long tick, int difficulty) {
        int base = IIll.do__3(tick);

        return difficulty == 0 ? base : IIll.do_(difficulty, loadIntConstant5(), base);
    }

    private static II1l.IlIl newSettings(int level, int difficulty) {
        return new II1l.IlIl(
                0,
                difficulty,
                radiusFor(level),
                heightFor(level),
                1.0,
                64.0,
                250.0,
                17.9,
                false,
                12.0,
                0,
                0.0,
                0.0
        );
    }

    private static void addLayers(IlII.IIIl builder, int level, int[] offsets, float[] charge) {
        for (int layer = 0; layer < 2; layer++) {
            if (layer == 0) {
                builder.for__2();
            } else {
                builder.if__2();
            }

            for (int index = 0; index < offsets.length; index++) {
                int slot = index;
                builder.do__12(
                        offsets[index],
                        26,
                        ii -> createAttack(ii, level, slot),
                        charge[index],
                        0.0,
                        0
                );
                builder.do__14(
                        offsets[index],
                        ii -> spawnAttack(ii, level, slot)
                );
            }
        }
    }

    private static II1l createAttack(IlII.II11 ii, int level, int slot) {
        return new II1l.IIIl(
                offsetFor(primaryPosition(ii), level, slot),
                newSettings(level, scaledValue(ii.do__7() * loadLongConstant6() + loadLongConstant7(), slot))
        );
    }

    private static void spawnAttack(IlII.II11 ii, int level, int slot) {
        class_243 position = offsetFor(primaryPosition(ii), level, slot);

        cyou.rimuru.mrityu.boss.attack.IIIl.do__8(
                ii.do_(),
                newSettings(level, scaledValue(ii.do__7() * loadLongConstant8() + loadLongConstant9(), slot)),
                ii.do__2(),
                new class_243[] { position },
                128.0D
        );
    }

    private static class_243 primaryPosition(IlII.II11 ii) {
        class_243[] positions = ii.do__3();

        if (positions != null && positions.length > 0 && positions[0] != null) {
            return positions[0];
        }

        return ii.do__2().for__2();
    }

    // Bootstrap for the encoded constants; found reflectively by name.
    private static Object b(MethodHandles.Lookup lookup, String name, Class<?> expected, String encoded) {
        int key = lookup.lookupClass().getName().hashCode() * 31 + name.hashCode() ^ 0x8A6B7F05;
        char[] data = encoded.toCharArray();

        for (int i = 0; i < data.length; i++) {
            key = key * 1103515245 + 12345;
            data[i] ^= key >>> 16;
        }

        if (expected == long.class) {
            return ((long) data[0] << 48)
                    | ((long) data[1] << 32)
                    | ((long) data[2] << 16)
                    | (long) data[3];
        }

        if (expected == int.class) {
            return (data[0] << 16) | data[1];
        }

        return new String(data).intern();
    }

    private static int loadIntConstant0() {
        Linkage cached = Linkage.cells.get(0);
        if (cached == null) {
            try {
                cached = Linkage.keep(0, Linkage.constant(loadBootstrapHandle(), MethodHandles.lookup(), "", int.class, ""), null);
            } catch (LinkageError error) {
                cached = Linkage.keep(0, null, error);
            }
        }
        return (int) cached.get();
    }

    private static MethodHandle loadBootstrapHandle() {
        Linkage cached = Linkage.cells.get(1);
        if (cached == null) {
            try {
                cached = Linkage.keep(1, MethodHandles.lookup().findStatic(IIlI.class, "", bootstrapType()), null);
            } catch (ReflectiveOperationException error) {
                cached = Linkage.keep(1, null, Linkage.failure(error));
            } catch (LinkageError error) {
                cached = Linkage.keep(1, null, error);
            }
        }
        return (MethodHandle) cached.get();
    }

    private static MethodType bootstrapType() {
        Class<?>[] types = { MethodHandles.Lookup.class, String.class, Class.class, String.class };
        return MethodType.methodType(Object.class, types);
    }

    private static String loadStringConstant1() {
        Linkage cached = Linkage.cells.get(2);
        if (cached == null) {
            try {
                cached = Linkage.keep(2, Linkage.constant(loadBootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                cached = Linkage.keep(2, null, error);
            }
        }
        return (String) cached.get();
    }

    private static String loadStringConstant2() {
        Linkage cached = Linkage.cells.get(3);
        if (cached == null) {
            try {
                cached = Linkage.keep(3, Linkage.constant(loadBootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                cached = Linkage.keep(3, null, error);
            }
        }
        return (String) cached.get();
    }

    private static String loadStringConstant3() {
        Linkage cached = Linkage.cells.get(4);
        if (cached == null) {
            try {
                cached = Linkage.keep(4, Linkage.constant(loadBootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                cached = Linkage.keep(4, null, error);
            }
        }
        return (String) cached.get();
    }

    private static String loadStringConstant4() {
        Linkage cached = Linkage.cells.get(5);
        if (cached == null) {
            try {
                cached = Linkage.keep(5, Linkage.constant(loadBootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                cached = Linkage.keep(5, null, error);
            }
        }
        return (String) cached.get();
    }

    private static int loadIntConstant5() {
        Linkage cached = Linkage.cells.get(6);
        if (cached == null) {
            try {
                cached = Linkage.keep(6, Linkage.constant(loadBootstrapHandle(), MethodHandles.lookup(), "", int.class, ""), null);
            } catch (LinkageError error) {
                cached = Linkage.keep(6, null, error);
            }
        }
        return (int) cached.get();
    }

    private static long loadLongConstant6() {
        Linkage cached = Linkage.cells.get(7);
        if (cached == null) {
            try {
                cached = Linkage.keep(7, Linkage.constant(loadBootstrapHandle(), MethodHandles.lookup(), "", long.class, ""), null);
            } catch (LinkageError error) {
                cached = Linkage.keep(7, null, error);
            }
        }
        return (long) cached.get();
    }

    private static long loadLongConstant7() {
        Linkage cached = Linkage.cells.get(8);
        if (cached == null) {
            try {
                cached = Linkage.keep(8, Linkage.constant(loadBootstrapHandle(), MethodHandles.lookup(), "", long.class, ""), null);
            } catch (LinkageError error) {
                cached = Linkage.keep(8, null, error);
            }
        }
        return (long) cached.get();
    }

    private static long loadLongConstant8() {
        Linkage cached = Linkage.cells.get(9);
        if (cached == null) {
            try {
                cached = Linkage.keep(9, Linkage.constant(loadBootstrapHandle(), MethodHandles.lookup(), "", long.class, ""), null);
            } catch (LinkageError error) {
                cached = Linkage.keep(9, null, error);
            }
        }
        return (long) cached.get();
    }

    private static long loadLongConstant9() {
        Linkage cached = Linkage.cells.get(10);
        if (cached == null) {
            try {
                cached = Linkage.keep(10, Linkage.constant(loadBootstrapHandle(), MethodHandles.lookup(), "", long.class, ""), null);
            } catch (LinkageError error) {
                cached = Linkage.keep(10, null, error);
            }
        }
        return (long) cached.get();
    }

    private static final class Linkage {
        static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(11);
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

        static Object site(MethodHandle bootstrap, Object... arguments) {
            try {
                Object made = bootstrap.invokeWithArguments(arguments);
                if (!(made instanceof CallSite)) {
                    throw new ClassCastException();
                }

                if (!((CallSite) made).getTarget().type().equals(arguments[2])) {
                    throw new WrongMethodTypeException();
                }

                return made;
            } catch (Error error) {
                throw error;
            } catch (Throwable thrown) {
                throw new BootstrapMethodError(thrown);
            }
        }

        static Object constant(MethodHandle bootstrap, Object... arguments) {
            try {
                if (bootstrap.type().parameterCount() < 2
                        || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class) {
                    throw new BootstrapMethodError();
                }
                Class<?> expected = (Class<?>) arguments[2];
                return MethodHandles.identity(expected).invoke(bootstrap.invokeWithArguments(arguments));
            } catch (Error error) {
                throw error;
            } catch (Throwable thrown) {
                throw new BootstrapMethodError(thrown);
            }
        }

        static LinkageError failure(ReflectiveOperationException thrown) {
            if (thrown.getCause() instanceof LinkageError) {
                return (LinkageError) thrown.getCause();
            }

            LinkageError error = new IncompatibleClassChangeError(thrown.getMessage());
            if (thrown instanceof IllegalAccessException) {
                error = new IllegalAccessError(thrown.getMessage());
            }

            if (thrown instanceof NoSuchMethodException) {
                error = new NoSuchMethodError(thrown.getMessage());
            }

            if (thrown instanceof NoSuchFieldException) {
                error = new NoSuchFieldError(thrown.getMessage());
            }

            error.initCause(thrown.getCause() == null ? thrown : thrown.getCause());

            return error;
        }

        @SuppressWarnings("unchecked")
        static <T extends Throwable> RuntimeException pass(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
