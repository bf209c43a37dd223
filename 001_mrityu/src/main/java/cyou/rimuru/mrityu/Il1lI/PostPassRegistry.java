package cyou.rimuru.mrityu.Il1lI;

import cyou.rimuru.mrityu.MrityuDemo;
import cyou.rimuru.rimulib.client.render.PostPass;
import cyou.rimuru.rimulib.client.render.Uniforms;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Consumer;

/**
 * Keeps the post passes queued for drawing, in two lists chosen by a flag at
 * registration. Program names must start with one of three accepted prefixes;
 * any other name is refused and warned about once.
 */
public final class PostPassRegistry {
    private static final List<PostPass> passes = new ArrayList<>();
    private static final List<PostPass> deferredPasses = new ArrayList<>();
    private static final Set<String> warnedPrograms = new HashSet<>();

    private PostPassRegistry() {
    }

    public static void register(String program, Consumer<Uniforms> setup) {
        register(program, false, setup);
    }

    /**
     * Registers a pass into the deferred list when {@code deferred} is set,
     * otherwise into the regular one. Names without an accepted prefix are
     * refused.
     */
    public static void register(String program, boolean deferred, Consumer<Uniforms> setup) {
        if (program != null
                && (program.startsWith(programPrefixA())
                || program.startsWith(programPrefixB())
                || program.startsWith(programPrefixC()))) {
            (deferred ? deferredPasses : passes).add(new PostPass(program, setup));
            return;
        }
        warnMissing(program, rejectionReason());
    }

    public static void registerAll(List<PostPass> supplied, boolean deferred) {
        for (PostPass pass : supplied) {
            register(pass.program(), deferred, pass.setup());
        }
    }

    public static void warnMissing(String program, String reason) {
        if (warnedPrograms.add(String.valueOf(program))) {
            MrityuDemo.LOGGER.warn(warningMessage(), new Object[]{program, reason});
        }
    }

    /**
     * Clears every pass, then hands the camera position to {@link IIllI} when
     * either check holds.
     */
    public static void reload() {
        clear();
        if (I1ll.do__4() || cyou.rimuru.mrityu.client.boss.IlII.for_())
            IIllI.for__2(IIIlI.do__15());
    }

    static void clear() {
        passes.clear();
        deferredPasses.clear();
        IIll1.do_();
        IIl11.if_();
    }

    /**
     * True while anything is waiting to draw.
     */
    public static boolean hasPasses() {
        return !passes.isEmpty() || !deferredPasses.isEmpty() || IIl11.do__12();
    }

    static List<PostPass> passes() {
        return passes;
    }

    static List<PostPass> deferredPasses() {
        return deferredPasses;
    }

    private static final class Linkage {
        static final java.util.concurrent.atomic.AtomicReferenceArray<Linkage> cells
                = new java.util.concurrent.atomic.AtomicReferenceArray<>(6);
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
            if (error != null)
                throw error;
            return value;
        }

        static Object site(MethodHandle bootstrap, Object... args) {
            try {
                Object resolved = bootstrap.invokeWithArguments(args);
                if (!(resolved instanceof java.lang.invoke.CallSite))
                    throw new ClassCastException();
                if (!((java.lang.invoke.CallSite) resolved).getTarget().type().equals(args[2]))
                    throw new WrongMethodTypeException();
                return resolved;
            } catch (Error thrown) {
                throw thrown;
            } catch (Throwable thrown) {
                throw new BootstrapMethodError(thrown);
            }
        }

        static Object constant(MethodHandle bootstrap, Object... args) {
            try {
                if (bootstrap.type().parameterCount() < 2
                        || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class)
                    throw new BootstrapMethodError();
                return MethodHandles.identity((Class<?>) args[2])
                        .invoke(bootstrap.invokeWithArguments(args));
            } catch (Error thrown) {
                throw thrown;
            } catch (Throwable thrown) {
                throw new BootstrapMethodError(thrown);
            }
        }

        static LinkageError failure(ReflectiveOperationException cause) {
            if (cause.getCause() instanceof LinkageError linkage)
                return linkage;
            LinkageError rebuilt = new IncompatibleClassChangeError(cause.getMessage());
            if (cause instanceof IllegalAccessException)
                rebuilt = new IllegalAccessError(cause.getMessage());
            if (cause instanceof NoSuchMethodException)
                rebuilt = new NoSuchMethodError(cause.getMessage());
            if (cause instanceof NoSuchFieldException)
                rebuilt = new NoSuchFieldError(cause.getMessage());
            rebuilt.initCause(cause.getCause() == null ? cause : cause.getCause());
            return rebuilt;
        }

        @SuppressWarnings("unchecked")
        static <T extends Throwable> RuntimeException pass(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    /**
     * Decodes a scrambled constant, keyed by the calling class and the
     * constant's name.
     */
    private static Object bootstrap(MethodHandles.Lookup lookup, String name, Class<?> type,
                                    String recipe) {
        int digest = lookup.lookupClass().getName().hashCode() * 31 + name.hashCode() ^ 0xB989ea6f;
        char[] unscrambled = recipe.toCharArray();
        for (int i = 0; i < unscrambled.length; i++) {
            digest = digest * 1103515245 + 12345;
            unscrambled[i] ^= digest >>> 16;
        }
        if (type == long.class)
            return (long) unscrambled[0] << 48 | (long) unscrambled[1] << 32
                    | (long) unscrambled[2] << 16 | (long) unscrambled[3];
        if (type == int.class)
            return unscrambled[0] << 16 | unscrambled[1];
        return new String(unscrambled).intern();
    }

    private static String programPrefixA() {
        Linkage linked = Linkage.cells.get(0);
        if (linked == null) {
            try {
                linked = Linkage.keep(0, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class,
                        ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(0, null, error);
            }
        }
        return (String) linked.get();
    }

    private static MethodHandle bootstrapHandle() {
        Linkage linked = Linkage.cells.get(1);
        if (linked == null) {
            try {
                linked = Linkage.keep(1, MethodHandles.lookup().findStatic(PostPassRegistry.class, "", bootstrapType()), null);
            } catch (ReflectiveOperationException cause) {
                linked = Linkage.keep(1, null, Linkage.failure(cause));
            } catch (LinkageError error) {
                linked = Linkage.keep(1, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }

    private static MethodType bootstrapType() {
        Class<?>[] parameterTypes = {MethodHandles.Lookup.class, String.class, Class.class, String.class};
        return MethodType.methodType(Object.class, parameterTypes);
    }

    private static String programPrefixB() {
        Linkage linked = Linkage.cells.get(2);
        if (linked == null) {
            try {
                linked = Linkage.keep(2, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class,
                        ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(2, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String programPrefixC() {
        Linkage linked = Linkage.cells.get(3);
        if (linked == null) {
            try {
                linked = Linkage.keep(3, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class,
                        ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(3, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String rejectionReason() {
        Linkage linked = Linkage.cells.get(4);
        if (linked == null) {
            try {
                linked = Linkage.keep(4, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class,
                        ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(4, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String warningMessage() {
        Linkage linked = Linkage.cells.get(5);
        if (linked == null) {
            try {
                linked = Linkage.keep(5, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class,
                        ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(5, null, error);
            }
        }
        return (String) linked.get();
    }
}
