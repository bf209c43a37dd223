package cyou.rimuru.mrityu.tamper;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

import cyou.rimuru.mrityu.boss.l1ll;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

/**
 * The player shield's engine: the tamper-check handler the boss code reaches through
 * {@link IIlI#do_} (declared in META-INF/services). Written from its callers, 002 boss/l1ll and
 * 001 boss/III1l (001 BossDamage is their readable twin), and jobs.md J6.
 *
 * <p>A player near a boss is bound to it with a shield of {@link #MAX_DISTANCE} points, kept
 * here; damage comes off it (vanilla damage arrives scaled x200), and when it runs out the player
 * has fallen: the boss code runs the death and tells this handler when it is dealt with. The
 * shield is released, with the health the player had when bound, when they leave the fight. Each
 * change moves the player's generation on; a snapshot carries it and the guard's signature, and
 * a changed snapshot is refused and reported. The handler's tick drives the boss code's tick.
 *
 * <p>Guesses, where the callers do not tell: the flags of {@link #do__17} other than 0x2
 * (bypass the hurt cooldown) change nothing; the timed drain ({@link #for__2}) is 20 points a
 * second for each full minute bound; the special (III1l) is charged one pip (of 9) per hit in
 * reach, usable when charged and 200 ticks after the last use; its state packet's fields past
 * the charge, the wait and the 20-tick use window are sent as the client's defaults; the status
 * of a deal is the quarters left when one is crossed; {@link #do__21}'s bits 1 and 2 are "charge
 * full" and "special ready"; {@link #do__24} is the shield in health units; {@link #do__19} is a
 * plain question (creative or spectator), so l1ll.refreshPlayer's call changes nothing; the links
 * ({@link #do__27} and the others) are only kept and counted; and the members no code calls
 * ({@link #do__8}, {@link #if__5}, {@link #int_}, {@link #do__13}, {@link #do__29},
 * {@link #do__30}, {@link #do__34}) do the smallest thing their names in the first commit's
 * TamperChecks suggest.
 */
public final class ShieldChecks implements IIll {
    private static final float SCALE = 200.0f;
    private static final float QUARTER = MAX_DISTANCE / 4.0f;
    private static final int HURT_COOLDOWN = 10;
    private static final int CHARGE_MAX = 9;
    private static final int SPECIAL_COOLDOWN = 200;
    private static final int USE_TICKS = 20;
    private static final int DRAIN_PERIOD = 20;
    private static final int DRAIN_STEP = 1200;
    private static final float DRAIN_POINTS = 20.0f;
    private static final byte FORMAT = 1;
    private static final int BODY = 34;

    private final Map<UUID, Shield> shields = new HashMap<>();
    private final Map<UUID, Long> generations = new LinkedHashMap<>();
    private final Map<UUID, Fall> fallen = new HashMap<>();
    private final List<class_3222> doomed = new ArrayList<>();
    private final Map<UUID, UUID> links = new HashMap<>();
    private final List<III1> reports = new ArrayList<>();
    private MinecraftServer server;
    private long tick;
    private String reportedClass;

    public ShieldChecks() {
    }

    /** Binds the handler to a server; a new server starts from nothing. */
    @Override
    public void do_(MinecraftServer server) {
        if (this.server != server) {
            this.server = server;
            tick = 0;
            shields.clear();
            generations.clear();
            fallen.clear();
            doomed.clear();
            links.clear();
            reports.clear();
            reportedClass = null;
        }
    }

    /** Ready once bound to this server and the guard is too, with the key kept with its world. */
    @Override
    public boolean do__2(MinecraftServer server) {
        return server != null && this.server == server && II11.do__8.do__29() == server;
    }

    /** The tick: the handler's upkeep, then the boss code's tick. */
    @Override
    public void if_(MinecraftServer server) {
        if (!do__2(server)) {
            return;
        }
        tick++;
        fallen.values().removeIf(fall -> online(fall.player.method_5667()) != fall.player);
        shields.forEach((id, shield) -> {
            if (shield.active && online(id) != null) {
                shield.drainTicks++;
            }
        });
        Class<?> tampered = II1l.do__4();
        if (tampered != null && !tampered.getName().equals(reportedClass)) {
            reportedClass = tampered.getName();
            reports.add(new III1(null, "class changed by a foreign mixin: " + reportedClass, tampered, true));
        }
        l1ll.tickSafe(server);
    }

    /** Whether the player's shield is up. */
    @Override
    public boolean do__3(UUID playerUuid) {
        return active(playerUuid) != null;
    }

    /** The shield's points, or -1 when the player has none. */
    @Override
    public float do__4(UUID playerUuid) {
        Shield shield = shields.get(playerUuid);
        return shield == null ? -1.0f : shield.pool;
    }

    /** The boss the player's shield is bound to. */
    @Override
    public UUID do__5(UUID playerUuid) {
        Shield shield = shields.get(playerUuid);
        return shield == null ? null : shield.owner;
    }

    /** The shield as health, or -1 when the player has none. */
    @Override
    public float if__2(UUID playerUuid) {
        Shield shield = shields.get(playerUuid);
        return shield == null ? -1.0f : shield.pool / SCALE;
    }

    /** Whether this player object has fallen: its shield ran out. */
    @Override
    public boolean do__6(Object combat) {
        return combat instanceof class_3222 player && fallOf(player) != null;
    }

    @Override
    public class_3222[] do__7() {
        return fallen.values().stream().map(fall -> fall.player).toArray(class_3222[]::new);
    }

    /** The handler's own verdict: the player falls, and dies at the next tick. */
    @Override
    public void do__8(class_3222 player) {
        fall(player);
        doomed.add(player);
    }

    /** Whether the death has taken: the player died, is gone, or its death was dealt with. */
    @Override
    public boolean if__3(Object combat) {
        if (!(combat instanceof class_3222 player)) {
            return false;
        }
        Fall fall = fallOf(player);
        return player.field_6272 || player.method_31481() || fall != null && fall.settled;
    }

    /** The player's death is dealt with: no more tries, and the shield is gone. */
    @Override
    public void if__4(class_3222 player) {
        Fall fall = fallOf(player);
        if (fall != null) {
            fall.settled = true;
        }
        drop(player.method_5667());
    }

    @Override
    public boolean if__5(UUID playerUuid) {
        return reports.stream().anyMatch(report -> playerUuid.equals(report.do_()));
    }

    @Override
    public boolean do__9(UUID playerUuid, UUID otherUuid) {
        return otherUuid != null && otherUuid.equals(links.get(playerUuid));
    }

    /** Whether the shield is kept though its boss is not in a level: the guard still holds it, undefeated. */
    @Override
    public boolean for_(UUID playerUuid) {
        Shield shield = shields.get(playerUuid);
        return shield != null && II11.do__8.int_(shield.owner);
    }

    @Override
    public boolean int_(UUID playerUuid) {
        return fallen.containsKey(playerUuid);
    }

    /** The special's state as the player's client shows it. */
    @Override
    public IIlI do__10(UUID playerUuid) {
        Shield shield = active(playerUuid);
        if (shield == null) {
            return new IIlI(false, 0, 0, 0, 2, 0, 0, 0, 0, 0, 0);
        }
        return new IIlI(true, shield.charge, (int) Math.max(0, shield.readyAt - tick), 0, 2,
                (int) Math.max(0, shield.usedAt + USE_TICKS - tick), 0, 0, 0, 0, 0);
    }

    /** The timed drain due this tick. */
    @Override
    public float for__2(UUID playerUuid) {
        Shield shield = active(playerUuid);
        if (shield == null || shield.drainTicks == 0 || shield.drainTicks % DRAIN_PERIOD != 0) {
            return 0.0f;
        }
        return DRAIN_POINTS * (shield.drainTicks / DRAIN_STEP);
    }

    /** The player's generation, or -1 when the handler has never held anything of theirs. */
    @Override
    public long do__11(UUID playerUuid) {
        return generations.getOrDefault(playerUuid, -1L);
    }

    @Override
    public UUID[] do__12() {
        return generations.keySet().toArray(new UUID[0]);
    }

    @Override
    public boolean do__13() {
        return do__2(server);
    }

    @Override
    public int do__14(UUID playerUuid) {
        return (int) links.values().stream().filter(playerUuid::equals).count();
    }

    /** Binds the player to a boss: 1 when a full shield was made, 0 when the kept one is taken up again. */
    @Override
    public int do__15(class_3222 player, UUID playerUuid) {
        return fallOf(player) != null ? 0 : bind(player, playerUuid) ? 1 : 0;
    }

    /** Releases the player's shield; what they had when bound, or null when it was not up. */
    @Override
    public IIII do__16(class_3222 player) {
        UUID id = player.method_5667();
        Shield shield = active(id);
        if (shield == null) {
            return null;
        }
        shield.active = false;
        changed(id, shield);
        return new IIII(id, shield.health, shield.absorption);
    }

    /**
     * Deals {@code value} points to the player's shield, binding it to the boss first when it is
     * not up. Null when nothing was dealt: no shield and no boss, fallen, or a weaker hit in the
     * hurt cooldown (flag 0x2 bypasses it).
     */
    @Override
    public IIIl do__17(class_3222 player, UUID targetUuid, float value, int count) {
        UUID id = player.method_5667();
        if (fallOf(player) != null || !(value > 0.0f)) {
            return null;
        }
        boolean fresh = false;
        if (active(id) == null) {
            if (targetUuid == null) {
                return null;
            }
            fresh = bind(player, targetUuid);
        }
        Shield shield = shields.get(id);
        boolean hit = (count & 0x2) != 0 || player.field_6008 <= HURT_COOLDOWN;
        float deal = hit ? value : value - shield.lastHit;
        if (!(deal > 0.0f)) {
            return null;
        }
        shield.lastHit = value;
        float before = shield.pool;
        float after = Math.max(0.0f, before - deal);
        shield.pool = after;
        changed(id, shield);
        boolean lethal = after <= 0.0f;
        int quarters = (int) Math.ceil(after / QUARTER);
        if (lethal) {
            fall(player);
        }
        return new IIIl(before, after, hit, lethal, fresh, quarters < (int) Math.ceil(before / QUARTER), quarters);
    }

    /** A health write on a shielded player sets the shield (health x200, at least one health). */
    @Override
    public void do__18(class_3222 player, float newLevel) {
        UUID id = player.method_5667();
        Shield shield = active(id);
        if (shield != null && !Float.isNaN(newLevel)) {
            shield.pool = Math.min(MAX_DISTANCE, Math.max(1.0f, newLevel) * SCALE);
            changed(id, shield);
        }
    }

    /** Whether the player stands outside the fight: creative or spectator. */
    @Override
    public boolean do__19(class_3222 player) {
        return player.method_7325() || player.method_7337();
    }

    @Override
    public boolean do__20(class_3222 player, UUID playerUuid) {
        Shield shield = active(player.method_5667());
        return shield != null && shield.owner.equals(playerUuid);
    }

    /** This tick's news for the player: 1 charge full, 2 special ready, 4 state changed. */
    @Override
    public int do__21(class_3222 player) {
        Shield shield = active(player.method_5667());
        if (shield == null) {
            return 0;
        }
        int flags = 0;
        boolean full = shield.charge >= CHARGE_MAX;
        if (full && !shield.fullShown) {
            flags |= 0x1;
        }
        boolean ready = shield.charge > 0 && tick >= shield.readyAt;
        if (ready && !shield.readyShown) {
            flags |= 0x2;
        }
        if (shield.changed) {
            flags |= 0x4;
        }
        shield.fullShown = full;
        shield.readyShown = ready;
        shield.changed = false;
        return flags;
    }

    /** The players whose death the handler decided since the last tick; null while not ready. */
    @Override
    public class_3222[] do__22(MinecraftServer server) {
        if (!do__2(server)) {
            return null;
        }
        class_3222[] players = doomed.toArray(new class_3222[0]);
        doomed.clear();
        return players;
    }

    /** Forgets the shield of a player who died outside it. */
    @Override
    public void for__3(class_3222 player) {
        drop(player.method_5667());
    }

    /** Starts the player's drain clock again. */
    @Override
    public void int__2(class_3222 player) {
        Shield shield = shields.get(player.method_5667());
        if (shield != null) {
            shield.drainTicks = 0;
        }
    }

    /** A hit in range: 2 always, and 1 when a hit in reach added a charge. */
    @Override
    public int do__23(Object source, class_3222 player, boolean countPerPlayer) {
        Shield shield = active(player.method_5667());
        if (shield == null || fallOf(player) != null) {
            return 0;
        }
        if (countPerPlayer && shield.charge < CHARGE_MAX) {
            shield.charge++;
            shield.changed = true;
            return 0x3;
        }
        return 0x2;
    }

    /** The special: granted when charged and ready; it spends the charge. */
    @Override
    public boolean if__6(class_3222 player) {
        Shield shield = active(player.method_5667());
        if (shield == null || fallOf(player) != null || shield.charge <= 0 || tick < shield.readyAt) {
            return false;
        }
        shield.charge = 0;
        shield.readyAt = tick + SPECIAL_COOLDOWN;
        shield.usedAt = tick;
        shield.changed = true;
        return true;
    }

    @Override
    public float do__24(class_3222 player) {
        Shield shield = active(player.method_5667());
        return shield == null ? 0.0f : shield.pool / SCALE;
    }

    @Override
    public void do__25(class_3222 player, int newLevel) {
        Shield shield = shields.get(player.method_5667());
        if (shield != null) {
            shield.charge = Math.clamp(newLevel, 0, CHARGE_MAX);
            shield.changed = true;
        }
    }

    @Override
    public void if__7(class_3222 player, int violations) {
        Shield shield = shields.get(player.method_5667());
        if (shield != null) {
            do__25(player, shield.charge + violations);
        }
    }

    /** Whether the special's use is still running. */
    @Override
    public boolean new_(UUID playerUuid) {
        Shield shield = shields.get(playerUuid);
        return shield != null && tick - shield.usedAt < USE_TICKS;
    }

    /**
     * Deals points to a player's shield for a boss outside {@link #do__17}; when it runs out the
     * player falls and dies at the next tick. Whether anything was dealt.
     */
    @Override
    public boolean do__26(Object source, UUID playerUuid, UUID otherUuid, float value, int count, boolean firstFlag,
            boolean secondFlag) {
        Shield shield = active(otherUuid);
        class_3222 player = otherUuid == null ? null : online(otherUuid);
        if (shield == null || player == null || !(value > 0.0f) || fallOf(player) != null
                || !secondFlag && !Objects.equals(playerUuid, shield.owner)) {
            return false;
        }
        shield.pool = Math.max(0.0f, shield.pool - value);
        changed(otherUuid, shield);
        if (shield.pool <= 0.0f) {
            do__8(player);
        }
        return true;
    }

    @Override
    public void do__27(UUID playerUuid, UUID targetUuid, float value, boolean miss) {
        if (playerUuid != null && targetUuid != null) {
            links.put(playerUuid, targetUuid);
        }
    }

    @Override
    public void do__28(Object source, UUID playerUuid, UUID targetUuid, boolean reachViolation) {
        if (reachViolation) {
            links.values().removeIf(owner -> owner.equals(playerUuid));
        } else if (targetUuid != null) {
            links.remove(targetUuid, playerUuid);
        }
    }

    @Override
    public void do__29(UUID playerUuid) {
        drop(playerUuid);
    }

    @Override
    public void do__30() {
        for (UUID id : new ArrayList<>(shields.keySet())) {
            drop(id);
        }
    }

    /** The boss is gone: its players' shields end; what those still up had when bound. */
    @Override
    public IIII[] do__31(UUID playerUuid) {
        List<IIII> back = new ArrayList<>();
        Iterator<Map.Entry<UUID, Shield>> entries = shields.entrySet().iterator();
        while (entries.hasNext()) {
            Map.Entry<UUID, Shield> entry = entries.next();
            Shield shield = entry.getValue();
            if (shield.owner.equals(playerUuid)) {
                if (shield.active) {
                    back.add(new IIII(entry.getKey(), shield.health, shield.absorption));
                }
                entries.remove();
                bump(entry.getKey());
            }
        }
        return back.toArray(new IIII[0]);
    }

    /** The player's snapshot, signed by the guard with the generation; null when there is none. */
    @Override
    public byte[] do__32(UUID playerUuid) {
        Long generation = generations.get(playerUuid);
        if (generation == null) {
            return null;
        }
        Shield shield = shields.get(playerUuid);
        ByteBuffer body = ByteBuffer.allocate(BODY).put(FORMAT);
        if (shield == null) {
            body.put((byte) 0).putLong(0L).putLong(0L).putFloat(0.0f).putFloat(0.0f).putFloat(0.0f).putInt(0);
        } else {
            body.put((byte) (shield.active ? 3 : 1)).putLong(shield.owner.getMostSignificantBits())
                    .putLong(shield.owner.getLeastSignificantBits()).putFloat(shield.pool).putFloat(shield.health)
                    .putFloat(shield.absorption).putInt(shield.drainTicks);
        }
        byte[] signature = II11.do__8.sign(playerUuid, generation, body.array());
        return ByteBuffer.allocate(BODY + signature.length).put(body.array()).put(signature).array();
    }

    /**
     * Takes a snapshot back: 2 (refused, and reported) when it is not the guard's signature over
     * it, 1 when it is older than what the handler holds, 0 otherwise.
     */
    @Override
    public int do__33(UUID playerUuid, byte[] buffer) {
        if (buffer == null || buffer.length <= BODY || buffer[0] != FORMAT) {
            return refuse(playerUuid);
        }
        byte[] body = Arrays.copyOf(buffer, BODY);
        long generation = II11.do__8.do__28(playerUuid, Arrays.copyOfRange(buffer, BODY, buffer.length), body);
        if (generation < 0) {
            return refuse(playerUuid);
        }
        Long held = generations.get(playerUuid);
        if (held != null && held >= generation) {
            return held == generation ? 0 : 1;
        }
        ByteBuffer in = ByteBuffer.wrap(body, 1, BODY - 1);
        byte flags = in.get();
        UUID owner = new UUID(in.getLong(), in.getLong());
        if ((flags & 1) == 0) {
            shields.remove(playerUuid);
        } else {
            Shield shield = new Shield(owner);
            shield.active = (flags & 2) != 0;
            shield.pool = in.getFloat();
            shield.health = in.getFloat();
            shield.absorption = in.getFloat();
            shield.drainTicks = in.getInt();
            shield.changed = true;
            shields.put(playerUuid, shield);
        }
        generations.put(playerUuid, generation);
        return 0;
    }

    @Override
    public int do__34() {
        return (int) shields.values().stream().filter(shield -> shield.active).count();
    }

    /** The violations found since the last call. */
    @Override
    public III1[] do__35() {
        III1[] found = reports.toArray(new III1[0]);
        reports.clear();
        return found;
    }

    private int refuse(UUID playerUuid) {
        reports.add(new III1(playerUuid, "shield snapshot refused", null, false));
        return 2;
    }

    private boolean bind(class_3222 player, UUID boss) {
        UUID id = player.method_5667();
        Shield kept = shields.get(id);
        if (kept != null && boss.equals(kept.owner) && (kept.active || kept.pool > 0.0f)) {
            if (!kept.active) {
                kept.active = true;
                kept.health = player.method_6032();
                kept.absorption = player.method_6067();
                changed(id, kept);
            }
            return false;
        }
        Shield shield = new Shield(boss);
        if (kept != null && kept.active) {
            shield.health = kept.health;
            shield.absorption = kept.absorption;
        } else {
            shield.health = player.method_6032();
            shield.absorption = player.method_6067();
        }
        shield.drainTicks = kept == null ? 0 : kept.drainTicks;
        shields.put(id, shield);
        changed(id, shield);
        return true;
    }

    private void fall(class_3222 player) {
        fallen.put(player.method_5667(), new Fall(player));
        drop(player.method_5667());
    }

    private Fall fallOf(class_3222 player) {
        Fall fall = fallen.get(player.method_5667());
        return fall != null && fall.player == player ? fall : null;
    }

    private Shield active(UUID id) {
        Shield shield = id == null ? null : shields.get(id);
        return shield != null && shield.active ? shield : null;
    }

    private class_3222 online(UUID id) {
        return server == null ? null : server.method_3760().method_14602(id);
    }

    private void drop(UUID id) {
        if (shields.remove(id) != null) {
            bump(id);
        }
    }

    private void changed(UUID id, Shield shield) {
        shield.changed = true;
        bump(id);
    }

    private void bump(UUID id) {
        generations.merge(id, 1L, Long::sum);
    }

    private static final class Shield {
        final UUID owner;
        float pool = MAX_DISTANCE;
        boolean active = true;
        float health;
        float absorption;
        float lastHit;
        int drainTicks;
        int charge;
        long readyAt;
        long usedAt = -USE_TICKS;
        boolean changed;
        boolean fullShown;
        boolean readyShown;

        Shield(UUID owner) {
            this.owner = owner;
        }
    }

    private static final class Fall {
        final class_3222 player;
        boolean settled;

        Fall(class_3222 player) {
            this.player = player;
        }
    }
}
