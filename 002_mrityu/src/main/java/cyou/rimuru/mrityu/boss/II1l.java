package cyou.rimuru.mrityu.boss;

import cyou.rimuru.mrityu.Il1lI.I1Ill;
import cyou.rimuru.mrityu.Il1lI.I111l;
import cyou.rimuru.mrityu.MrityuDemo;
import cyou.rimuru.rimulib.net.RimuNet;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicReferenceArray;

import net.minecraft.class_1282;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1303;
import net.minecraft.class_1309;
import net.minecraft.class_1542;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_239;
import net.minecraft.class_243;
import net.minecraft.class_2540;
import net.minecraft.class_2743;
import net.minecraft.class_2902;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3414;
import net.minecraft.class_3419;
import net.minecraft.class_3532;
import net.minecraft.class_3726;
import net.minecraft.class_3959;
import net.minecraft.class_5321;
import net.minecraft.class_8103;
import net.minecraft.class_8111;
import net.minecraft.server.MinecraftServer;

public final class II1l extends Illl {

    public static final float WIDTH = 9.0F;
    public static final float HEIGHT = 24.0F;
    public static final float EYE_HEIGHT = 18.11051F;
    public static final double BASE_HEALTH = 2000.0;
    public static final float TICK_LENGTH = 0.016666668F;
    public static final float HALF_FACTOR = 0.5F;
    public static final float QUARTER_FACTOR = 0.25F;
    public static final int RIDER_WAIT_TICKS = dynInt0();
    public static final double HEIGHT_OFFSET = 2.0;
    public static final long STRONG_HIT_COOLDOWN_TICKS = dynLong1();
    public static final int DEACTIVATE_HEIGHT = dynInt2();
    private static final float DAMAGE_CURVE_BASE = 12.0F;
    private static final float SAFE_HEIGHT_MARGIN = 8.0F;
    public static final int DESPAWN_TICKS = dynInt3();

    public static final class_243 do__14 = toVec(cyou.rimuru.mrityu.boss.rig.IIII.do__2);

    public static final class_243 if__7 = toVec(cyou.rimuru.mrityu.boss.rig.IIII.if__2);

    private static class_243 toVec(double[] raw) {
        return new class_243(raw[0], raw[1], raw[2]);
    }

    public static final int TAMPER_EFFECT_COUNT = dynInt4();

    public static final int TAMPER_EFFECT_INTERVAL = dynInt5();

    public static final int TAMPER_ITEM_COUNT = dynInt6();

    public static final int DROP_INTERVAL_TICKS = dynInt7();

    public static final int HIDDEN_THRESHOLD = dynInt8();
    public static final int AI_TICK_INTERVAL = dynInt9();
    public static final int TAMPER_CYCLE_TICKS = dynInt10();

    static final int DROP_CHUNK_SIZE = dynInt11();
    static final int BOSS_BAR_UPDATE_INTERVAL = dynInt12();
    static final int SYNC_INTERVAL_TICKS = dynInt13();

    public static final int VISIBLE_TIME_OFFSET = dynInt14();
    public static final float MIN_CHUNK_SIZE = 1.0F;
    public static final int SERVER_TIME_OFFSET = dynInt15();
    public static final int DEFAULT_MAX_DISTANCE = dynInt16();

    private float maxHealth = (float) BASE_HEALTH;
    private float health = (float) BASE_HEALTH;
    private int tier = 1;

    private int lastState = -1;
    private long stateTick;
    private int stateParam = -1;
    private int phase;
    private int phaseTick;
    private long lastAttackTick = dynLong17();
    private int targetId = -1;
    private long nextActionTick = dynLong18();
    private int flags;
    private int stance;
    private int staticValue;

    private long cooldownTick;

    private long thresholdTick = dynLong19();
    private long lastDamageTick = dynLong20();
    private final long[] sharedCounters = new long[4];
    private final Ill1 aggro = new Ill1(this);
    private class_1282 lastDamageSource;
    private class_243 knockback = class_243.field_1353;
    private class_1309 focusTarget;

    private int focusTick = dynInt21();
    private List<class_1542> spawnedItems;
    private cyou.rimuru.mrityu.tamper.IlII.IIII tamperState;

    private boolean awaitingRespawn;
    boolean needsSync;
    boolean spawning;
    boolean forced;

    private boolean dropping;
    private class_3222 pendingPlayer;
    class_5321<class_1937> do__23;
    long if__9;

    public II1l(class_1937 world, UUID uuid, int id) {
        super(world, uuid, id);
    }

    static II1l create(MinecraftServer server, I111 saved, int id) {
        return createAt(server, saved, id, null, null);
    }

    static II1l createAt(MinecraftServer server, I111 saved, int id, class_3218 world, class_243 pos) {
        byte[] recordId = saved.do_();
        int result = cyou.rimuru.mrityu.tamper.II11.do__8.do__18(saved.do__4, saved.do__11, recordId, saved.for__2);
        cyou.rimuru.mrityu.tamper.IlII.IIII loaded = cyou.rimuru.mrityu.tamper.II11.do__8.do__19(saved.do__4);
        if (loaded == null) return null;

        boolean fresh = result == 0;
        if (fresh && world == null) lIII.do__24(saved);
        if (!fresh) {
            TamperWatch.do__19(saved.do__4, result == 2);
            if (!lIII.if__4()) saved.do__2(server);
        }

        if (world != null && fresh) {
            saved.do__5 = world.method_27983();
            saved.do__6 = pos;
        }

        saved.if_(server);

        II1l boss = new II1l(saved.do__5(server), saved.do__4, id);
        boss.new_(saved.do__6);
        boss.if__3(saved.do__7);
        boss.char__2 = saved.do__7;
        boss.enum_ = saved.do__7;
        boss.tamperState = loaded;

        boss.syncWorld();
        if (fresh && saved.int_ && !loaded.for_()) {
            cyou.rimuru.mrityu.tamper.II11.do__8.do__26(saved.do__4, 1);
        } else if (fresh && saved.if__4 > 0 && saved.if__4 <= boss.tamperState.do__2()) {
            cyou.rimuru.mrityu.tamper.II11.do__8.do__26(saved.do__4, saved.if__4);
        }
        boss.refreshTamper();
        if (boss.byte__2()) {
            boss.const_ = class_3532.method_15340(saved.for__3, 0, 240);
            boss.setState(lI1I.if_);
            boss.stateTick -= boss.const_;
        }
        if (boss.if__11() >= 2) {
            boss.lastAttackTick = 0L;
        }
        boss.aggro.do__55(saved.do__10, fresh && saved.if__3);

        boss.stance = saved.int__2 == 1 || saved.int__2 == 2 ? saved.int__2 : 0;
        if (boss.stance == 1 && (!fresh || !cyou.rimuru.mrityu.tamper.II11.do__8.int_(saved.do__4))) {
            boss.stance = 2;
        }
        boss.needsSync = true;
        return boss;
    }

    private void refreshTamper() {
        cyou.rimuru.mrityu.tamper.IlII.IIII tamper = this.tamperState;
        if (tamper == null) return;
        this.maxHealth = tamper.if_();
        this.health = tamper.do_();
        this.tier = tamper.do__2();
        this.staticValue = tamper.if__2();
        this.do__33(16, tamper.do__3());
        this.do__33(64, isLootPending());
    }

    private void syncTamperState() {
        cyou.rimuru.mrityu.tamper.IlII.IIII authoritative = cyou.rimuru.mrityu.tamper.II11.do__8.do__19(do__2());
        if (authoritative != this.tamperState) {
            this.tamperState = authoritative;
            TamperWatch.trespass(dynString22());
        }
        refreshTamper();
    }

    private void syncWorld() {
        if (tamperState == null || !(do__8() instanceof class_3218 world)) return;
        cyou.rimuru.mrityu.tamper.II11.do__8.do__21(do__2(), world, do__10(), if_(), for_());
    }

    void updateTamperState() {
        if (tamperState == null || !(do__8() instanceof class_3218 world)) return;
        if (!tamperState.try_()) {
            syncWorld();
            return;
        }
        if (tamperState.do__4() != null && tamperState.do__4() != world.method_27983()) {
            class_3218 target = world.method_8503().method_3847(tamperState.do__4());
            if (target != null) {
                this.do__3 = target;
                TamperWatch.trespass(dynString23());
            }
        }
        if (tamperState.do__5() != do__10()
                || tamperState.if__4() != if_()
                || tamperState.for__2() != for_()) {
            super.do__14(tamperState.do__5(), tamperState.if__4(), tamperState.for__2());
            for_ = tamperState.do__5();
            int_ = tamperState.if__4();
            new_ = tamperState.for__2();
            false_++;
            TamperWatch.trespass(dynString24());
        }
    }

    @Override
    public void do__14(double x, double y, double z) {
        super.do__14(x, y, z);
        cyou.rimuru.mrityu.tamper.IlII.IIII t = tamperState;
        if (t == null) return;
        syncWorld();
        if (t.try_()
                && (t.do__5() != do__10()
                    || t.if__4() != if_()
                    || t.for__2() != for_())) {
            super.do__14(t.do__5(), t.if__4(), t.for__2());
        }
    }

    boolean isInDimension(class_5321<class_1937> key) {
        return tamperState != null && tamperState.do__4() == key;
    }

    public boolean isTamperActive() {
        return tamperState != null && tamperState.if__3();
    }

    boolean hasTamperRecord() {
        return cyou.rimuru.mrityu.tamper.II11.do__8.try_(do__2());
    }

    boolean isTamperCurrent() {
        cyou.rimuru.mrityu.tamper.IlII.IIII t = tamperState;
        return t != null && t == cyou.rimuru.mrityu.tamper.II11.do__8.do__19(do__2());
    }

    @Override
    public int do__3() {
        return 0;
    }

    @Override
    public float do__4() {
        return WIDTH;
    }

    @Override
    public float if__2() {
        return HEIGHT;
    }

    @Override
    public float for__2() {
        return EYE_HEIGHT;
    }

    @Override
    public boolean int__2() {
        return true;
    }

    @Override
    public boolean new__2() {
        return !try_() && !byte__2();
    }

    @Override
    public boolean try_() {
        return super.try_() && !isTamperLocked();
    }

    @Override
    public void if__9() {
        if (isTamperLocked()) {
            TamperWatch.do__3(this, dynString25(), null);
            return;
        }
        super.if__9();
    }

    private boolean isTamperLocked() {
        return tamperState != null && cyou.rimuru.mrityu.tamper.II11.do__8.new_(do__2());
    }

    public boolean byte__2() {
        return tamperState != null ? tamperState.for_() : health <= 0.0F;
    }

    public float getChunkSize(int tier) {
        return Math.max(1.0f, if__13(tier) - for__7(tier));
    }

    public long do__26(int tier) {
        return 1L << (int) Math.max(
                1,
                Math.round(Math.log(getChunkSize(tier) * 1000.0) / Math.log(2)));
    }

    public double do__27(int tier) {
        return do__26(tier) / (double) getChunkSize(tier);
    }

    public float getMaxHealth() {
        return tamperState != null ? tamperState.if_() : maxHealth;
    }

    public float getBaseMaxHealth() {
        return getMaxHealth();
    }

    public float try__2() {
        return tamperState != null ? tamperState.do_() : health;
    }

    public int if__11() {
        return tamperState != null ? tamperState.do__2() : tier;
    }

    public long do__28() {
        return nextActionTick;
    }

    public boolean char__3() {
        return (flags & 0x20) != 0;
    }

    public boolean isLootPending() {
        return tamperState == null ? (flags & 0x40) != 0
                : stance == 1 && tamperState.new_();
    }

    int getStance() {
        return isLootPending() ? 1 : stance == 0 ? 0 : 2;
    }

    void enterStanceOne() {
        if (l11I.do__6(dynString26())) return;
        if (stance != 0 || !cyou.rimuru.mrityu.tamper.II11.do__8.int_(do__2())) return;
        stance = 1;
        needsSync = true;
    }

    void escalateStance() {
        if (stance != 1) return;
        stance = 2;
        needsSync = true;
        TamperWatch.do_.info(dynString27());
    }

    public boolean else__3() {
        return (flags & 4) != 0;
    }

    public boolean case__3() {
        return (flags & 2) != 0 || isRecentlyAttacking() || byte__2();
    }

    public long getCounter(int index) {
        return sharedCounters[index];
    }

    public float for__7(int tier) {
        return switch (tier) {
            case 1 -> getBaseMaxHealth() * HALF_FACTOR;
            case 2 -> getBaseMaxHealth() * QUARTER_FACTOR;
            case 3 -> 1.0f;
            default -> 0.0f;
        };
    }

    public float if__13(int tier) {
        return tier <= 1 ? getBaseMaxHealth() : for__7(tier - 1);
    }

    public lI1I do__29() {
        return lI1I.do__2(lastState);
    }

    public long if__14() {
        return stateTick;
    }

    public int int__6() {
        return stateParam;
    }

    public int getPhase() {
        return phase;
    }

    public int getPhaseTick() {
        return phaseTick;
    }

    public long getLastAttackTick() {
        return lastAttackTick;
    }

    public int byte__3() {
        return targetId;
    }

    void setState(lI1I state) {
        this.lastState = state == null ? -1 : state.ordinal();
        this.stateTick = do__8().method_8510();
        this.stateParam = -1;
    }

    void setStateWithParam(int param) {
        setState(lI1I.goto_);
        this.stateParam = param;
    }

    void setPhase(int phase) {
        this.phase = phase;
        this.phaseTick = (int) do__8().method_8510();
    }

    void setTarget(class_1297 entity) {
        this.targetId = entity == null ? -1 : entity.method_5628();
    }

    boolean tryBeginAttack() {
        if (!cyou.rimuru.mrityu.tamper.II11.do__8.byte_(do__2())) return false;
        refreshTamper();
        lastAttackTick = do__8().method_8510();
        nextActionTick = dynLong28();
        IllI.do__14(this);
        return true;
    }

    void startPhase(int tier) {
        cyou.rimuru.mrityu.tamper.II11.do__8.do__26(do__2(), class_3532.method_15340(tier, 1, 4));
        refreshTamper();
        lastAttackTick = do__8().method_8510();
        nextActionTick = dynLong29();
        setPhase(0);
        IllI.for__2(this);
    }

    void refreshNextAction() {
        if (l11I.do__6(dynString30())) return;
        nextActionTick = do__8().method_8510();
    }

    void do__33(int mask, boolean set) {
        if (l11I.do__6(dynString31())) return;
        this.flags = set ? (flags | mask) : (flags & ~mask);
    }

    public int getStaticValue() {
        return tamperState != null ? tamperState.if__2() : staticValue;
    }

    public long getCooldownTick() {
        return tamperState != null
                ? cyou.rimuru.mrityu.tamper.II11.do__8.do__39(do__2(), 2, 0L)
                : cooldownTick;
    }

    private void setCooldownTick(long tick) {
        cyou.rimuru.mrityu.tamper.II11.do__8.do__40(do__2(), 2, tick);
        this.cooldownTick = tick;
    }

    private long getTimer() {
        return cyou.rimuru.mrityu.tamper.II11.do__8.do__39(do__2(), 3, dynLong32());
    }

    private void setTimer(long tick) {
        cyou.rimuru.mrityu.tamper.II11.do__8.do__40(do__2(), 3, tick);
    }

    public boolean hasFlag8() {
        return (flags & 8) != 0;
    }

    public boolean hasFlag16() {
        return tamperState != null ? tamperState.do__3() : (flags & 0x10) != 0;
    }

    public int getStaticTier() {
        return tierFor(getStaticValue());
    }

    public static int tierFor(int value) {
        if (value >= 64) return 6;
        if (value < 16) return 1;
        if (value < 32) return 2;
        if (value < 48) return 3;
        if (value < 60) return 4;
        return 5;
    }

    void setDelayThreshold(int thresholdTick) {
        if (l11I.if_(dynString33())) return;
        this.thresholdTick = do__8().method_8510() + thresholdTick;
    }

    public boolean damagedThisTick() {
        return lastDamageTick == do__8().method_8510();
    }

    void resetAttackState() {
        if (l11I.if_(dynString34())) return;
        cyou.rimuru.mrityu.tamper.II11.do__8.if__5(do__2());
        refreshTamper();
        setCooldownTick(0L);
        thresholdTick = dynLong35();
        do__33(8, false);
    }

    private boolean tryAttackStrong(class_3218 world, class_1282 source, class_3222 player,
                                     class_243 sourcePos, long now, boolean rawMode, boolean armor) {
        if (IIII1.if__2(this)) return false;

        class_1297 attacker = source.method_5529();

        if (hasFlag16()) {
            if (aggro.if__10(now)) return false;
            if (checkOutcome(player, rawMode, armor) != 3) return false;
            setTimer(now);
            sendHitEvent(world, source, 1.0f, 3, sourcePos);
            aggro.do__17(player);
            return true;
        }

        boolean selectOnly = now < getCooldownTick() || aggro.do__11(now)
                || III1.do__4(this, source);
        int outcome = selectOnly ? 0 : checkOutcome(player, rawMode, armor);
        refreshTamper();
        if (outcome == 4) return false;
        if (outcome == 0) {
            setTimer(now);
            lastDamageTick = now;
            sendHitEvent(world, source, 0.0f, 4, sourcePos);
            pushAwayAttacker(source);
            aggro.do__2().do__5(attacker, now);
            return false;
        }

        setTimer(now);

        this.class_ = 10;
        if (attacker instanceof class_1309 le) {
            focusTarget = le;
            focusTick = catch_;
        }

        if (now >= thresholdTick) {
            setCooldownTick(now + dynLong36() + do__9().method_43048(81));
            do__33(8, true);
        }
        sendHitEvent(world, source, 0.0f, 7, sourcePos);
        aggro.do__54(attacker);

        IIl1.do__11(this, attacker, source, false);

        if (outcome == 2) {
            setCooldownTick(0L);
            do__33(8, false);
            aggro.do__16();
        }

        IllI.for__2(this);

        return true;
    }


    private int checkOutcome(class_3222 player, boolean rawMode, boolean armor) {
        if (armor) {
            getStaticValue();
            hasFlag16();
            do__2();
            return 4;
        }
        return cyou.rimuru.mrityu.tamper.II11.do__8.do__24(do__2(), player, rawMode);
    }

    private void updateCooldownFlag(long currentTick) {
        do__33(8,
                if__11() >= 4 && !hasFlag16() && currentTick < getCooldownTick());
    }

    private void pushAwayAttacker(class_1282 source) {
        class_1297 att = source.method_5526();
        if (!(att instanceof class_1657 player)) return;
        class_1297 directAttacker = source.method_5529();
        if (directAttacker != player || player.method_7325()) return;

        class_243 offset = player.method_19538().method_1020(this.do__11());
        if (offset.method_37267() > 34.0) return;

        class_243 knock = new class_243(offset.field_1352, 0.0, offset.field_1350);
        class_243 normalized = knock.method_1027() < 1.0E-4
                ? new class_243(1.0, 0.0, 0.0)
                : knock.method_1029();

        player.method_18800(normalized.field_1352 * 3.2, 1.0, normalized.field_1350 * 3.2);
        player.field_6037 = true;
        if (player instanceof class_3222 serverPlayer) {
            serverPlayer.field_13987.method_14364(new class_2743(serverPlayer));
        }
        player.field_6017 = 0.0F;
        player.method_6092(new class_1293(
                class_1294.field_5906, 20 * 3, 0, false, false, true));
    }

    public boolean isRecentlyAttacking() {
        long lastAttack = getLastAttackTick();
        return lastAttack >= 0
                && do__8().method_8510() - lastAttack < dynLong37();
    }

    public Ill1 do__39() {
        return aggro;
    }

    void resetTamperState() {
        tamperState = cyou.rimuru.mrityu.tamper.II11.do__8.do__17(do__2(), computeScaledHealth());
        syncWorld();
        refreshTamper();
    }

    @Override
    public void case__2() {
        super.case__2();

        if (!(do__8() instanceof class_3218 world)) return;

        cyou.rimuru.mrityu.tamper.II11.do__8.do__22(do__2());
        syncTamperState();
        if (tamperState == null) return;

        if (awaitingRespawn) {
            if (!tamperState.if__3()) {
                class_3222 player = pendingPlayer;
                awaitingRespawn = false;
                pendingPlayer = null;
                TamperWatch.trespass(dynString38());
                TamperWatch.do__5(
                        world.method_8503(), this, dynString39(), null, player);
            } else if (cyou.rimuru.mrityu.tamper.II11.do__8.case_(do__2())) {
                completeRespawn(world, pendingPlayer);
            }
        }

        if (byte__2()) {
            tickLoot(world);
            return;
        }

        if (aggro.if__6()) {
            if (!tamperState.if__3()) {
                aggro.if__5();
                TamperWatch.trespass(dynString40());
            }
        }

        if (this.catch_ % 20 == 0) {
            cyou.rimuru.mrityu.tamper.II11.do__8.if__6(do__2(), computeScaledHealth());
        }

        aggro.do__3(world);
        updateCooldownFlag(world.method_8510());
        applyKnockback();

        // Rescue the boss if it fell below the world.
        if (if_() < do__8().method_31607() - 8.0) {
            moveToSafeHeight();
        }
    }

    @Override
    public void char__2() {
        super.char__2();

        if (byte__2()) {
            const_++;
            return;
        }

    }

    public double getSafeHeight(double x, double z) {
        int height = do__8().method_31607();
        int radius = class_3532.method_15384(4.5);
        for (int dx = -radius; dx <= radius; dx += radius) {
            for (int dz = -radius; dz <= radius; dz += radius) {
                height = Math.max(height, do__8().method_8624(
                        class_2902.class_2903.field_13203,
                        class_3532.method_15357(x) + dx,
                        class_3532.method_15357(z) + dz));
            }
        }
        return height + HEIGHT_OFFSET + (if__11() >= 2 ? 6.0 * getCooldownProgress() : 0.0);
    }

    private double getCooldownProgress() {
        long lastAttack = getLastAttackTick();
        return lastAttack < 0
                ? 0.0
                : class_3532.method_15350(
                        (do__8().method_8510() - lastAttack - dynLong41()) / 20.0, 0.0, 1.0);
    }

    private void applyKnockback() {
        class_243 knock = knockback;
        if (knock.method_1027() > 0) {
            do__14(do__10() + knock.field_1352,
                    if_() + knock.field_1351,
                    for_() + knock.field_1350);
        }
        knockback = knock.method_1021(0.8);
    }

    void do__41(class_243 knockback) {
        if (l11I.do__6(dynString42())) return;
        this.knockback = knockback;
    }

    void if__17(class_243 position) {
        new_(position);
        do__41(class_243.field_1353);
    }

    public void relocateAndStop(class_243 position) {
        int_(position);
        do__41(class_243.field_1353);
    }

    @Override
    public boolean break_() {
        return new__2()
                && !else__3()
                && !char__3()
                && isWorldAllowed()
                && canFightHere()
                && !lIII.for__4();
    }

    private boolean canFightHere() {
        return IllI.do__17(do__8());
    }

    private boolean isWorldAllowed() {
        return !(do__8() instanceof class_3218 world)
                || IllI.do__19(world, do__13());
    }


    @Override
    public boolean do__5(class_3218 world, class_1282 source, float damage, class_243 sourcePos) {
        return do__6(world, source, damage, sourcePos, false);
    }

    /** Handle a damage event. */
    @Override
    public boolean do__6(class_3218 world, class_1282 source,
                           float damage, class_243 sourcePos, boolean rawMode) {
        if (l11I.do__6(dynString43())) return false;
        return doHit(world, source, damage, sourcePos, rawMode, false);
    }

    private boolean doHit(class_3218 world, class_1282 source,
                           float damage, class_243 sourcePos, boolean rawMode, boolean armor) {
        if (source.method_49708(class_8111.field_44869)) {
            TamperWatch.do__3(this, dynString44(), source.method_5529());
            return false;
        }
        if (Float.isNaN(damage) || damage <= 0) return false;
        if (source.method_49708(class_8111.field_42347)) {
            moveToSafeHeight();
            return false;
        }
        if (case__3() || try_() || aggro.int__3()) return false;
        long now = world.method_8510();
        if (now - getTimer() < dynLong45()) return false;

        int tier = if__11();
        class_3222 player = source.method_5529() instanceof class_3222 sp ? sp : null;

        if (tier >= 4) {
            return tryAttackStrong(world, source, player, sourcePos, now, rawMode, armor);
        }

        if (armor && source.method_48789(class_8103.field_42246)) return false;

        if (III1.do__4(this, source)) {
            setTimer(now);
            lastDamageTick = now;
            sendHitEvent(world, source, 0.0f, 4, sourcePos);
            return false;
        }

        float step = reduceDamage(source, damage, tier);

        float maxStep = getBaseMaxHealth() * TICK_LENGTH;
        float cap = Math.min(step, maxStep);
        float previousHealth = try__2();
        if (armor) {
            do__2();
        } else {
            cyou.rimuru.mrityu.tamper.II11.do__8.do__23(do__2(), player, cap, rawMode);
        }

        refreshTamper();
        float appliedDamage = previousHealth - try__2();
        if (!(appliedDamage > 0)) return false;

        if (player != null) escalateStance();

        boolean defeated = cyou.rimuru.mrityu.tamper.II11.do__8.try_(do__2());
        playHitSound(world, source);
        setTimer(now);

        boolean strongHit = appliedDamage >= getBaseMaxHealth() * TICK_LENGTH - 0.001f;
        sendHitEvent(world, source, appliedDamage,
                defeated ? 3 : (strongHit ? 1 : 0), sourcePos);

        aggro.do__54(source.method_5529());
        IIl1.do__11(this, source.method_5529(), source, strongHit);
        if (defeated) aggro.if__3(world);
        return true;
    }

    private void sendHitEvent(class_3218 world, class_1282 source,
                               float amount, int tier, class_243 sourcePos) {
        if (amount <= 0 && tier != 4 && tier != 7) return;

        if (amount > 0) {
            aggro.do__2().do__4(source.method_5529(), amount);
        }

        class_238 box = if__5();
        class_243 hit = source.method_5510();
        if (source.method_5526() != null && source.method_5526() != source.method_5529()) {
            hit = source.method_5526().method_5829().method_1005();
        } else if (source.method_5529() != null) {
            hit = source.method_5529().method_33571();
        }
        class_243 center = box.method_1005().method_1031(
                0, box.method_17940() * 0.15, 0);

        class_243 target;
        if (sourcePos != null) {
            target = sourcePos.method_35590(center, 0.1);
        } else if (hit != null) {
            double px = class_3532.method_15350(hit.field_1352, box.field_1323, box.field_1320);
            double py = class_3532.method_15350(hit.field_1351, box.field_1322 + 2.0, box.field_1325 - 1.0);
            double pz = class_3532.method_15350(hit.field_1350, box.field_1321, box.field_1324);
            target = new class_243(px, py, pz).method_35590(
                    center, 0.35);
        } else {
            target = center;
        }

        int attackerId = source.method_5529() != null ? source.method_5529().method_5628() : -1;
        I1Ill event = new I1Ill(
                else_(), attackerId, amount,
                (float) target.field_1352, (float) target.field_1351, (float) target.field_1350, tier);
        for (class_3222 spectator : world.method_18456()) {
            if (IlII.do__5(this, spectator)) {
                RimuNet.send(spectator, event);
            }
        }
    }

    public static float reduceDamage(class_1282 source, float damage, int tier) {
        boolean piercing = source.method_49708(class_8111.field_42320)
                || source.method_49708(class_8111.field_42321)
                || source.method_49708(class_8111.field_42322);
        if (tier < 4 && (!source.method_48789(class_8103.field_42241) || piercing)) {
            float curvature = class_3532.method_15363(
                    12.0f - damage / 4.0f, 2.4f, 20.0f) / 25.0f;
            return damage * (1.0f - curvature);
        }
        return damage;
    }

    private void playHitSound(class_3218 world, class_1282 source) {
        this.class_ = 10;
        if (source.method_5529() instanceof class_1309 attacker) {
            focusTarget = attacker;
            focusTick = catch_;
        }
        IllI.for__2(this);
        class_3414 sound = lI1l.do_();
        if (sound != null) {
            world.method_43128(null, do__10(), if_(), for_(), sound,
                    class_3419.field_15251, 10.0f,
                    1.0f + (do__9().method_43057() - do__9().method_43057()) * 0.2f);
        }
    }

    public class_1309 getFocusTarget() {
        if (focusTarget != null
                && (!focusTarget.method_5805() || this.catch_ - focusTick > 100)) {
            focusTarget = null;
        }
        return focusTarget;
    }

    public boolean canSeeEntity(class_1297 target) {
        if (target.method_37908() != do__8()) return false;
        class_243 from = if__6();
        class_243 to = target.method_33571();
        if (from.method_1022(to) > 128.0) return false;
        if (do__8() instanceof class_3218 serverWorld) return lIl1.do_(serverWorld, from, to);
        class_239 result = do__8().method_17742(
                new class_3959(
                        from, to,
                        class_3959.class_3960.field_17558,
                        class_3959.class_242.field_1348,
                        class_3726.method_16194()));
        return result.method_17783() == class_239.class_240.field_1333;
    }

    private void moveToSafeHeight() {
        new_(new class_243(do__10(),
                Math.max(getSafeHeight(do__10(), for_()),
                        do__8().method_31607() + 8.0),
                for_()));
        do__41(class_243.field_1353);
    }

    void queueRespawn(class_3222 player) {
        if (!new__2() || l11I.do__6(dynString46())) return;
        awaitingRespawn = tamperState != null && tamperState.if__3();
        pendingPlayer = player;
    }

    private void completeRespawn(class_3218 world, class_3222 player) {
        awaitingRespawn = false;
        pendingPlayer = null;
        refreshTamper();
        do__33(2, false);
        setTimer(dynLong47());

        class_1282 source = player != null
                ? world.method_48963().method_48802(player)
                : world.method_48963().method_48831();
        this.class_ = 10;
        IllI.for__2(this);
        onDeath(source);
        sendHitEvent(world, source, 1.0f, 3, null);
        MrityuDemo.LOGGER.info(dynString48(), new Object[0]);
    }

    public void setup(int tier, float health, float maxHealth, int flags) {
        setupFull(tier, health, maxHealth, flags, -1);
    }

    public void setupFull(int tier, float health, float maxHealth, int flags, int attackTick) {
        if (!class_()) return;
        this.maxHealth = Math.max(1.0f, maxHealth);
        this.tier = class_3532.method_15340(tier, 1, 4);
        this.flags = flags;
        this.lastAttackTick = attackTick;
        this.health = Math.max(0.0f, health);
    }

    // Scales health with the number of non-spectator players within 64 blocks.
    private float computeScaledHealth() {
        int players = 0;
        for (class_1657 player : do__8().method_18456()) {
            if (!player.method_7325()
                    && player.method_5649(do__10(), if_(), for_()) <= 64 * 64) {
                players++;
            }
        }
        return (float) (BASE_HEALTH * Math.min(3.0, 1.0 + 0.5 * Math.max(0, players - 1)));
    }

    void setTamperValue(float value) {
        cyou.rimuru.mrityu.tamper.II11.do__8.do__25(do__2(), value);
        refreshTamper();
        IllI.for__2(this);
    }

    private void onDeath(class_1282 source) {
        if (!byte__2()) return;
        lastDamageSource = source;
        const_ = 0;
        aggro.new__5();
    }

    private void tickLoot(class_3218 world) {
        const_ = dropping ? const_ : Math.min(const_ + 1, 240);
        if (const_ >= 236
                && !isAwakened()
                && cyou.rimuru.mrityu.tamper.II11.do__8.char_(do__2())) {
            dropping = true;
        }
        if (dropping) IllI.do__14(this);
        if (dropping && !lIII.for__4()) {
            dropping = false;
            spawnedItems = new ArrayList<>();
            spawnItem(world, new class_1799(I111l.if__2));
            l1Il.do_(world, this);
            lII1.do__2(world, this, spawnedItems);
            class_1303.method_31493(world, do__56(do__14), 500);
            spawnedItems = null;
            IllI.if__5(this);
            IllI.for__2(this);
        }
        if (const_ >= 240
                && isAwakened()
                && !dropping && !try_()) {
            finishFight(world);
        }
    }

    boolean isAwakened() {
        return tamperState != null && tamperState.int_();
    }

    /** Spawn a dropped item at the boss's drop offset. Used by loot tick. */
    public class_1542 spawnItem(class_3218 world, class_1799 stack) {
        class_243 pos = do__56(do__14);
        class_1542 item = new class_1542(world, pos.field_1352, pos.field_1351, pos.field_1350, stack);
        item.method_6988();
        world.method_8649(item);
        if (spawnedItems != null) spawnedItems.add(item);
        return item;
    }

    private void finishFight(class_3218 world) {
        if (l11I.do__6(dynString49())
                || !cyou.rimuru.mrityu.tamper.II11.do__8.else_(do__2())) return;
        aggro.try__3();
        l111.do__19(this);
        l1ll.do__25(world.method_8503(), do__2());
        IllI.int_(this);
        if__9();
    }

    public class_1282 getLastDamageSource() {
        return lastDamageSource;
    }

    @Override
    public void do__7(class_2540 buf) {
        refreshTamper();
        buf.method_52941(maxHealth);
        buf.method_52941(health);
        buf.method_52997(tier);
        buf.method_10804(lastState + 1);
        buf.method_10791(stateTick);
        buf.method_10804(stateParam + 1);
        buf.method_52997(phase);
        buf.method_10804(phaseTick);
        buf.method_10791(lastAttackTick + 1);
        buf.method_10804(targetId + 1);
        buf.method_10791(nextActionTick + 1);
        buf.method_52997(flags);
        buf.method_52997(staticValue);
        buf.method_10791(getCooldownTick());
        for (long l : sharedCounters) buf.method_52974(l);
    }

    @Override
    protected void if__4(class_2540 buf) {
        maxHealth = buf.readFloat();
        health = buf.readFloat();
        tier = buf.readByte();
        lastState = buf.method_10816() - 1;
        stateTick = buf.method_10792();
        stateParam = buf.method_10816() - 1;
        phase = buf.readByte();
        phaseTick = buf.method_10816();
        lastAttackTick = buf.method_10792() - 1;
        targetId = buf.method_10816() - 1;
        nextActionTick = buf.method_10792() - 1;
        flags = buf.readByte();
        staticValue = buf.readByte();
        cooldownTick = buf.method_10792();
        for (int i = 0; i < sharedCounters.length; i++) sharedCounters[i] = buf.readLong();
    }

    public class_243 do__56(class_243 offset) {
        return II1l.do__57(do__11(), else_, offset);
    }

    public static class_243 do__57(class_243 origin, float yawDegrees, class_243 offset) {
        double yaw = Math.toRadians(yawDegrees);
        double sin = Math.sin(yaw);
        double cos = Math.cos(yaw);
        return new class_243(origin.field_1352 + offset.field_1352 * cos - offset.field_1350 * sin,
                origin.field_1351 + offset.field_1351,
                origin.field_1350 + offset.field_1352 * sin + offset.field_1350 * cos);
    }

    public class_2338 getGroundPos(double x, double z) {
        return class_2338.method_49637(x,
                do__8().method_8624(class_2902.class_2903.field_13203,
                        class_3532.method_15357(x), class_3532.method_15357(z)),
                z);
    }

    // Decodes the encoded constants behind the dyn* accessors below.
    private static Object ZN(MethodHandles.Lookup lookup, String name, Class type, String pieces) {
        int key = lookup.lookupClass().getName().hashCode() * 31 + name.hashCode() ^ 0x49c0cfac;
        char[] chars = pieces.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            key = key * 1103515245 + 12345;
            chars[i] ^= key >>> 16;
        }
        if (type == long.class) {
            return (long) chars[0] << 48
                    | (long) chars[1] << 32
                    | (long) chars[2] << 16
                    | chars[3];
        }
        if (type == int.class) {
            return chars[0] << 16 | chars[1];
        }
        return new String(chars).intern();
    }

    private static int dynInt0() {
        Linkage linkage = Linkage.cells.get(0);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(0, Linkage.constant(
                        bootstrapHandle(), MethodHandles.lookup(), "", int.class, ""), null);
            } catch (LinkageError thrown) {
                linkage = Linkage.keep(0, null, thrown);
            }
        }
        return (int) linkage.get();
    }

    private static MethodHandle bootstrapHandle() {
        Linkage linkage = Linkage.cells.get(1);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(1, MethodHandles.lookup().findStatic(
                        II1l.class, "", bootstrapType()), null);
            } catch (ReflectiveOperationException thrown) {
                linkage = Linkage.keep(1, null, Linkage.failure(thrown));
            } catch (LinkageError thrown) {
                linkage = Linkage.keep(1, null, thrown);
            }
        }
        return (MethodHandle) linkage.get();
    }

    private static MethodType bootstrapType() {
        Class<?>[] params = {
            MethodHandles.Lookup.class, String.class, Class.class, String.class
        };
        return MethodType.methodType(Object.class, params);
    }

    private static long dynLong1() {
        Linkage linkage = Linkage.cells.get(2);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(2, Linkage.constant(
                        bootstrapHandle(), MethodHandles.lookup(), "", long.class, ""), null);
            } catch (LinkageError thrown) {
                linkage = Linkage.keep(2, null, thrown);
            }
        }
        return (long) linkage.get();
    }

    private static int dynInt2() {
        Linkage linkage = Linkage.cells.get(3);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(3, Linkage.constant(
                        bootstrapHandle(), MethodHandles.lookup(), "", int.class, ""), null);
            } catch (LinkageError thrown) {
                linkage = Linkage.keep(3, null, thrown);
            }
        }
        return (int) linkage.get();
    }

    private static int dynInt3() {
        Linkage linkage = Linkage.cells.get(4);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(4, Linkage.constant(
                        bootstrapHandle(), MethodHandles.lookup(), "", int.class, ""), null);
            } catch (LinkageError thrown) {
                linkage = Linkage.keep(4, null, thrown);
            }
        }
        return (int) linkage.get();
    }

    private static int dynInt4() {
        Linkage linkage = Linkage.cells.get(5);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(5, Linkage.constant(
                        bootstrapHandle(), MethodHandles.lookup(), "", int.class, ""), null);
            } catch (LinkageError thrown) {
                linkage = Linkage.keep(5, null, thrown);
            }
        }
        return (int) linkage.get();
    }

    private static int dynInt5() {
        Linkage linkage = Linkage.cells.get(6);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(6, Linkage.constant(
                        bootstrapHandle(), MethodHandles.lookup(), "", int.class, ""), null);
            } catch (LinkageError thrown) {
                linkage = Linkage.keep(6, null, thrown);
            }
        }
        return (int) linkage.get();
    }

    private static int dynInt6() {
        Linkage linkage = Linkage.cells.get(7);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(7, Linkage.constant(
                        bootstrapHandle(), MethodHandles.lookup(), "", int.class, ""), null);
            } catch (LinkageError thrown) {
                linkage = Linkage.keep(7, null, thrown);
            }
        }
        return (int) linkage.get();
    }

    private static int dynInt7() {
        Linkage linkage = Linkage.cells.get(8);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(8, Linkage.constant(
                        bootstrapHandle(), MethodHandles.lookup(), "", int.class, ""), null);
            } catch (LinkageError thrown) {
                linkage = Linkage.keep(8, null, thrown);
            }
        }
        return (int) linkage.get();
    }

    private static int dynInt8() {
        Linkage linkage = Linkage.cells.get(9);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(9, Linkage.constant(
                        bootstrapHandle(), MethodHandles.lookup(), "", int.class, ""), null);
            } catch (LinkageError thrown) {
                linkage = Linkage.keep(9, null, thrown);
            }
        }
        return (int) linkage.get();
    }

    private static int dynInt9() {
        Linkage linkage = Linkage.cells.get(10);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(10, Linkage.constant(
                        bootstrapHandle(), MethodHandles.lookup(), "", int.class, ""), null);
            } catch (LinkageError thrown) {
                linkage = Linkage.keep(10, null, thrown);
            }
        }
        return (int) linkage.get();
    }

    private static int dynInt10() {
        Linkage linkage = Linkage.cells.get(11);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(11, Linkage.constant(
                        bootstrapHandle(), MethodHandles.lookup(), "", int.class, ""), null);
            } catch (LinkageError thrown) {
                linkage = Linkage.keep(11, null, thrown);
            }
        }
        return (int) linkage.get();
    }

    private static int dynInt11() {
        Linkage linkage = Linkage.cells.get(12);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(12, Linkage.constant(
                        bootstrapHandle(), MethodHandles.lookup(), "", int.class, ""), null);
            } catch (LinkageError thrown) {
                linkage = Linkage.keep(12, null, thrown);
            }
        }
        return (int) linkage.get();
    }

    private static int dynInt12() {
        Linkage linkage = Linkage.cells.get(13);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(13, Linkage.constant(
                        bootstrapHandle(), MethodHandles.lookup(), "", int.class, ""), null);
            } catch (LinkageError thrown) {
                linkage = Linkage.keep(13, null, thrown);
            }
        }
        return (int) linkage.get();
    }

    private static int dynInt13() {
        Linkage linkage = Linkage.cells.get(14);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(14, Linkage.constant(
                        bootstrapHandle(), MethodHandles.lookup(), "", int.class, ""), null);
            } catch (LinkageError thrown) {
                linkage = Linkage.keep(14, null, thrown);
            }
        }
        return (int) linkage.get();
    }

    private static int dynInt14() {
        Linkage linkage = Linkage.cells.get(15);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(15, Linkage.constant(
                        bootstrapHandle(), MethodHandles.lookup(), "", int.class, ""), null);
            } catch (LinkageError thrown) {
                linkage = Linkage.keep(15, null, thrown);
            }
        }
        return (int) linkage.get();
    }

    private static int dynInt15() {
        Linkage linkage = Linkage.cells.get(16);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(16, Linkage.constant(
                        bootstrapHandle(), MethodHandles.lookup(), "", int.class, ""), null);
            } catch (LinkageError thrown) {
                linkage = Linkage.keep(16, null, thrown);
            }
        }
        return (int) linkage.get();
    }

    private static int dynInt16() {
        Linkage linkage = Linkage.cells.get(17);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(17, Linkage.constant(
                        bootstrapHandle(), MethodHandles.lookup(), "", int.class, ""), null);
            } catch (LinkageError thrown) {
                linkage = Linkage.keep(17, null, thrown);
            }
        }
        return (int) linkage.get();
    }

    private static long dynLong17() {
        Linkage linkage = Linkage.cells.get(18);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(18, Linkage.constant(
                        bootstrapHandle(), MethodHandles.lookup(), "", long.class, ""), null);
            } catch (LinkageError thrown) {
                linkage = Linkage.keep(18, null, thrown);
            }
        }
        return (long) linkage.get();
    }

    private static long dynLong18() {
        Linkage linkage = Linkage.cells.get(19);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(19, Linkage.constant(
                        bootstrapHandle(), MethodHandles.lookup(), "", long.class, ""), null);
            } catch (LinkageError thrown) {
                linkage = Linkage.keep(19, null, thrown);
            }
        }
        return (long) linkage.get();
    }

    private static long dynLong19() {
        Linkage linkage = Linkage.cells.get(20);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(20, Linkage.constant(
                        bootstrapHandle(), MethodHandles.lookup(), "", long.class, ""), null);
            } catch (LinkageError thrown) {
                linkage = Linkage.keep(20, null, thrown);
            }
        }
        return (long) linkage.get();
    }

    private static long dynLong20() {
        Linkage linkage = Linkage.cells.get(21);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(21, Linkage.constant(
                        bootstrapHandle(), MethodHandles.lookup(), "", long.class, ""), null);
            } catch (LinkageError thrown) {
                linkage = Linkage.keep(21, null, thrown);
            }
        }
        return (long) linkage.get();
    }

    private static int dynInt21() {
        Linkage linkage = Linkage.cells.get(22);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(22, Linkage.constant(
                        bootstrapHandle(), MethodHandles.lookup(), "", int.class, ""), null);
            } catch (LinkageError thrown) {
                linkage = Linkage.keep(22, null, thrown);
            }
        }
        return (int) linkage.get();
    }

    private static String dynString22() {
        Linkage linkage = Linkage.cells.get(23);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(23, Linkage.constant(
                        bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError thrown) {
                linkage = Linkage.keep(23, null, thrown);
            }
        }
        return (String) linkage.get();
    }

    private static String dynString23() {
        Linkage linkage = Linkage.cells.get(24);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(24, Linkage.constant(
                        bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError thrown) {
                linkage = Linkage.keep(24, null, thrown);
            }
        }
        return (String) linkage.get();
    }

    private static String dynString24() {
        Linkage linkage = Linkage.cells.get(25);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(25, Linkage.constant(
                        bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError thrown) {
                linkage = Linkage.keep(25, null, thrown);
            }
        }
        return (String) linkage.get();
    }

    private static String dynString25() {
        Linkage linkage = Linkage.cells.get(26);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(26, Linkage.constant(
                        bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError thrown) {
                linkage = Linkage.keep(26, null, thrown);
            }
        }
        return (String) linkage.get();
    }

    private static String dynString26() {
        Linkage linkage = Linkage.cells.get(27);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(27, Linkage.constant(
                        bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError thrown) {
                linkage = Linkage.keep(27, null, thrown);
            }
        }
        return (String) linkage.get();
    }

    private static String dynString27() {
        Linkage linkage = Linkage.cells.get(28);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(28, Linkage.constant(
                        bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError thrown) {
                linkage = Linkage.keep(28, null, thrown);
            }
        }
        return (String) linkage.get();
    }

    private static long dynLong28() {
        Linkage linkage = Linkage.cells.get(29);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(29, Linkage.constant(
                        bootstrapHandle(), MethodHandles.lookup(), "", long.class, ""), null);
            } catch (LinkageError thrown) {
                linkage = Linkage.keep(29, null, thrown);
            }
        }
        return (long) linkage.get();
    }

    private static long dynLong29() {
        Linkage linkage = Linkage.cells.get(30);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(30, Linkage.constant(
                        bootstrapHandle(), MethodHandles.lookup(), "", long.class, ""), null);
            } catch (LinkageError thrown) {
                linkage = Linkage.keep(30, null, thrown);
            }
        }
        return (long) linkage.get();
    }

    private static String dynString30() {
        Linkage linkage = Linkage.cells.get(31);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(31, Linkage.constant(
                        bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError thrown) {
                linkage = Linkage.keep(31, null, thrown);
            }
        }
        return (String) linkage.get();
    }

    private static String dynString31() {
        Linkage linkage = Linkage.cells.get(32);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(32, Linkage.constant(
                        bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError thrown) {
                linkage = Linkage.keep(32, null, thrown);
            }
        }
        return (String) linkage.get();
    }

    private static long dynLong32() {
        Linkage linkage = Linkage.cells.get(33);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(33, Linkage.constant(
                        bootstrapHandle(), MethodHandles.lookup(), "nEM", long.class, ""), null);
            } catch (LinkageError thrown) {
                linkage = Linkage.keep(33, null, thrown);
            }
        }
        return (long) linkage.get();
    }

    private static String dynString33() {
        Linkage linkage = Linkage.cells.get(34);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(34, Linkage.constant(
                        bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError thrown) {
                linkage = Linkage.keep(34, null, thrown);
            }
        }
        return (String) linkage.get();
    }

    private static String dynString34() {
        Linkage linkage = Linkage.cells.get(35);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(35, Linkage.constant(
                        bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError thrown) {
                linkage = Linkage.keep(35, null, thrown);
            }
        }
        return (String) linkage.get();
    }

    private static long dynLong35() {
        Linkage linkage = Linkage.cells.get(36);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(36, Linkage.constant(
                        bootstrapHandle(), MethodHandles.lookup(), "", long.class, ""), null);
            } catch (LinkageError thrown) {
                linkage = Linkage.keep(36, null, thrown);
            }
        }
        return (long) linkage.get();
    }

    private static long dynLong36() {
        Linkage linkage = Linkage.cells.get(37);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(37, Linkage.constant(
                        bootstrapHandle(), MethodHandles.lookup(), "", long.class, ""), null);
            } catch (LinkageError thrown) {
                linkage = Linkage.keep(37, null, thrown);
            }
        }
        return (long) linkage.get();
    }

    private static long dynLong37() {
        Linkage linkage = Linkage.cells.get(38);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(38, Linkage.constant(
                        bootstrapHandle(), MethodHandles.lookup(), "", long.class, ""), null);
            } catch (LinkageError thrown) {
                linkage = Linkage.keep(38, null, thrown);
            }
        }
        return (long) linkage.get();
    }

    private static String dynString38() {
        Linkage linkage = Linkage.cells.get(39);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(39, Linkage.constant(
                        bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError thrown) {
                linkage = Linkage.keep(39, null, thrown);
            }
        }
        return (String) linkage.get();
    }

    private static String dynString39() {
        Linkage linkage = Linkage.cells.get(40);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(40, Linkage.constant(
                        bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError thrown) {
                linkage = Linkage.keep(40, null, thrown);
            }
        }
        return (String) linkage.get();
    }

    private static String dynString40() {
        Linkage linkage = Linkage.cells.get(41);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(41, Linkage.constant(
                        bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError thrown) {
                linkage = Linkage.keep(41, null, thrown);
            }
        }
        return (String) linkage.get();
    }

    private static long dynLong41() {
        Linkage linkage = Linkage.cells.get(42);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(42, Linkage.constant(
                        bootstrapHandle(), MethodHandles.lookup(), "", long.class, ""), null);
            } catch (LinkageError thrown) {
                linkage = Linkage.keep(42, null, thrown);
            }
        }
        return (long) linkage.get();
    }

    private static String dynString42() {
        Linkage linkage = Linkage.cells.get(43);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(43, Linkage.constant(
                        bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError thrown) {
                linkage = Linkage.keep(43, null, thrown);
            }
        }
        return (String) linkage.get();
    }

    private static String dynString43() {
        Linkage linkage = Linkage.cells.get(44);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(44, Linkage.constant(
                        bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError thrown) {
                linkage = Linkage.keep(44, null, thrown);
            }
        }
        return (String) linkage.get();
    }

    private static String dynString44() {
        Linkage linkage = Linkage.cells.get(45);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(45, Linkage.constant(
                        bootstrapHandle(), MethodHandles.lookup(), "lPX", String.class, ""), null);
            } catch (LinkageError thrown) {
                linkage = Linkage.keep(45, null, thrown);
            }
        }
        return (String) linkage.get();
    }

    private static long dynLong45() {
        Linkage linkage = Linkage.cells.get(46);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(46, Linkage.constant(
                        bootstrapHandle(), MethodHandles.lookup(), "", long.class, ""), null);
            } catch (LinkageError thrown) {
                linkage = Linkage.keep(46, null, thrown);
            }
        }
        return (long) linkage.get();
    }

    private static String dynString46() {
        Linkage linkage = Linkage.cells.get(47);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(47, Linkage.constant(
                        bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError thrown) {
                linkage = Linkage.keep(47, null, thrown);
            }
        }
        return (String) linkage.get();
    }

    private static long dynLong47() {
        Linkage linkage = Linkage.cells.get(48);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(48, Linkage.constant(
                        bootstrapHandle(), MethodHandles.lookup(), "", long.class, ""), null);
            } catch (LinkageError thrown) {
                linkage = Linkage.keep(48, null, thrown);
            }
        }
        return (long) linkage.get();
    }

    private static String dynString48() {
        Linkage linkage = Linkage.cells.get(49);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(49, Linkage.constant(
                        bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError thrown) {
                linkage = Linkage.keep(49, null, thrown);
            }
        }
        return (String) linkage.get();
    }

    private static String dynString49() {
        Linkage linkage = Linkage.cells.get(50);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(50, Linkage.constant(
                        bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError thrown) {
                linkage = Linkage.keep(50, null, thrown);
            }
        }
        return (String) linkage.get();
    }

    private static final class Linkage {
        static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(51);

        final Object value;
        final LinkageError error;

        Linkage(Object value, LinkageError error) {
            this.value = value;
            this.error = error;
        }

        static Linkage keep(int ordinal, Object value, LinkageError error) {
            cells.compareAndSet(ordinal, null, new Linkage(value, error));
            return cells.get(ordinal);
        }

        Object get() {
            if (error != null) throw error;
            return value;
        }

        static Object site(MethodHandle bootstrap, Object... arguments) {
            try {
                Object site = bootstrap.invokeWithArguments(arguments);
                if (!(site instanceof CallSite)) throw new ClassCastException();
                if (!((CallSite) site).getTarget().type()
                        .equals(arguments[2])) throw new WrongMethodTypeException();
                return site;
            } catch (Error thrown) {
                throw thrown;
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
            } catch (Error thrown) {
                throw thrown;
            } catch (Throwable thrown) {
                throw new BootstrapMethodError(thrown);
            }
        }

        static LinkageError failure(ReflectiveOperationException exception) {
            if (exception.getCause() instanceof LinkageError) {
                return (LinkageError) exception.getCause();
            }
            LinkageError thrown = new IncompatibleClassChangeError(exception.getMessage());
            if (exception instanceof IllegalAccessException) {
                thrown = new IllegalAccessError(exception.getMessage());
            }
            if (exception instanceof NoSuchMethodException) {
                thrown = new NoSuchMethodError(exception.getMessage());
            }
            if (exception instanceof NoSuchFieldException) {
                thrown = new NoSuchFieldError(exception.getMessage());
            }
            thrown.initCause(exception.getCause() == null ? exception : exception.getCause());
            return thrown;
        }

        @SuppressWarnings("unchecked")
        static <T extends Throwable> RuntimeException pass(Throwable exception) throws T {
            throw (T) exception;
        }
    }
}
