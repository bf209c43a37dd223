package cyou.rimuru.mrityu;

import cyou.rimuru.mrityu.Il1lI.I11I1;
import cyou.rimuru.mrityu.Il1lI.I11II;
import cyou.rimuru.mrityu.Il1lI.I11Il;
import cyou.rimuru.mrityu.Il1lI.I1I11;
import cyou.rimuru.mrityu.Il1lI.I1I1I;
import cyou.rimuru.mrityu.Il1lI.I1I1l;
import cyou.rimuru.mrityu.Il1lI.I1III;
import cyou.rimuru.mrityu.Il1lI.I1Il1;
import cyou.rimuru.mrityu.Il1lI.I1IlI;
import cyou.rimuru.mrityu.Il1lI.I1Ill;
import cyou.rimuru.mrityu.Il1lI.I1l11;
import cyou.rimuru.mrityu.Il1lI.I1l1I;
import cyou.rimuru.mrityu.Il1lI.I1l1l;
import cyou.rimuru.mrityu.Il1lI.I1lII;
import cyou.rimuru.mrityu.Il1lI.I1lIl;
import cyou.rimuru.mrityu.Il1lI.I1ll1;
import cyou.rimuru.mrityu.Il1lI.IIll;
import cyou.rimuru.mrityu.Il1lI.Il111;
import cyou.rimuru.mrityu.Il1lI.ll1ll;
import cyou.rimuru.mrityu.Il1lI.llI1l;
import cyou.rimuru.mrityu.Il1lI.llIl1;
import cyou.rimuru.mrityu.Il1lI.lllI1;
import cyou.rimuru.mrityu.Il1lI.lllII;
import cyou.rimuru.mrityu.Il1lI.lllIl;
import cyou.rimuru.mrityu.Il1lI.llll1;
import cyou.rimuru.mrityu.Il1lI.llllI;
import cyou.rimuru.mrityu.boss.BossForce;
import cyou.rimuru.mrityu.boss.I11I;
import cyou.rimuru.mrityu.boss.II1l;
import cyou.rimuru.mrityu.boss.IIII1;
import cyou.rimuru.mrityu.boss.Il1I;
import cyou.rimuru.mrityu.boss.IlII;
import cyou.rimuru.mrityu.boss.IllI;
import cyou.rimuru.mrityu.boss.TamperWatch;
import cyou.rimuru.mrityu.boss.l11I;
import cyou.rimuru.mrityu.boss.l1II;
import cyou.rimuru.mrityu.boss.l1ll;
import cyou.rimuru.mrityu.boss.lII1;
import cyou.rimuru.mrityu.boss.lIII;
import cyou.rimuru.mrityu.boss.lIll;
import cyou.rimuru.mrityu.boss.ll1l;
import cyou.rimuru.mrityu.boss.llIl;
import cyou.rimuru.mrityu.boss.lll1;
import cyou.rimuru.mrityu.boss.llll;
import cyou.rimuru.mrityu.tamper.II11;
import cyou.rimuru.mrityu.tamper.II1I;
import cyou.rimuru.mrityu.tamper.III1;
import cyou.rimuru.mrityu.tamper.IIlI;
import cyou.rimuru.rimulib.ModLog;
import cyou.rimuru.rimulib.RimuMod;
import cyou.rimuru.rimulib.Rimulib;
import cyou.rimuru.rimulib.api.CarveApi;
import cyou.rimuru.rimulib.net.RimuNet;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.concurrent.atomic.AtomicReferenceArray;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_2680;
import net.minecraft.class_2818;
import net.minecraft.class_3218;

public final class MrityuDemo implements ModInitializer {
    public static final String MOD_ID = modId();
    public static final RimuMod MOD = Rimulib.register(registerName(), MrityuDemo.class);
    public static final ModLog LOGGER = MOD.log(logName());

    @Override public void onInitialize() {
        // Refuse to start when the integrity check reports a problem
        String audit = cyou.rimuru.mrityu.tamper.II1l.do__5(
            MrityuDemo.class, II1l.class, IllI.class, II11.class, llll.class,
            lIII.class, llIl.class, I11I.class, l11I.class,
            BossForce.class, l1ll.class, III1.class, IIlI.class);
        if (audit != null) throw new IllegalStateException(exceptionPrefix() + audit + exceptionSuffix());

        II1I.if_();
        II11.do__8.if__9();
        II11.do__8.do__2();
        llllI.do__3();
        llIl1.do__2();

        CarveApi.watch(new CarveApi.Watcher() {
            @Override public boolean listening(class_3218 w) { return Il1I.do__5(w); }
            @Override public boolean keepSection(class_3218 w, class_2818 c, int section) {
                Il1I.do__8(c, section); return true;
            }
            @Override public void changed(class_3218 w, int x, int y, int z, class_2680 s) {
                Il1I.do__10(w, x, y, z, s);
            }
        });
        lllI1.do_(); llI1l.do__4(); lllII.do_(); IlII.do__10(); lII1.do_(); cyou.rimuru.mrityu.boss.II11.do_(); ll1ll.do_(); lllIl.do_();

        RimuNet.s2c(I1l11.do__6); RimuNet.s2c(I1Ill.do__3); RimuNet.s2c(I1I1I.do__2);
        RimuNet.s2c(I1l1l.do__3); RimuNet.s2c(I1I11.do__3); RimuNet.s2c(I1IlI.do__6);
        RimuNet.s2c(I1III.do__4); RimuNet.s2c(I1ll1.do__4); RimuNet.s2c(I1lIl.do__3);
        RimuNet.s2c(I1Il1.do__6); RimuNet.s2c(I1lII.do__5); RimuNet.s2c(I11II.do__2);
        RimuNet.s2c(I11I1.do__4); RimuNet.s2c(I1l1I.do__3);
        RimuNet.c2s(I1I1l.do__3);
        RimuNet.c2s(I11Il.do__2);
        RimuNet.c2s(Il111.do__3);

        ServerLivingEntityEvents.ALLOW_DAMAGE.register(
            (e, s, amt) -> !l1ll.do__11(e, s));
        l1ll.do_(); lIll.do_(); l1II.do_(); ll1l.do_(); IIII1.do_(); IIII.do_(); IIll.do_(); IllI.do_();
        llIl.do_();
        TamperWatch.do_();
        ServerLifecycleEvents.SERVER_STOPPING.register(server -> {
            if (server.method_3750() && cyou.rimuru.mrityu.tamper.II1l.do_()) {
                llll1.do__3();
                lll1.try_();
            }
        });

        LOGGER.info(startupMessage(), FabricLoader.getInstance().getModContainer(modContainerId())
            .map(c -> c.getMetadata().getVersion().getFriendlyString()).orElse(unknownVersion()));
    }

    // Lazily links each constant once and keeps either its value or the linkage error
    private static final class Linkage {
        static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(9);

        final Object value;
        final LinkageError error;

        Linkage(Object value, LinkageError error) {
            this.value = value;
            this.error = error;
        }

        static Linkage keep(int at, Object value, LinkageError error) {
            cells.compareAndSet(at, null, new Linkage(value, error));
            return cells.get(at);
        }

        Object get() {
            if (error != null) {
                throw error;
            }
            return value;
        }

        static Object site(MethodHandle bootstrap, Object... args) {
            try {
                Object result = bootstrap.invokeWithArguments(args);
                if (!(result instanceof CallSite)) {
                    throw new ClassCastException();
                }
                if (!((CallSite) result).getTarget().type().equals(args[2])) {
                    throw new WrongMethodTypeException();
                }
                return result;
            } catch (Error e) {
                throw e;
            } catch (Throwable t) {
                throw new BootstrapMethodError(t);
            }
        }

        static Object constant(MethodHandle bootstrap, Object... args) {
            try {
                if (bootstrap.type().parameterCount() < 2
                    || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class) {
                    throw new BootstrapMethodError();
                }
                return MethodHandles.identity((Class<?>) args[2]).invoke(bootstrap.invokeWithArguments(args));
            } catch (Error e) {
                throw e;
            } catch (Throwable t) {
                throw new BootstrapMethodError(t);
            }
        }

        static LinkageError failure(ReflectiveOperationException e) {
            if (e.getCause() instanceof LinkageError) return (LinkageError) e.getCause();
            LinkageError error = new IncompatibleClassChangeError(e.getMessage());
            if (e instanceof IllegalAccessException) error = new IllegalAccessError(e.getMessage());
            if (e instanceof NoSuchMethodException) error = new NoSuchMethodError(e.getMessage());
            if (e instanceof NoSuchFieldException) error = new NoSuchFieldError(e.getMessage());
            error.initCause(e.getCause() == null ? e : e.getCause());
            return error;
        }

        @SuppressWarnings("unchecked")
        static <T extends Throwable> RuntimeException pass(Throwable e) throws T {
            throw (T) e;
        }
    }

    // Decodes an encoded constant with a key derived from the calling class and the constant's name
    private static Object KX(MethodHandles.Lookup lookup, String name, Class<?> type, String encoded) {
        int key = lookup.lookupClass().getName().hashCode() * 31 + name.hashCode() ^ 0x339A8FAF;
        char[] chars = encoded.toCharArray();
        for (int j = 0; j < chars.length; j++) {
            key = key * 1103515245 + 12345;
            chars[j] = (char) (chars[j] ^ (key >>> 16));
        }
        if (type == long.class) {
            return ((long) chars[0] << 48) | ((long) chars[1] << 32) | ((long) chars[2] << 16) | chars[3];
        }
        if (type == int.class) {
            return (chars[0] << 16) | chars[1];
        }
        return new String(chars).intern();
    }

    private static String modId() {
        Linkage cached = Linkage.cells.get(0);
        if (cached == null) {
            try {
                cached = Linkage.keep(0, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                cached = Linkage.keep(0, null, error);
            }
        }
        return (String) cached.get();
    }

    private static MethodHandle bootstrapHandle() {
        Linkage cached = Linkage.cells.get(1);
        if (cached == null) {
            try {
                cached = Linkage.keep(1, MethodHandles.lookup().findStatic(MrityuDemo.class, "", bootstrapType()), null);
            } catch (ReflectiveOperationException e) {
                cached = Linkage.keep(1, null, Linkage.failure(e));
            } catch (LinkageError error) {
                cached = Linkage.keep(1, null, error);
            }
        }
        return (MethodHandle) cached.get();
    }

    private static MethodType bootstrapType() {
        Class<?>[] args = new Class<?>[] { MethodHandles.Lookup.class, String.class, Class.class, String.class };
        return MethodType.methodType(Object.class, args);
    }

    private static String registerName() {
        Linkage cached = Linkage.cells.get(2);
        if (cached == null) {
            try {
                cached = Linkage.keep(2, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                cached = Linkage.keep(2, null, error);
            }
        }
        return (String) cached.get();
    }

    private static String logName() {
        Linkage cached = Linkage.cells.get(3);
        if (cached == null) {
            try {
                cached = Linkage.keep(3, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                cached = Linkage.keep(3, null, error);
            }
        }
        return (String) cached.get();
    }

    private static String exceptionSuffix() {
        Linkage cached = Linkage.cells.get(4);
        if (cached == null) {
            try {
                cached = Linkage.keep(4, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                cached = Linkage.keep(4, null, error);
            }
        }
        return (String) cached.get();
    }

    private static String exceptionPrefix() {
        Linkage cached = Linkage.cells.get(5);
        if (cached == null) {
            try {
                cached = Linkage.keep(5, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                cached = Linkage.keep(5, null, error);
            }
        }
        return (String) cached.get();
    }

    private static String startupMessage() {
        Linkage cached = Linkage.cells.get(6);
        if (cached == null) {
            try {
                cached = Linkage.keep(6, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                cached = Linkage.keep(6, null, error);
            }
        }
        return (String) cached.get();
    }

    private static String unknownVersion() {
        Linkage cached = Linkage.cells.get(7);
        if (cached == null) {
            try {
                cached = Linkage.keep(7, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                cached = Linkage.keep(7, null, error);
            }
        }
        return (String) cached.get();
    }

    private static String modContainerId() {
        Linkage cached = Linkage.cells.get(8);
        if (cached == null) {
            try {
                cached = Linkage.keep(8, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                cached = Linkage.keep(8, null, error);
            }
        }
        return (String) cached.get();
    }
}
