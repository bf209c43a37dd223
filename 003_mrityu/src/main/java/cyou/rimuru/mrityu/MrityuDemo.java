package cyou.rimuru.mrityu;

import cyou.rimuru.mrityu.Il1lI.I1111;
import cyou.rimuru.mrityu.Il1lI.I111l;
import cyou.rimuru.mrityu.Il1lI.I11I1;
import cyou.rimuru.mrityu.Il1lI.I11II;
import cyou.rimuru.mrityu.Il1lI.I11Il;
import cyou.rimuru.mrityu.Il1lI.I11l1;
import cyou.rimuru.mrityu.Il1lI.I11lI;
import cyou.rimuru.mrityu.Il1lI.I1I11;
import cyou.rimuru.mrityu.Il1lI.I1I1I;
import cyou.rimuru.mrityu.Il1lI.I1I1l;
import cyou.rimuru.mrityu.Il1lI.I1III;
import cyou.rimuru.mrityu.Il1lI.I1II1;
import cyou.rimuru.mrityu.Il1lI.I1IlI;
import cyou.rimuru.mrityu.Il1lI.I1Ill;
import cyou.rimuru.mrityu.Il1lI.I1l11;
import cyou.rimuru.mrityu.Il1lI.I1llI;
import cyou.rimuru.mrityu.Il1lI.I1lll;
import cyou.rimuru.mrityu.Il1lI.I1lII;
import cyou.rimuru.mrityu.Il1lI.I1lIl;
import cyou.rimuru.mrityu.Il1lI.I1ll1;
import cyou.rimuru.mrityu.Il1lI.IIll;
import cyou.rimuru.mrityu.Il1lI.Il111;
import cyou.rimuru.mrityu.Il1lI.lIIII;
import cyou.rimuru.mrityu.Il1lI.lIIIl;
import cyou.rimuru.mrityu.Il1lI.lIIlI;
import cyou.rimuru.mrityu.Il1lI.lIlI1;
import cyou.rimuru.mrityu.boss.BossForce;
import cyou.rimuru.mrityu.boss.I11I;
import cyou.rimuru.mrityu.boss.IIII;
import cyou.rimuru.mrityu.boss.II1l;
import cyou.rimuru.mrityu.boss.III1l;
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
import cyou.rimuru.mrityu.tamper.III1;
import cyou.rimuru.mrityu.tamper.IIlI;
import cyou.rimuru.mrityu.tamper.TamperMixinPlugin;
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
    public static final RimuMod MOD = Rimulib.register(modName(), MrityuDemo.class);
    public static final ModLog LOGGER = MOD.log(loggerName());

    @Override
    public void onInitialize() {
        String problem =
                cyou.rimuru.mrityu.tamper.II1l.do__5(MrityuDemo.class, II1l.class, IllI.class, II11.class, llll.class, lIII.class, llIl.class, I11I.class, l11I.class, BossForce.class, l1ll.class, III1.class, IIlI.class);
        if (problem != null) throw new IllegalStateException(errorPrefix() + problem + errorSuffix());
        TamperMixinPlugin.if_();
        II11.do__8.if__9();
        II11.do__8.do__2();
        lIIIl.do__3();
        I11lI.do__2();
        CarveApi.watch(new CarveApi.Watcher() {
            @Override
            public boolean listening(class_3218 world) {return Il1I.do__5(world);}

            @Override
            public boolean keepSection(class_3218 world, class_2818 chunk, int sectionY) {Il1I.do__8(chunk, sectionY);return true;}

            @Override
            public void changed(class_3218 world, int chunkX, int sectionY, int chunkZ, class_2680 state) {Il1I.do__10(world, chunkX, sectionY, chunkZ, state);}
        });
        lIIII.do_();
        I11l1.do__4();
        I111l.do_();
        IlII.do__10();
        lII1.do_();
        cyou.rimuru.mrityu.boss.II11.do_();
        lIlI1.do_();
        I1111.do_();
        RimuNet.s2c(I1l11.do__6, I1l11.do__7);
        RimuNet.s2c(I1Ill.do__3, I1Ill.do__4);
        RimuNet.s2c(I1I1I.do__2, I1I1I.do__3);
        RimuNet.s2c(I1lll.do__3, I1lll.do__4);
        RimuNet.s2c(I1I11.do__3, I1I11.do__4);
        RimuNet.s2c(I1IlI.do__6, I1IlI.do__7);
        RimuNet.s2c(I1III.do__4, I1III.do__5);
        RimuNet.c2s(I1ll1.do__4, I1ll1.do__5);
        III1l.register();
        RimuNet.s2c(I1lIl.do__3, I1lIl.do__4);
        RimuNet.s2c(I1II1.do__6, I1II1.do__7);
        RimuNet.s2c(I1lII.do__5, I1lII.do__6);
        RimuNet.s2c(I11II.do__2, I11II.do__3);
        RimuNet.s2c(I11I1.do__4, I11I1.do__5);
        RimuNet.s2c(I1llI.do__3, I1llI.do__4);
        RimuNet.c2s(I1I1l.do__3, I1I1l.do__4);
        RimuNet.c2s(I11Il.do__2, I11Il.do__3);
        RimuNet.c2s(Il111.do__3, Il111.do__4);
        ServerLivingEntityEvents.ALLOW_DAMAGE.register((entity, source, amount) -> !l1ll.do__11(entity, source));
        l1ll.do_();
        lIll.do_();
        l1II.do_();
        ll1l.do_();
        IIII1.do_();
        IIII.do_();
        IIll.do_();
        IllI.do_();
        llIl.do_();
        TamperWatch.do_();
        ServerLifecycleEvents.SERVER_STOPPING.register(server -> {
            if (server.method_3750() && cyou.rimuru.mrityu.tamper.II1l.do_()) {
                lIIlI.do__3();
                lll1.try_();
            }
        });
        LOGGER.info(startupMessage(), FabricLoader.getInstance().getModContainer(containerId())
                .map(container -> container.getMetadata().getVersion().getFriendlyString())
                .orElse(unknownVersion()));
    }

    // Decodes an encoded constant, keyed by the caller class and the constant's name.
    private static Object K(MethodHandles.Lookup caller, String name, Class<?> type, String payload) {
        int key = caller.lookupClass().getName().hashCode() * 31 + name.hashCode() ^ 0x33910B1B;
        char[] chars = payload.toCharArray();
        for (int i = 0; i < chars.length; i++) {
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

    // Caches each resolved constant or its linkage failure once per cell.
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
            if (error != null) throw error;
            return value;
        }

        static Object site(MethodHandle bootstrap, Object... arguments) {
            try {
                Object result = bootstrap.invokeWithArguments(arguments);
                if (!(result instanceof CallSite)) throw new ClassCastException();
                if (!((CallSite) result).getTarget().type().equals(arguments[2])) throw new WrongMethodTypeException();
                return result;
            } catch (Error error) {
                throw error;
            } catch (Throwable throwable) {
                throw new BootstrapMethodError(throwable);
            }
        }

        static Object constant(MethodHandle bootstrap, Object... arguments) {
            try {
                if (bootstrap.type().parameterCount() < 2 || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class) throw new BootstrapMethodError();
                Class<?> requested = (Class<?>) arguments[2];
                return MethodHandles.identity(requested).invoke(bootstrap.invokeWithArguments(arguments));
            } catch (Error error) {
                throw error;
            } catch (Throwable throwable) {
                throw new BootstrapMethodError(throwable);
            }
        }

        static LinkageError failure(ReflectiveOperationException throwable) {
            if (throwable.getCause() instanceof LinkageError cause) return cause;
            LinkageError linkage = new IncompatibleClassChangeError(throwable.getMessage());
            if (throwable instanceof IllegalAccessException) linkage = new IllegalAccessError(throwable.getMessage());
            if (throwable instanceof NoSuchMethodException) linkage = new NoSuchMethodError(throwable.getMessage());
            if (throwable instanceof NoSuchFieldException) linkage = new NoSuchFieldError(throwable.getMessage());
            linkage.initCause(throwable.getCause() == null ? throwable : throwable.getCause());
            return linkage;
        }

        static <T extends Throwable> RuntimeException pass(Throwable throwable) throws T {
            throw (T) throwable;
        }
    }

    private static MethodHandle bootstrapHandle() {
        Linkage linkage = Linkage.cells.get(1);
        if (linkage == null) {
            try {
                MethodHandle handle = MethodHandles.lookup().findStatic(MrityuDemo.class, "", bootstrapType());
                linkage = Linkage.keep(1, handle, null);
            } catch (ReflectiveOperationException throwable) {
                linkage = Linkage.keep(1, null, Linkage.failure(throwable));
            } catch (LinkageError throwable) {
                linkage = Linkage.keep(1, null, throwable);
            }
        }
        return (MethodHandle) linkage.get();
    }

    private static MethodType bootstrapType() {
        return MethodType.methodType(Object.class, (Class<?>[]) new Class<?>[]{MethodHandles.Lookup.class, String.class, Class.class, String.class});
    }

    private static String modId() {
        Linkage linkage = Linkage.cells.get(0);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(0, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError throwable) {
                linkage = Linkage.keep(0, null, throwable);
            }
        }
        return (String) linkage.get();
    }

    private static String modName() {
        Linkage linkage = Linkage.cells.get(2);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(2, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError throwable) {
                linkage = Linkage.keep(2, null, throwable);
            }
        }
        return (String) linkage.get();
    }

    private static String loggerName() {
        Linkage linkage = Linkage.cells.get(3);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(3, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError throwable) {
                linkage = Linkage.keep(3, null, throwable);
            }
        }
        return (String) linkage.get();
    }

    private static String errorSuffix() {
        Linkage linkage = Linkage.cells.get(4);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(4, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError throwable) {
                linkage = Linkage.keep(4, null, throwable);
            }
        }
        return (String) linkage.get();
    }

    private static String errorPrefix() {
        Linkage linkage = Linkage.cells.get(5);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(5, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError throwable) {
                linkage = Linkage.keep(5, null, throwable);
            }
        }
        return (String) linkage.get();
    }

    private static String startupMessage() {
        Linkage linkage = Linkage.cells.get(6);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(6, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError throwable) {
                linkage = Linkage.keep(6, null, throwable);
            }
        }
        return (String) linkage.get();
    }

    private static String unknownVersion() {
        Linkage linkage = Linkage.cells.get(7);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(7, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError throwable) {
                linkage = Linkage.keep(7, null, throwable);
            }
        }
        return (String) linkage.get();
    }

    private static String containerId() {
        Linkage linkage = Linkage.cells.get(8);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(8, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError throwable) {
                linkage = Linkage.keep(8, null, throwable);
            }
        }
        return (String) linkage.get();
    }
}
