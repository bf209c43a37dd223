package cyou.rimuru.mrityu.boss;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import cyou.rimuru.mrityu.MrityuDemo;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.nio.ByteBuffer;
import java.util.Optional;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicReferenceArray;

import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2902;
import net.minecraft.class_3218;
import net.minecraft.class_3532;
import net.minecraft.class_4844;
import net.minecraft.class_5321;
import net.minecraft.server.MinecraftServer;

final class Anchor {
    private static final MapCodec<Extra> extraCodec = RecordCodecBuilder.mapCodec((instance) -> instance.group(Codec.BOOL.optionalFieldOf(text0(), false).forGetter(Extra::flag), Codec.INT.optionalFieldOf(text1(), 0).forGetter(Extra::count)).apply(instance, Extra::new));
    static final Codec<Anchor> CODEC = RecordCodecBuilder.create((instance) -> instance.group(class_4844.field_25122.fieldOf(text2()).forGetter((i) -> i.uuid), class_1937.field_25178.fieldOf(text3()).forGetter((i) -> i.dimension), class_243.field_38277.fieldOf(text4()).forGetter((i) -> i.position), Codec.FLOAT.optionalFieldOf(text5(), 0.0F).forGetter((i) -> i.rotation), Codec.FLOAT.fieldOf(text6()).forGetter((i) -> i.minRange), Codec.FLOAT.fieldOf(text7()).forGetter((i) -> i.maxRange), Codec.INT.fieldOf(text8()).forGetter((i) -> i.tries), class_2338.field_25064.optionalFieldOf(text9()).forGetter((i) -> Optional.ofNullable(i.pos)), Codec.BOOL.optionalFieldOf(text10()).forGetter((i) -> Optional.of(i.forced)), Codec.BOOL.optionalFieldOf(text11(), false).forGetter((i) -> i.locked), class_2487.field_25128.optionalFieldOf(text12()).forGetter((i) -> Optional.empty()), Codec.INT.optionalFieldOf(text13(), 0).forGetter((i) -> i.cooldown), Codec.INT.optionalFieldOf(text14(), 0).forGetter((i) -> i.retries), Codec.BOOL.optionalFieldOf(text15(), false).forGetter((i) -> i.sealed), Codec.BYTE_BUFFER.optionalFieldOf(text16()).forGetter((i) -> i.payload.length == 0 ? Optional.empty() : Optional.of(ByteBuffer.wrap(i.payload))), extraCodec.forGetter((i) -> new Extra(i.flag, i.count))).apply(instance, (given0, given1, given2, given3, given4, given5, given6, given7, given8, given9, given10, given11, given12, given13, given14, given15) -> new Anchor((UUID)given0, (class_5321)given1, (class_243)given2, (Float)given3, (Float)given4, (Float)given5, (Integer)given6, (Optional)given7, (Optional)given8, (Boolean)given9, (Optional)given10, (Integer)given11, (Integer)given12, (Boolean)given13, (Optional)given14, (Extra)given15)));
    private static final double MAX_COORD = 2.9999E7D;
    private static final double RADIUS = 4096.0;
    private static final double RADIUS_ALT = 4096.0;

    final UUID uuid;
    class_5321<class_1937> dimension;
    class_243 position;
    float rotation;
    float minRange;
    float maxRange;
    int tries;
    class_2338 pos;
    boolean forced;
    boolean locked;
    int cooldown;
    int retries;
    boolean sealed;
    byte[] payload;
    boolean flag;
    int count;

    Anchor(UUID uuid) {
        this.position = class_243.field_1353;
        this.tries = 1;
        this.payload = new byte[0];
        this.uuid = uuid;
    }

    private Anchor(UUID uuid, class_5321<class_1937> dimension, class_243 position, float rotation, float minRange, float maxRange, int tries, Optional<class_2338> optPos, Optional<Boolean> optForced, boolean locked, Optional<class_2487> optTag, int cooldown, int retries, boolean sealed, Optional<ByteBuffer> optPayload, Extra extra) {
        this.position = class_243.field_1353;
        this.tries = 1;
        this.payload = new byte[0];
        this.uuid = uuid;
        this.dimension = dimension;
        this.position = position;
        this.rotation = rotation;
        this.minRange = minRange;
        this.maxRange = maxRange;
        this.tries = tries;
        this.pos = optPos.orElse(null);
        this.forced = optForced.orElse(tries > 1 || minRange < maxRange);
        this.locked = locked;
        // Older saves kept these values in a compound tag.
        optTag.ifPresent((tag) -> {
            this.pos = tag.method_10537(text17()).map(class_2338::method_10092).orElse(this.pos);
            this.forced = tag.method_68566(text18(), true);
            this.locked = tag.method_68566(text19(), locked);
            this.rotation = tag.method_68569(text20()).method_68575(0, this.rotation);
        });
        this.cooldown = cooldown;
        this.retries = retries;
        this.sealed = sealed;
        this.flag = extra.flag();
        this.count = extra.count();
        optPayload.ifPresent((buffer) -> {
            this.payload = new byte[buffer.remaining()];
            buffer.duplicate().get(this.payload);
        });
    }

    byte[] serialize() {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();

        try (DataOutputStream out = new DataOutputStream(buffer)) {
            out.writeUTF(this.dimension == null ? text21() : this.dimension.method_29177().toString());
            // Adding 0.0 turns -0.0 into 0.0.
            out.writeDouble(this.position.field_1352 + 0.0);
            out.writeDouble(this.position.field_1351 + 0.0);
            out.writeDouble(this.position.field_1350 + 0.0);
            out.writeBoolean(this.pos != null);
            out.writeLong(this.pos == null ? 0L : this.pos.method_10063());
            out.writeBoolean(this.forced);
            out.writeBoolean(this.locked);
            out.writeInt(this.cooldown);
            out.writeInt(this.retries);
            if (this.flag) {
                out.writeBoolean(true);
            }
        } catch (IOException ignored) {
        }

        return buffer.toByteArray();
    }

    void relocate(MinecraftServer server) {
        class_3218 level = server.method_30002();
        class_243 spawn = level.method_74854().method_74897().method_61082();
        if (this.dimension == class_1937.field_25179 && isClose(this.position, spawn, 4096.0)) {
            return;
        }

        this.placeAt(level, spawn.field_1352, spawn.field_1350);
    }

    void searchNearby(MinecraftServer server) {
        for (class_3218 level : server.method_3738()) {
            double[] result = cyou.rimuru.mrityu.tamper.II11.do__8.do__16(this.uuid, level);
            if (result == null) {
                continue;
            }

            if (this.dimension != level.method_27983() || !isClose(this.position, new class_243(result[0], (double)0.0F, result[1]), 4096.0)) {
                this.placeAt(level, result[0], result[1]);
            }

            return;
        }

    }

    private static boolean isClose(class_243 from, class_243 to, double radius) {
        double dx = from.field_1352 - to.field_1352;
        double dz = from.field_1350 - to.field_1350;
        return Double.isFinite(dx) && Double.isFinite(dz) && (double)(dx * dx + dz * dz) <= radius * radius;
    }

    private void placeAt(class_3218 level, double x, double z) {
        level.method_8497(class_3532.method_15357(x) >> 4, class_3532.method_15357(z) >> 4);
        double y = (double)level.method_8624(class_2902.class_2903.field_13203, class_3532.method_15357(x), class_3532.method_15357(z)) + (double)2.0F;
        MrityuDemo.LOGGER.warn(text22(), new Object[]{this.uuid, this.dimension == null ? text23() : this.dimension.method_29177(), this.position, x, y, z, level.method_27983().method_29177()});
        this.dimension = level.method_27983();
        this.position = new class_243(x, y, z);
    }

    class_3218 resolveLevel(MinecraftServer server) {
        boolean noDimension = this.dimension == IIII1.do_;
        class_3218 level = this.dimension != null && !noDimension ? server.method_3847(this.dimension) : null;
        boolean noLevel = level == null;
        if (noLevel) {
            level = server.method_30002();
        }

        class_243 pos = this.position;
        boolean badXz = !Double.isFinite(pos.field_1352) || !Double.isFinite(pos.field_1350) || Math.abs(pos.field_1352) > 2.9999E7D || Math.abs(pos.field_1350) > 2.9999E7D;
        if (badXz) {
            level = server.method_30002();
            pos = level.method_74854().method_74897().method_61082();
        }

        boolean badY = !Double.isFinite(pos.field_1351) || pos.field_1351 < (double)level.method_31607() - 64.0 || pos.field_1351 > level.method_31600() + 512.0;
        if (noLevel || badXz || badY) {
            double x = Double.isFinite(pos.field_1352) ? class_3532.method_15350(pos.field_1352, -2.9999E7D, 2.9999E7D) : (double)0.0F;
            double z = Double.isFinite(pos.field_1350) ? class_3532.method_15350(pos.field_1350, -2.9999E7D, 2.9999E7D) : (double)0.0F;
            level.method_8497(class_3532.method_15357(x) >> 4, class_3532.method_15357(z) >> 4);
            double y = (double)level.method_8624(class_2902.class_2903.field_13203, class_3532.method_15357(x), class_3532.method_15357(z)) + (double)2.0F;
            MrityuDemo.LOGGER.warn(text24(), new Object[]{this.uuid, this.dimension == null ? text25() : this.dimension.method_29177(), this.position, x, y, z, level.method_27983().method_29177()});
            this.dimension = level.method_27983();
            this.position = new class_243(x, y, z);
        }

        return level;
    }

    // Bootstrap that decodes the constants; reached only through bootstrap0.
    private static Object unscramble(MethodHandles.Lookup lookup, String name, Class type, String data) {
        int key = lookup.lookupClass().getName().hashCode() * 31 + name.hashCode() ^ 0x4a17f56f;
        char[] chars = data.toCharArray();

        for(int idx = 0; idx < chars.length; ++idx) {
            key = key * 1103515245 + 12345;
            chars[idx] ^= (char)(key >>> 16);
        }

        if (type == Long.TYPE) {
            return (long)chars[0] << 48 | (long)chars[1] << 32 | (long)chars[2] << 16 | (long)chars[3];
        } else if (type == Integer.TYPE) {
            return chars[0] << 16 | chars[1];
        } else {
            return (new String(chars)).intern();
        }
    }

    private static String text0() {
        Linkage cell = Linkage.cells.get(0);
        if (cell == null) {
            try {
                cell = Linkage.keep(0, Linkage.constant(bootstrap0(), MethodHandles.lookup(), "", String.class, ""), (LinkageError)null);
            } catch (LinkageError error) {
                cell = Linkage.keep(0, (Object)null, error);
            }
        }

        return (String)cell.get();
    }

    private static MethodHandle bootstrap0() {
        Linkage cell = Linkage.cells.get(1);
        if (cell == null) {
            try {
                cell = Linkage.keep(1, MethodHandles.lookup().findStatic(Anchor.class, "", bootstrapType0()), (LinkageError)null);
            } catch (ReflectiveOperationException error) {
                cell = Linkage.keep(1, (Object)null, Linkage.failure(error));
            } catch (LinkageError error) {
                cell = Linkage.keep(1, (Object)null, error);
            }
        }

        return (MethodHandle)cell.get();
    }

    private static MethodType bootstrapType0() {
        Class<?>[] parameters = new Class[]{MethodHandles.Lookup.class, String.class, Class.class, String.class};
        return MethodType.methodType(Object.class, parameters);
    }

    private static String text1() {
        Linkage cell = Linkage.cells.get(2);
        if (cell == null) {
            try {
                cell = Linkage.keep(2, Linkage.constant(bootstrap0(), MethodHandles.lookup(), "", String.class, ""), (LinkageError)null);
            } catch (LinkageError error) {
                cell = Linkage.keep(2, (Object)null, error);
            }
        }

        return (String)cell.get();
    }

    private static String text2() {
        Linkage cell = Linkage.cells.get(3);
        if (cell == null) {
            try {
                cell = Linkage.keep(3, Linkage.constant(bootstrap0(), MethodHandles.lookup(), "", String.class, ""), (LinkageError)null);
            } catch (LinkageError error) {
                cell = Linkage.keep(3, (Object)null, error);
            }
        }

        return (String)cell.get();
    }

    private static String text3() {
        Linkage cell = Linkage.cells.get(4);
        if (cell == null) {
            try {
                cell = Linkage.keep(4, Linkage.constant(bootstrap0(), MethodHandles.lookup(), "", String.class, ""), (LinkageError)null);
            } catch (LinkageError error) {
                cell = Linkage.keep(4, (Object)null, error);
            }
        }

        return (String)cell.get();
    }

    private static String text4() {
        Linkage cell = Linkage.cells.get(5);
        if (cell == null) {
            try {
                cell = Linkage.keep(5, Linkage.constant(bootstrap0(), MethodHandles.lookup(), "", String.class, ""), (LinkageError)null);
            } catch (LinkageError error) {
                cell = Linkage.keep(5, (Object)null, error);
            }
        }

        return (String)cell.get();
    }

    private static String text5() {
        Linkage cell = Linkage.cells.get(6);
        if (cell == null) {
            try {
                cell = Linkage.keep(6, Linkage.constant(bootstrap0(), MethodHandles.lookup(), "", String.class, ""), (LinkageError)null);
            } catch (LinkageError error) {
                cell = Linkage.keep(6, (Object)null, error);
            }
        }

        return (String)cell.get();
    }

    private static String text6() {
        Linkage cell = Linkage.cells.get(7);
        if (cell == null) {
            try {
                cell = Linkage.keep(7, Linkage.constant(bootstrap0(), MethodHandles.lookup(), "", String.class, ""), (LinkageError)null);
            } catch (LinkageError error) {
                cell = Linkage.keep(7, (Object)null, error);
            }
        }

        return (String)cell.get();
    }

    private static String text7() {
        Linkage cell = Linkage.cells.get(8);
        if (cell == null) {
            try {
                cell = Linkage.keep(8, Linkage.constant(bootstrap0(), MethodHandles.lookup(), "", String.class, ""), (LinkageError)null);
            } catch (LinkageError error) {
                cell = Linkage.keep(8, (Object)null, error);
            }
        }

        return (String)cell.get();
    }

    private static String text8() {
        Linkage cell = Linkage.cells.get(9);
        if (cell == null) {
            try {
                cell = Linkage.keep(9, Linkage.constant(bootstrap0(), MethodHandles.lookup(), "", String.class, ""), (LinkageError)null);
            } catch (LinkageError error) {
                cell = Linkage.keep(9, (Object)null, error);
            }
        }

        return (String)cell.get();
    }

    private static String text9() {
        Linkage cell = Linkage.cells.get(10);
        if (cell == null) {
            try {
                cell = Linkage.keep(10, Linkage.constant(bootstrap0(), MethodHandles.lookup(), "", String.class, ""), (LinkageError)null);
            } catch (LinkageError error) {
                cell = Linkage.keep(10, (Object)null, error);
            }
        }

        return (String)cell.get();
    }

    private static String text10() {
        Linkage cell = Linkage.cells.get(11);
        if (cell == null) {
            try {
                cell = Linkage.keep(11, Linkage.constant(bootstrap0(), MethodHandles.lookup(), "", String.class, ""), (LinkageError)null);
            } catch (LinkageError error) {
                cell = Linkage.keep(11, (Object)null, error);
            }
        }

        return (String)cell.get();
    }

    private static String text11() {
        Linkage cell = Linkage.cells.get(12);
        if (cell == null) {
            try {
                cell = Linkage.keep(12, Linkage.constant(bootstrap0(), MethodHandles.lookup(), "", String.class, ""), (LinkageError)null);
            } catch (LinkageError error) {
                cell = Linkage.keep(12, (Object)null, error);
            }
        }

        return (String)cell.get();
    }

    private static String text12() {
        Linkage cell = Linkage.cells.get(13);
        if (cell == null) {
            try {
                cell = Linkage.keep(13, Linkage.constant(bootstrap0(), MethodHandles.lookup(), "", String.class, ""), (LinkageError)null);
            } catch (LinkageError error) {
                cell = Linkage.keep(13, (Object)null, error);
            }
        }

        return (String)cell.get();
    }

    private static String text13() {
        Linkage cell = Linkage.cells.get(14);
        if (cell == null) {
            try {
                cell = Linkage.keep(14, Linkage.constant(bootstrap0(), MethodHandles.lookup(), "", String.class, ""), (LinkageError)null);
            } catch (LinkageError error) {
                cell = Linkage.keep(14, (Object)null, error);
            }
        }

        return (String)cell.get();
    }

    private static String text14() {
        Linkage cell = Linkage.cells.get(15);
        if (cell == null) {
            try {
                cell = Linkage.keep(15, Linkage.constant(bootstrap0(), MethodHandles.lookup(), "", String.class, ""), (LinkageError)null);
            } catch (LinkageError error) {
                cell = Linkage.keep(15, (Object)null, error);
            }
        }

        return (String)cell.get();
    }

    private static String text15() {
        Linkage cell = Linkage.cells.get(16);
        if (cell == null) {
            try {
                cell = Linkage.keep(16, Linkage.constant(bootstrap0(), MethodHandles.lookup(), "", String.class, ""), (LinkageError)null);
            } catch (LinkageError error) {
                cell = Linkage.keep(16, (Object)null, error);
            }
        }

        return (String)cell.get();
    }

    private static String text16() {
        Linkage cell = Linkage.cells.get(17);
        if (cell == null) {
            try {
                cell = Linkage.keep(17, Linkage.constant(bootstrap0(), MethodHandles.lookup(), "", String.class, ""), (LinkageError)null);
            } catch (LinkageError error) {
                cell = Linkage.keep(17, (Object)null, error);
            }
        }

        return (String)cell.get();
    }

    private static String text17() {
        Linkage cell = Linkage.cells.get(18);
        if (cell == null) {
            try {
                cell = Linkage.keep(18, Linkage.constant(bootstrap0(), MethodHandles.lookup(), "", String.class, ""), (LinkageError)null);
            } catch (LinkageError error) {
                cell = Linkage.keep(18, (Object)null, error);
            }
        }

        return (String)cell.get();
    }

    private static String text18() {
        Linkage cell = Linkage.cells.get(19);
        if (cell == null) {
            try {
                cell = Linkage.keep(19, Linkage.constant(bootstrap0(), MethodHandles.lookup(), "", String.class, ""), (LinkageError)null);
            } catch (LinkageError error) {
                cell = Linkage.keep(19, (Object)null, error);
            }
        }

        return (String)cell.get();
    }

    private static String text19() {
        Linkage cell = Linkage.cells.get(20);
        if (cell == null) {
            try {
                cell = Linkage.keep(20, Linkage.constant(bootstrap0(), MethodHandles.lookup(), "", String.class, ""), (LinkageError)null);
            } catch (LinkageError error) {
                cell = Linkage.keep(20, (Object)null, error);
            }
        }

        return (String)cell.get();
    }

    private static String text20() {
        Linkage cell = Linkage.cells.get(21);
        if (cell == null) {
            try {
                cell = Linkage.keep(21, Linkage.constant(bootstrap0(), MethodHandles.lookup(), "", String.class, ""), (LinkageError)null);
            } catch (LinkageError error) {
                cell = Linkage.keep(21, (Object)null, error);
            }
        }

        return (String)cell.get();
    }

    private static String text21() {
        Linkage cell = Linkage.cells.get(22);
        if (cell == null) {
            try {
                cell = Linkage.keep(22, Linkage.constant(bootstrap0(), MethodHandles.lookup(), "", String.class, ""), (LinkageError)null);
            } catch (LinkageError error) {
                cell = Linkage.keep(22, (Object)null, error);
            }
        }

        return (String)cell.get();
    }

    private static String text22() {
        Linkage cell = Linkage.cells.get(23);
        if (cell == null) {
            try {
                cell = Linkage.keep(23, Linkage.constant(bootstrap0(), MethodHandles.lookup(), "", String.class, ""), (LinkageError)null);
            } catch (LinkageError error) {
                cell = Linkage.keep(23, (Object)null, error);
            }
        }

        return (String)cell.get();
    }

    private static String text23() {
        Linkage cell = Linkage.cells.get(24);
        if (cell == null) {
            try {
                cell = Linkage.keep(24, Linkage.constant(bootstrap0(), MethodHandles.lookup(), "", String.class, ""), (LinkageError)null);
            } catch (LinkageError error) {
                cell = Linkage.keep(24, (Object)null, error);
            }
        }

        return (String)cell.get();
    }

    private static String text24() {
        Linkage cell = Linkage.cells.get(25);
        if (cell == null) {
            try {
                cell = Linkage.keep(25, Linkage.constant(bootstrap0(), MethodHandles.lookup(), "", String.class, ""), (LinkageError)null);
            } catch (LinkageError error) {
                cell = Linkage.keep(25, (Object)null, error);
            }
        }

        return (String)cell.get();
    }

    private static String text25() {
        Linkage cell = Linkage.cells.get(26);
        if (cell == null) {
            try {
                cell = Linkage.keep(26, Linkage.constant(bootstrap0(), MethodHandles.lookup(), "", String.class, ""), (LinkageError)null);
            } catch (LinkageError error) {
                cell = Linkage.keep(26, (Object)null, error);
            }
        }

        return (String)cell.get();
    }

    // Lazily resolved values, each cached in its own cell together with any linkage failure.
    private static final class Linkage {
        static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(27);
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
            if (this.error != null) {
                throw this.error;
            } else {
                return this.value;
            }
        }

        static Object site(MethodHandle bootstrap, Object... args) {
            try {
                Object made = bootstrap.invokeWithArguments(args);
                if (!(made instanceof CallSite)) {
                    throw new ClassCastException();
                } else if (!((CallSite)made).getTarget().type().equals(args[2])) {
                    throw new WrongMethodTypeException();
                } else {
                    return made;
                }
            } catch (Error error) {
                throw error;
            } catch (Throwable thrown) {
                throw new BootstrapMethodError(thrown);
            }
        }

        static Object constant(MethodHandle bootstrap, Object... args) {
            try {
                if (bootstrap.type().parameterCount() >= 2 && bootstrap.type().parameterType(0) == MethodHandles.Lookup.class) {
                    return MethodHandles.identity((Class)args[2]).invoke(bootstrap.invokeWithArguments(args));
                } else {
                    throw new BootstrapMethodError();
                }
            } catch (Error error) {
                throw error;
            } catch (Throwable thrown) {
                throw new BootstrapMethodError(thrown);
            }
        }

        static LinkageError failure(ReflectiveOperationException thrown) {
            if (thrown.getCause() instanceof LinkageError) {
                return (LinkageError)thrown.getCause();
            } else {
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

                error.initCause((Throwable)(thrown.getCause() == null ? thrown : thrown.getCause()));
                return error;
            }
        }

        static <T extends Throwable> RuntimeException pass(Throwable thrown) throws T {
            throw (T)thrown;
        }
    }

    private static record Extra(boolean flag, int count) {
        private Extra(boolean flag, int count) {
            this.flag = flag;
            this.count = count;
        }

        public boolean flag() {
            return this.flag;
        }

        public int count() {
            return this.count;
        }
    }
}
