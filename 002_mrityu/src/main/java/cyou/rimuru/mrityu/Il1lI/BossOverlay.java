package cyou.rimuru.mrityu.Il1lI;

import cyou.rimuru.rimulib.skill.SkillSet;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.concurrent.atomic.AtomicReferenceArray;

import net.minecraft.class_1297;
import net.minecraft.class_243;
import net.minecraft.class_310;
import net.minecraft.class_332;

public final class BossOverlay {

    private static int counter;

    private BossOverlay() {
    }

    public static void register(I1l1 registry) {
        registry.do_(stringConstant0(), new IlIIl());
        registry.do_(stringConstant1(), new II11l());
    }

    public static void sendBossData(int entityId, int preset, long epoch, int[] targets) {
        class_310 client = class_310.method_1551();
        cyou.rimuru.mrityu.boss.II1l state = II1lI.do__3(client, preset);
        if (state == null || client.field_1687 == null) {
            return;
        }
        int targetCount = Math.min(12, targets.length);
        int[] aux = new int[9 + targetCount * 4];
        aux[0] = entityId;
        aux[1] = -++counter;
        aux[2] = Float.floatToIntBits(state.byte_());
        aux[3] = (int) Math.round(state.do__10() * 8.0);
        aux[4] = (int) Math.round(state.if_() * 8.0);
        aux[5] = (int) Math.round(state.for_() * 8.0);
        aux[6] = targetCount > 0 ? targets[0] : -1;
        aux[7] = targetCount;
        for (int i = 0; i < targetCount; i++) {
            class_1297 entity = client.field_1687.method_8469(targets[i]);
            class_243 pos = entity != null ? entity.method_19538() : state.do__11();
            aux[8 + i * 4] = entity != null ? 1 : 0;
            aux[9 + i * 4] = (int) Math.round(pos.field_1352 * 8);
            aux[10 + i * 4] = (int) Math.round(pos.field_1351 * 8);
            aux[11 + i * 4] = (int) Math.round(pos.field_1350 * 8);
        }
        aux[8 + targetCount * 4] = (int) Math.round(state.if_() * 8.0);
        Ill1.do__19(new I1l11(
                SkillSet.indexOf(cyou.rimuru.mrityu.boss.lI1I.goto_),
                preset,
                state.do__10(),
                state.if_(),
                state.for_(),
                state.do__10(),
                state.if_(),
                state.for_(),
                state.byte_(),
                epoch,
                aux,
                0,
                1.0f,
                1.0f));
    }

    public static void render(class_332 ctx, float partialTick) {
        float hue = l111.do__19(partialTick);
        if (!Float.isNaN(hue)) {
            II11l.do__6(ctx, hue);
        }
    }

    // Decodes an encoded constant, keyed by the calling class and the constant's name.
    private static Object HcH(MethodHandles.Lookup lookup, String owner, Class<?> kind, String coded) {
        int state = lookup.lookupClass().getName().hashCode() * 31 + owner.hashCode() ^ 0x47c9c4ec;
        char[] values = coded.toCharArray();
        for (int i = 0; i < values.length; i++) {
            state = state * 1103515245 + 12345;
            values[i] ^= state >>> 16;
        }
        if (kind == long.class) {
            return ((long) values[0] << 48)
                    | ((long) values[1] << 32)
                    | ((long) values[2] << 16)
                    | values[3];
        }
        if (kind == int.class) {
            return (values[0] << 16) | values[1];
        }
        return new String(values).intern();
    }

    private static String stringConstant0() {
        Linkage linkage = Linkage.cells.get(0);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(0, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linkage = Linkage.keep(0, null, error);
            }
        }
        return (String) linkage.get();
    }

    private static MethodHandle bootstrapHandle() {
        Linkage linkage = Linkage.cells.get(1);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(
                        1,
                        MethodHandles.lookup().findStatic(BossOverlay.class, "", bootstrapType()),
                        null);
            } catch (ReflectiveOperationException error) {
                linkage = Linkage.keep(1, null, Linkage.failure(error));
            } catch (LinkageError error) {
                linkage = Linkage.keep(1, null, error);
            }
        }
        return (MethodHandle) linkage.get();
    }

    private static MethodType bootstrapType() {
        Class<?>[] params = {
            MethodHandles.Lookup.class,
            String.class,
            Class.class,
            String.class
        };
        return MethodType.methodType(Object.class, params);
    }

    private static String stringConstant1() {
        Linkage linkage = Linkage.cells.get(2);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(2, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linkage = Linkage.keep(2, null, error);
            }
        }
        return (String) linkage.get();
    }

    // Caches each linked constant or handle, or the error from linking it, per cell.
    private static final class Linkage {
        static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(3);
        final Object value;
        final LinkageError error;

        Linkage(Object value, LinkageError error) {
            this.value = value;
            this.error = error;
        }

        static Linkage keep(int index, Object value, LinkageError error) {
            cells.compareAndSet(index, null, new Linkage(value, error));
            return cells.get(index);
        }

        Object get() {
            if (error != null) {
                throw error;
            }
            return value;
        }

        static Object site(MethodHandle handle, Object... args) {
            try {
                Object candidate = handle.invokeWithArguments(args);
                if (!(candidate instanceof CallSite)) {
                    throw new ClassCastException();
                }
                CallSite site = (CallSite) candidate;
                if (!site.getTarget().type().equals(args[2])) {
                    throw new WrongMethodTypeException();
                }
                return site;
            } catch (Error error) {
                throw error;
            } catch (Throwable thrown) {
                throw new BootstrapMethodError(thrown);
            }
        }

        static Object constant(MethodHandle handle, Object... args) {
            try {
                if (handle.type().parameterCount() < 2 || handle.type().parameterType(0) != MethodHandles.Lookup.class) {
                    throw new BootstrapMethodError();
                }
                Object value = handle.invokeWithArguments(args);
                return MethodHandles.identity((Class<?>) args[2]).invoke(value);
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
            LinkageError replacement = new IncompatibleClassChangeError(thrown.getMessage());
            if (thrown instanceof IllegalAccessException) {
                replacement = new IllegalAccessError(thrown.getMessage());
            }
            if (thrown instanceof NoSuchMethodException) {
                replacement = new NoSuchMethodError(thrown.getMessage());
            }
            if (thrown instanceof NoSuchFieldException) {
                replacement = new NoSuchFieldError(thrown.getMessage());
            }
            replacement.initCause(thrown.getCause() == null ? thrown : thrown.getCause());
            return replacement;
        }

        @SuppressWarnings("unchecked")
        static <T extends Throwable> RuntimeException pass(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
