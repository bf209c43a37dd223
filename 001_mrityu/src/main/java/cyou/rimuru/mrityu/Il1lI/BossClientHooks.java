package cyou.rimuru.mrityu.Il1lI;

import cyou.rimuru.rimulib.skill.SkillSet;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.concurrent.atomic.AtomicReferenceArray;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

public final class BossClientHooks {
    private static int packetCounter;

    private BossClientHooks() {
    }

    public static void register(I1l1 registry) {
        registry.do_(string0(), new IlIll());
        registry.do_(string1(), new IlIIl());
    }

    public static void sendBossState(int type, int bossId, long duration, int[] playerIds) {
        Minecraft minecraft = Minecraft.getInstance();
        cyou.rimuru.mrityu.boss.II1l boss = II1ll.do__3(minecraft, bossId);
        if (boss == null || minecraft.level == null) {
            return;
        }

        // Positions are packed as fixed-point integers in eighths of a block.
        int limit = Math.min(12, playerIds.length);
        int[] extra = new int[9 + limit * 4];
        extra[0] = type;
        extra[1] = -++packetCounter;
        extra[2] = Float.floatToIntBits(boss.byte_());
        extra[3] = (int) Math.round(boss.do__10() * 8.0D);
        extra[4] = (int) Math.round(boss.if_() * 8.0D);
        extra[5] = (int) Math.round(boss.for_() * 8.0D);
        extra[6] = limit > 0 ? playerIds[0] : -1;
        extra[7] = limit;
        for (int i = 0; i < limit; i++) {
            Entity target = minecraft.level.getEntity(playerIds[i]);
            Vec3 pos = target == null ? boss.do__11() : target.position();
            extra[8 + i * 4] = target == null ? 0 : 1;
            extra[9 + i * 4] = (int) Math.round(pos.x * 8.0D);
            extra[10 + i * 4] = (int) Math.round(pos.y * 8.0D);
            extra[11 + i * 4] = (int) Math.round(pos.z * 8.0D);
        }
        extra[8 + limit * 4] = (int) Math.round(boss.if_() * 8.0D);
        Ill1.do__19(new I11I1(
                SkillSet.indexOf(cyou.rimuru.mrityu.boss.lI1I.goto_),
                bossId,
                boss.do__10(),
                boss.if_(),
                boss.for_(),
                boss.do__10(),
                boss.if_(),
                boss.for_(),
                boss.byte_(),
                duration,
                extra,
                0,
                1.0F,
                1.0F
        ));
    }

    public static void renderHud(GuiGraphicsExtractor graphics, float partialTicks) {
        float maxHealth = l111.do__19(partialTicks);
        if (!Float.isNaN(maxHealth)) {
            IlIIl.do__6(graphics, maxHealth);
        }
    }

    // Decodes an encoded constant, keyed by the calling class and the constant's name.
    @SuppressWarnings("unused")
    private static Object O(MethodHandles.Lookup lookup, String name, Class type, String payload) {
        int state = lookup.lookupClass().getName().hashCode() * 31 + name.hashCode() ^ 0x1c3f3871;
        char[] chars = payload.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            state = state * 1103515245 + 12345;
            chars[i] = (char) ((int) chars[i] ^ (state >>> 16));
        }
        if (type == long.class) {
            return (long) chars[0] << 48 | (long) chars[1] << 32 | (long) chars[2] << 16 | chars[3];
        }
        if (type == int.class) {
            return chars[0] << 16 | chars[1];
        }
        return new String(chars).intern();
    }

    private static String string0() {
        Linkage<String> link = (Linkage<String>) Linkage.cells.get(0);
        if (link == null) {
            try {
                link = Linkage.keep(0, (String) Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "",
                        String.class, ""), null);
            } catch (LinkageError ex) {
                link = Linkage.keep(0, null, ex);
            }
        }
        return link.get();
    }

    private static MethodHandle bootstrapHandle() {
        Linkage<MethodHandle> link = (Linkage<MethodHandle>) Linkage.cells.get(1);
        if (link == null) {
            try {
                link = Linkage.keep(1, MethodHandles.lookup().findStatic(BossClientHooks.class, "", bootstrapType()), null);
            } catch (ReflectiveOperationException ex) {
                link = Linkage.keep(1, null, Linkage.failure(ex));
            } catch (LinkageError ex) {
                link = Linkage.keep(1, null, ex);
            }
        }
        return link.get();
    }

    private static MethodType bootstrapType() {
        Class<?>[] parameters = new Class[]{MethodHandles.Lookup.class, String.class, Class.class, String.class};
        return MethodType.methodType(Object.class, parameters);
    }

    private static String string1() {
        Linkage<String> link = (Linkage<String>) Linkage.cells.get(2);
        if (link == null) {
            try {
                link = Linkage.keep(2, (String) Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "",
                        String.class, ""), null);
            } catch (LinkageError ex) {
                link = Linkage.keep(2, null, ex);
            }
        }
        return link.get();
    }

    private static final class Linkage<T> {
        static final AtomicReferenceArray<Linkage<?>> cells = new AtomicReferenceArray<>(3);
        final T value;
        final LinkageError error;

        Linkage(T value, LinkageError error) {
            this.value = value;
            this.error = error;
        }

        static <T> Linkage<T> keep(int index, T value, LinkageError error) {
            cells.compareAndSet(index, null, new Linkage<>(value, error));
            return (Linkage<T>) cells.get(index);
        }

        T get() {
            if (error != null) {
                throw error;
            }
            return (T) value;
        }

        static Object constant(MethodHandle bootstrap, Object... tail) {
            try {
                if (bootstrap.type().parameterCount() < 2
                        || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class) {
                    throw new BootstrapMethodError();
                }
                return MethodHandles.identity((Class) tail[2]).invoke(bootstrap.invokeWithArguments(tail));
            } catch (Error error) {
                throw error;
            } catch (Throwable throwable) {
                throw new BootstrapMethodError(throwable);
            }
        }

        static Object site(MethodHandle bootstrap, Object... tail) {
            try {
                Object value = bootstrap.invokeWithArguments(tail);
                if (!(value instanceof CallSite)) {
                    throw new ClassCastException();
                }
                if (!((CallSite) value).getTarget().type().equals(tail[2])) {
                    throw new WrongMethodTypeException();
                }
                return value;
            } catch (Error error) {
                throw error;
            } catch (Throwable throwable) {
                throw new BootstrapMethodError(throwable);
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

        static <T extends Throwable> RuntimeException pass(Throwable throwable) throws T {
            throw (T) throwable;
        }
    }
}
