package cyou.rimuru.mrityu.boss;

import cyou.rimuru.mrityu.Il1lI.I111l;
import cyou.rimuru.mrityu.Il1lI.I1Ill;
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
import net.minecraft.class_9129;
import net.minecraft.server.MinecraftServer;

public final class BossEntity extends Illl {
    public static final float MAX_SPEED = 9.0f;
    public static final float MAX_HEIGHT = 24.0f;
    public static final float BASE_SIZE = 18.11051f;
    public static final double CHARGE_MAX = 2000.0;
    public static final float TICK_FRACTION = 0.016666668f;
    public static final float HALF = 0.5f;
    public static final float QUARTER = 0.25f;
    public static final int LOW_CHARGE = constant$0();
    public static final double RANGE_PAD = 2.0;
    public static final long COOLDOWN_TICKS = constant$1();
    public static final int MAX_STAGE = constant$2();
    private static final float STRAFE_RANGE = 12.0f;
    private static final float STRAFE_STEP = 8.0f;
    public static final int SCAN_INTERVAL = constant$3();
    public static final class_243 LAUNCH_DIR;
    public static final class_243 RETREAT_DIR;
    public static final int WARMUP_TICKS = constant$4();
    public static final int PHASE_ONE = constant$5();
    public static final int PHASE_TWO = constant$6();
    public static final int PHASE_THREE = constant$7();
    public static final int SHIELD_FLAG = constant$8();
    public static final int BLOCK_FLAG = constant$9();
    public static final int TRACK_FLAG = constant$10();
    static final int DODGE_FLAG = constant$11();
    static final int STUN_FLAG = constant$12();
    static final int ENRAGE_FLAG = constant$13();
    public static final int SUMMON_FLAG = constant$14();
    public static final float UNIT_SCALE = 1.0f;
    public static final int HEAL_FLAG = constant$15();
    public static final int SLAM_FLAG = constant$16();
    private float energy = 2000.0f;
    private float stamina = 2000.0f;
    private int level = 1;
    private int actionIndex = -1;
    private long actionTick;
    private int actionArg = -1;
    private int actionParam;
    private int paramTick;
    private long lastHurtTick = constant$17();
    private int targetId = -1;
    private long cooldownEnd = constant$18();
    private int flags;
    private int stance;
    private int armor;
    private long focusStart;
    private long focusLimit = constant$19();
    private long lastDamageTick = constant$20();
    private final long[] counters = new long[4];
    private final Ill1 controller = new Ill1(this);
    private class_1282 lastDamage;
    private class_243 knockback = class_243.field_1353;
    private class_1309 target;
    private int targetSetTick = constant$21();
    private List<class_1542> spawnedItems;
    private cyou.rimuru.mrityu.tamper.IlII.IIII state;
    private boolean playerPending;
    boolean dirty;
    boolean ready;
    boolean halted;
    private boolean lootPending;
    private class_3222 pendingPlayer;
    class_5321<class_1937> dimensionKey;
    long spawnTime;

    static {
        LAUNCH_DIR = rigaVec(cyou.rimuru.mrityu.boss.rig.IIII.do__2);
        RETREAT_DIR = rigaVec(cyou.rimuru.mrityu.boss.rig.IIII.if__2);
    }

    private static class_243 rigaVec(double[] coords) {
        return new class_243(coords[0], coords[1], coords[2]);
    }

    public BossEntity(class_1937 world, UUID uuid, int kind) {
        super(world, uuid, kind);
    }

    static BossEntity create(MinecraftServer server, I111 data, int kind) {
        return BossEntity.create(server, data, kind, null, null);
    }

    static BossEntity create(MinecraftServer server, I111 data, int kind, class_3218 world, class_243 pos) {
        byte[] payload = data.do_();
        int verdict = cyou.rimuru.mrityu.tamper.II11.do__8.do__18(data.do__4, data.do__11, payload, data.for__2);
        cyou.rimuru.mrityu.tamper.IlII.IIII tracked = cyou.rimuru.mrityu.tamper.II11.do__8.do__19(data.do__4);
        if (tracked == null) {
            return null;
        }
        boolean trusted = verdict == 0;
        if (trusted && world == null) {
            lIII.do__24(data);
        }
        if (!trusted) {
            TamperWatch.do__19(data.do__4, verdict == 2);
            if (!lIII.if__4()) {
                data.do__2(server);
            }
        }
        if (world != null && trusted) {
            data.do__5 = world.method_27983();
            data.do__6 = pos;
        }
        data.if_(server);
        BossEntity bossEntity = new BossEntity(data.do__5(server), data.do__4, kind);
        bossEntity.new_(data.do__6);
        bossEntity.if__3(data.do__7);
        bossEntity.char__2 = data.do__7;
        bossEntity.enum_ = data.do__7;
        bossEntity.state = tracked;
        bossEntity.syncWatch();
        if (trusted && data.int_ && !tracked.for_()) {
            cyou.rimuru.mrityu.tamper.II11.do__8.do__26(data.do__4, 1);
        } else if (trusted && data.if__4 > 0 && data.if__4 <= bossEntity.state.do__2()) {
            cyou.rimuru.mrityu.tamper.II11.do__8.do__26(data.do__4, data.if__4);
        }
        bossEntity.applyState();
        if (bossEntity.isDefeated()) {
            bossEntity.const_ = class_3532.method_15340(data.for__3, 0, 240);
            bossEntity.setAction(lI1I.if_);
            bossEntity.actionTick -= (long)bossEntity.const_;
        }
        if (bossEntity.getLevel() >= 2) {
            bossEntity.lastHurtTick = 0L;
        }
        bossEntity.controller.do__55(data.do__10, trusted && data.if__3);
        bossEntity.stance = data.int__2 == 1 || data.int__2 == 2 ? data.int__2 : 0;
        if (bossEntity.stance == 1 && (!trusted || !cyou.rimuru.mrityu.tamper.II11.do__8.int_(data.do__4))) {
            bossEntity.stance = 2;
        }
        bossEntity.dirty = true;
        return bossEntity;
    }

    private void applyState() {
        cyou.rimuru.mrityu.tamper.IlII.IIII current = this.state;
        if (current == null) {
            return;
        }
        this.energy = current.if_();
        this.stamina = current.do_();
        this.level = current.do__2();
        this.armor = current.if__2();
        this.setFlag(16, current.do__3());
        this.setFlag(64, this.isBlocking());
    }

    private void refreshState() {
        cyou.rimuru.mrityu.tamper.IlII.IIII current = cyou.rimuru.mrityu.tamper.II11.do__8.do__19(this.do__2());
        if (current != this.state) {
            this.state = current;
            TamperWatch.trespass(constant$22());
        }
        this.applyState();
    }

    private void syncWatch() {
        if (this.state != null && this.do__8() instanceof class_3218 world) {
            cyou.rimuru.mrityu.tamper.II11.do__8.do__21(this.do__2(), world, this.do__10(), this.if_(), this.for_());
        }
    }

    void tickState() {
        if (this.state == null || !(this.do__8() instanceof class_3218 world)) return;
        if (!this.state.try_()) {
            this.syncWatch();
            return;
        }
        if (this.state.do__4() != null && this.state.do__4() != world.method_27983()) {
            class_3218 trackedWorld = world.method_8503().method_3847(this.state.do__4());
            if (trackedWorld != null) {
                this.do__3 = trackedWorld;
                TamperWatch.trespass(constant$23());
            }
        }
        if (this.state.do__5() != this.do__10() || this.state.if__4() != this.if_() || this.state.for__2() != this.for_()) {
            super.do__14(this.state.do__5(), this.state.if__4(), this.state.for__2());
            this.for_ = this.state.do__5();
            this.int_ = this.state.if__4();
            this.new_ = this.state.for__2();
            ++this.false_;
            TamperWatch.trespass(constant$24());
        }
    }

    @Override
    public void do__14(double x, double y, double z) {
        super.do__14(x, y, z);
        if (this.state == null) {
            return;
        }
        this.syncWatch();
        if (this.state.try_() && (this.state.do__5() != this.do__10() || this.state.if__4() != this.if_() || this.state.for__2() != this.for_())) {
            super.do__14(this.state.do__5(), this.state.if__4(), this.state.for__2());
        }
    }

    boolean isInDimension(class_5321<class_1937> dimension) {
        return this.state != null && this.state.do__4() == dimension;
    }

    public boolean isTamperLinked() {
        return this.state != null && this.state.if__3();
    }

    boolean isTamperRegistered() {
        return cyou.rimuru.mrityu.tamper.II11.do__8.try_(this.do__2());
    }

    boolean isTamperCurrent() {
        return this.state != null && this.state == cyou.rimuru.mrityu.tamper.II11.do__8.do__19(this.do__2());
    }

    @Override
    public int do__3() {
        return 0;
    }

    @Override
    public float do__4() {
        return 9.0f;
    }

    @Override
    public float if__2() {
        return 24.0f;
    }

    @Override
    public float for__2() {
        return 18.11051f;
    }

    @Override
    public boolean int__2() {
        return true;
    }

    @Override
    public boolean new__2() {
        return !this.try_() && !this.isDefeated();
    }

    @Override
    public boolean try_() {
        return super.try_() && !this.isPending();
    }

    @Override
    public void if__9() {
        if (this.isPending()) {
            TamperWatch.do__3(this, constant$25(), null);
            return;
        }
        super.if__9();
    }

    private boolean isPending() {
        return this.state != null && cyou.rimuru.mrityu.tamper.II11.do__8.new_(this.do__2());
    }

    public boolean isDefeated() {
        return this.state != null ? this.state.for_() : this.stamina <= 0.0f;
    }

    public float effectiveEnergy(int stage) {
        return Math.max(1.0f, this.remainingShare(stage) - this.shieldFor(stage));
    }

    public long energyBits(int stage) {
        return 1L << (int)Math.max(1L, Math.round(Math.log(this.effectiveEnergy(stage) * 1000.0) / Math.log(2.0)));
    }

    public double energyRatio(int stage) {
        return (double)this.energyBits(stage) / (double)this.effectiveEnergy(stage);
    }

    public float getEnergy() {
        return this.state != null ? this.state.if_() : this.energy;
    }

    public float getMaxEnergy() {
        return this.getEnergy();
    }

    public float getStamina() {
        return this.state != null ? this.state.do_() : this.stamina;
    }

    public int getLevel() {
        return this.state != null ? this.state.do__2() : this.level;
    }

    public long getCooldownEnd() {
        return this.cooldownEnd;
    }

    public boolean isShielded() {
        return (this.flags & 0x20) != 0;
    }

    public boolean isBlocking() {
        if (this.state == null) {
            return (this.flags & 0x40) != 0;
        }
        return this.stance == 1 && this.state.new_();
    }

    int threatLevel() {
        if (this.isBlocking()) {
            return 1;
        }
        if (this.stance == 0) {
            return 0;
        }
        return 2;
    }

    void tryAggro() {
        if (!l11I.do__6(constant$26()) && this.stance == 0 && cyou.rimuru.mrityu.tamper.II11.do__8.int_(this.do__2())) {
            this.stance = 1;
            this.dirty = true;
        }
    }

    void escalateAggro() {
        if (this.stance != 1) {
            return;
        }
        this.stance = 2;
        this.dirty = true;
        TamperWatch.do_.info(constant$27());
    }

    public boolean isTracking() {
        return (this.flags & 4) != 0;
    }

    public boolean isBusy() {
        return (this.flags & 2) != 0 || this.recentlyHurt() || this.isDefeated();
    }

    public long getCounter(int index) {
        return this.counters[index];
    }

    public float shieldFor(int stage) {
        switch (stage) {
            case 1: {
                return this.getMaxEnergy() * 0.5f;
            }
            case 2: {
                return this.getMaxEnergy() * 0.25f;
            }
            case 3: {
                return 1.0f;
            }
        }
        return 0.0f;
    }

    public float remainingShare(int stage) {
        return stage <= 1 ? this.getMaxEnergy() : this.shieldFor(stage - 1);
    }

    public lI1I getAction() {
        return lI1I.do__2(this.actionIndex);
    }

    public long getActionTick() {
        return this.actionTick;
    }

    public int getActionArg() {
        return this.actionArg;
    }

    public int getActionParam() {
        return this.actionParam;
    }

    public int getParamTick() {
        return this.paramTick;
    }

    public long getLastHurtTick() {
        return this.lastHurtTick;
    }

    public int getTargetId() {
        return this.targetId;
    }

    void setAction(lI1I action) {
        this.actionIndex = action == null ? -1 : action.ordinal();
        this.actionTick = this.do__8().method_75260();
        this.actionArg = -1;
    }

    void setActionWithArg(int arg) {
        this.setAction(lI1I.goto_);
        this.actionArg = arg;
    }

    void setActionParam(int param) {
        this.actionParam = param;
        this.paramTick = (int)this.do__8().method_75260();
    }

    void setTarget(class_1297 entity) {
        this.targetId = entity == null ? -1 : entity.method_5628();
    }

    boolean tryRecover() {
        if (!cyou.rimuru.mrityu.tamper.II11.do__8.byte_(this.do__2())) {
            return false;
        }
        this.applyState();
        this.lastHurtTick = this.do__8().method_75260();
        this.cooldownEnd = constant$28();
        IllI.do__14(this);
        return true;
    }

    void startCharge(int stage) {
        cyou.rimuru.mrityu.tamper.II11.do__8.do__26(this.do__2(), class_3532.method_15340(stage, 1, 4));
        this.applyState();
        this.lastHurtTick = this.do__8().method_75260();
        this.cooldownEnd = constant$29();
        this.setActionParam(0);
        IllI.for__2(this);
    }

    void refreshCooldown() {
        if (l11I.do__6(constant$30())) {
            return;
        }
        this.cooldownEnd = this.do__8().method_75260();
    }

    void setFlag(int flag, boolean enabled) {
        if (l11I.do__6(constant$31())) {
            return;
        }
        this.flags = enabled ? this.flags | flag : this.flags & ~flag;
    }

    public int getDefense() {
        return this.state != null ? this.state.if__2() : this.armor;
    }

    public long getFocusStart() {
        return this.state != null ? cyou.rimuru.mrityu.tamper.II11.do__8.do__39(this.do__2(), 2, 0L) : this.focusStart;
    }

    private void setFocusStart(long tick) {
        cyou.rimuru.mrityu.tamper.II11.do__8.do__40(this.do__2(), 2, tick);
        this.focusStart = tick;
    }

    private long getFocusEnd() {
        return cyou.rimuru.mrityu.tamper.II11.do__8.do__39(this.do__2(), 3, constant$32());
    }

    private void setFocusEnd(long tick) {
        cyou.rimuru.mrityu.tamper.II11.do__8.do__40(this.do__2(), 3, tick);
    }

    public boolean isDiving() {
        return (this.flags & 8) != 0;
    }

    public boolean isLocked() {
        return this.state != null ? this.state.do__3() : (this.flags & 0x10) != 0;
    }

    public int getTier() {
        return BossEntity.tierOf(this.getDefense());
    }

    public static int tierOf(int defense) {
        if (defense >= 64) {
            return 6;
        }
        return defense < 16 ? 1 : (defense < 32 ? 2 : (defense < 48 ? 3 : (defense < 60 ? 4 : 5)));
    }

    void extendFocusLimit(int ticks) {
        if (l11I.if_(constant$33())) {
            return;
        }
        this.focusLimit = this.do__8().method_75260() + ticks;
    }

    public boolean isHitThisTick() {
        return this.lastDamageTick == this.do__8().method_75260();
    }

    void resetFocus() {
        if (l11I.if_(constant$34())) {
            return;
        }
        cyou.rimuru.mrityu.tamper.II11.do__8.if__5(this.do__2());
        this.applyState();
        this.setFocusStart(0L);
        this.focusLimit = constant$35();
        this.setFlag(8, false);
    }

    private boolean tryAdvancedStrike(class_3218 world, class_1282 source, class_3222 player, class_243 hitPos, long time, boolean forced, boolean simulated) {
        if (IIII1.if__2(this)) {
            return false;
        }
        class_1297 attacker = source.method_5529();
        if (this.isLocked()) {
            if (this.controller.if__10(time)) {
                return false;
            }
            if (this.rollStrike(player, forced, simulated) != 3) {
                return false;
            }
            this.setFocusEnd(time);
            this.sendHitEvent(world, source, 1.0f, 3, hitPos);
            this.controller.do__17(player);
            return true;
        }
        boolean blocked = time < this.getFocusStart() || this.controller.do__11(time) || III1.do__4(this, source);
        int result = blocked ? 0 : this.rollStrike(player, forced, simulated);
        this.applyState();
        if (result == 4) {
            return false;
        }
        if (result == 0) {
            this.setFocusEnd(time);
            this.lastDamageTick = time;
            this.sendHitEvent(world, source, 0.0f, 4, hitPos);
            this.knockbackPlayer(source);
            this.controller.do__2().do__5(attacker, time);
            return false;
        }
        this.setFocusEnd(time);
        this.class_ = 10;
        if (attacker instanceof class_1309 living) {
            this.target = living;
            this.targetSetTick = this.catch_;
        }
        if (time >= this.focusLimit) {
            this.setFocusStart(time + constant$36() + this.do__9().method_43048(81));
            this.setFlag(8, true);
        }
        this.sendHitEvent(world, source, 0.0f, 7, hitPos);
        this.controller.do__54(attacker);
        IIl1.do__11(this, attacker, source, false);
        if (result == 2) {
            this.setFocusStart(0L);
            this.setFlag(8, false);
            this.controller.do__16();
        }
        IllI.for__2(this);
        return true;
    }

    private int rollStrike(class_3222 player, boolean forced, boolean simulated) {
        if (!simulated) {
            return cyou.rimuru.mrityu.tamper.II11.do__8.do__24(this.do__2(), player, forced);
        }
        this.getDefense();
        this.isLocked();
        this.do__2();
        return 4;
    }

    private void updateCharge(long time) {
        this.setFlag(8, this.getLevel() >= 4 && !this.isLocked() && time < this.getFocusStart());
    }

    private void knockbackPlayer(class_1282 source) {
        if (!(source.method_5526() instanceof class_1657 playerEntity)) return;
        if (!(source.method_5529() == playerEntity && !playerEntity.method_7325())) return;
        class_243 offset = playerEntity.method_73189().method_1020(this.do__11());
        if (offset.method_37267() > 34.0) {
            return;
        }
        class_243 flat = new class_243(offset.field_1352, 0.0, offset.field_1350);
        class_243 direction = flat.method_1027() < 0.0001 ? new class_243(1.0, 0.0, 0.0) : flat.method_1029();
        playerEntity.method_18800(direction.field_1352 * 3.2, 1.0, direction.field_1350 * 3.2);
        playerEntity.field_6037 = true;
        if (playerEntity instanceof class_3222 serverPlayer) {
            serverPlayer.field_13987.method_14364(new class_2743(serverPlayer));
        }
        playerEntity.field_6017 = 0.0;
        playerEntity.method_6092(new class_1293(class_1294.field_5906, 60, 0, false, false, true));
    }

    public boolean recentlyHurt() {
        long hurtTick = this.getLastHurtTick();
        return hurtTick >= 0L && this.do__8().method_75260() - hurtTick < constant$37();
    }

    public Ill1 getController() {
        return this.controller;
    }

    void reloadState() {
        this.state = cyou.rimuru.mrityu.tamper.II11.do__8.do__17(this.do__2(), this.computeEnergyCap());
        this.syncWatch();
        this.applyState();
    }

    @Override
    public void case__2() {
        super.case__2();
        if (!(this.do__8() instanceof class_3218 world)) return;
        cyou.rimuru.mrityu.tamper.II11.do__8.do__22(this.do__2());
        this.refreshState();
        if (this.state == null) {
            return;
        }
        if (this.playerPending) {
            if (!this.state.if__3()) {
                class_3222 player = this.pendingPlayer;
                this.playerPending = false;
                this.pendingPlayer = null;
                TamperWatch.trespass(constant$38());
                TamperWatch.do__5(world.method_8503(), this, constant$39(), null, player);
            } else if (cyou.rimuru.mrityu.tamper.II11.do__8.case_(this.do__2())) {
                this.fireRetaliation(world, this.pendingPlayer);
            }
        }
        if (this.isDefeated()) {
            this.tickLoot(world);
            return;
        }
        if (this.controller.if__6() && !this.state.if__3()) {
            this.controller.if__5();
            TamperWatch.trespass(constant$40());
        }
        if (this.catch_ % 20 == 0) {
            cyou.rimuru.mrityu.tamper.II11.do__8.if__6(this.do__2(), this.computeEnergyCap());
        }
        this.controller.do__3(world);
        this.updateCharge(world.method_75260());
        this.applyKnockback();
        if (!(this.if_() < this.do__8().method_31607() - 8.0)) return;
        this.riseAboveCover();
    }

    @Override
    public void char__2() {
        super.char__2();
        if (!this.isDefeated()) return;
        ++this.const_;
    }

    public double getSpawnHeight(double x, double z) {
        int height = this.do__8().method_31607();
        int step = class_3532.method_15384(4.5);
        int dx = -step;
        while (dx <= step) {
            int dz = -step;
            while (dz <= step) {
                height = Math.max(height, this.do__8().method_8624(class_2902.class_2903.field_13203, class_3532.method_15357(x) + dx, class_3532.method_15357(z) + dz));
                dz += step;
            }
            dx += step;
        }
        return (double)height + 2.0 + (this.getLevel() >= 2 ? 6.0 * this.getRageFactor() : 0.0);
    }

    private double getRageFactor() {
        long hurtTick = this.getLastHurtTick();
        if (hurtTick < 0L) {
            return 0.0;
        }
        double elapsed = this.do__8().method_75260() - hurtTick - constant$41();
        return class_3532.method_15350(elapsed / 20.0, 0.0, 1.0);
    }

    private void applyKnockback() {
        class_243 push = this.knockback;
        if (push.method_1027() > 0.0) {
            this.do__14(this.do__10() + push.field_1352, this.if_() + push.field_1351, this.for_() + push.field_1350);
        }
        this.knockback = push.method_1021(0.8);
    }

    void setKnockback(class_243 push) {
        if (l11I.do__6(constant$42())) {
            return;
        }
        this.knockback = push;
    }

    void pushKnockback(class_243 position) {
        this.new_(position);
        this.setKnockback(class_243.field_1353);
    }

    public void applyPush(class_243 position) {
        this.int_(position);
        this.setKnockback(class_243.field_1353);
    }

    @Override
    public boolean break_() {
        return this.new__2() && !this.isTracking() && !this.isShielded() && this.isSafeWorld() && this.isCalm() && !lIII.for__4();
    }

    private boolean isCalm() {
        return IllI.do__17(this.do__8());
    }

    private boolean isSafeWorld() {
        return !(this.do__8() instanceof class_3218 world) || IllI.do__19(world, this.do__13());
    }

    @Override
    public boolean do__5(class_3218 world, class_1282 source, float amount, class_243 hitPos) {
        return this.do__6(world, source, amount, hitPos, false);
    }

    @Override
    public boolean do__6(class_3218 world, class_1282 source, float amount, class_243 hitPos, boolean forced) {
        if (l11I.do__6(constant$43())) {
            return false;
        }
        return this.tryDamage(world, source, amount, hitPos, forced, false);
    }

    private boolean tryDamage(class_3218 world, class_1282 source, float amount, class_243 hitPos, boolean forced, boolean simulated) {
        if (source.method_49708(class_8111.field_44869)) {
            TamperWatch.do__3(this, constant$44(), source.method_5529());
            return false;
        }
        if (Float.isNaN(amount)) return false;
        if (amount <= 0.0f) return false;
        if (source.method_49708(class_8111.field_42347)) {
            this.riseAboveCover();
            return false;
        }
        if (this.isBusy() || this.try_() || this.getController().int__3()) return false;
        long time = world.method_75260();
        if (time - this.getFocusEnd() < constant$45()) {
            return false;
        }
        int currentLevel = this.getLevel();
        class_3222 player = source.method_5529() instanceof class_3222 serverPlayer ? serverPlayer : null;
        if (currentLevel >= 4) {
            return this.tryAdvancedStrike(world, source, player, hitPos, time, forced, simulated);
        }
        if (simulated && source.method_48789(class_8103.field_42246)) {
            return false;
        }
        if (III1.do__4(this, source)) {
            this.setFocusEnd(time);
            this.lastDamageTick = time;
            this.sendHitEvent(world, source, 0.0f, 4, hitPos);
            return false;
        }
        float capped = Math.min(BossEntity.reduceDamage(source, amount, currentLevel), this.getMaxEnergy() * 0.016666668f);
        float before = this.getStamina();
        if (simulated) {
            this.do__2();
        } else {
            cyou.rimuru.mrityu.tamper.II11.do__8.do__23(this.do__2(), player, capped, forced);
        }
        this.applyState();
        float dealt = before - this.getStamina();
        if (!(dealt > 0.0f)) return false;
        if (player != null) {
            this.escalateAggro();
        }
        boolean finished = cyou.rimuru.mrityu.tamper.II11.do__8.try_(this.do__2());
        this.playHitSound(world, source);
        this.setFocusEnd(time);
        boolean fullHit = dealt >= this.getMaxEnergy() * 0.016666668f - 0.001f;
        int hitKind = finished ? 3 : (fullHit ? 1 : 0);
        this.sendHitEvent(world, source, dealt, hitKind, hitPos);
        this.controller.do__54(source.method_5529());
        IIl1.do__11(this, source.method_5529(), source, fullHit);
        if (!finished) return true;
        this.controller.if__3(world);
        return true;
    }

    private void sendHitEvent(class_3218 world, class_1282 source, float amount, int hitKind, class_243 hitPos) {
        class_243 marker;
        if (amount <= 0.0f && hitKind != 4 && hitKind != 7) {
            return;
        }
        if (amount > 0.0f) {
            this.controller.do__2().do__4(source.method_5529(), amount);
        }
        class_238 box = this.if__5();
        class_243 origin = source.method_5510();
        if (source.method_5526() != null && source.method_5526() != source.method_5529()) {
            origin = source.method_5526().method_5829().method_1005();
        } else if (source.method_5529() != null) {
            origin = source.method_5529().method_33571();
        }
        class_243 center = box.method_1005().method_1031(0.0, box.method_17940() * 0.15, 0.0);
        if (hitPos != null) {
            marker = hitPos.method_35590(center, 0.1);
        } else if (origin != null) {
            marker = new class_243(class_3532.method_15350(origin.field_1352, box.field_1323, box.field_1320), class_3532.method_15350(origin.field_1351, box.field_1322 + 2.0, box.field_1325 - 1.0), class_3532.method_15350(origin.field_1350, box.field_1321, box.field_1324)).method_35590(center, 0.35);
        } else {
            marker = center;
        }
        int attackerId = source.method_5529() != null ? source.method_5529().method_5628() : -1;
        I1Ill packet = new I1Ill(this.else_(), attackerId, amount, (float)marker.field_1352, (float)marker.field_1351, (float)marker.field_1350, hitKind);
        for (class_3222 player : world.method_18456()) {
            if (!IlII.do__5(this, player)) continue;
            RimuNet.send(player, packet);
        }
    }

    public static float reduceDamage(class_1282 source, float amount, int level) {
        boolean exempt = source.method_49708(class_8111.field_42320) || source.method_49708(class_8111.field_42321) || source.method_49708(class_8111.field_42322);
        if (level < 4 && (!source.method_48789(class_8103.field_42241) || exempt)) {
            return amount * (1.0f - class_3532.method_15363(12.0f - amount / 4.0f, 2.4f, 20.0f) / 25.0f);
        }
        return amount;
    }

    private void playHitSound(class_3218 world, class_1282 source) {
        this.class_ = 10;
        if (source.method_5529() instanceof class_1309 living) {
            this.target = living;
            this.targetSetTick = this.catch_;
        }
        IllI.for__2(this);
        class_3414 sound = lI1l.do_();
        if (sound == null) return;
        world.method_43128(null, this.do__10(), this.if_(), this.for_(), sound, class_3419.field_15251, 10.0f, (this.do__9().method_43057() - this.do__9().method_43057()) * 0.2f + 1.0f);
    }

    public class_1309 getTarget() {
        if (this.target != null && (!this.target.method_5805() || this.catch_ - this.targetSetTick > 100)) {
            this.target = null;
        }
        return this.target;
    }

    public boolean canSee(class_1297 entity) {
        if (entity.method_73183() != this.do__8()) {
            return false;
        }
        class_243 eyes = this.if__6();
        class_243 targetEyes = entity.method_33571();
        if (eyes.method_1022(targetEyes) > 128.0) {
            return false;
        }
        if (this.do__8() instanceof class_3218 world) {
            return lIl1.do_(world, eyes, targetEyes);
        }
        return this.do__8().method_17742(new class_3959(eyes, targetEyes, class_3959.class_3960.field_17558, class_3959.class_242.field_1348, class_3726.method_16194())).method_17783() == class_239.class_240.field_1333;
    }

    private void riseAboveCover() {
        this.new_(new class_243(this.do__10(), Math.max(this.getSpawnHeight(this.do__10(), this.for_()), (double)this.do__8().method_31607() + 8.0), this.for_()));
        this.setKnockback(class_243.field_1353);
    }

    void setPendingPlayer(class_3222 player) {
        if (!this.new__2() || l11I.do__6(constant$46())) {
            return;
        }
        this.playerPending = this.state != null && this.state.if__3();
        this.pendingPlayer = player;
    }

    private void fireRetaliation(class_3218 world, class_3222 player) {
        this.playerPending = false;
        this.pendingPlayer = null;
        this.applyState();
        this.setFlag(2, false);
        this.setFocusEnd(constant$47());
        class_1282 source = player != null ? world.method_48963().method_48802(player) : world.method_48963().method_48831();
        this.class_ = 10;
        IllI.for__2(this);
        this.setLastDamage(source);
        this.sendHitEvent(world, source, 1.0f, 3, null);
        MrityuDemo.LOGGER.info(constant$48(), new Object[0]);
    }

    public void configure(int level, float stamina, float energy, int flags) {
        this.configure(level, stamina, energy, flags, -1);
    }

    public void configure(int level, float stamina, float energy, int flags, int hurtTick) {
        if (!this.class_()) {
            return;
        }
        this.energy = Math.max(1.0f, energy);
        this.level = class_3532.method_15340(level, 1, 4);
        this.flags = flags;
        this.lastHurtTick = hurtTick;
        this.stamina = Math.max(0.0f, stamina);
    }

    private float computeEnergyCap() {
        int nearby = 0;
        for (class_1657 player : this.do__8().method_18456()) {
            if (player.method_7325() || !(player.method_5649(this.do__10(), this.if_(), this.for_()) <= 4096.0)) continue;
            ++nearby;
        }
        return (float)(2000.0 * Math.min(3.0, 1.0 + 0.5 * (double)Math.max(0, nearby - 1)));
    }

    void addEnergy(float amount) {
        cyou.rimuru.mrityu.tamper.II11.do__8.do__25(this.do__2(), amount);
        this.applyState();
        IllI.for__2(this);
    }

    private void setLastDamage(class_1282 source) {
        if (!this.isDefeated()) {
            return;
        }
        this.lastDamage = source;
        this.const_ = 0;
        this.controller.new__5();
    }

    private void tickLoot(class_3218 world) {
        this.const_ = this.lootPending ? this.const_ : Math.min(this.const_ + 1, 240);
        if (this.const_ >= 236 && !this.isEnraged() && cyou.rimuru.mrityu.tamper.II11.do__8.char_(this.do__2())) {
            this.lootPending = true;
        }
        if (this.lootPending) {
            IllI.do__14(this);
        }
        if (this.lootPending && !lIII.for__4()) {
            this.lootPending = false;
            this.spawnedItems = new ArrayList<class_1542>();
            this.dropItem(world, new class_1799(I111l.if__2));
            l1Il.do_(world, this);
            lII1.do__2(world, this, this.spawnedItems);
            class_1303.method_31493(world, this.rotateOffset(LAUNCH_DIR), 500);
            this.spawnedItems = null;
            IllI.if__5(this);
            IllI.for__2(this);
        }
        if (this.const_ < 240) return;
        if (!this.isEnraged()) return;
        if (this.lootPending) return;
        if (this.try_()) return;
        this.tryDefeat(world);
    }

    boolean isEnraged() {
        return this.state != null && this.state.int_();
    }

    public class_1542 dropItem(class_3218 world, class_1799 stack) {
        class_243 spawnPos = this.rotateOffset(LAUNCH_DIR);
        class_1542 item = new class_1542(world, spawnPos.field_1352, spawnPos.field_1351, spawnPos.field_1350, stack);
        item.method_6988();
        world.method_8649(item);
        if (this.spawnedItems == null) return item;
        this.spawnedItems.add(item);
        return item;
    }

    private void tryDefeat(class_3218 world) {
        if (l11I.do__6(constant$49())) {
            return;
        }
        if (!cyou.rimuru.mrityu.tamper.II11.do__8.else_(this.do__2())) return;
        this.controller.try__3();
        l111.do__19(this);
        l1ll.do__25(world.method_8503(), this.do__2());
        IllI.int_(this);
        this.if__9();
    }

    public class_1282 getDamageSource() {
        return this.lastDamage;
    }

    @Override
    public void do__7(class_9129 buf) {
        this.applyState();
        buf.method_52941(this.energy);
        buf.method_52941(this.stamina);
        buf.method_52997(this.level);
        buf.method_10804(this.actionIndex + 1);
        buf.method_10791(this.actionTick);
        buf.method_10804(this.actionArg + 1);
        buf.method_52997(this.actionParam);
        buf.method_10804(this.paramTick);
        buf.method_10791(this.lastHurtTick + 1L);
        buf.method_10804(this.targetId + 1);
        buf.method_10791(this.cooldownEnd + 1L);
        buf.method_52997(this.flags);
        buf.method_52997(this.armor);
        buf.method_10791(this.getFocusStart());
        for (long counter : this.counters) {
            buf.method_52974(counter);
        }
    }

    @Override
    protected void if__4(class_9129 buf) {
        this.energy = buf.readFloat();
        this.stamina = buf.readFloat();
        this.level = buf.readByte();
        this.actionIndex = buf.method_10816() - 1;
        this.actionTick = buf.method_10792();
        this.actionArg = buf.method_10816() - 1;
        this.actionParam = buf.readByte();
        this.paramTick = buf.method_10816();
        this.lastHurtTick = buf.method_10792() - 1L;
        this.targetId = buf.method_10816() - 1;
        this.cooldownEnd = buf.method_10792() - 1L;
        this.flags = buf.readByte();
        this.armor = buf.readByte();
        this.focusStart = buf.method_10792();
        for (int i = 0; i < this.counters.length; ++i) {
            this.counters[i] = buf.readLong();
        }
    }

    public class_243 rotateOffset(class_243 offset) {
        return BossEntity.rotateVector(this.do__11(), this.else_, offset);
    }

    public static class_243 rotateVector(class_243 origin, float yaw, class_243 offset) {
        double radians = Math.toRadians(yaw);
        double cos = Math.cos(radians);
        double sin = Math.sin(radians);
        return new class_243(origin.field_1352 + offset.field_1352 * cos - offset.field_1350 * sin, origin.field_1351 + offset.field_1351, origin.field_1350 + offset.field_1352 * sin + offset.field_1350 * cos);
    }

    public class_2338 getSurfaceBlockPos(double x, double z) {
        return class_2338.method_49637(x, this.do__8().method_8624(class_2902.class_2903.field_13203, class_3532.method_15357(x), class_3532.method_15357(z)), z);
    }

    // Bootstrap that decodes the class's encoded constants
    private static Object RVG(MethodHandles.Lookup lookup, String name, Class type, String encoded) {
        int seed = lookup.lookupClass().getName().hashCode() * 31 + name.hashCode() ^ 0xb89da62b;
        char[] chars = encoded.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            seed = seed * 1103515245 + 12345;
            chars[i] ^= seed >>> 16;
        }
        if (type == long.class) {
            return (long) chars[0] << 48 | (long) chars[1] << 32 | (long) chars[2] << 16 | chars[3];
        }
        if (type == int.class) {
            return chars[0] << 16 | chars[1];
        }
        return new String(chars).intern();
    }

    private static int constant$0() {
        Linkage$ linked = Linkage$.cells.get(0);
        if (linked == null) {
            try {
                linked = Linkage$.keep(0,
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", int.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(0, null, error);
            }
        }
        return (int) linked.get();
    }

    private static MethodHandle handle$0() {
        Linkage$ linked = Linkage$.cells.get(1);
        if (linked == null) {
            try {
                linked = Linkage$.keep(1, MethodHandles.lookup().findStatic(BossEntity.class, "", type$0()), null);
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

    private static int constant$2() {
        Linkage$ linked = Linkage$.cells.get(3);
        if (linked == null) {
            try {
                linked = Linkage$.keep(3,
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", int.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(3, null, error);
            }
        }
        return (int) linked.get();
    }

    private static int constant$3() {
        Linkage$ linked = Linkage$.cells.get(4);
        if (linked == null) {
            try {
                linked = Linkage$.keep(4,
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", int.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(4, null, error);
            }
        }
        return (int) linked.get();
    }

    private static int constant$4() {
        Linkage$ linked = Linkage$.cells.get(5);
        if (linked == null) {
            try {
                linked = Linkage$.keep(5,
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", int.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(5, null, error);
            }
        }
        return (int) linked.get();
    }

    private static int constant$5() {
        Linkage$ linked = Linkage$.cells.get(6);
        if (linked == null) {
            try {
                linked = Linkage$.keep(6,
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", int.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(6, null, error);
            }
        }
        return (int) linked.get();
    }

    private static int constant$6() {
        Linkage$ linked = Linkage$.cells.get(7);
        if (linked == null) {
            try {
                linked = Linkage$.keep(7,
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", int.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(7, null, error);
            }
        }
        return (int) linked.get();
    }

    private static int constant$7() {
        Linkage$ linked = Linkage$.cells.get(8);
        if (linked == null) {
            try {
                linked = Linkage$.keep(8,
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", int.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(8, null, error);
            }
        }
        return (int) linked.get();
    }

    private static int constant$8() {
        Linkage$ linked = Linkage$.cells.get(9);
        if (linked == null) {
            try {
                linked = Linkage$.keep(9,
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", int.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(9, null, error);
            }
        }
        return (int) linked.get();
    }

    private static int constant$9() {
        Linkage$ linked = Linkage$.cells.get(10);
        if (linked == null) {
            try {
                linked = Linkage$.keep(10,
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", int.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(10, null, error);
            }
        }
        return (int) linked.get();
    }

    private static int constant$10() {
        Linkage$ linked = Linkage$.cells.get(11);
        if (linked == null) {
            try {
                linked = Linkage$.keep(11,
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", int.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(11, null, error);
            }
        }
        return (int) linked.get();
    }

    private static int constant$11() {
        Linkage$ linked = Linkage$.cells.get(12);
        if (linked == null) {
            try {
                linked = Linkage$.keep(12,
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", int.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(12, null, error);
            }
        }
        return (int) linked.get();
    }

    private static int constant$12() {
        Linkage$ linked = Linkage$.cells.get(13);
        if (linked == null) {
            try {
                linked = Linkage$.keep(13,
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", int.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(13, null, error);
            }
        }
        return (int) linked.get();
    }

    private static int constant$13() {
        Linkage$ linked = Linkage$.cells.get(14);
        if (linked == null) {
            try {
                linked = Linkage$.keep(14,
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", int.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(14, null, error);
            }
        }
        return (int) linked.get();
    }

    private static int constant$14() {
        Linkage$ linked = Linkage$.cells.get(15);
        if (linked == null) {
            try {
                linked = Linkage$.keep(15,
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", int.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(15, null, error);
            }
        }
        return (int) linked.get();
    }

    private static int constant$15() {
        Linkage$ linked = Linkage$.cells.get(16);
        if (linked == null) {
            try {
                linked = Linkage$.keep(16,
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", int.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(16, null, error);
            }
        }
        return (int) linked.get();
    }

    private static int constant$16() {
        Linkage$ linked = Linkage$.cells.get(17);
        if (linked == null) {
            try {
                linked = Linkage$.keep(17,
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", int.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(17, null, error);
            }
        }
        return (int) linked.get();
    }

    private static long constant$17() {
        Linkage$ linked = Linkage$.cells.get(18);
        if (linked == null) {
            try {
                linked = Linkage$.keep(18,
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", long.class,
                        ""), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(18, null, error);
            }
        }
        return (long) linked.get();
    }

    private static long constant$18() {
        Linkage$ linked = Linkage$.cells.get(19);
        if (linked == null) {
            try {
                linked = Linkage$.keep(19,
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", long.class,
                        ""), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(19, null, error);
            }
        }
        return (long) linked.get();
    }

    private static long constant$19() {
        Linkage$ linked = Linkage$.cells.get(20);
        if (linked == null) {
            try {
                linked = Linkage$.keep(20,
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", long.class,
                        ""), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(20, null, error);
            }
        }
        return (long) linked.get();
    }

    private static long constant$20() {
        Linkage$ linked = Linkage$.cells.get(21);
        if (linked == null) {
            try {
                linked = Linkage$.keep(21,
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", long.class,
                        ""), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(21, null, error);
            }
        }
        return (long) linked.get();
    }

    private static int constant$21() {
        Linkage$ linked = Linkage$.cells.get(22);
        if (linked == null) {
            try {
                linked = Linkage$.keep(22,
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", int.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(22, null, error);
            }
        }
        return (int) linked.get();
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
                        ""),
                        null);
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
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", String.class,
                        ""), null);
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
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", String.class,
                        ""), null);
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
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", String.class,
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(28, null, error);
            }
        }
        return (String) linked.get();
    }

    private static long constant$28() {
        Linkage$ linked = Linkage$.cells.get(29);
        if (linked == null) {
            try {
                linked = Linkage$.keep(29,
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", long.class,
                        ""), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(29, null, error);
            }
        }
        return (long) linked.get();
    }

    private static long constant$29() {
        Linkage$ linked = Linkage$.cells.get(30);
        if (linked == null) {
            try {
                linked = Linkage$.keep(30,
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", long.class,
                        ""), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(30, null, error);
            }
        }
        return (long) linked.get();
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

    private static long constant$32() {
        Linkage$ linked = Linkage$.cells.get(33);
        if (linked == null) {
            try {
                linked = Linkage$.keep(33,
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", long.class,
                        ""), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(33, null, error);
            }
        }
        return (long) linked.get();
    }

    private static String constant$33() {
        Linkage$ linked = Linkage$.cells.get(34);
        if (linked == null) {
            try {
                linked = Linkage$.keep(34,
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", String.class,
                        ""), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(34, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String constant$34() {
        Linkage$ linked = Linkage$.cells.get(35);
        if (linked == null) {
            try {
                linked = Linkage$.keep(35,
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", String.class,
                        ""), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(35, null, error);
            }
        }
        return (String) linked.get();
    }

    private static long constant$35() {
        Linkage$ linked = Linkage$.cells.get(36);
        if (linked == null) {
            try {
                linked = Linkage$.keep(36,
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", long.class,
                        ""), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(36, null, error);
            }
        }
        return (long) linked.get();
    }

    private static long constant$36() {
        Linkage$ linked = Linkage$.cells.get(37);
        if (linked == null) {
            try {
                linked = Linkage$.keep(37,
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", long.class,
                        ""), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(37, null, error);
            }
        }
        return (long) linked.get();
    }

    private static long constant$37() {
        Linkage$ linked = Linkage$.cells.get(38);
        if (linked == null) {
            try {
                linked = Linkage$.keep(38,
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", long.class,
                        ""), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(38, null, error);
            }
        }
        return (long) linked.get();
    }

    private static String constant$38() {
        Linkage$ linked = Linkage$.cells.get(39);
        if (linked == null) {
            try {
                linked = Linkage$.keep(39,
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", String.class,
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(39, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String constant$39() {
        Linkage$ linked = Linkage$.cells.get(40);
        if (linked == null) {
            try {
                linked = Linkage$.keep(40,
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", String.class,
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(40, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String constant$40() {
        Linkage$ linked = Linkage$.cells.get(41);
        if (linked == null) {
            try {
                linked = Linkage$.keep(41,
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", String.class,
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(41, null, error);
            }
        }
        return (String) linked.get();
    }

    private static long constant$41() {
        Linkage$ linked = Linkage$.cells.get(42);
        if (linked == null) {
            try {
                linked = Linkage$.keep(42,
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", long.class,
                        ""), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(42, null, error);
            }
        }
        return (long) linked.get();
    }

    private static String constant$42() {
        Linkage$ linked = Linkage$.cells.get(43);
        if (linked == null) {
            try {
                linked = Linkage$.keep(43,
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", String.class,
                        ""), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(43, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String constant$43() {
        Linkage$ linked = Linkage$.cells.get(44);
        if (linked == null) {
            try {
                linked = Linkage$.keep(44,
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", String.class,
                        ""), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(44, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String constant$44() {
        Linkage$ linked = Linkage$.cells.get(45);
        if (linked == null) {
            try {
                linked = Linkage$.keep(45,
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", String.class,
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(45, null, error);
            }
        }
        return (String) linked.get();
    }

    private static long constant$45() {
        Linkage$ linked = Linkage$.cells.get(46);
        if (linked == null) {
            try {
                linked = Linkage$.keep(46,
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", long.class,
                        ""), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(46, null, error);
            }
        }
        return (long) linked.get();
    }

    private static String constant$46() {
        Linkage$ linked = Linkage$.cells.get(47);
        if (linked == null) {
            try {
                linked = Linkage$.keep(47,
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", String.class,
                        ""), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(47, null, error);
            }
        }
        return (String) linked.get();
    }

    private static long constant$47() {
        Linkage$ linked = Linkage$.cells.get(48);
        if (linked == null) {
            try {
                linked = Linkage$.keep(48,
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", long.class,
                        ""), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(48, null, error);
            }
        }
        return (long) linked.get();
    }

    private static String constant$48() {
        Linkage$ linked = Linkage$.cells.get(49);
        if (linked == null) {
            try {
                linked = Linkage$.keep(49,
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", String.class,
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(49, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String constant$49() {
        Linkage$ linked = Linkage$.cells.get(50);
        if (linked == null) {
            try {
                linked = Linkage$.keep(50,
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", String.class,
                        ""), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(50, null, error);
            }
        }
        return (String) linked.get();
    }

    // Caches each lazily resolved constant, or the error its resolution raised
    private static final class Linkage$ {
        static final AtomicReferenceArray<Linkage$> cells = new AtomicReferenceArray<>(51);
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
