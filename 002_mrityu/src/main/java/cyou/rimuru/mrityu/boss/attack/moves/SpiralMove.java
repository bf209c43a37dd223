package cyou.rimuru.mrityu.boss.attack.moves;

import cyou.rimuru.mrityu.boss.attack.II1l;
import cyou.rimuru.mrityu.boss.attack.IlIl;
import net.minecraft.class_243;
import net.minecraft.class_3532;

public final class SpiralMove {
    public static final String NAME = resolveString0();
    private static final double ANGLE_STEP = Math.PI / 4.0D;
    private static final double SCALE = 0.75D;
    private static final double DISTANCE = 10.0D;
    private static final double SPHERE_SIZE = 1.5D;
    private static final double WIDTH = 1.0D;
    private static final double HEIGHT = 3.0D;
    private static final double LIFETIME = 192.0D;
    private static final int[][] SLOTS = new int[][]{
        new int[]{0, 8}, new int[]{0, 6, 12, 18}, new int[]{0, 5, 10, 15, 20, 24}
    };
    private static final int[][] INDICES = new int[][]{
        new int[]{0, 0}, new int[]{0, 1, 0, 1}, new int[]{0, 1, 0, 2, 1, 2}
    };
    private static final boolean[][] FLAGS = new boolean[][]{
        new boolean[]{false, true}, new boolean[]{false, false, true, true}, new boolean[]{false, false, true, false, true, true}
    };
    private static final float[][] DELAYS = new float[][]{
        new float[]{9.0F, 8.0F}, new float[]{4.5F, 4.0F, 4.5F, 4.0F}, new float[]{3.0F, 3.0F, 3.0F, 3.0F, 2.5F, 2.5F}
    };

    private SpiralMove() {
    }

    public static void apply(final IlIl game) {
        final cyou.rimuru.mrityu.boss.attack.IlII.IIIl builder = cyou.rimuru.mrityu.boss.attack.IlII.do__21(
            cyou.rimuru.mrityu.boss.attack.IlII.IllI.if_, 8, resolveString4()
        )
            .do__2(resolveString2(), resolveString3())
            .do__3(resolveString1())
            .do__4(24)
            .if_(48)
            .do__5(cyou.rimuru.mrityu.boss.attack.IIII.do__2(-24, 0.0F));
        addRings(builder, 0);
        builder.for_(2)
            .do__4(24)
            .if_(58)
            .do__5(cyou.rimuru.mrityu.boss.attack.IIII.do__2(-24, 0.0F))
            .do__5(cyou.rimuru.mrityu.boss.attack.IIII.do__2(-24, 1.0F));
        addRings(builder, 1);
        builder.for_(3)
            .do__4(24)
            .if_(64)
            .do__5(cyou.rimuru.mrityu.boss.attack.IIII.do__2(-24, 0.0F))
            .do__5(cyou.rimuru.mrityu.boss.attack.IIII.do__2(-24, 1.0F))
            .do__5(cyou.rimuru.mrityu.boss.attack.IIII.do__2(-24, -0.6F));
        addRings(builder, 2);
        game.do__6(builder.do__7().if__4(2, 3, 4).byte_().case_());
    }

    private static void addRings(final cyou.rimuru.mrityu.boss.attack.IlII.IIIl builder, final int stage) {
        int i = 0;
        while (i < 2) {
            if (i == 0) {
                builder.for__2();
            } else {
                builder.if__2();
            }
            int j = 0;
            while (j < SLOTS[stage].length) {
                final int index = INDICES[stage][j];
                final boolean shifted = FLAGS[stage][j];
                builder.do__10(SLOTS[stage][j], 10, createRing(index, shifted), DELAYS[stage][j]);
                if (!shifted) {
                    builder.do__14(SLOTS[stage][j], attack -> spawnAt(attack, index));
                }
                ++j;
            }
            ++i;
        }
    }

    private static II1l createRing(final int index, final boolean shifted) {
        final II1l[] parts = new II1l[shifted ? 8 : 9];
        int i = 0;
        while (i < 8) {
            parts[i] = new II1l.II11(index, angleOf(i, shifted), SCALE, WIDTH, HEIGHT, 0.0D, 0.0D, 1, DISTANCE);
            ++i;
        }
        if (!shifted) {
            parts[8] = new II1l.IIl1(index, SPHERE_SIZE);
        }
        return new II1l.IlI1(parts);
    }

    private static double angleOf(final int step, final boolean shifted) {
        return (step + (shifted ? 0.5D : 0.0D)) * ANGLE_STEP;
    }

    private static void spawnAt(final cyou.rimuru.mrityu.boss.attack.IlII.II11 attack, final int index) {
        final class_243[] corners = attack.do__3();
        if (corners == null || index >= corners.length || corners[index] == null) {
            return;
        }
        final class_243 center = corners[index];
        final int steps = cyou.rimuru.mrityu.Il1lI.IIll.do__7(attack.do_(), class_3532.method_15357(center.field_1352),
            class_3532.method_15357(center.field_1350)) + 1;
        int i = 0;
        while (i < 8) {
            cyou.rimuru.mrityu.boss.attack.IIIl.do__2(attack.do_(), center, angleOf(i, false), LIFETIME, SCALE, steps - 2);
            ++i;
        }
    }

    // Bootstrap that decodes this class's encrypted constants.
    private static Object decodeBootstrap(
        java.lang.invoke.MethodHandles.Lookup lookup,
        String name,
        Class type,
        String encoded
    ) {
        int key = (lookup.lookupClass().getName().hashCode() * 31 + name.hashCode()) ^ 0x5CAD9333;
        char[] chars = encoded.toCharArray();
        for (int i = 0; i < chars.length; ++i) {
            key = key * 1103515245 + 12345;
            chars[i] ^= key >>> 16;
        }
        if (type == long.class) {
            return ((long) chars[0] << 48) | ((long) chars[1] << 32) | ((long) chars[2] << 16) | chars[3];
        }
        if (type == int.class) {
            return (chars[0] << 16) | chars[1];
        }
        return new String(chars).intern();
    }

    private static String resolveString0() {
        LinkageCache cached = LinkageCache.cells.get(0);
        if (cached == null) {
            try {
                cached = LinkageCache.keep(
                    0,
                    LinkageCache.constant(resolveHandle(), java.lang.invoke.MethodHandles.lookup(), "", String.class, ""),
                    null
                );
            } catch (LinkageError error) {
                cached = LinkageCache.keep(0, null, error);
            }
        }
        return (String) cached.get();
    }

    private static java.lang.invoke.MethodHandle resolveHandle() {
        LinkageCache cached = LinkageCache.cells.get(1);
        if (cached == null) {
            try {
                cached = LinkageCache.keep(
                    1,
                    java.lang.invoke.MethodHandles.lookup()
                        .findStatic(SpiralMove.class, "", resolveType()),
                    null
                );
            } catch (java.lang.ReflectiveOperationException error) {
                cached = LinkageCache.keep(1, null, LinkageCache.failure(error));
            } catch (LinkageError error) {
                cached = LinkageCache.keep(1, null, error);
            }
        }
        return (java.lang.invoke.MethodHandle) cached.get();
    }

    private static java.lang.invoke.MethodType resolveType() {
        Class<?>[] parameters = new Class<?>[]{java.lang.invoke.MethodHandles.Lookup.class, String.class, Class.class, String.class};
        return java.lang.invoke.MethodType.methodType(Object.class, parameters);
    }

    private static String resolveString1() {
        LinkageCache cached = LinkageCache.cells.get(2);
        if (cached == null) {
            try {
                cached = LinkageCache.keep(
                    2,
                    LinkageCache.constant(resolveHandle(), java.lang.invoke.MethodHandles.lookup(), "", String.class, ""),
                    null
                );
            } catch (LinkageError error) {
                cached = LinkageCache.keep(2, null, error);
            }
        }
        return (String) cached.get();
    }

    private static String resolveString2() {
        LinkageCache cached = LinkageCache.cells.get(3);
        if (cached == null) {
            try {
                cached = LinkageCache.keep(
                    3,
                    LinkageCache.constant(resolveHandle(), java.lang.invoke.MethodHandles.lookup(), "", String.class, ""),
                    null
                );
            } catch (LinkageError error) {
                cached = LinkageCache.keep(3, null, error);
            }
        }
        return (String) cached.get();
    }

    private static String resolveString3() {
        LinkageCache cached = LinkageCache.cells.get(4);
        if (cached == null) {
            try {
                cached = LinkageCache.keep(
                    4,
                    LinkageCache.constant(resolveHandle(), java.lang.invoke.MethodHandles.lookup(), "", String.class, ""),
                    null
                );
            } catch (LinkageError error) {
                cached = LinkageCache.keep(4, null, error);
            }
        }
        return (String) cached.get();
    }

    private static String resolveString4() {
        LinkageCache cached = LinkageCache.cells.get(5);
        if (cached == null) {
            try {
                cached = LinkageCache.keep(
                    5,
                    LinkageCache.constant(resolveHandle(), java.lang.invoke.MethodHandles.lookup(), "", String.class, ""),
                    null
                );
            } catch (LinkageError error) {
                cached = LinkageCache.keep(5, null, error);
            }
        }
        return (String) cached.get();
    }

    private static final class LinkageCache {
        static final java.util.concurrent.atomic.AtomicReferenceArray<LinkageCache> cells =
            new java.util.concurrent.atomic.AtomicReferenceArray<>(6);
        final Object value;
        final LinkageError error;

        LinkageCache(Object value, LinkageError error) {
            this.value = value;
            this.error = error;
        }

        static LinkageCache keep(int slot, Object value, LinkageError error) {
            cells.compareAndSet(slot, null, new LinkageCache(value, error));
            return cells.get(slot);
        }

        Object get() {
            if (error != null) {
                throw error;
            }
            return value;
        }

        static Object site(java.lang.invoke.MethodHandle bootstrap, Object... args) {
            try {
                Object result = bootstrap.invokeWithArguments(args);
                if (!(result instanceof java.lang.invoke.CallSite)) {
                    throw new ClassCastException();
                }
                if (!((java.lang.invoke.CallSite) result).getTarget().type().equals(args[2])) {
                    throw new java.lang.invoke.WrongMethodTypeException();
                }
                return result;
            } catch (Error error) {
                throw error;
            } catch (Throwable throwable) {
                throw new BootstrapMethodError(throwable);
            }
        }

        static Object constant(java.lang.invoke.MethodHandle bootstrap, Object... args) {
            try {
                if (bootstrap.type().parameterCount() < 2
                    || bootstrap.type().parameterType(0) != java.lang.invoke.MethodHandles.Lookup.class) {
                    throw new BootstrapMethodError();
                }
                return java.lang.invoke.MethodHandles.identity((Class<?>) args[2])
                    .invoke(bootstrap.invokeWithArguments(args));
            } catch (Error error) {
                throw error;
            } catch (Throwable throwable) {
                throw new BootstrapMethodError(throwable);
            }
        }

        static LinkageError failure(java.lang.ReflectiveOperationException error) {
            if (error.getCause() instanceof LinkageError) {
                return (LinkageError) error.getCause();
            }
            LinkageError linkage = new java.lang.IncompatibleClassChangeError(error.getMessage());
            if (error instanceof java.lang.IllegalAccessException) {
                linkage = new java.lang.IllegalAccessError(error.getMessage());
            }
            if (error instanceof java.lang.NoSuchMethodException) {
                linkage = new java.lang.NoSuchMethodError(error.getMessage());
            }
            if (error instanceof java.lang.NoSuchFieldException) {
                linkage = new java.lang.NoSuchFieldError(error.getMessage());
            }
            linkage.initCause(error.getCause() == null ? error : error.getCause());
            return linkage;
        }

        static <T extends Throwable> RuntimeException pass(Throwable error) throws T {
            throw (T) error;
        }
    }
}
