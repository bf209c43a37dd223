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

import net.minecraft.core.BlockPos;
import net.minecraft.core.UUIDUtil;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.Vec3;

final class I111 {
    private static final MapCodec<State> stateCodec = RecordCodecBuilder.mapCodec(instance -> instance.group(
            Codec.BOOL.optionalFieldOf(text0(), false).forGetter(State::flag),
            Codec.INT.optionalFieldOf(text1(), 0).forGetter(State::counter)
    ).apply(instance, State::new));
    static final Codec<I111> CODEC = RecordCodecBuilder.create(instance -> instance.group(
            UUIDUtil.CODEC.fieldOf(text2()).forGetter(i -> i.uuid),
            Level.RESOURCE_KEY_CODEC.fieldOf(text3()).forGetter(i -> i.dimension),
            Vec3.CODEC.fieldOf(text4()).forGetter(i -> i.position),
            Codec.FLOAT.optionalFieldOf(text5(), 0.0f).forGetter(i -> i.angle),
            Codec.FLOAT.fieldOf(text6()).forGetter(i -> i.lowFloat),
            Codec.FLOAT.fieldOf(text7()).forGetter(i -> i.highFloat),
            Codec.INT.fieldOf(text8()).forGetter(i -> i.count),
            BlockPos.CODEC.optionalFieldOf(text9()).forGetter(i -> Optional.ofNullable(i.anchor)),
            Codec.BOOL.optionalFieldOf(text10()).forGetter(i -> Optional.of(i.active)),
            Codec.BOOL.optionalFieldOf(text11(), false).forGetter(i -> i.flagB),
            CompoundTag.CODEC.optionalFieldOf(text12()).forGetter(i -> Optional.empty()),
            Codec.INT.optionalFieldOf(text13(), 0).forGetter(i -> i.intA),
            Codec.INT.optionalFieldOf(text14(), 0).forGetter(i -> i.intB),
            Codec.BOOL.optionalFieldOf(text15(), false).forGetter(i -> i.flagC),
            Codec.BYTE_BUFFER.optionalFieldOf(text16()).forGetter(i -> i.payload.length == 0 ? Optional.empty() : Optional.of(ByteBuffer.wrap(i.payload))),
            stateCodec.forGetter(i -> new State(i.stateFlag, i.stateCount))
    ).apply(instance, (uuid, dimension, position, angle, lowFloat, highFloat, count, anchorOpt, activeOpt, flagB, tagOpt, intA, intB, flagC, payloadOpt, state) -> new I111(
            uuid,
            dimension,
            position,
            angle.floatValue(),
            lowFloat.floatValue(),
            highFloat.floatValue(),
            count.intValue(),
            anchorOpt,
            activeOpt,
            flagB.booleanValue(),
            tagOpt,
            intA.intValue(),
            intB.intValue(),
            flagC.booleanValue(),
            payloadOpt,
            state
    )));
    private static final double WORLD_BORDER = 2.9999E07;
    private static final double RANGE_A = 4096.0;
    private static final double RANGE_B = 4096.0;

    final UUID uuid;
    ResourceKey<Level> dimension;
    Vec3 position = Vec3.ZERO;
    float angle;
    float lowFloat;
    float highFloat;
    int count = 1;
    BlockPos anchor;
    boolean active;
    boolean flagB;
    int intA;
    int intB;
    boolean flagC;
    byte[] payload = new byte[0];
    boolean stateFlag;
    int stateCount;

    I111(UUID uuid) {
        this.uuid = uuid;
    }

    private I111(
            UUID uuid,
            ResourceKey<Level> dimension,
            Vec3 position,
            float angle,
            float lowFloat,
            float highFloat,
            int count,
            Optional<BlockPos> anchorOpt,
            Optional<Boolean> activeOpt,
            boolean flagB,
            Optional<CompoundTag> tagOpt,
            int intA,
            int intB,
            boolean flagC,
            Optional<ByteBuffer> payloadOpt,
            State state
    ) {
        this.uuid = uuid;
        this.dimension = dimension;
        this.position = position;
        this.angle = angle;
        this.lowFloat = lowFloat;
        this.highFloat = highFloat;
        this.count = count;
        this.anchor = anchorOpt.orElse(null);
        this.active = activeOpt.orElse(count > 1 || lowFloat < highFloat);
        this.flagB = flagB;
        // Older saves keep these values in a nested tag
        tagOpt.ifPresent(tag -> {
            this.anchor = tag.getLong(text17()).map(BlockPos::of).orElse(this.anchor);
            this.active = tag.getBooleanOr(text18(), this.active);
            this.flagB = tag.getBooleanOr(text19(), this.flagB);
            this.angle = tag.getListOrEmpty(text20()).getFloatOr(0, this.angle);
        });
        this.intA = intA;
        this.intB = intB;
        this.flagC = flagC;
        this.stateFlag = state.flag();
        this.stateCount = state.counter();
        payloadOpt.ifPresent(buffer -> {
            this.payload = new byte[buffer.remaining()];
            buffer.duplicate().get(this.payload);
        });
    }

    byte[] toBytes() {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        try (DataOutputStream out = new DataOutputStream(stream)) {
            out.writeUTF(this.dimension == null ? text21() : this.dimension.identifier().toString());
            out.writeDouble(this.position.x + 0.0);
            out.writeDouble(this.position.y + 0.0);
            out.writeDouble(this.position.z + 0.0);
            out.writeBoolean(this.anchor != null);
            out.writeLong(this.anchor == null ? 0L : this.anchor.asLong());
            out.writeBoolean(this.active);
            out.writeBoolean(this.flagB);
            out.writeInt(this.intA);
            out.writeInt(this.intB);
            if (this.stateFlag) {
                out.writeBoolean(true);
            }
        } catch (IOException ignored) {
        }
        return stream.toByteArray();
    }

    void resetToSpawn(net.minecraft.server.MinecraftServer server) {
        ServerLevel level = server.overworld();
        Vec3 spawn = Vec3.atBottomCenterOf(level.getRespawnData().pos());
        if (this.dimension == Level.OVERWORLD && withinRange(this.position, spawn, 4096.0)) {
            return;
        }
        moveTo(level, spawn.x, spawn.z);
    }

    void locate(net.minecraft.server.MinecraftServer server) {
        for (ServerLevel level : server.getAllLevels()) {
            double[] found = cyou.rimuru.mrityu.tamper.II11.do__8.do__16(this.uuid, level);
            if (found == null) {
                continue;
            }
            if (this.dimension != level.dimension() || !withinRange(this.position, new Vec3(found[0], 0.0, found[1]), 4096.0)) {
                moveTo(level, found[0], found[1]);
            }
            return;
        }
    }

    private static boolean withinRange(Vec3 from, Vec3 to, double range) {
        double dx = from.x - to.x;
        double dz = from.z - to.z;
        return Double.isFinite(dx) && Double.isFinite(dz) && dx * dx + dz * dz <= range * range;
    }

    private void moveTo(ServerLevel level, double x, double z) {
        level.getChunk(Mth.floor(x) >> 4, Mth.floor(z) >> 4);
        double y = level.getHeight(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, Mth.floor(x), Mth.floor(z)) + 2.0;
        MrityuDemo.LOGGER.warn(text22(), this.uuid, this.dimension == null ? text23() : this.dimension.identifier(), this.position, x, y, z, level.dimension().identifier());
        this.dimension = level.dimension();
        this.position = new Vec3(x, y, z);
    }

    // Falls back to the overworld and a safe surface position when the stored location is unusable
    ServerLevel resolveLevel(MinecraftServer server) {
        boolean dimensionMissing = this.dimension == null || this.dimension == IIII1.do_;
        ServerLevel level = dimensionMissing ? null : server.getLevel(this.dimension);
        boolean levelMissing = level == null;
        if (levelMissing) {
            level = server.overworld();
        }
        Vec3 pos = this.position;
        boolean invalidXZ = !Double.isFinite(pos.x) || !Double.isFinite(pos.z) ||
                Math.abs(pos.x) > WORLD_BORDER || Math.abs(pos.z) > WORLD_BORDER;
        if (invalidXZ) {
            level = server.overworld();
            pos = Vec3.atBottomCenterOf(level.getRespawnData().pos());
        }
        boolean invalidY = !Double.isFinite(pos.y) ||
                pos.y < level.getMinY() - 64.0 ||
                pos.y > level.getMaxY() + 512.0;
        if (levelMissing || invalidXZ || invalidY) {
            double cx = Double.isFinite(pos.x) ? Mth.clamp(pos.x, -WORLD_BORDER, WORLD_BORDER) : 0.0;
            double cz = Double.isFinite(pos.z) ? Mth.clamp(pos.z, -WORLD_BORDER, WORLD_BORDER) : 0.0;
            level.getChunk(Mth.floor(cx) >> 4, Mth.floor(cz) >> 4);
            double cy = level.getHeight(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, Mth.floor(cx), Mth.floor(cz)) + 2.0;
            MrityuDemo.LOGGER.warn(text24(), this.uuid, this.dimension == null ? text25() : this.dimension.identifier(), this.position, cx, cy, cz, level.dimension().identifier());
            this.dimension = level.dimension();
            this.position = new Vec3(cx, cy, cz);
        }
        return level;
    }

    private record State(boolean flag, int counter) {
    }

    // Decodes an encrypted constant using a key derived from the caller class and constant name
    private static Object bootstrap(MethodHandles.Lookup _caller, String _name, Class _type, String _value) {
        int key = _caller.lookupClass().getName().hashCode() * 31 + _name.hashCode() ^ 0xA3700A2E;
        char[] chars = _value.toCharArray();
        for (int idx = 0; idx < chars.length; idx++) {
            key = key * 1103515245 + 12345;
            chars[idx] = (char) (chars[idx] ^ (key >>> 16));
        }
        if (_type == long.class) {
            return ((long) chars[0] << 48) | ((long) chars[1] << 32) | ((long) chars[2] << 16) | chars[3];
        }
        if (_type == int.class) {
            return (chars[0] << 16) | chars[1];
        }
        return new String(chars).intern();
    }

    private static String text0() {
        Linkage linked = Linkage.cells.get(0);
        if (linked == null) {
            try {
                linked = Linkage.keep(0, Linkage.constant(handle0(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(0, null, error);
            }
        }
        return (String) linked.get();
    }

    private static MethodHandle handle0() {
        Linkage linked = Linkage.cells.get(1);
        if (linked == null) {
            try {
                linked = Linkage.keep(1, MethodHandles.lookup().findStatic(I111.class, "", type0()), null);
            } catch (ReflectiveOperationException error) {
                linked = Linkage.keep(1, null, Linkage.failure(error));
            } catch (LinkageError error) {
                linked = Linkage.keep(1, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }

    private static MethodType type0() {
        final Class<?>[] parameters = new Class<?>[]{MethodHandles.Lookup.class, String.class, Class.class, String.class};
        return MethodType.methodType(Object.class, parameters);
    }

    private static String text1() {
        Linkage linked = Linkage.cells.get(2);
        if (linked == null) {
            try {
                linked = Linkage.keep(2, Linkage.constant(handle0(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(2, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String text2() {
        Linkage linked = Linkage.cells.get(3);
        if (linked == null) {
            try {
                linked = Linkage.keep(3, Linkage.constant(handle0(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(3, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String text3() {
        Linkage linked = Linkage.cells.get(4);
        if (linked == null) {
            try {
                linked = Linkage.keep(4, Linkage.constant(handle0(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(4, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String text4() {
        Linkage linked = Linkage.cells.get(5);
        if (linked == null) {
            try {
                linked = Linkage.keep(5, Linkage.constant(handle0(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(5, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String text5() {
        Linkage linked = Linkage.cells.get(6);
        if (linked == null) {
            try {
                linked = Linkage.keep(6, Linkage.constant(handle0(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(6, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String text6() {
        Linkage linked = Linkage.cells.get(7);
        if (linked == null) {
            try {
                linked = Linkage.keep(7, Linkage.constant(handle0(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(7, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String text7() {
        Linkage linked = Linkage.cells.get(8);
        if (linked == null) {
            try {
                linked = Linkage.keep(8, Linkage.constant(handle0(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(8, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String text8() {
        Linkage linked = Linkage.cells.get(9);
        if (linked == null) {
            try {
                linked = Linkage.keep(9, Linkage.constant(handle0(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(9, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String text9() {
        Linkage linked = Linkage.cells.get(10);
        if (linked == null) {
            try {
                linked = Linkage.keep(10, Linkage.constant(handle0(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(10, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String text10() {
        Linkage linked = Linkage.cells.get(11);
        if (linked == null) {
            try {
                linked = Linkage.keep(11, Linkage.constant(handle0(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(11, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String text11() {
        Linkage linked = Linkage.cells.get(12);
        if (linked == null) {
            try {
                linked = Linkage.keep(12, Linkage.constant(handle0(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(12, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String text12() {
        Linkage linked = Linkage.cells.get(13);
        if (linked == null) {
            try {
                linked = Linkage.keep(13, Linkage.constant(handle0(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(13, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String text13() {
        Linkage linked = Linkage.cells.get(14);
        if (linked == null) {
            try {
                linked = Linkage.keep(14, Linkage.constant(handle0(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(14, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String text14() {
        Linkage linked = Linkage.cells.get(15);
        if (linked == null) {
            try {
                linked = Linkage.keep(15, Linkage.constant(handle0(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(15, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String text15() {
        Linkage linked = Linkage.cells.get(16);
        if (linked == null) {
            try {
                linked = Linkage.keep(16, Linkage.constant(handle0(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(16, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String text16() {
        Linkage linked = Linkage.cells.get(17);
        if (linked == null) {
            try {
                linked = Linkage.keep(17, Linkage.constant(handle0(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(17, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String text17() {
        Linkage linked = Linkage.cells.get(18);
        if (linked == null) {
            try {
                linked = Linkage.keep(18, Linkage.constant(handle0(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(18, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String text18() {
        Linkage linked = Linkage.cells.get(19);
        if (linked == null) {
            try {
                linked = Linkage.keep(19, Linkage.constant(handle0(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(19, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String text19() {
        Linkage linked = Linkage.cells.get(20);
        if (linked == null) {
            try {
                linked = Linkage.keep(20, Linkage.constant(handle0(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(20, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String text20() {
        Linkage linked = Linkage.cells.get(21);
        if (linked == null) {
            try {
                linked = Linkage.keep(21, Linkage.constant(handle0(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(21, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String text21() {
        Linkage linked = Linkage.cells.get(22);
        if (linked == null) {
            try {
                linked = Linkage.keep(22, Linkage.constant(handle0(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(22, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String text22() {
        Linkage linked = Linkage.cells.get(23);
        if (linked == null) {
            try {
                linked = Linkage.keep(23, Linkage.constant(handle0(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(23, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String text23() {
        Linkage linked = Linkage.cells.get(24);
        if (linked == null) {
            try {
                linked = Linkage.keep(24, Linkage.constant(handle0(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(24, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String text24() {
        Linkage linked = Linkage.cells.get(25);
        if (linked == null) {
            try {
                linked = Linkage.keep(25, Linkage.constant(handle0(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(25, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String text25() {
        Linkage linked = Linkage.cells.get(26);
        if (linked == null) {
            try {
                linked = Linkage.keep(26, Linkage.constant(handle0(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(26, null, error);
            }
        }
        return (String) linked.get();
    }

    // Caches each resolved constant or handle, or the error raised while resolving it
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
            if (error != null) {
                throw error;
            }
            return value;
        }

        static Object site(MethodHandle bootstrap, Object... arguments) {
            try {
                Object made = bootstrap.invokeWithArguments(arguments);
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

        static <T extends Throwable> RuntimeException pass(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
