package cyou.rimuru.mrityu.Il1lI;

import com.mojang.serialization.Codec;

import cyou.rimuru.mrityu.MrityuDemo;
import cyou.rimuru.mrityu.boss.II1l;
import cyou.rimuru.rimulib.api.CarveApi;
import cyou.rimuru.rimulib.terrain.SectionCopy;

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
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReferenceArray;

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
import net.minecraft.class_2520;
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
 * Carves the arena's terrain away through section copies, moves the tracked entities while it
 * is carved, and restores it by swapping the saved sections back.
 */
final class lll1l {

    private static final int SPAN_X = 216;
    private static final int SPAN_Z = 8;
    static final int LEVELS = 261;

    private static final double HALF = 0.5;
    private static final double TWO = 2.0;
    private static final int FIVE = 5;

    private static Session session;
    private static II1l owner;

    private lll1l() {
    }

    /** Forgets the current session without touching the world. */
    static void reset() {
        session = null;
    }

    /** True from the commit until the restore. */
    static boolean isActive() {
        return session != null && session.carved;
    }

    /** Advances the carve by one tick. */
    static void tick(class_3218 sw, int bottomY, long tick, II1l boss) {
        lII1l.do__2(sw);
        if (session == null && tick >= constant$0() && tick < constant$1()) {
            session = new Session(bottomY);
        }
        boolean carving = session != null && !session.carved && tick < constant$2();
        if (carving) {
            int budget = tick >= constant$3() ? Integer.MAX_VALUE : 8;
            carveChunks(sw, budget);
            if (tick >= constant$4()) {
                commitCarve(sw);
                collectEntities(sw, boss);
            }
        }
        if (session == null || !session.carved) {
            return;
        }
        if (tick >= constant$5()) {
            restoreCarved(sw);
        } else {
            moveEntities(sw, tick);
        }
    }

    private static void carveChunks(class_3218 sw, int budget) {
        Session s = session;
        for (int done = 0; done < budget && s.nextIndex < s.chunkKeys.length; done++, s.nextIndex++) {
            long key = s.chunkKeys[s.nextIndex];
            class_2818 chunk = sw.method_8497(class_1923.method_8325(key), class_1923.method_8332(key));
            s.columns.add(carveColumn(sw, s, chunk));
        }
        if (s.nextIndex >= s.chunkKeys.length && !s.finalizeQueued) {
            // Once every chunk is copied, the original sections are saved to disk.
            s.finalizeQueued = true;
            saveCarve(sw, s, lIlI1.do_(sw).do__3());
        }
    }

    private static Column carveColumn(class_3218 sw, Session s, class_2818 chunk) {
        class_2826[] apiSections = chunk.method_12006();
        Column col = new Column(chunk.method_12004().method_8324(), apiSections.length);
        int x0 = chunk.method_12004().method_8326();
        int z0 = chunk.method_12004().method_8328();
        int[] basePerCol = new int[256];
        int[] topPerCol = new int[256];
        int minBase = Integer.MAX_VALUE;
        int maxTop = Integer.MIN_VALUE;
        for (int i = 0; i < 256; i++) {
            int x = x0 + (i & 15);
            int z = z0 + (i >> 4);
            int base = ll11l.do__9(x, z, s.baseY);
            basePerCol[i] = base;
            topPerCol[i] = Integer.MIN_VALUE;
            if (base == Integer.MIN_VALUE) {
                continue;
            }
            int local = (z - s.minZ) * s.width + (x - s.minX);
            s.heights[local] = chunk.method_12005(class_2902.class_2903.field_13203, x & 15, z & 15) + 1;
            int top = chunk.method_12005(class_2902.class_2903.field_13202, x & 15, z & 15);
            if (top >= base) {
                topPerCol[i] = top;
                minBase = Math.min(minBase, base);
                maxTop = Math.max(maxTop, top);
            }
        }
        if (minBase > maxTop) {
            return col;
        }
        class_2680 air = class_2246.field_10124.method_9564();
        class_2338.class_2339 scratch = new class_2338.class_2339();
        for (int si = 0; si < apiSections.length; si++) {
            class_2826 sec = apiSections[si];
            int sectionY = class_4076.method_18688(chunk.method_31604(si));
            if (sectionY + 15 < minBase || sectionY > maxTop || sec.method_38292()) {
                continue;
            }
            class_2841 carvedStates = null;
            for (int i = 0; i < 256; i++) {
                if (topPerCol[i] == Integer.MIN_VALUE) {
                    continue;
                }
                int lo = Math.max(basePerCol[i], sectionY);
                int hi = Math.min(topPerCol[i], sectionY + 15);
                int lx = i & 15;
                int lz = i >> 4;
                for (int y = lo; y <= hi; y++) {
                    class_2680 removed = sec.method_12254(lx, y - sectionY, lz);
                    if (removed.method_26215()) {
                        continue;
                    }
                    if (carvedStates == null) {
                        carvedStates = SectionCopy.states(sec.method_12265());
                    }
                    carvedStates.method_35321(lx, y - sectionY, lz, air);
                    col.topY[i] = Math.max(col.topY[i], y);
                    scratch.method_10103(x0 + lx, y, z0 + lz);
                    if (class_7477.method_46397(removed)) {
                        col.overrides.put(scratch.method_10062(), removed);
                    }
                    if (removed.method_31709()) {
                        class_2586 be = chunk.method_8321(scratch);
                        if (be != null) {
                            col.blockEntityNbt.put(scratch.method_10062(),
                                    be.method_38242(sw.method_30349()));
                        }
                    }
                }
            }
            if (carvedStates != null) {
                class_2826 carvedSection = new class_2826(carvedStates, sec.method_38294());
                carvedSection.method_12253();
                col.sections[si] = sec;
                col.carvedSections[si] = carvedSection;
            }
        }
        return col;
    }

    private static void commitCarve(class_3218 sw) {
        Session s = session;
        class_2680 air = class_2246.field_10124.method_9564();
        List<class_2818> touched = new ArrayList<>();
        for (Column col : s.columns) {
            class_2818 chunk = sw.method_8497(class_1923.method_8325(col.chunkKey),
                    class_1923.method_8332(col.chunkKey));
            if (!hasSections(col.carvedSections)) {
                continue;
            }
            for (Map.Entry<class_2338, class_2680> e : col.overrides.entrySet()) {
                // Tells the world that the block was removed.
                sw.method_19282(e.getKey(), e.getValue(), air);
            }
            CarveApi.swap(sw, chunk, col.carvedSections);
            touched.add(chunk);
        }
        s.carved = true;

        lII1l.do_(sw, touched, -32768, 32767);
        MrityuDemo.LOGGER.info(constant$6(), s.columns.size());
    }

    private static void restoreCarved(class_3218 sw) {
        Session s = session;
        session = null;
        class_2680 air = class_2246.field_10124.method_9564();
        class_3227 lighting = sw.method_14178().method_17293();
        List<Long> restored = new ArrayList<>();
        for (Column col : s.columns) {
            if (!hasSections(col.sections)) {
                continue;
            }
            class_2818 chunk = sw.method_8497(class_1923.method_8325(col.chunkKey),
                    class_1923.method_8332(col.chunkKey));
            CarveApi.swap(sw, chunk, col.sections);
            for (Map.Entry<class_2338, class_2680> e : col.overrides.entrySet()) {
                sw.method_19282(e.getKey(), air, e.getValue());
            }
            restoreBlockEntities(sw, chunk, col.blockEntityNbt);
            CarveApi.relight(sw, chunk);
            int x0 = chunk.method_12004().method_8326();
            int z0 = chunk.method_12004().method_8328();
            // Queues a light check at the highest removed block of each column.
            for (int i = 0; i < 256; i++) {
                if (col.topY[i] != Integer.MIN_VALUE) {
                    lighting.method_15513(new class_2338(x0 + (i & 15), col.topY[i], z0 + (i >> 4)));
                }
            }
            restored.add(col.chunkKey);
        }
        ll1l1.do__4(sw, restored.stream().mapToLong(Long::longValue).toArray());
        releaseEntities(s);
        deleteSave(sw);
        MrityuDemo.LOGGER.info(constant$7(), restored.size());
    }

    private static void restoreBlockEntities(class_3218 sw, class_2818 chunk,
                                             Map<class_2338, class_2487> sources) {
        for (Map.Entry<class_2338, class_2487> e : sources.entrySet()) {
            class_2680 current = chunk.method_8320(e.getKey());
            class_2586 be = class_2586.method_11005(e.getKey(), current, e.getValue(),
                    sw.method_30349());
            if (be != null) {
                chunk.method_12216(be);
            }
        }
    }

    private static boolean hasSections(class_2826[] sections) {
        for (class_2826 s : sections) {
            if (s != null) {
                return true;
            }
        }
        return false;
    }

    private static void collectEntities(class_3218 sw, II1l boss) {
        Session s = session;
        s.tracked.clear();
        for (class_3222 p : sw.method_18456()) {
            if (p.method_7325()) {
                continue;
            }
            if (!ll11l.do__10(p.method_31477(), p.method_31479())) {
                continue;
            }
            int base = s.heightAt(p.method_31477(), p.method_31479());
            class_243 at = p.method_19538();
            // Players below the recorded surface are lifted to half a block above it.
            double targetY = base == Integer.MIN_VALUE || at.field_1351 >= base
                    ? at.field_1351 : base + HALF;
            s.tracked.add(new Tracked(p,
                    at, new class_243(at.field_1352, targetY, at.field_1350), p.method_5740()));
        }
        int[] box = ll11l.do__11();
        class_238 area = new class_238(box[0], s.baseY + 60, box[1],
                box[2] + 1, sw.method_31600() - 1, box[3] + 1);
        for (class_1297 e : sw.method_8333(null, area, entity -> {
            if (entity instanceof class_1657 || entity instanceof StandIn
                    || !entity.method_5805()
                    || !ll11l.do__10(entity.method_31477(), entity.method_31479())) {
                return false;
            }
            return entity.method_23318() >= ll11l.do__9(entity.method_31477(), entity.method_31479(), s.baseY) - 1;
        })) {
            s.tracked.add(new Tracked(e, e.method_19538(), e.method_19538(), e.method_5740()));
            e.method_5875(true);
        }
        if (boss != null && boss.new__2()) {
            class_243 at = ll11l.do__3(s.baseY);
            int top = Integer.MIN_VALUE;
            for (int dx = -FIVE; dx <= FIVE; dx += FIVE) {
                for (int dz = -FIVE; dz <= FIVE; dz += FIVE) {
                    top = Math.max(top, s.heightAt(
                            class_3532.method_15357(at.field_1352) + dx,
                            class_3532.method_15357(at.field_1350) + dz));
                }
            }
            double targetY = top == Integer.MIN_VALUE
                    ? at.field_1351 : Math.max(at.field_1351, top + TWO);
            // The boss is tracked without an entity; its position is read through entityPosition.
            s.tracked.add(new Tracked(null, at, new class_243(at.field_1352, targetY, at.field_1350),
                    false));
            owner = boss;
        }
    }

    /** Smoothstep from 0 to 1 over 54 ticks, shared by players and boss. */
    private static double smoothstep(long tick) {
        double t = class_3532.method_15350(
                (tick - constant$8()) / 54.0, 0.0, 1.0);
        return t * t * t * (t * (6.0 * t - 15.0) + 10.0);
    }

    /**
     * Where the boss is carried this tick, or null while no boss is being moved.
     */
    static class_243 entityPosition(long tick) {
        if (session == null || !session.carved || owner == null) {
            return null;
        }
        for (Tracked t : session.tracked) {
            if (t.entity() == null) {
                return t.from().method_35590(t.to(), smoothstep(tick));
            }
        }
        return null;
    }

    private static void moveEntities(class_3218 sw, long tick) {
        double t = smoothstep(tick);
        for (Tracked trk : session.tracked) {
            class_243 pos = trk.from().method_35590(trk.to(), t);
            if (trk.entity() == null) {
                continue;
            }
            class_1297 e = trk.entity();
            if (e.method_31481() || e.method_37908() != sw) {
                continue;
            }
            e.method_18799(class_243.field_1353);
            e.method_38785();
            if (e instanceof class_3222 player) {
                if (player.method_5805()) {
                    player.method_48105(sw, pos.field_1352, pos.field_1351, pos.field_1350,
                            EnumSet.of(class_2709.field_12397, class_2709.field_12401), 0.0f, 0.0f);
                }
            } else {
                e.method_5859(pos.field_1352, pos.field_1351, pos.field_1350);
            }
        }
    }

    private static void releaseEntities(Session s) {
        for (Tracked trk : s.tracked) {
            class_1297 e = trk.entity();
            if (e == null || e.method_31481()) {
                continue;
            }
            e.method_18799(class_243.field_1353);
            e.method_38785();
            if (!(e instanceof class_3222)) {
                e.method_5875(trk.flag());
            }
        }
        s.tracked.clear();
        owner = null;
    }

    static boolean isOwner(II1l boss) {
        return owner == boss;
    }

    private static Path savePath(class_3218 sw) {
        return sw.method_8503()
                .method_27050(class_5218.field_24188)
                .resolve(constant$10())
                .resolve(constant$9());
    }

    private static void saveCarve(class_3218 sw, Session s,
                                  Codec<class_2841<class_2680>> blockCodec) {
        class_2487 root = new class_2487();
        class_2499 sections = new class_2499();
        int n = 0;
        for (Column col : s.columns) {
            class_2818 chunk = sw.method_8497(class_1923.method_8325(col.chunkKey),
                    class_1923.method_8332(col.chunkKey));
            for (int si = 0; si < col.sections.length; si++) {
                if (col.sections[si] == null) {
                    continue;
                }
                class_2487 ntag = new class_2487();
                ntag.method_10569(constant$11(), class_1923.method_8325(col.chunkKey));
                ntag.method_10569(constant$12(), class_1923.method_8332(col.chunkKey));
                ntag.method_10569(constant$13(), chunk.method_31604(si));
                ntag.method_10566(constant$14(),
                        (class_2520) blockCodec.encodeStart(class_2509.field_11560,
                                col.sections[si].method_12265()).getOrThrow());
                sections.add(ntag);
                n++;
            }
        }
        root.method_10566(constant$15(), sections);

        class_2499 bes = new class_2499();
        for (Column col : s.columns) {
            for (Map.Entry<class_2338, class_2487> e : col.blockEntityNbt.entrySet()) {
                class_2487 ntag = e.getValue().method_10553();
                ntag.method_10569(constant$16(), e.getKey().method_10263());
                ntag.method_10569(constant$17(), e.getKey().method_10264());
                ntag.method_10569(constant$18(), e.getKey().method_10260());
                bes.add(ntag);
            }
        }
        root.method_10566(constant$19(), bes);

        try {
            Path path = savePath(sw);
            Files.createDirectories(path.getParent());
            class_2507.method_30614(root, path);
            MrityuDemo.LOGGER.info(constant$20(), n);
        } catch (IOException e) {
            MrityuDemo.LOGGER.error(constant$21(), e);
        }
    }

    private static void deleteSave(class_3218 sw) {
        try {
            Files.deleteIfExists(savePath(sw));
        } catch (IOException e) {
            MrityuDemo.LOGGER.warn(constant$22(), e);
        }
    }

    /**
     * Re-applies a carve left in the save file and then deletes the file. Returns false when
     * there is no file or it cannot be read.
     */
    static boolean load(class_3218 sw) {
        session = null;
        owner = null;
        Path path = savePath(sw);
        if (!Files.exists(path)) {
            return false;
        }
        class_2487 root;
        try {
            root = class_2507.method_30613(path, class_2505.method_53898());
        } catch (IOException e) {
            MrityuDemo.LOGGER.error(constant$23(), e);
            deleteSave(sw);
            return false;
        }
        Codec<class_2841<class_2680>> codec = lIlI1.do_(sw).do__3();
        Map<Long, class_2826[]> arraysByColumn = new HashMap<>();
        class_2499 sections = lIlIl.do__8(root, constant$24());
        for (int i = 0; i < sections.size(); i++) {
            class_2487 ntag = lIlIl.do__9(sections, i);
            int chunkX = lIlIl.do_(ntag, constant$25(), 0);
            int chunkZ = lIlIl.do_(ntag, constant$26(), 0);
            class_2818 chunk = sw.method_8497(chunkX, chunkZ);
            int si = chunk.method_31603(lIlIl.do_(ntag, constant$27(), 0));
            if (si < 0 || si >= chunk.method_12006().length) {
                continue;
            }
            class_2841<class_2680> states = codec.parse(class_2509.field_11560,
                    ntag.method_10580(constant$28())).getOrThrow();
            class_2826 sec = new class_2826(states, chunk.method_12006()[si].method_38294());
            sec.method_12253();
            arraysByColumn.computeIfAbsent(class_1923.method_8331(chunkX, chunkZ),
                    key -> new class_2826[chunk.method_12006().length])[si] = sec;
        }
        List<Long> columns = new ArrayList<>();
        for (Map.Entry<Long, class_2826[]> e : arraysByColumn.entrySet()) {
            class_2818 chunk = sw.method_8497(class_1923.method_8325(e.getKey()),
                    class_1923.method_8332(e.getKey()));
            CarveApi.swap(sw, chunk, e.getValue());
            CarveApi.relight(sw, chunk);
            columns.add(e.getKey());
        }
        class_2499 bes = lIlIl.do__8(root, constant$29());
        for (int i = 0; i < bes.size(); i++) {
            class_2487 ntag = lIlIl.do__9(bes, i);
            class_2338 pos = new class_2338(lIlIl.do_(ntag, constant$30(), 0),
                    lIlIl.do_(ntag, constant$31(), 0), lIlIl.do_(ntag, constant$32(), 0));
            class_2818 chunk = sw.method_8500(pos);
            class_2586 be = class_2586.method_11005(pos, chunk.method_8320(pos), ntag,
                    sw.method_30349());
            if (be != null) {
                chunk.method_12216(be);
            }
        }
        ll1l1.do__4(sw, columns.stream().mapToLong(Long::longValue).toArray());
        deleteSave(sw);
        MrityuDemo.LOGGER.info(constant$33(), columns.size());
        return true;
    }

    /** Bootstrap that decodes this class's constants. */
    private static Object UQR(MethodHandles.Lookup lookup, String name, Class type, String encoded) {
        int key = lookup.lookupClass().getName().hashCode() * 31 + name.hashCode() ^ 0xe3c9813e;
        char[] chars = encoded.toCharArray();
        for (int index = 0; index < chars.length; index++) {
            key = key * 1103515245 + 12345;
            chars[index] ^= key >>> 16;
        }
        if (type == long.class) {
            return (long) chars[0] << 48 | (long) chars[1] << 32 | (long) chars[2] << 16 | chars[3];
        }
        if (type == int.class) {
            return chars[0] << 16 | chars[1];
        }
        return new String(chars).intern();
    }

    private static long constant$0() {
        Linkage$ linked = Linkage$.cells.get(0);
        if (linked == null) {
            try {
                linked = Linkage$.keep(0,
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", long.class,
                        ""), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(0, null, error);
            }
        }
        return (long) linked.get();
    }

    private static MethodHandle handle$0() {
        Linkage$ linked = Linkage$.cells.get(1);
        if (linked == null) {
            try {
                linked = Linkage$.keep(1, MethodHandles.lookup().findStatic(lll1l.class, "", type$0()), null);
            } catch (ReflectiveOperationException error) {
                linked = Linkage$.keep(1, null, Linkage$.failure(error));
            } catch (LinkageError error) {
                linked = Linkage$.keep(1, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }

    private static MethodType type$0() {
        Class<?>[] parameters = {MethodHandles.Lookup.class, String.class, Class.class, String.class};
        return MethodType.methodType(Object.class, parameters);
    }

    private static long constant$1() {
        Linkage$ linked = Linkage$.cells.get(2);
        if (linked == null) {
            try {
                linked = Linkage$.keep(2,
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", long.class,
                        ""), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(2, null, error);
            }
        }
        return (long) linked.get();
    }

    private static long constant$2() {
        Linkage$ linked = Linkage$.cells.get(3);
        if (linked == null) {
            try {
                linked = Linkage$.keep(3,
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", long.class,
                        ""), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(3, null, error);
            }
        }
        return (long) linked.get();
    }

    private static long constant$3() {
        Linkage$ linked = Linkage$.cells.get(4);
        if (linked == null) {
            try {
                linked = Linkage$.keep(4,
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", long.class,
                        ""), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(4, null, error);
            }
        }
        return (long) linked.get();
    }

    private static long constant$4() {
        Linkage$ linked = Linkage$.cells.get(5);
        if (linked == null) {
            try {
                linked = Linkage$.keep(5,
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", long.class,
                        ""), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(5, null, error);
            }
        }
        return (long) linked.get();
    }

    private static long constant$5() {
        Linkage$ linked = Linkage$.cells.get(6);
        if (linked == null) {
            try {
                linked = Linkage$.keep(6,
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", long.class,
                        ""), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(6, null, error);
            }
        }
        return (long) linked.get();
    }

    private static String constant$6() {
        Linkage$ linked = Linkage$.cells.get(7);
        if (linked == null) {
            try {
                linked = Linkage$.keep(7,
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", String.class,
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(7, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String constant$7() {
        Linkage$ linked = Linkage$.cells.get(8);
        if (linked == null) {
            try {
                linked = Linkage$.keep(8,
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", String.class,
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(8, null, error);
            }
        }
        return (String) linked.get();
    }

    private static long constant$8() {
        Linkage$ linked = Linkage$.cells.get(9);
        if (linked == null) {
            try {
                linked = Linkage$.keep(9,
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", long.class,
                        ""), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(9, null, error);
            }
        }
        return (long) linked.get();
    }

    private static String constant$9() {
        Linkage$ linked = Linkage$.cells.get(10);
        if (linked == null) {
            try {
                linked = Linkage$.keep(10,
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", String.class,
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(10, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String constant$10() {
        Linkage$ linked = Linkage$.cells.get(11);
        if (linked == null) {
            try {
                linked = Linkage$.keep(11,
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", String.class,
                        ""), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(11, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String constant$11() {
        Linkage$ linked = Linkage$.cells.get(12);
        if (linked == null) {
            try {
                linked = Linkage$.keep(12,
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(12, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String constant$12() {
        Linkage$ linked = Linkage$.cells.get(13);
        if (linked == null) {
            try {
                linked = Linkage$.keep(13,
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(13, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String constant$13() {
        Linkage$ linked = Linkage$.cells.get(14);
        if (linked == null) {
            try {
                linked = Linkage$.keep(14,
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(14, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String constant$14() {
        Linkage$ linked = Linkage$.cells.get(15);
        if (linked == null) {
            try {
                linked = Linkage$.keep(15,
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", String.class,
                        ""), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(15, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String constant$15() {
        Linkage$ linked = Linkage$.cells.get(16);
        if (linked == null) {
            try {
                linked = Linkage$.keep(16,
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", String.class,
                        ""), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(16, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String constant$16() {
        Linkage$ linked = Linkage$.cells.get(17);
        if (linked == null) {
            try {
                linked = Linkage$.keep(17,
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", String.class,
                        ""), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(17, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String constant$17() {
        Linkage$ linked = Linkage$.cells.get(18);
        if (linked == null) {
            try {
                linked = Linkage$.keep(18,
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", String.class,
                        ""), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(18, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String constant$18() {
        Linkage$ linked = Linkage$.cells.get(19);
        if (linked == null) {
            try {
                linked = Linkage$.keep(19,
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", String.class,
                        ""), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(19, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String constant$19() {
        Linkage$ linked = Linkage$.cells.get(20);
        if (linked == null) {
            try {
                linked = Linkage$.keep(20,
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", String.class,
                        ""), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(20, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String constant$20() {
        Linkage$ linked = Linkage$.cells.get(21);
        if (linked == null) {
            try {
                linked = Linkage$.keep(21,
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", String.class,
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(21, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String constant$21() {
        Linkage$ linked = Linkage$.cells.get(22);
        if (linked == null) {
            try {
                linked = Linkage$.keep(22,
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", String.class,
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(22, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String constant$22() {
        Linkage$ linked = Linkage$.cells.get(23);
        if (linked == null) {
            try {
                linked = Linkage$.keep(23,
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", String.class,
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(23, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String constant$23() {
        Linkage$ linked = Linkage$.cells.get(24);
        if (linked == null) {
            try {
                linked = Linkage$.keep(24,
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", String.class,
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(24, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String constant$24() {
        Linkage$ linked = Linkage$.cells.get(25);
        if (linked == null) {
            try {
                linked = Linkage$.keep(25,
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", String.class,
                        ""), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(25, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String constant$25() {
        Linkage$ linked = Linkage$.cells.get(26);
        if (linked == null) {
            try {
                linked = Linkage$.keep(26,
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(26, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String constant$26() {
        Linkage$ linked = Linkage$.cells.get(27);
        if (linked == null) {
            try {
                linked = Linkage$.keep(27,
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(27, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String constant$27() {
        Linkage$ linked = Linkage$.cells.get(28);
        if (linked == null) {
            try {
                linked = Linkage$.keep(28,
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(28, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String constant$28() {
        Linkage$ linked = Linkage$.cells.get(29);
        if (linked == null) {
            try {
                linked = Linkage$.keep(29,
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", String.class,
                        ""), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(29, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String constant$29() {
        Linkage$ linked = Linkage$.cells.get(30);
        if (linked == null) {
            try {
                linked = Linkage$.keep(30,
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", String.class,
                        ""), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(30, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String constant$30() {
        Linkage$ linked = Linkage$.cells.get(31);
        if (linked == null) {
            try {
                linked = Linkage$.keep(31,
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", String.class,
                        ""), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(31, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String constant$31() {
        Linkage$ linked = Linkage$.cells.get(32);
        if (linked == null) {
            try {
                linked = Linkage$.keep(32,
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", String.class,
                        ""), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(32, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String constant$32() {
        Linkage$ linked = Linkage$.cells.get(33);
        if (linked == null) {
            try {
                linked = Linkage$.keep(33,
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", String.class,
                        ""), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(33, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String constant$33() {
        Linkage$ linked = Linkage$.cells.get(34);
        if (linked == null) {
            try {
                linked = Linkage$.keep(34,
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", String.class,
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(34, null, error);
            }
        }
        return (String) linked.get();
    }

    private static final class Column {
        final long chunkKey;
        final class_2826[] sections;
        final class_2826[] carvedSections;
        final int[] topY = new int[256];
        final Map<class_2338, class_2680> overrides = new HashMap<>();
        final Map<class_2338, class_2487> blockEntityNbt = new HashMap<>();

        Column(long chunkKey, int sections) {
            this.chunkKey = chunkKey;
            this.sections = new class_2826[sections];
            this.carvedSections = new class_2826[sections];
            Arrays.fill(topY, Integer.MIN_VALUE);
        }
    }

    private static final class Session {
        final int baseY;
        final long[] chunkKeys;
        final List<Column> columns = new ArrayList<>();
        final int[] heights;
        final int minX;
        final int minZ;
        final int width;
        int nextIndex;
        boolean finalizeQueued;
        boolean carved;
        final List<Tracked> tracked = new ArrayList<>();

        Session(int baseY) {
            this.baseY = baseY;
            int[] box = ll11l.do__11();
            this.minX = box[0];
            this.minZ = box[1];
            this.width = box[2] - box[0] + 1;
            this.heights = new int[width * (box[3] - box[1] + 1)];
            Arrays.fill(heights, Integer.MIN_VALUE);
            List<Long> keys = new ArrayList<>();
            for (int cx = box[0] >> 4; cx <= box[2] >> 4; cx++) {
                for (int cz = box[1] >> 4; cz <= box[3] >> 4; cz++) {
                    keys.add(class_1923.method_8331(cx, cz));
                }
            }
            this.chunkKeys = keys.stream().mapToLong(Long::longValue).toArray();
        }

        int heightAt(int x, int z) {
            int local = (z - minZ) * width + (x - minX);
            return local < 0 || local >= heights.length || x < minX || x - minX >= width
                    ? Integer.MIN_VALUE : heights[local];
        }
    }

    /**
     * A tracked entity with its start and target positions and the flag it gets back on release.
     * {@code entity} is null for the boss.
     */
    private record Tracked(class_1297 entity,
                           class_243 from, class_243 to, boolean flag) {
    }

    /** Lazily linked constants, each kept once in its cell. */
    private static final class Linkage$ {
        static final AtomicReferenceArray<Linkage$> cells = new AtomicReferenceArray<>(35);
        final Object value;
        final LinkageError error;

        Linkage$(Object value, LinkageError error) {
            this.value = value;
            this.error = error;
        }

        static Linkage$ keep(int cell, Object value, LinkageError error) {
            cells.compareAndSet(cell, null, new Linkage$(value, error));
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
                if (bootstrap.type().parameterCount() < 2
                        || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class) {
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
