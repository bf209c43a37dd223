package cyou.rimuru.mrityu.Il1lI;

import com.mojang.serialization.Codec;

import cyou.rimuru.mrityu.MrityuDemo;
import cyou.rimuru.mrityu.boss.II1l;
import cyou.rimuru.rimulib.api.CarveApi;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.class_11897;
import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_1923;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_2505;
import net.minecraft.class_2507;
import net.minecraft.class_2509;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_2709;
import net.minecraft.class_2818;
import net.minecraft.class_2826;
import net.minecraft.class_2841;
import net.minecraft.class_2902;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3227;
import net.minecraft.class_3532;
import net.minecraft.class_4076;
import net.minecraft.class_5218;
import net.minecraft.class_7477;

import standin.StandIn;

/**
 * Carves the ground out of the arena region on a timed schedule, moves the entities inside it while
 * the carve is active, and swaps the original sections back in afterwards.
 *
 * <p>The replaced sections and block entities are also written to a file in the world folder, so
 * {@link #restore} can undo a carve that an unclean shutdown left behind.
 */
final class lIIl1 {
    private lIIl1() {}

    private static final int BASE_X = 216;
    private static final int BASE_Z = 8;

    static final int PLAN_TOP_Y = 261;

    /** Added to a column's surface height when a player is lowered onto it. */
    private static final double HEIGHT_OFFSET = 0.5;

    /** Clearance above the highest probed column when placing the boss. */
    private static final double CEILING_OFFSET = 2.0;

    /** Spacing of the 3×3 grid of columns probed around the boss position. */
    private static final int PROBE_RADIUS = 5;

    /** The carve of one chunk: the original sections and their carved replacements. */
    private static final class ChunkPlan {
        /** Packed chunk position. */
        final long chunk;
        /** Original sections by slot; null where nothing was carved. */
        final class_2826[] oldSections;

        /** Carved replacement sections by slot; null where nothing was carved. */
        final class_2826[] newSections;

        /** The highest removed block per column (0..255), Integer.MIN_VALUE where none was removed. */
        final int[] tops = new int[256];

        /** Removed states matched by {@code class_7477.method_46397}, replayed on carve and restore. */
        final Map<class_2338, class_2680> blocks = new HashMap<>();

        /** Saved data of removed block entities, keyed by position. */
        final Map<class_2338, class_2487> blockEntities = new HashMap<>();

        ChunkPlan(long chunk, int sections) {
            this.chunk = chunk;
            this.oldSections = new class_2826[sections];
            this.newSections = new class_2826[sections];
            Arrays.fill(tops, Integer.MIN_VALUE);
        }
    }

    /** An entity moved from {@code from} to {@code to} during the carve; a null entity marks the boss position. */
    private record Track(class_1297 entity, class_243 from, class_243 to, boolean noGravity) {}

    /** State of one carve, from the first planned chunk until it is reverted. */
    private static final class Region {
        final int floorY;

        /** Packed positions of all chunks overlapping the region, in planning order. */
        final long[] chunks;

        final List<ChunkPlan> plans = new ArrayList<>();

        /** World-surface height plus one per region column, Integer.MIN_VALUE where not sampled. */
        final int[] heights;

        final int minX;
        final int minZ;
        final int width;

        int nextIndex;

        /** Every chunk is planned and the save has been written. */
        boolean planned;

        /** The carved sections are swapped in. */
        boolean active;

        /** Entities moved during the carve. */
        final List<Track> tracks = new ArrayList<>();

        Region(int floorY) {
            this.floorY = floorY;
            int[] bounds = lIll1.do__11();
            this.minX = bounds[0];
            this.minZ = bounds[1];
            this.width = bounds[2] - bounds[0] + 1;
            int depth = bounds[3] - bounds[1] + 1;
            this.heights = new int[width * depth];
            Arrays.fill(heights, Integer.MIN_VALUE);
            List<Long> coords = new ArrayList<>();
            for (int cx = bounds[0] >> 4; cx <= bounds[2] >> 4; cx++) {
                for (int cz = bounds[1] >> 4; cz <= bounds[3] >> 4; cz++) {
                    coords.add(class_1923.method_8331(cx, cz));
                }
            }
            this.chunks = coords.stream().mapToLong(Long::longValue).toArray();
        }

        int heightAt(int x, int z) {
            int index = (z - minZ) * width + (x - minX);
            if (index < 0 || index >= heights.length || x - minX < 0 || x - minX >= width) {
                return Integer.MIN_VALUE;
            }
            return heights[index];
        }
    }

    private static Region region;

    /** The boss whose position is driven by the current carve, if any. */
    private static II1l boss;

    static void do_() {
        region = null;
    }

    static boolean do__2() {
        return region != null && region.active;
    }

    /**
     * Advances the carve: the region is created inside the start window, chunks are planned (eight
     * per tick, all remaining ones after the full-rate time), the carved sections are swapped in and
     * entities collected at the apply time, entities are moved while the carve is active, and the
     * carve is reverted at the restore time.
     */
    static void do__3(class_3218 level, int floorY, long now, II1l boss) {
        if (region == null && now >= carveStart() && now < carveEnd()) {
            region = new Region(floorY);
        }
        if (region != null && !region.active && now < loadCutoff()) {
            loadChunks(level, now >= fullRateTime() ? Integer.MAX_VALUE : 8);
            if (now >= applyTime()) {
                applyPlans(level);
                collectTargets(level, boss);
            }
        }
        if (region != null && region.active) {
            if (now >= restoreTime()) {
                revert(level);
                return;
            }
            moveEntities(level, now);
        }
    }

    private static void loadChunks(class_3218 level, int budget) {
        Region region = lIIl1.region;
        int loaded = 0;
        while (loaded < budget && region.nextIndex < region.chunks.length) {
            long coord = region.chunks[region.nextIndex];
            class_2818 chunk = level.method_8497(class_1923.method_8325(coord), class_1923.method_8332(coord));
            region.plans.add(planChunk(level, region, chunk));
            loaded++;
            region.nextIndex++;
        }
        // Once every chunk is planned, the original sections are saved for crash recovery.
        if (region.nextIndex >= region.chunks.length && !region.planned) {
            region.planned = true;
            save(level, region, class_11897.method_74159(level.method_30349()).comp_4787());
        }
    }

    private static ChunkPlan planChunk(class_3218 level, Region region, class_2818 chunk) {
        class_2826[] sections = chunk.method_12006();
        ChunkPlan plan = new ChunkPlan(chunk.method_12004().method_8324(), sections.length);
        int originX = chunk.method_12004().method_8326();
        int originZ = chunk.method_12004().method_8328();
        int[] floors = new int[256];
        int[] columnTops = new int[256];
        int loY = Integer.MAX_VALUE;
        int hiY = Integer.MIN_VALUE;
        for (int index = 0; index < 256; index++) {
            int x = originX + (index & 15);
            int z = originZ + (index >> 4);
            int floor = lIll1.do__9(x, z, region.floorY);
            floors[index] = floor;
            columnTops[index] = Integer.MIN_VALUE;
            if (floor == Integer.MIN_VALUE) {
                continue;
            }
            int height = chunk.method_12005(class_2902.class_2903.field_13203, x & 15, z & 15);
            region.heights[(z - region.minZ) * region.width + x - region.minX] = height + 1;
            int top = chunk.method_12005(class_2902.class_2903.field_13202, x & 15, z & 15);
            if (top >= floor) {
                columnTops[index] = top;
                loY = Math.min(loY, floor);
                hiY = Math.max(hiY, top);
            }
        }
        if (loY > hiY) {
            return plan; // nothing to carve in this chunk
        }
        class_2680 air = class_2246.field_10124.method_9564();
        class_2338.class_2339 scratch = new class_2338.class_2339();
        for (int slot = 0; slot < sections.length; slot++) {
            class_2826 section = sections[slot];
            int sectionY = class_4076.method_18688(chunk.method_31604(slot));
            if (sectionY + 15 < loY || sectionY > hiY || section.method_38292()) {
                continue;
            }
            class_2841<class_2680> shellBlocks = null;
            for (int index = 0; index < 256; index++) {
                if (columnTops[index] == Integer.MIN_VALUE) {
                    continue;
                }
                int yMin = Math.max(floors[index], sectionY);
                int yMax = Math.min(columnTops[index], sectionY + 15);
                int localX = index & 15;
                int localZ = index >> 4;
                for (int y = yMin; y <= yMax; y++) {
                    class_2680 state = section.method_12254(localX, y - sectionY, localZ);
                    if (state.method_26215()) {
                        continue;
                    }
                    if (shellBlocks == null) {
                        shellBlocks = section.method_12265().method_39957();
                    }
                    shellBlocks.method_35321(localX, y - sectionY, localZ, air);
                    plan.tops[index] = Math.max(plan.tops[index], y);
                    scratch.method_10103(originX + localX, y, originZ + localZ);
                    if (class_7477.method_46397(state)) {
                        plan.blocks.put(scratch.method_10062(), state);
                    }
                    if (state.method_31709()) {
                        class_2586 blockEntity = chunk.method_8321(scratch);
                        if (blockEntity != null) {
                            plan.blockEntities.put(scratch.method_10062(), blockEntity.method_38242(level.method_30349()));
                        }
                    }
                }
            }
            if (shellBlocks != null) {
                class_2826 shell = new class_2826(shellBlocks, section.method_38294());
                shell.method_12253();
                plan.oldSections[slot] = section;
                plan.newSections[slot] = shell;
            }
        }
        return plan;
    }

    private static void applyPlans(class_3218 level) {
        Region region = lIIl1.region;
        class_2680 air = class_2246.field_10124.method_9564();
        for (ChunkPlan plan : region.plans) {
            class_2818 chunk = level.method_8497(class_1923.method_8325(plan.chunk), class_1923.method_8332(plan.chunk));
            // Chunks with nothing carved are left alone.
            if (!hasAnySection(plan.newSections)) {
                continue;
            }
            for (Map.Entry<class_2338, class_2680> entry : plan.blocks.entrySet()) {
                level.method_66016(entry.getKey(), entry.getValue(), air);
            }
            CarveApi.swap(level, chunk, plan.newSections);
            CarveApi.relight(level, chunk);
        }
        region.active = true;
        MrityuDemo.LOGGER.info(applyMessage(), region.plans.size());
    }

    /** Swaps the original sections and block entities back in, releases the moved entities and deletes the save. */
    private static void revert(class_3218 level) {
        Region region = lIIl1.region;
        lIIl1.region = null;
        class_2680 air = class_2246.field_10124.method_9564();
        List<Long> swapped = new ArrayList<>();
        class_3227 dispatcher = level.method_14178().method_17293();
        for (ChunkPlan plan : region.plans) {
            if (!hasAnySection(plan.oldSections)) {
                continue;
            }
            class_2818 chunk = level.method_8497(class_1923.method_8325(plan.chunk), class_1923.method_8332(plan.chunk));
            CarveApi.swap(level, chunk, plan.oldSections);
            for (Map.Entry<class_2338, class_2680> entry : plan.blocks.entrySet()) {
                level.method_66016(entry.getKey(), air, entry.getValue());
            }
            placeBlockEntities(level, chunk, plan.blockEntities);
            CarveApi.relight(level, chunk);
            // Queue a light check at the top of every restored column.
            int originX = chunk.method_12004().method_8326();
            int originZ = chunk.method_12004().method_8328();
            for (int index = 0; index < 256; index++) {
                if (plan.tops[index] != Integer.MIN_VALUE) {
                    dispatcher.method_15513(new class_2338(originX + (index & 15), plan.tops[index], originZ + (index >> 4)));
                }
            }
            swapped.add(plan.chunk);
        }
        lIllI.do__4(level, swapped.stream().mapToLong(Long::longValue).toArray());
        releaseEntities(region);
        deleteSave(level);
        MrityuDemo.LOGGER.info(revertMessage(), swapped.size());
    }

    /** Recreates the saved block entities in the restored chunk. */
    private static void placeBlockEntities(class_3218 level, class_2818 chunk, Map<class_2338, class_2487> blockEntities) {
        for (Map.Entry<class_2338, class_2487> entry : blockEntities.entrySet()) {
            class_2680 state = chunk.method_8320(entry.getKey());
            class_2586 blockEntity = class_2586.method_11005(entry.getKey(), state, entry.getValue(), level.method_30349());
            if (blockEntity != null) {
                chunk.method_12216(blockEntity);
            }
        }
    }

    /** True when at least one slot holds a section. */
    private static boolean hasAnySection(class_2826[] sections) {
        for (class_2826 section : sections) {
            if (section != null) {
                return true;
            }
        }
        return false;
    }

    /**
     * Records every entity to move during the carve: players in the region are lowered to the
     * sampled surface when they stand above it, other living entities above the carve floor are
     * held in place without gravity, and the boss position is raised above the probed surface.
     */
    private static void collectTargets(class_3218 level, II1l boss) {
        Region region = lIIl1.region;
        region.tracks.clear();

        for (class_3222 player : level.method_18456()) {
            if (player.method_7325() || !lIll1.do__10(player.method_31477(), player.method_31479())) {
                continue;
            }
            int landing = region.heightAt(player.method_31477(), player.method_31479());
            class_243 from = player.method_73189();
            double toY = landing == Integer.MIN_VALUE || from.field_1351 <= landing + HEIGHT_OFFSET
                    ? from.field_1351 : landing + HEIGHT_OFFSET;
            region.tracks.add(new Track(player, from,
                    new class_243(from.field_1352, toY, from.field_1350), player.method_5740()));
        }

        int[] bounds = lIll1.do__11();
        class_238 band = new class_238(bounds[0], region.floorY + 60, bounds[1],
                bounds[2] + 1, level.method_31600(), bounds[3] + 1);
        for (class_1297 entity : level.method_8333(null, band,
                e -> !(e instanceof class_1657) && !(e instanceof StandIn) && e.method_5805()
                        && lIll1.do__10(e.method_31477(), e.method_31479())
                        && e.method_23318() >= lIll1.do__9(e.method_31477(), e.method_31479(), region.floorY) - 1)) {
            class_243 at = entity.method_73189();
            region.tracks.add(new Track(entity, at, at, entity.method_5740()));
            entity.method_5875(true);
        }

        if (boss != null && boss.new__2()) {
            class_243 floor = lIll1.do__3(region.floorY);
            int ceilingHeight = Integer.MIN_VALUE;
            for (int sx = -PROBE_RADIUS; sx <= PROBE_RADIUS; sx += PROBE_RADIUS) {
                for (int sz = -PROBE_RADIUS; sz <= PROBE_RADIUS; sz += PROBE_RADIUS) {
                    ceilingHeight = Math.max(ceilingHeight, region.heightAt(
                            class_3532.method_15357(floor.field_1352) + sx,
                            class_3532.method_15357(floor.field_1350) + sz));
                }
            }
            double toY = ceilingHeight == Integer.MIN_VALUE ? floor.field_1351 : Math.max(floor.field_1351, ceilingHeight + CEILING_OFFSET);
            region.tracks.add(new Track(null, floor, new class_243(floor.field_1352, toY, floor.field_1350), false));
            lIIl1.boss = boss;
        }
    }

    /** Quintic smoothstep (0..1) of the movement, which runs 54 ticks from {@link #bossStart}. */
    private static double smoothstep(long now) {
        double linear = class_3532.method_15350((now - bossStart()) / 54.0, 0.0, 1.0);
        return linear * linear * linear * (linear * (linear * 6.0 - 15.0) + 10.0);
    }

    /** The boss position at {@code now}, or {@code null} when no carve is moving a boss. */
    static class_243 do__11(long now) {
        if (region == null || !region.active || boss == null) {
            return null;
        }
        for (Track track : region.tracks) {
            if (track.entity() != null) {
                continue;
            }
            return track.from().method_35590(track.to(), smoothstep(now));
        }
        return null;
    }

    private static void moveEntities(class_3218 level, long now) {
        Region region = lIIl1.region;
        double f = smoothstep(now);
        for (Track track : region.tracks) {
            class_243 flatPos = track.from().method_35590(track.to(), f);
            if (track.entity() == null) {
                continue;
            }
            class_1297 entity = track.entity();
            if (entity.method_31481() || entity.method_73183() != level) {
                continue;
            }
            entity.method_18799(class_243.field_1353);
            entity.method_38785();
            if (entity instanceof class_3222 player) {
                // Players are teleported; other entities have their position set directly.
                if (player.method_5805()) {
                    player.method_48105(level, flatPos.field_1352, flatPos.field_1351, flatPos.field_1350,
                            class_2709.field_40711, 0.0f, 0.0f, false);
                }
            } else {
                entity.method_5859(flatPos.field_1352, flatPos.field_1351, flatPos.field_1350);
            }
        }
    }

    /** Stops the moved entities and gives non-players back their previous gravity setting. */
    private static void releaseEntities(Region region) {
        for (Track track : region.tracks) {
            class_1297 entity = track.entity();
            if (entity == null || entity.method_31481()) {
                continue;
            }
            entity.method_18799(class_243.field_1353);
            entity.method_38785();
            if (!(entity instanceof class_3222)) {
                entity.method_5875(track.noGravity());
            }
        }
        region.tracks.clear();
        boss = null;
    }

    /** True when {@code owner} is the boss whose position is driven by the current carve. */
    static boolean isCurrent(II1l owner) {
        return boss == owner;
    }

    // --- Crash recovery: the original sections are saved so a later start can restore them ---

    private static Path savePath(class_3218 level) {
        return level.method_8503().method_27050(class_5218.field_24188).resolve(saveDirName()).resolve(saveFileName());
    }

    /** Writes the original sections and block entities of every planned chunk to the save file. */
    private static void save(class_3218 level, Region region, Codec<class_2841<class_2680>> codec) {
        class_2487 tag = new class_2487();
        class_2499 sections = new class_2499();
        int count = 0;
        for (ChunkPlan plan : region.plans) {
            class_2818 chunk = level.method_8497(class_1923.method_8325(plan.chunk), class_1923.method_8332(plan.chunk));
            for (int slot = 0; slot < plan.oldSections.length; slot++) {
                if (plan.oldSections[slot] == null) {
                    continue;
                }
                class_2487 sectionTag = new class_2487();
                sectionTag.method_10569(saveChunkX(), class_1923.method_8325(plan.chunk));
                sectionTag.method_10569(saveChunkZ(), class_1923.method_8332(plan.chunk));
                sectionTag.method_10569(saveSectionY(), chunk.method_31604(slot));
                sectionTag.method_10566(saveState(), codec.encodeStart(class_2509.field_11560, plan.oldSections[slot].method_12265()).getOrThrow());
                sections.add(sectionTag);
                count++;
            }
        }
        tag.method_10566(saveSections(), sections);
        class_2499 blockEntities = new class_2499();
        for (ChunkPlan plan : region.plans) {
            for (Map.Entry<class_2338, class_2487> entry : plan.blockEntities.entrySet()) {
                class_2487 blockTag = entry.getValue().method_10553();
                blockTag.method_10569(saveBlockX(), entry.getKey().method_10263());
                blockTag.method_10569(saveBlockY(), entry.getKey().method_10264());
                blockTag.method_10569(saveBlockZ(), entry.getKey().method_10260());
                blockEntities.add(blockTag);
            }
        }
        tag.method_10566(saveBlockEntities(), blockEntities);
        try {
            Path path = savePath(level);
            Files.createDirectories(path.getParent());
            class_2507.method_30614(tag, path);
            MrityuDemo.LOGGER.info(saveMessage(), count);
        } catch (IOException e) {
            MrityuDemo.LOGGER.error(saveFailedMessage(), e);
        }
    }

    private static void deleteSave(class_3218 level) {
        try {
            Files.deleteIfExists(savePath(level));
        } catch (IOException e) {
            MrityuDemo.LOGGER.warn(deleteFailedMessage(), e);
        }
    }

    /**
     * Clears the carve state and, when a save file exists, swaps the saved sections and block
     * entities back in and deletes it. Returns whether a save was found and read.
     */
    static boolean do__17(class_3218 level) {
        region = null;
        boss = null;
        Path path = savePath(level);
        if (!Files.exists(path)) {
            return false;
        }
        class_2487 tag;
        try {
            tag = class_2507.method_30613(path, class_2505.method_53898());
        } catch (IOException e) {
            MrityuDemo.LOGGER.error(loadFailedMessage(), e);
            deleteSave(level);
            return false;
        }
        Codec<class_2841<class_2680>> codec = class_11897.method_74159(level.method_30349()).comp_4787();
        Map<Long, class_2826[]> restored = new HashMap<>();
        class_2499 sections = tag.method_68569(loadSections());
        for (int index = 0; index < sections.size(); index++) {
            class_2487 sectionTag = sections.method_68582(index);
            int chunkX = sectionTag.method_68083(loadChunkX(), 0);
            int chunkZ = sectionTag.method_68083(loadChunkZ(), 0);
            class_2818 chunk = level.method_8497(chunkX, chunkZ);
            int slot = chunk.method_31603(sectionTag.method_68083(loadSectionY(), 0));
            if (slot < 0 || slot >= chunk.method_12006().length) {
                continue;
            }
            class_2841<class_2680> palette = codec.parse(class_2509.field_11560, sectionTag.method_10580(loadState())).getOrThrow();
            class_2826 rebuilt = new class_2826(palette, chunk.method_12006()[slot].method_38294()); // keep biome palette
            rebuilt.method_12253();
            restored.computeIfAbsent(class_1923.method_8331(chunkX, chunkZ), key -> new class_2826[chunk.method_12006().length])[slot] = rebuilt;
        }
        List<Long> fixed = new ArrayList<>();
        for (Map.Entry<Long, class_2826[]> entry : restored.entrySet()) {
            class_2818 chunk = level.method_8497(class_1923.method_8325(entry.getKey()), class_1923.method_8332(entry.getKey()));
            CarveApi.swap(level, chunk, entry.getValue());
            CarveApi.relight(level, chunk);
            fixed.add(entry.getKey());
        }
        class_2499 blockEntities = tag.method_68569(loadBlockEntities());
        for (int index = 0; index < blockEntities.size(); index++) {
            class_2487 blockTag = blockEntities.method_68582(index);
            class_2338 pos = new class_2338(blockTag.method_68083(loadBlockX(), 0), blockTag.method_68083(loadBlockY(), 0), blockTag.method_68083(loadBlockZ(), 0));
            class_2818 chunk = level.method_8500(pos);
            class_2586 blockEntity = class_2586.method_11005(pos, chunk.method_8320(pos), blockTag, level.method_30349());
            if (blockEntity != null) {
                chunk.method_12216(blockEntity);
            }
        }
        lIllI.do__4(level, fixed.stream().mapToLong(Long::longValue).toArray());
        deleteSave(level);
        MrityuDemo.LOGGER.info(restoreMessage(), fixed.size());
        return true;
    }

    // ====== Decoding of the class's string and number constants ======

    private static Object QHO(java.lang.invoke.MethodHandles.Lookup caller,
            String name, Class type, String args) {
        int seed = caller.lookupClass().getName().hashCode() * 31 + name.hashCode() ^ 0xE4A67530;
        char[] chars = args.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            seed = seed * 1103515245 + 12345;
            chars[i] ^= seed >>> 16;
        }
        if (type == long.class) {
            return (long)chars[0] << 48 | (long)chars[1] << 32 | (long)chars[2] << 16 | chars[3];
        }
        if (type == int.class) {
            return chars[0] << 16 | chars[1];
        }
        return new String(chars).intern();
    }

    /** A linked value or its linkage failure; failures are remembered (and re-thrown) so the bootstrap never re-runs. */
    private static final class Linkage {
        static final java.util.concurrent.atomic.AtomicReferenceArray<Linkage> cells =
                new java.util.concurrent.atomic.AtomicReferenceArray<>(35);

        final Object value;

        final LinkageError error;

        Linkage(Object value, LinkageError error) {
            this.value = value;
            this.error = error;
        }

        /** Keeps the first linkage stored for this cell; later callers get the stored one. */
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

        static Object site(java.lang.invoke.MethodHandle bsm, Object... bsmArgs) {
            java.lang.invoke.CallSite site;
            try {
                Object linked = bsm.invokeWithArguments(bsmArgs);
                if (!(linked instanceof java.lang.invoke.CallSite)) {
                    throw new ClassCastException();
                }
                site = (java.lang.invoke.CallSite) linked;
                if (!site.getTarget().type().equals(bsmArgs[2])) {
                    throw new java.lang.invoke.WrongMethodTypeException();
                }
            } catch (Error e) {
                throw e;
            } catch (Throwable t) {
                throw new BootstrapMethodError(t);
            }
            return site;
        }

        static Object constant(java.lang.invoke.MethodHandle bsm, Object... bsmArgs) {
            Object value;
            try {
                if (bsm.type().parameterCount() < 2 || bsm.type().parameterType(0) != java.lang.invoke.MethodHandles.Lookup.class) {
                    throw new BootstrapMethodError();
                }
                value = java.lang.invoke.MethodHandles.identity((Class<?>) bsmArgs[2]).invoke(bsm.invokeWithArguments(bsmArgs));
            } catch (Error e) {
                throw e;
            } catch (Throwable t) {
                throw new BootstrapMethodError(t);
            }
            return value;
        }

        /** Maps a reflective failure to the matching LinkageError. */
        static LinkageError failure(ReflectiveOperationException e) {
            if (e.getCause() instanceof LinkageError) {
                return (LinkageError) e.getCause();
            }
            LinkageError ex = new IncompatibleClassChangeError(e.getMessage());
            if (e instanceof IllegalAccessException) {
                ex = new IllegalAccessError(e.getMessage());
            }
            if (e instanceof NoSuchMethodException) {
                ex = new NoSuchMethodError(e.getMessage());
            }
            if (e instanceof NoSuchFieldException) {
                ex = new NoSuchFieldError(e.getMessage());
            }
            ex.initCause(e.getCause() == null ? e : e.getCause());
            return ex;
        }

        /** Rethrows {@code t} without declaring it (erasure trick). */
        @SuppressWarnings("unchecked")
        static <T extends Throwable> RuntimeException pass(Throwable t) throws T {
            throw (T) t;
        }
    }

    // ===== decoded timing constants ========================================================
    private static long carveStart() {
        Linkage linked = Linkage.cells.get(0);
        if (linked == null) {
            try {
                linked = Linkage.keep(0, Linkage.constant(bootstrapHandle(), java.lang.invoke.MethodHandles.lookup(), "", long.class, ""), null);
            } catch (LinkageError e) {
                linked = Linkage.keep(0, null, e);
            }
        }
        return (long) linked.get();
    }

    private static java.lang.invoke.MethodHandle bootstrapHandle() {
        Linkage linked = Linkage.cells.get(1);
        if (linked == null) {
            try {
                linked = Linkage.keep(1, java.lang.invoke.MethodHandles.lookup()
                        .findStatic(lIIl1.class, "", bootstrapType()), null);
            } catch (ReflectiveOperationException e) {
                linked = Linkage.keep(1, null, Linkage.failure(e));
            } catch (LinkageError e) {
                linked = Linkage.keep(1, null, e);
            }
        }
        return (java.lang.invoke.MethodHandle) linked.get();
    }

    private static java.lang.invoke.MethodType bootstrapType() {
        return java.lang.invoke.MethodType.methodType(Object.class,
                new Class<?>[] {java.lang.invoke.MethodHandles.Lookup.class, String.class, Class.class, String.class});
    }

    private static long carveEnd() {
        Linkage linked = Linkage.cells.get(2);
        if (linked == null) {
            try {
                linked = Linkage.keep(2, Linkage.constant(bootstrapHandle(), java.lang.invoke.MethodHandles.lookup(), "", long.class, ""), null);
            } catch (LinkageError e) {
                linked = Linkage.keep(2, null, e);
            }
        }
        return (long) linked.get();
    }

    private static long loadCutoff() {
        Linkage linked = Linkage.cells.get(3);
        if (linked == null) {
            try {
                linked = Linkage.keep(3, Linkage.constant(bootstrapHandle(), java.lang.invoke.MethodHandles.lookup(), "", long.class, ""), null);
            } catch (LinkageError e) {
                linked = Linkage.keep(3, null, e);
            }
        }
        return (long) linked.get();
    }

    private static long fullRateTime() {
        Linkage linked = Linkage.cells.get(4);
        if (linked == null) {
            try {
                linked = Linkage.keep(4, Linkage.constant(bootstrapHandle(), java.lang.invoke.MethodHandles.lookup(), "", long.class, ""), null);
            } catch (LinkageError e) {
                linked = Linkage.keep(4, null, e);
            }
        }
        return (long) linked.get();
    }

    private static long applyTime() {
        Linkage linked = Linkage.cells.get(5);
        if (linked == null) {
            try {
                linked = Linkage.keep(5, Linkage.constant(bootstrapHandle(), java.lang.invoke.MethodHandles.lookup(), "", long.class, ""), null);
            } catch (LinkageError e) {
                linked = Linkage.keep(5, null, e);
            }
        }
        return (long) linked.get();
    }

    private static long restoreTime() {
        Linkage linked = Linkage.cells.get(6);
        if (linked == null) {
            try {
                linked = Linkage.keep(6, Linkage.constant(bootstrapHandle(), java.lang.invoke.MethodHandles.lookup(), "", long.class, ""), null);
            } catch (LinkageError e) {
                linked = Linkage.keep(6, null, e);
            }
        }
        return (long) linked.get();
    }

    // ===== decoded log messages, save names and keys =======================================
    private static String applyMessage() {
        Linkage linked = Linkage.cells.get(7);
        if (linked == null) {
            try {
                linked = Linkage.keep(7, Linkage.constant(bootstrapHandle(), java.lang.invoke.MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError e) {
                linked = Linkage.keep(7, null, e);
            }
        }
        return (String) linked.get();
    }

    private static String revertMessage() {
        Linkage linked = Linkage.cells.get(8);
        if (linked == null) {
            try {
                linked = Linkage.keep(8, Linkage.constant(bootstrapHandle(), java.lang.invoke.MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError e) {
                linked = Linkage.keep(8, null, e);
            }
        }
        return (String) linked.get();
    }

    private static long bossStart() {
        Linkage linked = Linkage.cells.get(9);
        if (linked == null) {
            try {
                linked = Linkage.keep(9, Linkage.constant(bootstrapHandle(), java.lang.invoke.MethodHandles.lookup(), "", long.class, ""), null);
            } catch (LinkageError e) {
                linked = Linkage.keep(9, null, e);
            }
        }
        return (long) linked.get();
    }

    private static String saveFileName() {
        Linkage linked = Linkage.cells.get(10);
        if (linked == null) {
            try {
                linked = Linkage.keep(10, Linkage.constant(bootstrapHandle(), java.lang.invoke.MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError e) {
                linked = Linkage.keep(10, null, e);
            }
        }
        return (String) linked.get();
    }

    private static String saveDirName() {
        Linkage linked = Linkage.cells.get(11);
        if (linked == null) {
            try {
                linked = Linkage.keep(11, Linkage.constant(bootstrapHandle(), java.lang.invoke.MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError e) {
                linked = Linkage.keep(11, null, e);
            }
        }
        return (String) linked.get();
    }

    private static String saveChunkX() {
        Linkage linked = Linkage.cells.get(12);
        if (linked == null) {
            try {
                linked = Linkage.keep(12, Linkage.constant(bootstrapHandle(), java.lang.invoke.MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError e) {
                linked = Linkage.keep(12, null, e);
            }
        }
        return (String) linked.get();
    }

    private static String saveChunkZ() {
        Linkage linked = Linkage.cells.get(13);
        if (linked == null) {
            try {
                linked = Linkage.keep(13, Linkage.constant(bootstrapHandle(), java.lang.invoke.MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError e) {
                linked = Linkage.keep(13, null, e);
            }
        }
        return (String) linked.get();
    }

    private static String saveSectionY() {
        Linkage linked = Linkage.cells.get(14);
        if (linked == null) {
            try {
                linked = Linkage.keep(14, Linkage.constant(bootstrapHandle(), java.lang.invoke.MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError e) {
                linked = Linkage.keep(14, null, e);
            }
        }
        return (String) linked.get();
    }

    private static String saveState() {
        Linkage linked = Linkage.cells.get(15);
        if (linked == null) {
            try {
                linked = Linkage.keep(15, Linkage.constant(bootstrapHandle(), java.lang.invoke.MethodHandles.lookup(), "see", String.class, ""), null);
            } catch (LinkageError e) {
                linked = Linkage.keep(15, null, e);
            }
        }
        return (String) linked.get();
    }

    private static String saveSections() {
        Linkage linked = Linkage.cells.get(16);
        if (linked == null) {
            try {
                linked = Linkage.keep(16, Linkage.constant(bootstrapHandle(), java.lang.invoke.MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError e) {
                linked = Linkage.keep(16, null, e);
            }
        }
        return (String) linked.get();
    }

    private static String saveBlockX() {
        Linkage linked = Linkage.cells.get(17);
        if (linked == null) {
            try {
                linked = Linkage.keep(17, Linkage.constant(bootstrapHandle(), java.lang.invoke.MethodHandles.lookup(), "vPT", String.class, ""), null);
            } catch (LinkageError e) {
                linked = Linkage.keep(17, null, e);
            }
        }
        return (String) linked.get();
    }

    private static String saveBlockY() {
        Linkage linked = Linkage.cells.get(18);
        if (linked == null) {
            try {
                linked = Linkage.keep(18, Linkage.constant(bootstrapHandle(), java.lang.invoke.MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError e) {
                linked = Linkage.keep(18, null, e);
            }
        }
        return (String) linked.get();
    }

    private static String saveBlockZ() {
        Linkage linked = Linkage.cells.get(19);
        if (linked == null) {
            try {
                linked = Linkage.keep(19, Linkage.constant(bootstrapHandle(), java.lang.invoke.MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError e) {
                linked = Linkage.keep(19, null, e);
            }
        }
        return (String) linked.get();
    }

    private static String saveBlockEntities() {
        Linkage linked = Linkage.cells.get(20);
        if (linked == null) {
            try {
                linked = Linkage.keep(20, Linkage.constant(bootstrapHandle(), java.lang.invoke.MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError e) {
                linked = Linkage.keep(20, null, e);
            }
        }
        return (String) linked.get();
    }

    private static String saveMessage() {
        Linkage linked = Linkage.cells.get(21);
        if (linked == null) {
            try {
                linked = Linkage.keep(21, Linkage.constant(bootstrapHandle(), java.lang.invoke.MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError e) {
                linked = Linkage.keep(21, null, e);
            }
        }
        return (String) linked.get();
    }

    private static String saveFailedMessage() {
        Linkage linked = Linkage.cells.get(22);
        if (linked == null) {
            try {
                linked = Linkage.keep(22, Linkage.constant(bootstrapHandle(), java.lang.invoke.MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError e) {
                linked = Linkage.keep(22, null, e);
            }
        }
        return (String) linked.get();
    }

    private static String deleteFailedMessage() {
        Linkage linked = Linkage.cells.get(23);
        if (linked == null) {
            try {
                linked = Linkage.keep(23, Linkage.constant(bootstrapHandle(), java.lang.invoke.MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError e) {
                linked = Linkage.keep(23, null, e);
            }
        }
        return (String) linked.get();
    }

    private static String loadFailedMessage() {
        Linkage linked = Linkage.cells.get(24);
        if (linked == null) {
            try {
                linked = Linkage.keep(24, Linkage.constant(bootstrapHandle(), java.lang.invoke.MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError e) {
                linked = Linkage.keep(24, null, e);
            }
        }
        return (String) linked.get();
    }

    private static String loadSections() {
        Linkage linked = Linkage.cells.get(25);
        if (linked == null) {
            try {
                linked = Linkage.keep(25, Linkage.constant(bootstrapHandle(), java.lang.invoke.MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError e) {
                linked = Linkage.keep(25, null, e);
            }
        }
        return (String) linked.get();
    }

    private static String loadChunkX() {
        Linkage linked = Linkage.cells.get(26);
        if (linked == null) {
            try {
                linked = Linkage.keep(26, Linkage.constant(bootstrapHandle(), java.lang.invoke.MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError e) {
                linked = Linkage.keep(26, null, e);
            }
        }
        return (String) linked.get();
    }

    private static String loadChunkZ() {
        Linkage linked = Linkage.cells.get(27);
        if (linked == null) {
            try {
                linked = Linkage.keep(27, Linkage.constant(bootstrapHandle(), java.lang.invoke.MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError e) {
                linked = Linkage.keep(27, null, e);
            }
        }
        return (String) linked.get();
    }

    private static String loadSectionY() {
        Linkage linked = Linkage.cells.get(28);
        if (linked == null) {
            try {
                linked = Linkage.keep(28, Linkage.constant(bootstrapHandle(), java.lang.invoke.MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError e) {
                linked = Linkage.keep(28, null, e);
            }
        }
        return (String) linked.get();
    }

    private static String loadState() {
        Linkage linked = Linkage.cells.get(29);
        if (linked == null) {
            try {
                linked = Linkage.keep(29, Linkage.constant(bootstrapHandle(), java.lang.invoke.MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError e) {
                linked = Linkage.keep(29, null, e);
            }
        }
        return (String) linked.get();
    }

    private static String loadBlockEntities() {
        Linkage linked = Linkage.cells.get(30);
        if (linked == null) {
            try {
                linked = Linkage.keep(30, Linkage.constant(bootstrapHandle(), java.lang.invoke.MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError e) {
                linked = Linkage.keep(30, null, e);
            }
        }
        return (String) linked.get();
    }

    private static String loadBlockX() {
        Linkage linked = Linkage.cells.get(31);
        if (linked == null) {
            try {
                linked = Linkage.keep(31, Linkage.constant(bootstrapHandle(), java.lang.invoke.MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError e) {
                linked = Linkage.keep(31, null, e);
            }
        }
        return (String) linked.get();
    }

    private static String loadBlockY() {
        Linkage linked = Linkage.cells.get(32);
        if (linked == null) {
            try {
                linked = Linkage.keep(32, Linkage.constant(bootstrapHandle(), java.lang.invoke.MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError e) {
                linked = Linkage.keep(32, null, e);
            }
        }
        return (String) linked.get();
    }

    private static String loadBlockZ() {
        Linkage linked = Linkage.cells.get(33);
        if (linked == null) {
            try {
                linked = Linkage.keep(33, Linkage.constant(bootstrapHandle(), java.lang.invoke.MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError e) {
                linked = Linkage.keep(33, null, e);
            }
        }
        return (String) linked.get();
    }

    private static String restoreMessage() {
        Linkage linked = Linkage.cells.get(34);
        if (linked == null) {
            try {
                linked = Linkage.keep(34, Linkage.constant(bootstrapHandle(), java.lang.invoke.MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError e) {
                linked = Linkage.keep(34, null, e);
            }
        }
        return (String) linked.get();
    }
}
