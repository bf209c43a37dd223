package cyou.rimuru.mrityu.Il1lI;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.concurrent.atomic.AtomicReferenceArray;

import net.minecraft.client.Minecraft;
import net.minecraft.world.phys.Vec3;

import org.joml.Vector3f;

public final class IlIIl implements lII1 {
    private static int pickColor(IlIl ctx) {
        return ctx.for__2() >= 4 ? 0xFFF3E2B3 : 0xFFE4DFD0;
    }

    @Override
    public void do__2(IlIl ctx) {
        renderParticles(ctx, ctx.if__9(), ctx.do__10());
    }

    private static void renderParticles(IlIl ctx, IlI1 batch, float time) {
        int count = Math.min(12, ctx.byte_());
        for (int index = 0; index < count; index++) {
            if (!ctx.byte__2(index)) continue;
            if (time < 18.0F || time > 94.0F) continue;
            Vec3 base = ctx.do__19(index);
            Vec3 pos = particlePosition(ctx, base, time, index);
            float alpha = IllI.do_((time - 26.0F) / 6.0F) * (1.0F - IllI.do_((time - 86.0F) / 4.0F));
            if (alpha > 0.02F) {
                float pulse = 0.75F + 0.25F * (float) Math.sin(time * 0.25 + index);
                batch.do__5(pos.add(0, -1, 0), base.add(0, 0.1, 0), 0.22F,
                        IlII.if_(pickColor(ctx), 0.55F * alpha * pulse),
                        IlII.if_(pickColor(ctx), 0.1F * alpha),
                        I1II.int__2).do_();
            }
            if (ctx.do__11(92.0F)) {
                renderEffects(ctx, base, index);
            }
        }
    }

    static Vec3 particlePosition(IlIl ctx, Vec3 vec, float time, int index) {
        float wave = IllI.do__5(time, 82.0F, 89.0F, 90.0F);
        float decay = IllI.do__2(3, (time - 89.0F) / 3.0F);
        float fade = IllI.do_((time - 95.0F) / 10.0F);
        return vec.add(0, 10.0 + 4.0 * wave - 8.6 * decay * (1.0 - fade) + 8.0 * fade, 0);
    }

    private static void renderEffects(IlIl ctx, Vec3 pos, int index) {
        Minecraft minecraft = Minecraft.getInstance();
        IIl1 light = minecraft.field_1687 == null ? IIl1.do_ : II1I.do_(minecraft.field_1687, pos).do__3();
        l1lI.do__3(ctx, pos, light, (ctx.byte_() > 6) ? 3.5F : 5.5F, ctx.do__15() + spacing() * index);
        ctx.do__26().do__5(pos.add(0, 0.3, 0), new Vector3f(0.0F, 1.0F, 0.0F), (ctx.byte_() > 6) ? 14 : 28, 0.55F, 16.0F, 0.6F, l1lI.do_(light), I1lI.IIIl.try_, I1II.int__2);
        ctx.do__27().if__4(92.0F, effectName(), 2.0F, 1.0F, ctx.do__29().new_(pos));
    }

    @Override
    public void do_(IlIl ctx, I11I sink) {
        float strength = ctx.if__4(92.0F, 5.0F);
        if (strength > 0.01F) sink.do__4(0.6F * strength, 0.45F * strength);
    }

    @Override
    public void do__3(Il1I builder, int value) {
        builder.do_(value);
        builder.do__2(-0.75F, -0.75F, 0.75F, -0.75F, 0.16F);
        builder.do__2(0.75F, -0.75F, 0.75F, 0.75F, 0.16F);
        builder.do__2(0.75F, 0.75F, -0.75F, 0.75F, 0.16F);
        builder.do__2(-0.75F, 0.75F, -0.75F, -0.75F, 0.16F);
        builder.do__5(-0.25F, -0.15F, 0.08F);
        builder.do__5(0.25F, -0.15F, 0.08F);
        builder.do__4(0.0F, 0.45F, 0.3F, 0.07F, 0.55F, 0.95F);
    }

    @Override
    public int do__4() {
        return 10;
    }

    private static final class Linkage {
        static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(3);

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
            if (error != null) {
                throw error;
            }
            return value;
        }

        static Object site(MethodHandle bootstrap, Object... arguments) {
            try {
                var made = bootstrap.invokeWithArguments(arguments);
                if (!(made instanceof CallSite)) {
                    throw new ClassCastException();
                }
                if (!((CallSite) made).getTarget().type().equals(arguments[2])) {
                    throw new WrongMethodTypeException();
                }
                return made;
            } catch (Error error) {
                throw error;
            } catch (Throwable thrown) {
                throw new BootstrapMethodError(thrown);
            }
        }

        static Object constant(MethodHandle bootstrap, Object... arguments) {
            try {
                if (bootstrap.type().parameterCount() < 2 || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class) {
                    throw new BootstrapMethodError();
                }
                return MethodHandles.identity((Class<?>) arguments[2]).invoke(bootstrap.invokeWithArguments(arguments));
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
            LinkageError error = new IncompatibleClassChangeError(thrown.getMessage());
            if (thrown instanceof IllegalAccessException) {
                error = new IllegalAccessError(thrown.getMessage());
            }
            if (thrown instanceof NoSuchMethodException) {
                error = new NoSuchMethodError(thrown.getMessage());
            }
            if (thrown instanceof NoSuchFieldException) {
                error = new NoSuchFieldError(thrown.getMessage());
            }
            error.initCause(thrown.getCause() == null ? thrown : thrown.getCause());
            return error;
        }

        @SuppressWarnings("unchecked")
        static <T extends Throwable> RuntimeException pass(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    // Decodes a hidden constant with a seed built from the calling class name and the key.
    private static Object bootstrap(MethodHandles.Lookup lookup, String key, Class type, String data) {
        int seed = lookup.lookupClass().getName().hashCode() * 31 + key.hashCode() ^ 0x64d3a7f7;
        var chars = data.toCharArray();
        for (int index = 0; index < chars.length; index++) {
            seed = seed * 1103515245 + 12345;
            chars[index] ^= (seed >>> 16);
        }
        if (type == long.class) {
            return (long) chars[0] << 48 | (long) chars[1] << 32 | (long) chars[2] << 16 | chars[3];
        }
        if (type == int.class) {
            return chars[0] << 16 | chars[1];
        }
        return new String(chars).intern();
    }

    private static MethodHandle bootstrapHandle() {
        var linked = Linkage.cells.get(1);
        if (linked == null) {
            try {
                linked = Linkage.keep(1, MethodHandles.lookup().findStatic(IlIIl.class, "", bootstrapType()), null);
            } catch (ReflectiveOperationException error) {
                linked = Linkage.keep(1, null, Linkage.failure(error));
            } catch (LinkageError error) {
                linked = Linkage.keep(1, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }

    private static MethodType bootstrapType() {
        Class<?>[] parameters = {MethodHandles.Lookup.class, String.class, Class.class, String.class};
        return MethodType.methodType(Object.class, parameters);
    }

    private static long spacing() {
        var linked = Linkage.cells.get(0);
        if (linked == null) {
            try {
                linked = Linkage.keep(0, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", long.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(0, null, error);
            }
        }
        return (long) linked.get();
    }

    private static String effectName() {
        var linked = Linkage.cells.get(2);
        if (linked == null) {
            try {
                linked = Linkage.keep(2, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(2, null, error);
            }
        }
        return (String) linked.get();
    }
}
