package cyou.rimuru.mrityu.boss.attack.moves;

import cyou.rimuru.mrityu.boss.attack.II1l;
import cyou.rimuru.mrityu.boss.attack.IlIl;

public final class RingMove {
    public static final String NAME = resolveString0();
    public static final double RING_SIZE = 1.5D;
    private static final float[] OFFSETS = new float[]{0.0F, 0.6F, 1.2F};
    private static final float RADIUS = 10.0F;

    private RingMove() {
    }

    public static void apply(final IlIl game) {
        final cyou.rimuru.mrityu.boss.attack.IlII.IIIl builder = cyou.rimuru.mrityu.boss.attack.IlII.do__21(
            cyou.rimuru.mrityu.boss.attack.IlII.IllI.do_, 14, resolveString4()
        )
            .do__2(resolveString2(), resolveString3())
            .do__3(resolveString1())
            .do__4(18)
            .if_(32);
        float[] offsets;
        int count = (offsets = OFFSETS).length;
        int index = 0;
        while (index < count) {
            final float offset = offsets[index];
            builder.do__5(cyou.rimuru.mrityu.boss.attack.IIII.do__2(-12, offset));
            ++index;
        }
        int i = 0;
        while (i < 2) {
            if (i == 0) {
                builder.for__2();
            } else {
                builder.if__2();
            }
            builder.do__11(0, 5, createRings(), 10.0F, 0.0D, 0);
            ++i;
        }
        game.do__6(builder.do__7().if__4(4).byte_().case_());
    }

    private static II1l createRings() {
        final II1l[] rings = new II1l[OFFSETS.length];
        int i = 0;
        while (i < OFFSETS.length) {
            rings[i] = new II1l.IIl1(i, RING_SIZE);
            ++i;
        }
        return new II1l.IlI1(rings);
    }

    // Bootstrap that decodes this class's encrypted constants.
    private static Object decodeString(
        java.lang.invoke.MethodHandles.Lookup lookup,
        String name,
        Class type,
        String encoded
    ) {
        int key = (lookup.lookupClass().getName().hashCode() * 31 + name.hashCode()) ^ 0x1E471EA6;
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
                        .findStatic(RingMove.class, "", resolveType()),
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
