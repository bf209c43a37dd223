package cyou.rimuru.mrityu.boss.attack.moves;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.concurrent.atomic.AtomicReferenceArray;

import cyou.rimuru.mrityu.boss.attack.II1l;
import cyou.rimuru.mrityu.boss.attack.IIII;
import cyou.rimuru.mrityu.boss.attack.IlII;
import cyou.rimuru.mrityu.boss.attack.IlIl;
import net.minecraft.world.phys.Vec3;

public final class RingAttack {

    public static final String NAME = name();
    public static final int WARMUP = warmup();
    public static final int COOLDOWN = cooldown();
    public static final double OFFSET = 1.2;
    public static final double SPREAD = 2.5;
    public static final int LEVEL = level();

    private static final double WIDTH = 4.0;
    private static final double HEIGHT = 12.0;
    private static final int[] ANGLES = {0, 10, 20, 30};
    private static final float[] SIZES = {4F, 4F, 4F, 5F};
    private static final int PHASE_STEPS = 15;

    private RingAttack() {
    }

    public static void perform(IlIl dispatcher) {
        IlII.IIIl plan = IlII
                .do__21(IlII.IllI.if_, PHASE_STEPS, sourceKey())
                .do__2(startKey(), endKey())
                .do__3(targetKey())
                .do__4(40)
                .if_(40 + 24 + 8)
                .do__5(IIII.do__2(-24, 0F));
        
        // Two passes: three rings of decreasing size, then a final burst
        for (int spread = 0; spread < 2; spread++) {
            if (spread == 0) plan.for__2();
            else plan.if__2();

            for (int i = 0; i < 3; i++) {
                plan.do__11(ANGLES[i], 8, buildRing(i), SIZES[i], 0.0, 0);
            }

            plan.do__11(ANGLES[3], 8, new II1l.IIl1(0, SPREAD), SIZES[3], 0.0, 0);
        }

        dispatcher.do__6(plan.do__7().if__4(4).byte_().case_()
        );
    }

    public static double radius(int level) {
        return level <= 0 ? 15 : level == 1 ? 10 : 5;
    }

    public static int count(int level) {
        return level <= 0 ? 24 : level == 1 ? 16 : 8;
    }

    public static double angleStep(int level) {
        return 360D / count(level);
    }

    public static double thirdStep(int level) {
        return angleStep(level) / 3D;
    }

    public static double angleAt(int level, int index) {
        return II1l.do__17(offsetFor(level) + index * angleStep(level));
    }

    private static double offsetFor(int level) {
        double offset = 0D;

        for (int currentLevel = 1; currentLevel >= Math.max(level, 0); currentLevel--) {
            offset += 0.5D * angleStep(currentLevel);
        }

        return offset;
    }

    private static II1l buildRing(int level) {
        int count = count(level);
        double radius = radius(level);
        II1l[] attacks = new II1l[count];

        for (int index = 0; index < count; index++) {
            attacks[index] = new II1l.IIII(
                    Vec3.ZERO,
                    radius - OFFSET,
                    radius + OFFSET,
                    angleAt(level, index),
                    thirdStep(level),
                    WIDTH,
                    HEIGHT,
                    0
            );
        }

        return new II1l.IlI1(attacks);
    }

    // Decodes an encoded constant into a long, an int or a string depending on the requested type
    private static Object decodeText(MethodHandles.Lookup lookup,
                                     String name,
                                     Class<?> type,
                                     String encoded) {
        int state = lookup.lookupClass().getName().hashCode() * 31 + name.hashCode() ^ 0xcba10995;
        char[] characters = encoded.toCharArray();

        for (int index = 0; index < characters.length; index++) {
            state = state * 1103515245 + 12345;
            characters[index] ^= state >>> 16;
        }

        if (type == long.class) {
            return (long) characters[0] << 48
                    | (long) characters[1] << 32
                    | (long) characters[2] << 16
                    | characters[3];
        }

        return type == int.class
                ? characters[0] << 16 | characters[1]
                : new String(characters).intern();
    }

    private static String name() {
        Linkage linked = Linkage.cells.get(0);
        if (linked == null) {
            try {
                linked = Linkage.keep(0, Linkage.constant(bootstrap(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError failure) {
                linked = Linkage.keep(0, null, failure);
            }
        }
        return (String) linked.get();
    }

    private static MethodHandle bootstrap() {
        Linkage linked = Linkage.cells.get(1);
        if (linked == null) {
            try {
                linked = Linkage.keep(1, MethodHandles.lookup().findStatic(RingAttack.class, "", bootstrapType()), null);
            } catch (ReflectiveOperationException failure) {
                linked = Linkage.keep(1, null, Linkage.failure(failure));
            } catch (LinkageError failure) {
                linked = Linkage.keep(1, null, failure);
            }
        }
        return (MethodHandle) linked.get();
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

    private static int warmup() {
        Linkage linked = Linkage.cells.get(2);
        if (linked == null) {
            try {
                linked = Linkage.keep(2, Linkage.constant(bootstrap(), MethodHandles.lookup(), "", int.class, ""), null);
            } catch (LinkageError failure) {
                linked = Linkage.keep(2, null, failure);
            }
        }
        return (int) linked.get();
    }

    private static int cooldown() {
        Linkage linked = Linkage.cells.get(3);
        if (linked == null) {
            try {
                linked = Linkage.keep(3, Linkage.constant(bootstrap(), MethodHandles.lookup(), "", int.class, ""), null);
            } catch (LinkageError failure) {
                linked = Linkage.keep(3, null, failure);
            }
        }
        return (int) linked.get();
    }

    private static int level() {
        Linkage linked = Linkage.cells.get(4);
        if (linked == null) {
            try {
                linked = Linkage.keep(4, Linkage.constant(bootstrap(), MethodHandles.lookup(), "", int.class, ""), null);
            } catch (LinkageError failure) {
                linked = Linkage.keep(4, null, failure);
            }
        }
        return (int) linked.get();
    }

    private static String targetKey() {
        Linkage linked = Linkage.cells.get(5);
        if (linked == null) {
            try {
                linked = Linkage.keep(5, Linkage.constant(bootstrap(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError failure) {
                linked = Linkage.keep(5, null, failure);
            }
        }
        return (String) linked.get();
    }

    private static String startKey() {
        Linkage linked = Linkage.cells.get(6);
        if (linked == null) {
            try {
                linked = Linkage.keep(6, Linkage.constant(bootstrap(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError failure) {
                linked = Linkage.keep(6, null, failure);
            }
        }
        return (String) linked.get();
    }

    private static String endKey() {
        Linkage linked = Linkage.cells.get(7);
        if (linked == null) {
            try {
                linked = Linkage.keep(7, Linkage.constant(bootstrap(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError failure) {
                linked = Linkage.keep(7, null, failure);
            }
        }
        return (String) linked.get();
    }

    private static String sourceKey() {
        Linkage linked = Linkage.cells.get(8);
        if (linked == null) {
            try {
                linked = Linkage.keep(8, Linkage.constant(bootstrap(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError failure) {
                linked = Linkage.keep(8, null, failure);
            }
        }
        return (String) linked.get();
    }

    private static final class Linkage {

        static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(9);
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
            if (error != null) throw error;
            return value;
        }

        static Object site(MethodHandle bootstrap, Object... data) {
            try {
                Object result = bootstrap.invokeWithArguments(data);
                if (!(result instanceof CallSite)) throw new ClassCastException();
                if (!((CallSite) result).getTarget().type().equals(data[2])) throw new WrongMethodTypeException();
                return result;
            } catch (Error error) {
                throw error;
            } catch (Throwable thrown) {
                throw new BootstrapMethodError(thrown);
            }
        }

        static Object constant(MethodHandle bootstrap, Object... data) {
            try {
                if (bootstrap.type().parameterCount() < 2 || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class) {
                    throw new BootstrapMethodError();
                }
                return MethodHandles.identity((Class<?>) data[2]).invoke(
                        bootstrap.invokeWithArguments(data)
                );
            } catch (Error error) {
                throw error;
            } catch (Throwable thrown) {
                throw new BootstrapMethodError(thrown);
            }
        }

        static LinkageError failure(ReflectiveOperationException thrown) {
            if (thrown.getCause() instanceof LinkageError) return (LinkageError) thrown.getCause();
            LinkageError error = new IncompatibleClassChangeError(thrown.getMessage());
            if (thrown instanceof IllegalAccessException) error = new IllegalAccessError(thrown.getMessage());
            if (thrown instanceof NoSuchMethodException) error = new NoSuchMethodError(thrown.getMessage());
            if (thrown instanceof NoSuchFieldException) error = new NoSuchFieldError(thrown.getMessage());
            error.initCause(thrown.getCause() == null ? thrown : thrown.getCause());
            return error;
        }

        static <T extends Throwable> RuntimeException pass(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
