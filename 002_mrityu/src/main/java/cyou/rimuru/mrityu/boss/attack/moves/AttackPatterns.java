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
import net.minecraft.class_243;

public final class AttackPatterns {
    public static final String NAME =  constant0();
    public static final int LIMIT =  constant1();
    public static final int TICKS =  constant2();
    public static final double SPEED_A = 1.2D;
    public static final double SPEED_B = 2.5D;
    public static final int ANGLE_SPACING_INDEX =  constant3();
    private static final double OUTER_RADIUS = 4.0D;
    private static final double INNER_RADIUS = 12.0D;
    private static final int[] OFFSETS = new int[]{0, 10, 20, 30};
    private static final float[] SIZES = new float[]{4.0F, 4.0F, 4.0F, 5.0F};

    private AttackPatterns() {
    }

    public static void addAttack(IlIl attack) {
        IlII.IIIl builder = IlII.do__21(IlII.IllI.if_, 15, constant7()).do__2(constant5(), constant6()).do__3(constant4()).do__4(40).if_(72).do__5(IIII.do__2(-24, 0.0F));

        for(int second = 0; second < 2; ++second) {
            if (second == 0) {
                builder.for__2();
            } else {
                builder.if__2();
            }

            int orb;
            for(orb = 0; orb < 3; ++orb) {
                builder.do__11(OFFSETS[orb], 8, layer(orb), SIZES[orb], 0.0D, 0);
            }

            II1l.IIl1 projectile = new II1l.IIl1(0, SPEED_B);
            builder.do__11(OFFSETS[3], 8, projectile, SIZES[3], 0.0D, 0);
        }

        attack.do__6(builder.do__7().if__4(4).byte_().case_());
    }

    public static double radiusFor(int layer) {
        return layer <= 0 ? 15.0D : (layer == 1 ? 10.0D : 5.0D);
    }

    public static int countFor(int layer) {
        return layer <= 0 ? 24 : (layer == 1 ? 16 : 8);
    }

    public static double angleStep(int layer) {
        return 360.0D / (double)countFor(layer);
    }

    public static double angleSpacing(int layer) {
        return angleStep(layer) / 3.0D;
    }

    public static double angleFor(int layer, int index) {
        double thisSingle = sumAngles(layer) + (double)index * angleStep(layer);
        return II1l.do__17(thisSingle);
    }

    private static double sumAngles(int layer) {
        double cumulative = 0.0D;

        for(int i = 1; i >= Math.max(layer, 0); --i) {
            cumulative += angleStep(i) * 0.5D;
        }

        return cumulative;
    }

    private static II1l layer(int layer) {
        int count_ = countFor(layer);
        double radius_ = radiusFor(layer);
        II1l[] _return = new II1l[count_];

        for(int ring_ = 0; ring_ < count_; ++ring_) {
            _return[ring_] = new II1l.IIII(class_243.field_1353, radius_ - 1.2D, radius_ + 1.2D, angleFor(layer, ring_), angleSpacing(layer), OUTER_RADIUS, 12.0D, 0);
        }

        return new II1l.IlI1(_return);
    }

    // Decodes a constant, keyed by the calling class and the constant's name.
    @SuppressWarnings("unused")
    private static Object bootstrap(final MethodHandles.Lookup caller, final String name, final Class<?> type, final String encrypted) {
        int mask = caller.lookupClass().getName().hashCode() * 31 + name.hashCode() ^ 0xbeaef897;
        char[] plain = encrypted.toCharArray();

        for(int i = 0; i < plain.length; ++i) {
            mask = mask * 1103515245 + 12345;
            plain[i] ^= mask >>> 16;
        }

        if (type == long.class) return (long)plain[0] << 48 | (long)plain[1] << 32 | (long)plain[2] << 16 | (long)plain[3];
        if (type == int.class) return plain[0] << 16 | plain[1];
        return new String(plain).intern();
    }

    private static String constant0() {
        Linkage linked = Linkage.cells.get(0);

        if (linked == null) {
            try {
                linked = Linkage.keep(0, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError e) {
                linked = Linkage.keep(0, null, e);
            }
        }

        return (String)linked.get();
    }

    private static MethodHandle bootstrapHandle() {
        Linkage linked = Linkage.cells.get(1);

        if (linked == null) {
            try {
                linked = Linkage.keep(1, MethodHandles.lookup().findStatic(AttackPatterns.class, "", bootstrapType()), null);
            } catch (ReflectiveOperationException e) {
                linked = Linkage.keep(1, null, Linkage.failure(e));
            } catch (LinkageError e) {
                linked = Linkage.keep(1, null, e);
            }
        }

        return (MethodHandle)linked.get();
    }

    private static MethodType bootstrapType() {
        Class<?>[] parameters = {MethodHandles.Lookup.class, String.class, Class.class, String.class};
        return MethodType.methodType(Object.class, parameters);
    }

    private static int constant1() {
        Linkage linked = Linkage.cells.get(2);

        if (linked == null) {
            try {
                linked = Linkage.keep(2, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", int.class, ""), null);
            } catch (LinkageError e) {
                linked = Linkage.keep(2, null, e);
            }
        }

        return (int)linked.get();
    }

    private static int constant2() {
        Linkage linked = Linkage.cells.get(3);

        if (linked == null) {
            try {
                linked = Linkage.keep(3, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", int.class, ""), null);
            } catch (LinkageError e) {
                linked = Linkage.keep(3, null, e);
            }
        }

        return (int)linked.get();
    }

    private static int constant3() {
        Linkage linked = Linkage.cells.get(4);

        if (linked == null) {
            try {
                linked = Linkage.keep(4, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", int.class, ""), null);
            } catch (LinkageError e) {
                linked = Linkage.keep(4, null, e);
            }
        }

        return (int)linked.get();
    }

    private static String constant4() {
        Linkage linked = Linkage.cells.get(5);

        if (linked == null) {
            try {
                linked = Linkage.keep(5, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError e) {
                linked = Linkage.keep(5, null, e);
            }
        }

        return (String)linked.get();
    }

    private static String constant5() {
        Linkage linked = Linkage.cells.get(6);

        if (linked == null) {
            try {
                linked = Linkage.keep(6, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError e) {
                linked = Linkage.keep(6, null, e);
            }
        }

        return (String)linked.get();
    }

    private static String constant6() {
        Linkage linked = Linkage.cells.get(7);

        if (linked == null) {
            try {
                linked = Linkage.keep(7, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError e) {
                linked = Linkage.keep(7, null, e);
            }
        }

        return (String)linked.get();
    }

    private static String constant7() {
        Linkage linked = Linkage.cells.get(8);

        if (linked == null) {
            try {
                linked = Linkage.keep(8, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError e) {
                linked = Linkage.keep(8, null, e);
            }
        }

        return (String)linked.get();
    }

    // Caches each linked value, or the error from linking it, once per cell.
    private static final class Linkage {
        static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(9);
        final Object value;
        final LinkageError error;

        Linkage(Object value, LinkageError error) {
            this.value = value;
            this.error = error;
        }

        static Linkage keep(int position, Object value, LinkageError error) {
            cells.compareAndSet(position, null, new Linkage(value, error));
            return cells.get(position);
        }

        static Object site(MethodHandle bootstrap, Object... arguments) {
            try {
                Object made = bootstrap.invokeWithArguments(arguments);
                if (!(made instanceof CallSite)) throw (pass(new ClassCastException()));
                if (!((CallSite)made).getTarget().type().equals(arguments[2])) throw (pass(new WrongMethodTypeException()));
                return made;
            } catch (Error error) {
                throw error;
            } catch (Throwable thrown) {
                throw (pass(new BootstrapMethodError(thrown)));
            }
        }

        static Object constant(MethodHandle bootstrap, Object... arguments) {
            try {
                if (bootstrap.type().parameterCount() < 2 || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class) {
                    throw (pass(new BootstrapMethodError()));
                } else {
                    return MethodHandles.identity((Class<?>)arguments[2]).invoke(bootstrap.invokeWithArguments(arguments));
                }
            } catch (Error error) {
                throw error;
            } catch (Throwable thrown) {
                throw (pass(new BootstrapMethodError(thrown)));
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

        Object get() {
            if (this.error != null) {
                throw (pass(this.error));
            } else {
                return this.value;
            }
        }
    }
}
