package cyou.rimuru.mrityu.tamper;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.minecraft.class_1937;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_5321;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.storage.LevelResource;

/**
 * The guard service. It holds each boss's state, which the boss only reads,
 * signs the boss records the mod saves and checks them when they come back,
 * keeps the stored copies, and the tombstones of finished bosses. The mod
 * arms it at start-up and binds it to the running server.
 */
public final class IlII {
    private static final byte TOMBSTONE = 1;
    private static final int MAC_LENGTH = 32;
    private static final String KEY_FILE = "mrityu-guard.key";
    /** How much of the last stage's strength (one point, II1l.for__7(3)) a counted hit takes: a guess. */
    private static final float LAST_STAGE_HIT = 0.25f;
    private final byte[] key = new byte[32];
    private final Map<UUID, Entry> entries = new LinkedHashMap<>();
    private final List<byte[]> tombstones = new ArrayList<>();
    private volatile boolean armed;
    private volatile MinecraftServer server;
    private boolean persisted = true;

    IlII() {
        new SecureRandom().nextBytes(key);
    }

    /**
     * Arms the guard for this run.
     */
    public void if__9() {
        armed = true;
    }

    /**
     * Binds the guard to the server while it runs.
     */
    public void do__2() {
        ServerLifecycleEvents.SERVER_STARTED.register(this::do_);
        ServerLifecycleEvents.SERVER_STOPPED.register(stopped -> server = null);
    }

    /**
     * Binds the guard to a server, if it is armed, and takes up the key kept
     * with its world, so that what the guard signed stays its own across
     * restarts; a new world gets a new key.
     */
    public void do_(MinecraftServer started) {
        if (armed) {
            server = started;
            Path file = started.getWorldPath(LevelResource.ROOT).resolve(KEY_FILE);
            try {
                if (Files.isRegularFile(file) && Files.size(file) == key.length) {
                    System.arraycopy(Files.readAllBytes(file), 0, key, 0, key.length);
                } else {
                    Files.createDirectories(file.getParent());
                    Files.write(file, key);
                }
            } catch (IOException failed) {
                persisted = false;
            }
        }
    }

    public MinecraftServer do__29() {
        return server;
    }

    /**
     * Whether the tamper state holds: the guard is armed and the tracker has
     * found no tampered class.
     */
    public boolean if__3() {
        return armed && cyou.rimuru.mrityu.tamper.IIII.do__3.do__4() == null;
    }

    /**
     * Whether the guard could keep its key with the world.
     */
    public boolean int__2() {
        return persisted;
    }

    // Records and their signatures: a signature is the record's sequence number and a MAC over
    // the boss id, that number and the record's bytes. A record's number carries in its low three
    // bits the stage the boss had when the guard signed it, which a restart leaves the guard with.

    /**
     * Signs a boss record as its current one; empty when there is no boss of that id.
     */
    public byte[] do__27(UUID id, byte[] record) {
        Entry entry = entries.get(id);
        if (entry == null || entry.finished) {
            return new byte[0];
        }
        entry.sequence = ((entry.sequence >> 3) + 1 << 3) | (entry.state == null ? 1 : entry.state.stage);
        entry.signature = sign(id, entry.sequence, record);
        return entry.signature;
    }

    /**
     * The sequence number a signature carries when it is the guard's own over
     * this record, or -1.
     */
    public long do__28(UUID id, byte[] signature, byte[] record) {
        if (signature == null || signature.length != Long.BYTES + MAC_LENGTH) {
            return -1L;
        }
        long sequence = ByteBuffer.wrap(signature).getLong();
        return MessageDigest.isEqual(sign(id, sequence, record), signature) ? sequence : -1L;
    }

    /**
     * Checks a saved record on load: 0 when it carries the guard's signature
     * and is not older than the current one, 1 when it is unsigned or older,
     * 2 when its signature is not the guard's. A boss that is not finished
     * gets a state, at most {@code cap} strong, if it has none yet; when the
     * record is the guard's own, that state has the stage it was signed at, the
     * strength that stage starts with (II1l.if__13), and allows what the record
     * holds (its lock).
     */
    public int do__18(UUID id, byte[] signature, byte[] record, float cap) {
        Entry entry = entries.computeIfAbsent(id, unused -> new Entry());
        IIII made = null;
        if (!entry.finished && entry.state == null) {
            entry.state = made = new IIII(cap);
        }
        if (signature == null || signature.length == 0) {
            return 1;
        }
        long sequence = do__28(id, signature, record);
        if (sequence < 0) {
            return 2;
        }
        if (sequence < entry.sequence) {
            return 1;
        }
        entry.sequence = sequence;
        entry.signature = signature;
        if (made != null) {
            made.stage = (int) Math.clamp(sequence & 7, 1, 4);
            made.strength = switch (made.stage) {
                case 1 -> made.cap;
                case 2 -> made.cap * cyou.rimuru.mrityu.boss.II1l.HALF_FACTOR;
                case 3 -> made.cap * cyou.rimuru.mrityu.boss.II1l.QUARTER_FACTOR;
                default -> 1.0f;
            };
            made.releaseAllowed = true;
        }
        return 0;
    }

    public byte[] do__30(UUID id) {
        Entry entry = entries.get(id);
        return entry == null ? null : entry.signature;
    }

    public void do__31(UUID id, byte[] copy) {
        entries.computeIfAbsent(id, unused -> new Entry()).copy = copy;
    }

    public byte[] if__7(UUID id) {
        Entry entry = entries.get(id);
        return entry == null ? null : entry.copy;
    }

    /**
     * The bosses the guard holds a record of.
     */
    public Iterable<UUID> do__20() {
        List<UUID> held = new ArrayList<>();
        entries.forEach((id, entry) -> {
            if (!entry.finished) {
                held.add(id);
            }
        });
        return held;
    }

    /**
     * Whether the record of a boss is in good standing: held and not finished.
     */
    public boolean for__3(UUID id) {
        return new_(id);
    }

    /**
     * Records from a store older than this guard; it keeps none.
     */
    public byte[][] for__5() {
        return new byte[0][];
    }

    // Tombstones: a tag byte, the boss id and a MAC over both.

    public Iterable<byte[]> if__8() {
        return List.copyOf(tombstones);
    }

    /**
     * The id a tombstone stands for, when it is the guard's own; the guard then keeps it.
     */
    public UUID do__32(byte[] tombstone) {
        if (tombstone == null || tombstone.length != 17 + MAC_LENGTH || tombstone[0] != TOMBSTONE) {
            return null;
        }
        ByteBuffer buffer = ByteBuffer.wrap(tombstone, 1, 16);
        UUID id = new UUID(buffer.getLong(), buffer.getLong());
        if (!Arrays.equals(tombstone(id), tombstone)) {
            return null;
        }
        if (tombstones.stream().noneMatch(kept -> Arrays.equals(kept, tombstone))) {
            tombstones.add(tombstone);
        }
        Entry entry = entries.computeIfAbsent(id, unused -> new Entry());
        entry.finished = true;
        entry.state = null;
        return id;
    }

    /**
     * The tombstone of a boss whose loot is given or that is finished; empty before.
     */
    public byte[] for__4(UUID id) {
        Entry entry = entries.get(id);
        return entry != null && (entry.finished || entry.state != null && entry.state.looted) ? tombstone(id) : new byte[0];
    }

    /**
     * Finishes a boss once: it leaves a tombstone and is no longer held.
     */
    public boolean else_(UUID id) {
        if (!new_(id)) {
            return false;
        }
        Entry entry = entries.get(id);
        entry.finished = true;
        tombstones.add(tombstone(id));
        return true;
    }

    /**
     * Whether the guard holds a boss that is not finished.
     */
    public boolean new_(UUID id) {
        Entry entry = entries.get(id);
        return entry != null && !entry.finished && entry.state != null;
    }

    // The fight: the state of a boss, one object for as long as the boss lives.

    public IIII do__19(UUID id) {
        Entry entry = entries.get(id);
        return entry == null || entry.finished ? null : entry.state;
    }

    /**
     * A new state at full strength; the boss's old one no longer counts.
     */
    public IIII do__17(UUID id, float cap) {
        Entry entry = entries.computeIfAbsent(id, unused -> new Entry());
        entry.state = new IIII(cap);
        return entry.state;
    }

    /**
     * Where the boss stands in a level, as {x, z}, when the guard has it there.
     */
    public double[] do__16(UUID id, class_3218 world) {
        IIII state = do__19(id);
        return state == null || state.dimension != world.method_27983() ? null : new double[] {state.x, state.z};
    }

    public void do__21(UUID id, class_3218 world, double x, double y, double z) {
        IIII state = do__19(id);
        if (state != null) {
            state.dimension = world.method_27983();
            state.x = x;
            state.y = y;
            state.z = z;
        }
    }

    /**
     * Whether the boss is defeated.
     */
    public boolean try_(UUID id) {
        IIII state = do__19(id);
        return state != null && state.defeated;
    }

    public void do__26(UUID id, int stage) {
        IIII state = do__19(id);
        if (state != null) {
            state.stage = Math.clamp(stage, 1, 4);
        }
    }

    /**
     * Whether the boss may take its waiting stance: it is held and not defeated.
     */
    public boolean int_(UUID id) {
        return new_(id) && !try_(id);
    }

    /**
     * Whether the fight may start or go on: the boss is held and not defeated.
     */
    public boolean byte_(UUID id) {
        return int_(id);
    }

    public long do__39(UUID id, int slot, long fallback) {
        Entry entry = entries.get(id);
        return entry == null || !entry.timerSet[slot] ? fallback : entry.timers[slot];
    }

    public void do__40(UUID id, int slot, long value) {
        Entry entry = entries.computeIfAbsent(id, unused -> new Entry());
        entry.timers[slot] = value;
        entry.timerSet[slot] = true;
    }

    /**
     * Ends the boss's lock, as a new round of the fight begins.
     */
    public void if__5(UUID id) {
        IIII state = do__19(id);
        if (state != null) {
            state.locked = false;
        }
    }

    /**
     * The outcome of a hit on a boss in its last stage: 4 (ignored) when it
     * is not held or already defeated; while it is locked, 3, and its release
     * may go ahead; else the hit takes strength, 1, and at none left the boss
     * is locked for its last hit, 2.
     */
    public int do__24(UUID id, class_3222 player, boolean forced) {
        IIII state = do__19(id);
        if (state == null || state.defeated) {
            return 4;
        }
        if (state.locked) {
            state.releaseAllowed = true;
            return 3;
        }
        state.strength = Math.max(0.0f, state.strength - LAST_STAGE_HIT);
        if (state.strength > 0.0f) {
            return 1;
        }
        state.locked = true;
        state.releaseAllowed = false;
        return 2;
    }

    /**
     * Takes damage from the boss's strength; at none left it is defeated.
     * Before the last stage it keeps the one point that stage starts with.
     */
    public void do__23(UUID id, class_3222 player, float damage, boolean forced) {
        IIII state = do__19(id);
        if (state != null && !state.defeated && damage > 0.0f) {
            state.strength = Math.max(state.stage < 4 ? 1.0f : 0.0f, state.strength - damage);
            state.defeated = state.strength <= 0.0f;
        }
    }

    /**
     * The guard's tick for a boss: a locked boss whose release may go ahead is defeated.
     */
    public void do__22(UUID id) {
        IIII state = do__19(id);
        if (state != null && state.locked && state.releaseAllowed) {
            state.defeated = true;
        }
    }

    /**
     * Whether a pending release may go ahead.
     */
    public boolean case_(UUID id) {
        IIII state = do__19(id);
        return state != null && state.releaseAllowed;
    }

    /**
     * Sets the boss's full strength, keeping what it has within it.
     */
    public void if__6(UUID id, float cap) {
        IIII state = do__19(id);
        if (state != null && cap > 0.0f) {
            state.cap = cap;
            state.strength = Math.min(state.strength, cap);
        }
    }

    /**
     * Gives the boss back strength, up to its full strength.
     */
    public void do__25(UUID id, float amount) {
        IIII state = do__19(id);
        if (state != null && !state.defeated) {
            state.strength = Math.min(state.cap, state.strength + amount);
        }
    }

    /**
     * Grants the loot of a defeated boss, once.
     */
    public boolean char_(UUID id) {
        IIII state = do__19(id);
        if (state == null || !state.defeated || state.looted) {
            return false;
        }
        state.looted = true;
        return true;
    }

    // Package-private: the shield handler (ShieldChecks) signs its player snapshots with it.
    byte[] sign(UUID id, long sequence, byte[] record) {
        byte[] mac = mac(ByteBuffer.allocate(24 + record.length).putLong(id.getMostSignificantBits())
                .putLong(id.getLeastSignificantBits()).putLong(sequence).put(record).array());
        return ByteBuffer.allocate(Long.BYTES + MAC_LENGTH).putLong(sequence).put(mac).array();
    }

    private byte[] tombstone(UUID id) {
        byte[] head = ByteBuffer.allocate(17).put(TOMBSTONE).putLong(id.getMostSignificantBits())
                .putLong(id.getLeastSignificantBits()).array();
        return ByteBuffer.allocate(17 + MAC_LENGTH).put(head).put(mac(head)).array();
    }

    private byte[] mac(byte[] data) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(key, "HmacSHA256"));
            return mac.doFinal(data);
        } catch (GeneralSecurityException missing) {
            throw new IllegalStateException(missing);
        }
    }

    private static final class Entry {
        IIII state;
        byte[] signature;
        long sequence;
        byte[] copy;
        boolean finished;
        final long[] timers = new long[4];
        final boolean[] timerSet = new boolean[4];
    }

    /**
     * A boss's state as the guard holds it; the boss reads it and the guard
     * changes it.
     */
    public static final class IIII {
        private float cap;
        private float strength;
        private int stage = 1;
        private int kind;
        private boolean locked;
        private class_5321<class_1937> dimension;
        private double x;
        private double y;
        private double z;
        private boolean held;
        private boolean defeated;
        private boolean releaseAllowed;
        private boolean looted;

        IIII(float cap) {
            this.cap = Math.max(1.0f, cap);
            this.strength = this.cap;
        }

        /** The strength left. */
        public float do_() {
            return strength;
        }

        /** The full strength. */
        public float if_() {
            return cap;
        }

        public int do__2() {
            return stage;
        }

        public int if__2() {
            return kind;
        }

        public boolean do__3() {
            return locked;
        }

        public class_5321<class_1937> do__4() {
            return dimension;
        }

        public double do__5() {
            return x;
        }

        public double if__4() {
            return y;
        }

        public double for__2() {
            return z;
        }

        /** Whether the guard's position is the one the boss must keep. */
        public boolean try_() {
            return held;
        }

        public boolean for_() {
            return defeated;
        }

        public boolean if__3() {
            return releaseAllowed;
        }

        public boolean int_() {
            return looted;
        }

        /** Whether the boss may keep its waiting stance: it is not defeated. */
        public boolean new_() {
            return !defeated;
        }
    }
}
