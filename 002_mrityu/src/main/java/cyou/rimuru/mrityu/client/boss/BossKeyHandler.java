package cyou.rimuru.mrityu.client.boss;

import cyou.rimuru.mrityu.Il1lI.I1IIl;
import cyou.rimuru.mrityu.Il1lI.I1ll1;
import cyou.rimuru.mrityu.Il1lI.I1llI;
import cyou.rimuru.mrityu.Il1lI.I1lll;
import cyou.rimuru.rimulib.client.net.RimuNetClient;
import cyou.rimuru.rimulib.client.platform.ClientPlatform;
import cyou.rimuru.rimulib.client.render.ScreenFx;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.ArrayDeque;
import java.util.concurrent.atomic.AtomicReferenceArray;

import net.minecraft.class_156;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3675;

public final class BossKeyHandler {

    private static final int MAX_EVENTS = 32;
    private static class_304 keyBinding;
    private static I1lll state = new I1lll(false, 0, 0, 0, 2, 0, 0, 0, 0, 0, 0);
    private static long stateStart;
    private static long lastHitTime = bootstrap0();
    private static long cooldownEnd = bootstrap1();
    private static final ArrayDeque<Entry> events = new ArrayDeque<>();

    private BossKeyHandler() {
    }

    public static void register() {
        String category = bootstrap2();
        keyBinding = ClientPlatform.get().registerKey(
                new class_304(bootstrap3(), class_3675.class_307.field_1668, 86, category));
    }

    public static void tick(class_310 client) {
        if (keyBinding == null) {
            return;
        }
        while (keyBinding.method_1436()) {
            if (client.field_1724 != null && client.field_1755 == null && state.do__3()) {
                RimuNetClient.sendToServer(new I1ll1(1));
            }
        }
    }

    public static void setState(I1lll newState) {
        state = newState;
        stateStart = class_156.method_658();
    }

    public static void onEvent(I1llI event) {
        long now = class_156.method_658();
        events.addLast(new Entry(event, now));
        while (events.size() > MAX_EVENTS) {
            events.removeFirst();
        }
        class_310 mc = class_310.method_1551();
        if (event.if_() == 6
                && mc.field_1724 != null
                && mc.field_1724.method_5628() == event.do__3()) {
            lastHitTime = now;
        }
    }

    public static void reset() {
        state = new I1lll(false, 0, 0, 0, 2, 0, 0, 0, 0, 0, 0);
        events.clear();
        lastHitTime = bootstrap4();
        cooldownEnd = bootstrap5();
    }

    public static I1lll getState() {
        return state;
    }

    public static float getElapsed() {
        return (class_156.method_658() - stateStart) / 50.0F;
    }

    public static void applyEffect(ScreenFx fx) {
        long since = class_156.method_658() - lastHitTime;
        if (since < 0 || since > bootstrap6()) {
            return;
        }
        float strength = Math.min(1.0F, since / 60.0F) * (1.0F - since / 500.0F);
        fx.desaturate = Math.max(fx.desaturate, 0.55F * strength);
        fx.zoomBlur = Math.max(fx.zoomBlur, 0.35F * strength);
    }

    public static void onPacket(I1IIl packet) {
        if (packet.do__3() == 1) {
            cooldownEnd = class_156.method_658() + packet.if_() * bootstrap7();
        }
    }

    public static boolean isCoolingDown() {
        return class_156.method_658() < cooldownEnd;
    }

    public record Entry(I1llI event, long timestamp) {
    }

    private static final class Linkage {

        static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(9);

        final Object value;
        final LinkageError error;

        Linkage(Object value, LinkageError error) {
            this.value = value;
            this.error = error;
        }

        static Linkage keep(int id, Object value, LinkageError error) {
            cells.compareAndSet(id, null, new Linkage(value, error));
            return cells.get(id);
        }

        Object get() {
            if (error != null) {
                throw error;
            }
            return value;
        }

        static Object site(MethodHandle accessor, Object... parameters) {
            try {
                Object callSite = accessor.invokeWithArguments(parameters);
                if (!(callSite instanceof CallSite)) {
                    throw new ClassCastException();
                }
                if (!((CallSite) callSite).getTarget().type().equals(parameters[2])) {
                    throw new WrongMethodTypeException();
                }
                return callSite;
            } catch (Error e) {
                throw e;
            } catch (Throwable e) {
                throw new BootstrapMethodError(e);
            }
        }

        static Object constant(MethodHandle accessor, Object... parameters) {
            try {
                if (accessor.type().parameterCount() < 2
                        || accessor.type().parameterType(0) != MethodHandles.Lookup.class) {
                    throw new BootstrapMethodError();
                }
                return MethodHandles.identity((Class<?>) parameters[2]).invoke(accessor.invokeWithArguments(parameters));
            } catch (Error e) {
                throw e;
            } catch (Throwable e) {
                throw new BootstrapMethodError(e);
            }
        }

        static LinkageError failure(ReflectiveOperationException exception) {
            if (exception.getCause() instanceof LinkageError) {
                return (LinkageError) exception.getCause();
            }
            LinkageError error = new IncompatibleClassChangeError(exception.getMessage());
            if (exception instanceof IllegalAccessException) {
                error = new IllegalAccessError(exception.getMessage());
            }
            if (exception instanceof NoSuchMethodException) {
                error = new NoSuchMethodError(exception.getMessage());
            }
            if (exception instanceof NoSuchFieldException) {
                error = new NoSuchFieldError(exception.getMessage());
            }
            error.initCause(exception.getCause() == null ? exception : exception.getCause());
            return error;
        }

        @SuppressWarnings("unchecked")
        static <T extends Throwable> RuntimeException pass(Throwable throwable) throws T {
            throw (T) throwable;
        }
    }

    // Decodes an encoded constant into a long, an int or an interned string
    private static Object unscramble(MethodHandles.Lookup caller, String name, Class<?> type, String enc) {
        int seed = caller.lookupClass().getName().hashCode() * 31 + name.hashCode() ^ 0x523ef4a5;
        char[] chars = enc.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            seed = seed * 1103515245 + 12345;
            chars[i] ^= (seed >>> 16);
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

    private static long bootstrap0() {
        Linkage linkage = Linkage.cells.get(0);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(0, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", long.class, ""), null);
            } catch (LinkageError error) {
                linkage = Linkage.keep(0, null, error);
            }
        }
        return (long) linkage.get();
    }

    private static MethodHandle bootstrapHandle() {
        Linkage linkage = Linkage.cells.get(1);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(1, MethodHandles.lookup().findStatic(BossKeyHandler.class, "", bootstrapType()), null);
            } catch (ReflectiveOperationException error) {
                linkage = Linkage.keep(1, null, Linkage.failure(error));
            } catch (LinkageError error) {
                linkage = Linkage.keep(1, null, error);
            }
        }
        return (MethodHandle) linkage.get();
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

    private static long bootstrap1() {
        Linkage linkage = Linkage.cells.get(2);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(2, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", long.class, ""), null);
            } catch (LinkageError error) {
                linkage = Linkage.keep(2, null, error);
            }
        }
        return (long) linkage.get();
    }

    private static String bootstrap2() {
        Linkage linkage = Linkage.cells.get(3);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(3, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linkage = Linkage.keep(3, null, error);
            }
        }
        return (String) linkage.get();
    }

    private static String bootstrap3() {
        Linkage linkage = Linkage.cells.get(4);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(4, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linkage = Linkage.keep(4, null, error);
            }
        }
        return (String) linkage.get();
    }

    private static long bootstrap4() {
        Linkage linkage = Linkage.cells.get(5);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(5, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", long.class, ""), null);
            } catch (LinkageError error) {
                linkage = Linkage.keep(5, null, error);
            }
        }
        return (long) linkage.get();
    }

    private static long bootstrap5() {
        Linkage linkage = Linkage.cells.get(6);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(6, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", long.class, ""), null);
            } catch (LinkageError error) {
                linkage = Linkage.keep(6, null, error);
            }
        }
        return (long) linkage.get();
    }

    private static long bootstrap6() {
        Linkage linkage = Linkage.cells.get(7);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(7, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", long.class, ""), null);
            } catch (LinkageError error) {
                linkage = Linkage.keep(7, null, error);
            }
        }
        return (long) linkage.get();
    }

    private static long bootstrap7() {
        Linkage linkage = Linkage.cells.get(8);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(8, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", long.class, ""), null);
            } catch (LinkageError error) {
                linkage = Linkage.keep(8, null, error);
            }
        }
        return (long) linkage.get();
    }
}
