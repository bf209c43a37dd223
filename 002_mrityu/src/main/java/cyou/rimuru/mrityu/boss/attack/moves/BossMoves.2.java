package cyou.rimuru.mrityu.boss.attack.moves;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.concurrent.atomic.AtomicReferenceArray;

import cyou.rimuru.mrityu.boss.attack.IIII;
import cyou.rimuru.mrityu.boss.attack.IIIl;
import cyou.rimuru.mrityu.boss.attack.IlII;
import net.minecraft.class_243;

public final class BossMoves {

    public static final int COUNT = readInt0();
    public static final double SPEED = 1.0D;
    public static final double RANGE = 64.0D;
    public static final double DISTANCE = 250.0D;
    public static final double DAMAGE = 17.9D;

    private static final double RADIUS = 12.0D;
    private static final double HEIGHT = 128.0D;

    private BossMoves() {
    }

    public static void setup(cyou.rimuru.mrityu.boss.attack.IlIl manager) {
        IlII.IIIl builder = IlII.do__21(IlII.IllI.for_, 4, readString4())
            .do__2(readString2(), readString3())
            .do__3(readString1())
            .do__4(44)
            .if_(72)
            .do__5(IIII.if_(-44));

        addLayers(builder, 1, new int[] { 0 }, new float[] { 20.0F });

        builder.for_(2).do__4(42).if_(72).do__5(IIII.if_(-42));
        addLayers(builder, 2, new int[] { 0, 18 }, new float[] { 10.0F, 10.0F });

        builder.for_(3).do__4(40).if_(90).do__5(IIII.if_(-40));
        addLayers(builder, 3, new int[] { 0, 16, 32 }, new float[] { 7.0F, 7.0F, 6.0F });

        builder.for_(4).do__4(40).if_(90).do__5(IIII.if_(-40));
        addLayers(builder, 4, new int[] { 0, 16, 32 }, new float[] { 7.0F, 7.0F, 6.0F });

        manager.do__6(builder.do__7()
            .if__4(1, 2, 3, 4)
            .int__2()
            .new_()
            .try_()
            .byte_()
            .case_());
    }

    public static double sizeFor(int level) {
        return level >= 4 ? 8.0D : 9.0D;
    }

    public static double heightFor(int level) {
        return level >= 4 ? 1.5D : 2.0D;
    }

    public static int halfSizeFor(int level) {
        return (int) (sizeFor(level) / 2.0D);
    }

    public static class_243 offsetFor(class_243 base, int level, int index) {
        int offset = halfSizeFor(level) * index;
        return base.method_1031(offset, 0.0D, offset);
    }

    public static int ticksFor(long seconds, int index) {
        int ticks = cyou.rimuru.mrityu.boss.attack.IIll.do__3(seconds);

        if (index != 0) {
            ticks = cyou.rimuru.mrityu.boss.attack.IIll.do_(index, readInt5(), ticks);
        }

        return ticks;
    }

    private static cyou.rimuru.mrityu.boss.attack.II1l.IlIl makeParams(
        int level,
        int tickOffset
    ) {
        return new cyou.rimuru.mrityu.boss.attack.II1l.IlIl(
            0,
            tickOffset,
            sizeFor(level),
            heightFor(level),
            SPEED,
            RANGE,
            DISTANCE,
            DAMAGE,
            false,
            RADIUS,
            0,
            0.0D,
            0.0D
        );
    }

    private static void addLayers(
        IlII.IIIl builder,
        int level,
        int[] angles,
        float[] pitches
    ) {
        for (int half = 0; half < 2; half++) {
            if (half == 0) {
                builder.for__2();
            } else {
                builder.if__2();
            }

            for (int index = 0; index < angles.length; index++) {
                int tickOffset = index;

                builder.do__12(
                    angles[index],
                    26,
                    cast -> createEntry(cast, level, tickOffset),
                    pitches[index],
                    0.0D,
                    0
                );

                builder.do__14(
                    angles[index],
                    cast -> emit(cast, level, tickOffset)
                );
            }
        }
    }

    private static cyou.rimuru.mrityu.boss.attack.II1l createEntry(
        IlII.II11 cast,
        int level,
        int tickOffset
    ) {
        return new cyou.rimuru.mrityu.boss.attack.II1l.IIIl(
            offsetFor(firstPosition(cast), level, tickOffset),
            makeParams(level, ticksFor(cast.do__7() * readLong6() + readLong7(), tickOffset))
        );
    }

    private static void emit(
        IlII.II11 cast,
        int level,
        int tickOffset
    ) {
        class_243 center = offsetFor(firstPosition(cast), level, tickOffset);

        IIIl.do__8(
            cast.do_(),
            makeParams(level, ticksFor(cast.do__7() * readLong8() + readLong9(), tickOffset)),
            cast.do__2(),
            new class_243[] { center },
            HEIGHT
        );
    }

    private static class_243 firstPosition(IlII.II11 cast) {
        class_243[] positions = cast.do__3();

        return positions != null && positions.length > 0 && positions[0] != null
            ? positions[0]
            : cast.do__2().for__2();
    }

    // Bootstrap that decodes a constant, keyed by the calling class and the given name.
    private static Object decode(
        MethodHandles.Lookup lookup,
        String name,
        Class<?> type,
        String encoded
    ) {
        int key = lookup.lookupClass().getName().hashCode() * 31
            + name.hashCode()
            ^ 0x97cb1a81;

        char[] chars = encoded.toCharArray();

        for (int index = 0; index < chars.length; index++) {
            key = key * 1103515245 + 12345;
            chars[index] ^= key >>> 16;
        }

        if (type == long.class) {
            return ((long) chars[0] << 48)
                | ((long) chars[1] << 32)
                | ((long) chars[2] << 16)
                | chars[3];
        }

        if (type == int.class) {
            return (chars[0] << 16) | chars[1];
        }

        return new String(chars).intern();
    }

    private static int readInt0() {
        Linkage cell = Linkage.cells.get(0);

        if (cell == null) {
            try {
                cell = Linkage.keep(
                    0,
                    Linkage.constant(
                        bootstrapHandle(),
                        MethodHandles.lookup(),
                        "",
                        int.class,
                        ""
                    ),
                    null
                );
            } catch (LinkageError failure) {
                cell = Linkage.keep(0, null, failure);
            }
        }

        return (int) cell.get();
    }

    private static MethodHandle bootstrapHandle() {
        Linkage cell = Linkage.cells.get(1);

        if (cell == null) {
            try {
                cell = Linkage.keep(
                    1,
                    MethodHandles.lookup().findStatic(
                        BossMoves.class,
                        "",
                        bootstrapType()
                    ),
                    null
                );
            } catch (ReflectiveOperationException failure) {
                cell = Linkage.keep(1, null, Linkage.failure(failure));
            } catch (LinkageError failure) {
                cell = Linkage.keep(1, null, failure);
            }
        }

        return (MethodHandle) cell.get();
    }

    private static MethodType bootstrapType() {
        Class<?>[] parameters = {
            MethodHandles.Lookup.class,
            String.class,
            Class.class,
            String.class
        };

        return MethodType.methodType(Object.class, parameters);
    }

    private static String readString1() {
        Linkage cell = Linkage.cells.get(2);

        if (cell == null) {
            try {
                cell = Linkage.keep(
                    2,
                    Linkage.constant(
                        bootstrapHandle(),
                        MethodHandles.lookup(),
                        "",
                        String.class,
                        ""
                    ),
                    null
                );
            } catch (LinkageError failure) {
                cell = Linkage.keep(2, null, failure);
            }
        }

        return (String) cell.get();
    }

    private static String readString2() {
        Linkage cell = Linkage.cells.get(3);

        if (cell == null) {
            try {
                cell = Linkage.keep(
                    3,
                    Linkage.constant(
                        bootstrapHandle(),
                        MethodHandles.lookup(),
                        "",
                        String.class,
                        ""
                    ),
                    null
                );
            } catch (LinkageError failure) {
                cell = Linkage.keep(3, null, failure);
            }
        }

        return (String) cell.get();
    }

    private static String readString3() {
        Linkage cell = Linkage.cells.get(4);

        if (cell == null) {
            try {
                cell = Linkage.keep(
                    4,
                    Linkage.constant(
                        bootstrapHandle(),
                        MethodHandles.lookup(),
                        "",
                        String.class,
                        ""
                    ),
                    null
                );
            } catch (LinkageError failure) {
                cell = Linkage.keep(4, null, failure);
            }
        }

        return (String) cell.get();
    }

    private static String readString4() {
        Linkage cell = Linkage.cells.get(5);

        if (cell == null) {
            try {
                cell = Linkage.keep(
                    5,
                    Linkage.constant(
                        bootstrapHandle(),
                        MethodHandles.lookup(),
                        "",
                        String.class,
                        ""
                    ),
                    null
                );
            } catch (LinkageError failure) {
                cell = Linkage.keep(5, null, failure);
            }
        }

        return (String) cell.get();
    }

    private static int readInt5() {
        Linkage cell = Linkage.cells.get(6);

        if (cell == null) {
            try {
                cell = Linkage.keep(
                    6,
                    Linkage.constant(
                        bootstrapHandle(),
                        MethodHandles.lookup(),
                        "",
                        int.class,
                        ""
                    ),
                    null
                );
            } catch (LinkageError failure) {
                cell = Linkage.keep(6, null, failure);
            }
        }

        return (int) cell.get();
    }

    private static long readLong6() {
        Linkage cell = Linkage.cells.get(7);

        if (cell == null) {
            try {
                cell = Linkage.keep(
                    7,
                    Linkage.constant(
                        bootstrapHandle(),
                        MethodHandles.lookup(),
                        "",
                        long.class,
                        ""
                    ),
                    null
                );
            } catch (LinkageError failure) {
                cell = Linkage.keep(7, null, failure);
            }
        }

        return (long) cell.get();
    }

    private static long readLong7() {
        Linkage cell = Linkage.cells.get(8);

        if (cell == null) {
            try {
                cell = Linkage.keep(
                    8,
                    Linkage.constant(
                        bootstrapHandle(),
                        MethodHandles.lookup(),
                        "",
                        long.class,
                        ""
                    ),
                    null
                );
            } catch (LinkageError failure) {
                cell = Linkage.keep(8, null, failure);
            }
        }

        return (long) cell.get();
    }

    private static long readLong8() {
        Linkage cell = Linkage.cells.get(9);

        if (cell == null) {
            try {
                cell = Linkage.keep(
                    9,
                    Linkage.constant(
                        bootstrapHandle(),
                        MethodHandles.lookup(),
                        "",
                        long.class,
                        ""
                    ),
                    null
                );
            } catch (LinkageError failure) {
                cell = Linkage.keep(9, null, failure);
            }
        }

        return (long) cell.get();
    }

    private static long readLong9() {
        Linkage cell = Linkage.cells.get(10);

        if (cell == null) {
            try {
                cell = Linkage.keep(
                    10,
                    Linkage.constant(
                        bootstrapHandle(),
                        MethodHandles.lookup(),
                        "",
                        long.class,
                        ""
                    ),
                    null
                );
            } catch (LinkageError failure) {
                cell = Linkage.keep(10, null, failure);
            }
        }

        return (long) cell.get();
    }

    private static final class Linkage {
        static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(11);
        final Object value;
        final LinkageError error;

        Linkage(Object value, LinkageError error) {
            this.value = value;
            this.error = error;
        }

        static Linkage keep(int slot, Object value, LinkageError error) {
            cells.compareAndSet(slot, null, new Linkage(value, error));
            return cells.get(slot);
        }

        Object get() {
            if (error != null) {
                throw error;
            }
            return value;
        }

        static Object site(MethodHandle bootstrap, Object... args) {
            try {
                Object site = bootstrap.invokeWithArguments(args);
                if (!(site instanceof CallSite)) {
                    throw new ClassCastException();
                }
                if (!((CallSite) site).getTarget().type().equals(args[2])) {
                    throw new WrongMethodTypeException();
                }
                return site;
            } catch (Error failure) {
                throw failure;
            } catch (Throwable failure) {
                throw new BootstrapMethodError(failure);
            }
        }

        static Object constant(MethodHandle bootstrap, Object... args) {
            try {
                if (bootstrap.type().parameterCount() < 2
                    || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class) {
                    throw new BootstrapMethodError();
                }
                return MethodHandles.identity((Class<?>) args[2])
                    .invoke(bootstrap.invokeWithArguments(args));
            } catch (Error failure) {
                throw failure;
            } catch (Throwable failure) {
                throw new BootstrapMethodError(failure);
            }
        }

        static LinkageError failure(ReflectiveOperationException failure) {
            if (failure.getCause() instanceof LinkageError) {
                return (LinkageError) failure.getCause();
            }
            LinkageError result = new IncompatibleClassChangeError(failure.getMessage());
            if (failure instanceof IllegalAccessException) {
                result = new IllegalAccessError(failure.getMessage());
            }
            if (failure instanceof NoSuchMethodException) {
                result = new NoSuchMethodError(failure.getMessage());
            }
            if (failure instanceof NoSuchFieldException) {
                result = new NoSuchFieldError(failure.getMessage());
            }
            result.initCause(failure.getCause() == null ? failure : failure.getCause());
            return result;
        }

        static <T extends Throwable> RuntimeException pass(Throwable failure) throws T {
            throw (T) failure;
        }
    }
}
