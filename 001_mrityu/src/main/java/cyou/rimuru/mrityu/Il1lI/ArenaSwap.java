package cyou.rimuru.mrityu.Il1lI;

import com.mojang.serialization.Codec;

import cyou.rimuru.mrityu.MrityuDemo;
import cyou.rimuru.mrityu.boss.II1l;
import cyou.rimuru.rimulib.api.CarveApi;

import java.io.IOException;
import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReferenceArray;

import net.minecraft.core.BlockPos;
import net.minecraft.core.SectionPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.NbtAccounter;
import net.minecraft.nbt.NbtIo;
import net.minecraft.nbt.NbtOps;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.level.ThreadedLevelLightEngine;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Relative;
import net.minecraft.world.entity.ai.village.poi.PoiTypes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraft.world.level.chunk.LevelChunkSection;
import net.minecraft.world.level.chunk.PalettedContainer;
import net.minecraft.world.level.chunk.PalettedContainerFactory;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.storage.LevelResource;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

import standin.StandIn;

final class ArenaSwap {

    private static final int ORIGIN_X = 216;
    private static final int ORIGIN_Z = 8;

    static final int LIMIT_Y = 261;

    // lifts a player standing below the recorded ground to half a block above it.
    private static final double HALF_BLOCK = 0.5;

    // minimum clearance of the boss anchor above the sampled ground.
    private static final double TWO_BLOCKS = 2.0;

    // spacing of the 3x3 ground samples around the boss anchor.
    private static final int GRID_STEP = 5;

    private static Session session;
    
    private static II1l boss;


    private ArenaSwap() {
    }

    static void reset() {
        session = null;
    }

    // true while the carved sections are in place.
    static boolean isSwapped() {
        return session != null && session.applied;
    }

    // starts a session in its time window, gathers and applies the carve, then moves the carried
    // entities until the restore tick puts the original sections back.
    static void tick(ServerLevel level, int id, long time, II1l currentBoss) {
        I1111.do__2(level);

        if (session == null && time >= startMin() && time < startMax()) {
            session = new Session(id);
        }

        if (session != null && !session.applied && time < gatherEnd()) {
            gather(level, time >= fullGatherTick() ? Integer.MAX_VALUE : 8);
            if (time >= applyTick()) {
                applyChunks(level);
                collectEntities(level, currentBoss);
            }
        }

        if (session != null && session.applied) {
            if (time >= restoreTick()) {
                restore(level);
            } else {
                moveCarried(level, time);
            }
        }
    }

    private static void gather(ServerLevel level, int budget) {
        Session session = ArenaSwap.session;
        int done = 0;
        while (done < budget && session.cursor < session.chunkKeys.length) {
            long key = session.chunkKeys[session.cursor];
            LevelChunk chunk = level.getChunk(ChunkPos.getX(key), ChunkPos.getZ(key));
            session.snapshots.add(scanChunk(level, session, chunk));
            done++;
            session.cursor++;
        }

        if (session.cursor >= session.chunkKeys.length && !session.gathered) {
            session.gathered = true;
            Codec<PalettedContainer<BlockState>> codec = PalettedContainerFactory.create(level.registryAccess()).blockStatesContainerCodec();
            writeSave(level, session, codec);
        }
    }

    private static ChunkSnapshot scanChunk(ServerLevel level, Session session, LevelChunk chunk) {
        LevelChunkSection[] sections = chunk.getSections();
        ChunkSnapshot snapshot = new ChunkSnapshot(chunk.getPos().pack(), sections.length);
        int originX = chunk.getPos().getMinBlockX();
        int originZ = chunk.getPos().getMinBlockZ();

        int[] floors = new int[256];
        int[] surfaces = new int[256];
        int floorMin = Integer.MAX_VALUE;
        int topMax = Integer.MIN_VALUE;
        for (int c = 0; c < 256; c++) {
            int x = originX + (c & 15);
            int z = originZ + (c >> 4);
            int floor = lI1lI.do__9(x, z, session.id);
            floors[c] = floor;
            surfaces[c] = Integer.MIN_VALUE;
            if (floor == Integer.MIN_VALUE) {
                continue;
            }
            int i = (z - session.minZ) * session.width + x - session.minX;
            session.heights[i] = chunk.getHeight(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, x & 15, z & 15) + 1;
            int top = chunk.getHeight(Heightmap.Types.WORLD_SURFACE, x & 15, z & 15);
            if (top >= floor) {
                surfaces[c] = top;
                floorMin = Math.min(floorMin, floor);
                topMax = Math.max(topMax, top);
            }
        }
        if (floorMin > topMax) {
            return snapshot;
        }

        BlockState air = Blocks.AIR.defaultBlockState();
        BlockPos.MutableBlockPos pos = new BlockPos.MutableBlockPos();
        for (int idx = 0; idx < sections.length; idx++) {
            LevelChunkSection section = sections[idx];
            int baseY = SectionPos.sectionToBlockCoord(chunk.getSectionYFromSectionIndex(idx));
            if (baseY + 15 < floorMin || baseY > topMax || section.hasOnlyAir()) {
                continue;
            }

            PalettedContainer<BlockState> replaced = null;
            for (int c = 0; c < 256; c++) {
                if (surfaces[c] == Integer.MIN_VALUE) {
                    continue;
                }
                int yLo = Math.max(floors[c], baseY);
                int yHi = Math.min(surfaces[c], baseY + 15);
                int lx = c & 15;
                int lz = c >> 4;
                for (int y = yLo; y <= yHi; y++) {
                    BlockState old = section.getBlockState(lx, y - baseY, lz);
                    if (old.isAir()) {
                        continue;
                    }
                    if (replaced == null) {
                        replaced = section.getStates().copy();
                    }
                    replaced.set(lx, y - baseY, lz, air);
                    snapshot.columnTop[c] = Math.max(snapshot.columnTop[c], y);

                    pos.set(originX + lx, y, originZ + lz);
                    if (PoiTypes.hasPoi(old)) {
                        snapshot.poi.put(pos.immutable(), old);
                    }
                    if (old.hasBlockEntity()) {
                        BlockEntity blockEntity = chunk.getBlockEntity(pos);
                        if (blockEntity != null) {
                            snapshot.blockEntities.put(pos.immutable(), blockEntity.saveWithFullMetadata(level.registryAccess()));
                        }
                    }
                }
            }

            if (replaced != null) {
                LevelChunkSection swap = new LevelChunkSection(replaced, section.getBiomes());
                swap.recalcBlockCounts();
                snapshot.oldSections[idx] = section;
                snapshot.newSections[idx] = swap;
            }
        }
        return snapshot;
    }

    // swaps the carved sections into every scanned chunk and marks the session applied.
    private static void applyChunks(ServerLevel level) {
        Session session = ArenaSwap.session;
        BlockState air = Blocks.AIR.defaultBlockState();
        List<LevelChunk> touched = new ArrayList<>();

        for (ChunkSnapshot snapshot : session.snapshots) {
            LevelChunk chunk = level.getChunk(ChunkPos.getX(snapshot.chunkKey), ChunkPos.getZ(snapshot.chunkKey));
            if (!hasSections(snapshot.newSections)) {
                continue;
            }
            for (Map.Entry<BlockPos, BlockState> entry : snapshot.poi.entrySet()) {
                level.updatePOIOnBlockStateChange(entry.getKey(), entry.getValue(), air);
            }
            CarveApi.swap(level, chunk, snapshot.newSections);
            touched.add(chunk);
        }

        session.applied = true;

        Vec3 center = lI1lI.do__3(session.id);
        I1111.do_(level, touched, Mth.floor(center.x), Mth.floor(center.z));
        MrityuDemo.LOGGER.info(applyLog(), new Object[]{session.snapshots.size()});
    }

    private static void restore(ServerLevel level) {
        Session session = ArenaSwap.session;
        ArenaSwap.session = null;

        BlockState air = Blocks.AIR.defaultBlockState();
        ThreadedLevelLightEngine lightEngine = level.getChunkSource().getLightEngine();

        List<Long> restored = new ArrayList<>();
        for (ChunkSnapshot snapshot : session.snapshots) {
            if (!hasSections(snapshot.oldSections)) {
                continue;
            }
            LevelChunk chunk = level.getChunk(ChunkPos.getX(snapshot.chunkKey), ChunkPos.getZ(snapshot.chunkKey));
            CarveApi.swap(level, chunk, snapshot.oldSections);

            for (Map.Entry<BlockPos, BlockState> entry : snapshot.poi.entrySet()) {
                level.updatePOIOnBlockStateChange(entry.getKey(), air, entry.getValue());
            }
            restoreBlockEntities(level, chunk, snapshot.blockEntities);

            CarveApi.relight(level, chunk);
            int originX = chunk.getPos().getMinBlockX();
            int originZ = chunk.getPos().getMinBlockZ();
            for (int c = 0; c < 256; c++) {
                if (snapshot.columnTop[c] != Integer.MIN_VALUE) {
                    lightEngine.checkBlock(new BlockPos(originX + (c & 15), snapshot.columnTop[c], originZ + (c >> 4)));
                }
            }

            restored.add(snapshot.chunkKey);
        }

        lI1Il.do__4(level, restored.stream().mapToLong(Long::longValue).toArray());

        releaseCarried(session);
        deleteSave(level);
        MrityuDemo.LOGGER.info(restoreLog(), new Object[]{restored.size()});
    }

    private static void restoreBlockEntities(ServerLevel level, LevelChunk chunk, Map<BlockPos, CompoundTag> saved) {
        for (var entry : saved.entrySet()) {
            BlockState placed = chunk.getBlockState(entry.getKey());
            BlockEntity blockEntity = BlockEntity.loadStatic(entry.getKey(), placed, entry.getValue(), level.registryAccess());
            if (blockEntity != null) {
                chunk.addAndRegisterBlockEntity(blockEntity);
            }
        }
    }

    private static boolean hasSections(LevelChunkSection[] sections) {
        for (LevelChunkSection section : sections) {
            if (section != null) {
                return true;
            }
        }
        return false;
    }

    private static void collectEntities(ServerLevel level, II1l currentBoss) {
        Session session = ArenaSwap.session;
        session.carried.clear();

        for (ServerPlayer player : level.players()) {
            if (player.isSpectator() || !lI1lI.do__10(player.getBlockX(), player.getBlockZ())) {
                continue;
            }
            int floor = session.heightAt(player.getBlockX(), player.getBlockZ());
            Vec3 from = player.position();
            Vec3 to = (floor == Integer.MIN_VALUE || from.y >= floor)
                    ? from
                    : new Vec3(from.x, floor + HALF_BLOCK, from.z);
            session.carried.add(new Carried(player, from, to, player.isNoGravity()));
        }

        int[] bounds = lI1lI.do__11();
        AABB volume = new AABB(bounds[0], session.id + 60, bounds[1], bounds[2] + 1, level.getMaxY(), bounds[3] + 1);
        // living non-player, non-stand-in entities above the carve floor are held in place without gravity.
        for (Entity entity : level.getEntities((Entity) null, volume, entity -> !(entity instanceof Player)
                && !(entity instanceof StandIn)
                && entity.isAlive()
                && lI1lI.do__10(entity.getBlockX(), entity.getBlockZ())
                && entity.getY() >= lI1lI.do__9(entity.getBlockX(), entity.getBlockZ(), session.id) - 1)) {
            session.carried.add(new Carried(entity, entity.position(), entity.position(), entity.isNoGravity()));
            entity.setNoGravity(true);
        }

        if (currentBoss != null && currentBoss.new__2()) {
            Vec3 to = lI1lI.do__3(session.id);
            int top = Integer.MIN_VALUE;
            for (int dx = -GRID_STEP; dx <= GRID_STEP; dx += GRID_STEP) {
                for (int dz = -GRID_STEP; dz <= GRID_STEP; dz += GRID_STEP) {
                    top = Math.max(top, session.heightAt(Mth.floor(to.x) + dx, Mth.floor(to.z) + dz));
                }
            }
            double y = top == Integer.MIN_VALUE ? to.y : Math.max(to.y, top + TWO_BLOCKS);
            session.carried.add(new Carried(null, to, new Vec3(to.x, y, to.z), false));
            boss = currentBoss;
        }
    }

    // smootherstep over 54 ticks from the ease start.
    private static double ease(long time) {
        double t = Mth.clamp((time - easeStart()) / 54.0, 0.0, 1.0);
        t = t * t * t * (t * (t * 6 - 15) + 10);
        return t;
    }

    // the eased boss anchor position, or null when no boss is carried.
    static Vec3 bossPosition(long time) {
        if (session == null || !session.applied || boss == null) {
            return null;
        }
        for (Carried carried : session.carried) {
            if (carried.entity() == null) {
                return carried.from().lerp(carried.to(), ease(time));
            }
        }
        return null;
    }

    private static void moveCarried(ServerLevel level, long time) {
        double t = ease(time);
        for (Carried carried : session.carried) {
            Vec3 target = carried.from().lerp(carried.to(), t);

            if (carried.entity() == null) {
                continue;
            }
            Entity entity = carried.entity();
            if (entity.isRemoved() || entity.level() != level) {
                continue;
            }
            entity.setDeltaMovement(Vec3.ZERO);
            entity.resetFallDistance();
            if (entity instanceof ServerPlayer player) {
                if (!player.isAlive()) {
                    continue;
                }
                player.teleportTo(level, target.x, target.y, target.z, Relative.ROTATION, 0.0F, 0.0F, false);
            } else {
                entity.teleportTo(target.x, target.y, target.z);
            }
        }
    }

    private static void releaseCarried(Session session) {
        for (Carried carried : session.carried) {
            Entity entity = carried.entity();
            if (entity == null || entity.isRemoved()) {
                continue;
            }
            entity.setDeltaMovement(Vec3.ZERO);
            entity.resetFallDistance();
            if (!(entity instanceof ServerPlayer)) {
                entity.setNoGravity(carried.noGravity());
            }
        }
        session.carried.clear();
        boss = null;
    }

    static boolean isOwner(II1l owner) {
        return boss == owner;
    }

    private static Path savePath(ServerLevel level) {
        return level.getServer().getWorldPath(LevelResource.ROOT).resolve(saveDirName()).resolve(saveFileName());
    }

    // writes the original sections and block entities so an interrupted swap can be undone on load.
    private static void writeSave(ServerLevel level, Session session, Codec<PalettedContainer<BlockState>> codec) {
        CompoundTag root = new CompoundTag();
        ListTag chunkList = new ListTag();
        int stored = 0;
        for (ChunkSnapshot snapshot : session.snapshots) {
            LevelChunk chunk = level.getChunk(ChunkPos.getX(snapshot.chunkKey), ChunkPos.getZ(snapshot.chunkKey));
            for (int i = 0; i < snapshot.oldSections.length; i++) {
                LevelChunkSection section = snapshot.oldSections[i];
                if (section == null) {
                    continue;
                }
                CompoundTag entry = new CompoundTag();
                entry.putInt(saveChunkX(), ChunkPos.getX(snapshot.chunkKey));
                entry.putInt(saveChunkZ(), ChunkPos.getZ(snapshot.chunkKey));
                entry.putInt(saveSectionY(), chunk.getSectionYFromSectionIndex(i));
                entry.put(saveStates(), codec.encodeStart(NbtOps.INSTANCE, section.getStates()).getOrThrow());
                chunkList.add(entry);
                stored++;
            }
        }
        root.put(saveChunkList(), chunkList);

        ListTag blockEntityList = new ListTag();
        for (ChunkSnapshot snapshot : session.snapshots) {
            for (var entry : snapshot.blockEntities.entrySet()) {
                CompoundTag data = entry.getValue().copy();
                data.putInt(saveBlockX(), entry.getKey().getX());
                data.putInt(saveBlockY(), entry.getKey().getY());
                data.putInt(saveBlockZ(), entry.getKey().getZ());
                blockEntityList.add(data);
            }
        }
        root.put(saveBlockEntityList(), blockEntityList);

        try {
            Path file = savePath(level);
            Files.createDirectories(file.getParent());
            NbtIo.writeCompressed(root, file);
            MrityuDemo.LOGGER.info(saveLog(), new Object[]{stored});
        } catch (IOException e) {
            MrityuDemo.LOGGER.error(saveError(), new Object[]{e});
        }
    }

    private static void deleteSave(ServerLevel level) {
        try {
            Files.deleteIfExists(savePath(level));
        } catch (IOException e) {
            MrityuDemo.LOGGER.warn(deleteWarn(), new Object[]{e});
        }
    }

    // puts back sections and block entities from a leftover save; returns whether one was found.
    static boolean readSave(ServerLevel level) {
        session = null;
        boss = null;
        Path file = savePath(level);
        if (!Files.exists(file)) {
            return false;
        }
        CompoundTag root;
        try {
            root = NbtIo.readCompressed(file, NbtAccounter.unlimitedHeap());
        } catch (IOException e) {
            MrityuDemo.LOGGER.error(loadError(), new Object[]{e});
            deleteSave(level);
            return false;
        }

        Codec<PalettedContainer<BlockState>> codec = PalettedContainerFactory.create(level.registryAccess()).blockStatesContainerCodec();
        Map<Long, LevelChunkSection[]> byChunk = new HashMap<>();
        ListTag list = root.getListOrEmpty(loadChunks());
        for (int i = 0; i < list.size(); i++) {
            CompoundTag entry = list.getCompoundOrEmpty(i);
            int cx = entry.getIntOr(loadChunkX(), 0);
            int cz = entry.getIntOr(loadChunkZ(), 0);
            LevelChunk chunk = level.getChunk(cx, cz);
            int idx = chunk.getSectionIndexFromSectionY(entry.getIntOr(loadSectionY(), 0));
            if (idx < 0 || idx >= chunk.getSections().length) {
                continue;
            }
            PalettedContainer<BlockState> states = codec.parse(NbtOps.INSTANCE, entry.get(loadStates())).getOrThrow();
            LevelChunkSection section = new LevelChunkSection(states, chunk.getSections()[idx].getBiomes());
            section.recalcBlockCounts();
            byChunk.computeIfAbsent(ChunkPos.pack(cx, cz), k -> new LevelChunkSection[chunk.getSections().length])[idx] = section;
        }

        List<Long> touched = new ArrayList<>();
        for (Map.Entry<Long, LevelChunkSection[]> entry : byChunk.entrySet()) {
            LevelChunk chunk = level.getChunk(ChunkPos.getX(entry.getKey()), ChunkPos.getZ(entry.getKey()));
            CarveApi.swap(level, chunk, entry.getValue());
            CarveApi.relight(level, chunk);
            touched.add(entry.getKey());
        }

        ListTag blockEntities = root.getListOrEmpty(loadBlockEntityList());
        for (int i = 0; i < blockEntities.size(); i++) {
            CompoundTag data = blockEntities.getCompoundOrEmpty(i);
            BlockPos pos = new BlockPos(data.getIntOr(loadBlockX(), 0), data.getIntOr(loadBlockY(), 0), data.getIntOr(loadBlockZ(), 0));
            LevelChunk chunk = level.getChunkAt(pos);
            BlockEntity blockEntity = BlockEntity.loadStatic(pos, chunk.getBlockState(pos), data, level.registryAccess());
            if (blockEntity != null) {
                chunk.addAndRegisterBlockEntity(blockEntity);
            }
        }

        lI1Il.do__4(level, touched.stream().mapToLong(Long::longValue).toArray());

        deleteSave(level);
        MrityuDemo.LOGGER.info(loadLog(), new Object[]{touched.size()});
        return true;
    }

    private static final class Session {
        final int id;
        final long[] chunkKeys;
        final List<ChunkSnapshot> snapshots = new ArrayList<>();
        final int[] heights;
        final int minX;
        final int minZ;
        final int width;
        int cursor;
        boolean gathered;
        boolean applied;
        final List<Carried> carried = new ArrayList<>();

        Session(int id) {
            this.id = id;
            int[] bounds = lI1lI.do__11();
            this.minX = bounds[0];
            this.minZ = bounds[1];
            this.width = bounds[2] - bounds[0] + 1;
            this.heights = new int[width * (bounds[3] - bounds[1] + 1)];
            Arrays.fill(heights, Integer.MIN_VALUE);
            List<Long> keys = new ArrayList<>();
            for (int cx = bounds[0] >> 4; cx <= bounds[2] >> 4; cx++) {
                for (int cz = bounds[1] >> 4; cz <= bounds[3] >> 4; cz++) {
                    keys.add(ChunkPos.pack(cx, cz));
                }
            }
            this.chunkKeys = keys.stream().mapToLong(Long::longValue).toArray();
        }

        int heightAt(int x, int z) {
            int i = (z - minZ) * width + x - minX;
            return i < 0 || i >= heights.length || x - minX >= width ? Integer.MIN_VALUE : heights[i];
        }
    }

    private static final class ChunkSnapshot {
        final long chunkKey;
        final LevelChunkSection[] oldSections;
        final LevelChunkSection[] newSections;
        final int[] columnTop = new int[256];
        final Map<BlockPos, BlockState> poi = new HashMap<>();
        final Map<BlockPos, CompoundTag> blockEntities = new HashMap<>();

        ChunkSnapshot(long chunkKey, int sections) {
            this.chunkKey = chunkKey;
            this.oldSections = new LevelChunkSection[sections];
            this.newSections = new LevelChunkSection[sections];
            Arrays.fill(columnTop, Integer.MIN_VALUE);
        }
    }

    private record Carried(Entity entity, Vec3 from, Vec3 to, boolean noGravity) {
    }

    private static final class Linkage {
        static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(35);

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

        // invokes the bootstrap and checks that it returned a CallSite of the requested type.
        static Object site(MethodHandle bootstrap, Object... args) {
            try {
                Object made = bootstrap.invokeWithArguments(args);
                if (!(made instanceof CallSite site)) {
                    throw new ClassCastException();
                }
                if (!site.getTarget().type().equals(args[2])) {
                    throw new WrongMethodTypeException();
                }
                return site;
            } catch (Error error) {
                throw error;
            } catch (Throwable failure) {
                throw new BootstrapMethodError(failure);
            }
        }

        static Object constant(MethodHandle bootstrap, Object... args) {
            try {
                if (bootstrap.type().parameterCount() < 2 || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class) {
                    throw new BootstrapMethodError();
                }
                return MethodHandles.identity((Class<?>) args[2]).invoke(bootstrap.invokeWithArguments(args));
            } catch (Error error) {
                throw error;
            } catch (Throwable failure) {
                throw new BootstrapMethodError(failure);
            }
        }

        // maps a reflective failure to the matching linkage error.
        static LinkageError failure(ReflectiveOperationException failure) {
            if (failure.getCause() instanceof LinkageError error) {
                return error;
            }
            LinkageError error = new IncompatibleClassChangeError(failure.getMessage());
            if (failure instanceof IllegalAccessException) {
                error = new IllegalAccessError(failure.getMessage());
            }
            if (failure instanceof NoSuchMethodException) {
                error = new NoSuchMethodError(failure.getMessage());
            }
            if (failure instanceof NoSuchFieldException) {
                error = new NoSuchFieldError(failure.getMessage());
            }
            error.initCause(failure.getCause() == null ? failure : failure.getCause());
            return error;
        }

        @SuppressWarnings("unchecked")
        static <T extends Throwable> RuntimeException pass(Throwable error) throws T {
            throw (T) error;
        }
    }

    // decodes a scrambled constant, keyed on the calling class and the constant's name.
    private static Object tS(MethodHandles.Lookup caller, String name, Class<?> shape, String message) {
        int state = caller.lookupClass().getName().hashCode() * 31 + name.hashCode() ^ 0x6fce8aa;
        char[] chars = message.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            state = state * 1103515245 + 12345;
            chars[i] ^= (state >>> 16) & 0xffff;
        }
        if (shape == long.class) {
            return ((long) chars[0] << 48) | ((long) chars[1] << 32) | ((long) chars[2] << 16) | chars[3];
        }
        if (shape == int.class) {
            return (chars[0] << 16) | chars[1];
        }
        return new String(chars).intern();
    }

    private static MethodHandle bootstrapHandle() {
        Linkage linked = Linkage.cells.get(1);
        if (linked == null) {
            try {
                linked = Linkage.keep(1, MethodHandles.lookup().findStatic(ArenaSwap.class, "", MethodType.methodType(Object.class, MethodHandles.Lookup.class, String.class, Class.class, String.class)), null);
            } catch (ReflectiveOperationException failure) {
                linked = Linkage.keep(1, null, Linkage.failure(failure));
            } catch (LinkageError error) {
                linked = Linkage.keep(1, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }

    private static long startMin() {
        Linkage linked = Linkage.cells.get(0);
        if (linked == null) {
            try {
                linked = Linkage.keep(0, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", long.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(0, null, error);
            }
        }
        return (long) linked.get();
    }

    private static long startMax() {
        Linkage linked = Linkage.cells.get(2);
        if (linked == null) {
            try {
                linked = Linkage.keep(2, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", long.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(2, null, error);
            }
        }
        return (long) linked.get();
    }

    private static long gatherEnd() {
        Linkage linked = Linkage.cells.get(3);
        if (linked == null) {
            try {
                linked = Linkage.keep(3, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", long.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(3, null, error);
            }
        }
        return (long) linked.get();
    }


    private static long fullGatherTick() {
        Linkage linked = Linkage.cells.get(4);
        if (linked == null) {
            try {
                linked = Linkage.keep(4, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", long.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(4, null, error);
            }
        }
        return (long) linked.get();
    }

   
    private static long applyTick() {
        Linkage linked = Linkage.cells.get(5);
        if (linked == null) {
            try {
                linked = Linkage.keep(5, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", long.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(5, null, error);
            }
        }
        return (long) linked.get();
    }

    private static long restoreTick() {
        Linkage linked = Linkage.cells.get(6);
        if (linked == null) {
            try {
                linked = Linkage.keep(6, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", long.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(6, null, error);
            }
        }
        return (long) linked.get();
    }

    private static String applyLog() {
        Linkage linked = Linkage.cells.get(7);
        if (linked == null) {
            try {
                linked = Linkage.keep(7, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(7, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String restoreLog() {
        Linkage linked = Linkage.cells.get(8);
        if (linked == null) {
            try {
                linked = Linkage.keep(8, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(8, null, error);
            }
        }
        return (String) linked.get();
    }

    private static long easeStart() {
        Linkage linked = Linkage.cells.get(9);
        if (linked == null) {
            try {
                linked = Linkage.keep(9, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", long.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(9, null, error);
            }
        }
        return (long) linked.get();
    }

    private static String saveFileName() {
        Linkage linked = Linkage.cells.get(10);
        if (linked == null) {
            try {
                linked = Linkage.keep(10, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(10, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String saveDirName() {
        Linkage linked = Linkage.cells.get(11);
        if (linked == null) {
            try {
                linked = Linkage.keep(11, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(11, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String saveChunkX() {
        Linkage linked = Linkage.cells.get(12);
        if (linked == null) {
            try {
                linked = Linkage.keep(12, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(12, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String saveChunkZ() {
        Linkage linked = Linkage.cells.get(13);
        if (linked == null) {
            try {
                linked = Linkage.keep(13, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(13, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String saveSectionY() {
        Linkage linked = Linkage.cells.get(14);
        if (linked == null) {
            try {
                linked = Linkage.keep(14, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(14, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String saveStates() {
        Linkage linked = Linkage.cells.get(15);
        if (linked == null) {
            try {
                linked = Linkage.keep(15, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(15, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String saveChunkList() {
        Linkage linked = Linkage.cells.get(16);
        if (linked == null) {
            try {
                linked = Linkage.keep(16, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(16, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String saveBlockX() {
        Linkage linked = Linkage.cells.get(17);
        if (linked == null) {
            try {
                linked = Linkage.keep(17, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(17, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String saveBlockY() {
        Linkage linked = Linkage.cells.get(18);
        if (linked == null) {
            try {
                linked = Linkage.keep(18, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(18, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String saveBlockZ() {
        Linkage linked = Linkage.cells.get(19);
        if (linked == null) {
            try {
                linked = Linkage.keep(19, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(19, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String saveBlockEntityList() {
        Linkage linked = Linkage.cells.get(20);
        if (linked == null) {
            try {
                linked = Linkage.keep(20, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(20, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String saveLog() {
        Linkage linked = Linkage.cells.get(21);
        if (linked == null) {
            try {
                linked = Linkage.keep(21, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(21, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String saveError() {
        Linkage linked = Linkage.cells.get(22);
        if (linked == null) {
            try {
                linked = Linkage.keep(22, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(22, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String deleteWarn() {
        Linkage linked = Linkage.cells.get(23);
        if (linked == null) {
            try {
                linked = Linkage.keep(23, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(23, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String loadError() {
        Linkage linked = Linkage.cells.get(24);
        if (linked == null) {
            try {
                linked = Linkage.keep(24, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(24, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String loadChunks() {
        Linkage linked = Linkage.cells.get(25);
        if (linked == null) {
            try {
                linked = Linkage.keep(25, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(25, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String loadChunkX() {
        Linkage linked = Linkage.cells.get(26);
        if (linked == null) {
            try {
                linked = Linkage.keep(26, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(26, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String loadChunkZ() {
        Linkage linked = Linkage.cells.get(27);
        if (linked == null) {
            try {
                linked = Linkage.keep(27, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(27, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String loadSectionY() {
        Linkage linked = Linkage.cells.get(28);
        if (linked == null) {
            try {
                linked = Linkage.keep(28, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(28, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String loadStates() {
        Linkage linked = Linkage.cells.get(29);
        if (linked == null) {
            try {
                linked = Linkage.keep(29, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(29, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String loadBlockEntityList() {
        Linkage linked = Linkage.cells.get(30);
        if (linked == null) {
            try {
                linked = Linkage.keep(30, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(30, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String loadBlockX() {
        Linkage linked = Linkage.cells.get(31);
        if (linked == null) {
            try {
                linked = Linkage.keep(31, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(31, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String loadBlockY() {
        Linkage linked = Linkage.cells.get(32);
        if (linked == null) {
            try {
                linked = Linkage.keep(32, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(32, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String loadBlockZ() {
        Linkage linked = Linkage.cells.get(33);
        if (linked == null) {
            try {
                linked = Linkage.keep(33, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(33, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String loadLog() {
        Linkage linked = Linkage.cells.get(34);
        if (linked == null) {
            try {
                linked = Linkage.keep(34, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(34, null, error);
            }
        }
        return (String) linked.get();
    }
}
