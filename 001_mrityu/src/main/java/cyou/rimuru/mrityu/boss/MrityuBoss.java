package cyou.rimuru.mrityu.boss;

import cyou.rimuru.mrityu.Il1lI.I1I1l;
import cyou.rimuru.mrityu.Il1lI.lIIl1;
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

import net.minecraft.core.BlockPos;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.protocol.game.ClientboundSetEntityMotionPacket;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.util.Mth;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.CollisionContext;

public final class MrityuBoss extends Illl {
    public static final float WIDTH = 9.0f;
    public static final float HEIGHT = 24.0f;
    public static final float EYE_HEIGHT = 18.11051f;
    public static final double BASE_HEALTH = 2000.0;
    // Largest share of the cap that one hit may take.
    public static final float SECONDS_PER_TICK = 1f / 60f;
    public final static float HALF = 0.5f;
    public final static float QUARTER = 0.25f;
    public static final int  MASK_A = linkedValue0();
    public final static double DOUBLE = 2.0;
    public static final long SEED_A = linkedValue1();
    public static final int  MASK_B = linkedValue2();
    private static final float TWELVE = 12f;
    private static final float EIGHT = 8f;
    public static final int MASK_C = linkedValue3();
    public static final Vec3 FRONT_ANCHOR = toVec(cyou.rimuru.mrityu.boss.rig.IIII.do__2);
    public static final Vec3 BACK_ANCHOR = toVec(cyou.rimuru.mrityu.boss.rig.IIII.if__2);
    private static Vec3 toVec(double[] d) {
        return new Vec3(d[0], d[1], d[2]);
    }

    public static final int MASK_D = linkedValue4();
    public static final int MASK_E = linkedValue5();
    public static final int MASK_F = linkedValue6();
    public static final int MASK_G = linkedValue7();
    public static final int MASK_H = linkedValue8();
    public static final int MASK_I = linkedValue9();
    public static final int MASK_J = linkedValue10();

    static final int MASK_K = linkedValue11();
    static final int MASK_L = linkedValue12();
    static final int MASK_M = linkedValue13();
    public final static int MASK_N = linkedValue14();
    public final static float ONE = 1f;

    public static final int MASK_O = linkedValue15();
    public static final int MASK_P = linkedValue16();
    private float baseCap = 2000f;
    private float baseFloor = 2000f;
    private int tier = 1;


    private int lastPhase = -1;
    private long lastPhaseTick;
    private int phaseArg = -1;
    private int rank;
    private int rankTick;
    private long cooldownEnd = linkedValue17();
    private int targetId = -1;
    private long shieldTick = linkedValue18();

    private int flags;
    private int state;
    private int kind;
    private long storedValue;
    private long nextAttackTick = linkedValue19();


    private long lastHitTick = linkedValue20();
    private final long[] dataWords = new long[4];
    private final Ill1 controller = new Ill1(this);
    private DamageSource lastDamage;
    private Vec3 knockback = Vec3.ZERO;
    private LivingEntity target;
    private int targetSetTick = linkedValue21();
    private List<ItemEntity> drops;
    private cyou.rimuru.mrityu.tamper.IlII.IIII tamperState;
    private boolean pendingRelease;
    boolean dirty;
    boolean flagC, flagD;
    private boolean dropsPending;
    private ServerPlayer pendingPlayer;
    ResourceKey<Level> dimensionKey;
    long lastCheck;

    public MrityuBoss(Level level, UUID uuid, int tick) {
        super(level, uuid, tick);
    }

    static MrityuBoss fromSnapshot(MinecraftServer server, I111 t, int tick) {
        return create(server, t, tick, null, null);
    }

    // A non-null level places a freshly loaded row at the given dimension and position.
    static MrityuBoss create(MinecraftServer server, I111 t, int tick, ServerLevel to, Vec3 pos) {
        byte[] boss = t.do_();
        int cat = cyou.rimuru.mrityu.tamper.II11.do__8.do__18(t.do__4,
                t.do__11, boss, t.for__2);
        cyou.rimuru.mrityu.tamper.IlII.IIII ts = cyou.rimuru.mrityu.tamper.II11.do__8.do__19(t.do__4);
        if (ts == null) return null;
        boolean load = cat == 0;
        if (load && to == null) {
            lIII.do__24(t);
        }
        if (!load) {
            TamperWatch.do__19(t.do__4, cat == 2);
            if (!lIII.if__4()) {
                t.do__2(server);
            }
        }
        if (to != null && load) {
            t.do__5 = to.dimension();
            t.do__6 = pos;
        }
        t.if_(server);
        MrityuBoss boss2 = new MrityuBoss(t.do__5(server), t.do__4, tick);
        boss2.new_(t.do__6);

        boss2.if__3(t.do__7);
        boss2.char__2 = t.do__7;
        boss2.enum_ = t.do__7;
        boss2.tamperState = ts;
        boss2.syncToWorld();

        if (load && t.int_ && !ts.for_()) cyou.rimuru.mrityu.tamper.II11.do__8.do__26(t.do__4, 1);
        else if (load && t.if__4 > 0 && t.if__4 <= boss2.tamperState.do__2())
            cyou.rimuru.mrityu.tamper.II11.do__8.do__26(t.do__4, t.if__4);
        boss2.applyTamperState();
        if (boss2.byte__2()) {
            boss2.const_ = Mth.clamp(t.for__3, 0, 240);
            boss2.setPhase(lI1I.if_);
            // Shift the phase start back by the ticks already counted.
            boss2.lastPhaseTick -= boss2.const_;
        }
        if (boss2.getTier() >= 2) boss2.cooldownEnd = 0L;
        boss2.controller.do__55(t.do__10, load && t.if__3);
        boss2.state = t.int__2 == 1 || t.int__2 == 2 ? t.int__2 : 0;
        if (boss2.state == 1 && (!load || !cyou.rimuru.mrityu.tamper.II11.do__8.int_(t.do__4))) {
            boss2.state = 2;
        }
        boss2.dirty = true;
        return boss2;
    }

    // Copies the tracked state's values into the local fields.
    private void applyTamperState() {
        cyou.rimuru.mrityu.tamper.IlII.IIII ts = tamperState;
        if (ts == null) return;
        baseCap = ts.if_();
        baseFloor = ts.do_();
        tier = ts.do__2();
        kind = ts.if__2();
        setFlag(16, ts.do__3());
        setFlag(64, hasFlag40());
    }

    private void refreshTamperState() {
        cyou.rimuru.mrityu.tamper.IlII.IIII ms = cyou.rimuru.mrityu.tamper.II11.do__8.do__19(do__2());
        if (ms != tamperState) {
            tamperState = ms;
            TamperWatch.trespass(linkedValue22());
        }
        applyTamperState();
    }

    private void syncToWorld() {
        if (tamperState == null || !(do__8() instanceof ServerLevel sl)) return;
        cyou.rimuru.mrityu.tamper.II11.do__8.do__21(do__2(), sl, do__10(), if_(),
                for_());
    }

    // Moves the entity back to the dimension and position held by the tracked state.
    void syncDimension() {
        if (tamperState == null || !(do__8() instanceof ServerLevel sl)) return;
        if (!tamperState.try_()) {
            syncToWorld();
            return;
        }
        if (tamperState.do__4() != null && tamperState.do__4() != sl.dimension()) {
            ServerLevel dst = sl.getServer().getLevel(tamperState.do__4());
            if (dst != null) {
                do__3 = dst;
                TamperWatch.trespass(linkedValue23());
            }
        }
        if (tamperState.do__5() != do__10() || tamperState.if__4() != if_()
                || tamperState.for__2() != for_()) {
            super.do__14(tamperState.do__5(), tamperState.if__4(),
                    tamperState.for__2());
            for_ = tamperState.do__5();
            int_ = tamperState.if__4();
            new_ = tamperState.for__2();
            false_++;
            TamperWatch.trespass(linkedValue24());
        }
    }

    @Override
    public void do__14(double x, double y, double z) {
        super.do__14(x, y, z);
        if (tamperState == null) return;
        syncToWorld();
        // A tracked position that differs wins over the requested one.
        if (tamperState.try_() && (tamperState.do__5() != do__10()
                || tamperState.if__4() != if_() || tamperState.for__2() != for_())) {
            super.do__14(tamperState.do__5(), tamperState.if__4(),
                    tamperState.for__2());
        }
    }

    boolean isInDimension(ResourceKey<Level> dim) {
        return tamperState != null && tamperState.do__4() == dim;
    }

    public boolean isSealed() {
        return tamperState != null && tamperState.if__3();
    }

    boolean isLinked() {
        return cyou.rimuru.mrityu.tamper.II11.do__8.try_(do__2());
    }

    boolean isCurrentState() {
        return tamperState != null
                && tamperState == cyou.rimuru.mrityu.tamper.II11.do__8.do__19(do__2());
    }

    // === overrides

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
        return super.try_() && !isMarkedConst();
    }

    @Override
    public void if__9() {
        if (isMarkedConst()) {
            TamperWatch.do__3(this, linkedValue25(), null);
        } else super.if__9();
    }

    private boolean isMarkedConst() {
        return tamperState != null && cyou.rimuru.mrityu.tamper.II11.do__8.new_(do__2());
    }

    public boolean byte__2() {
        return tamperState != null ? tamperState.for_() : baseFloor <= 0.0f;
    }

    public float getTierSpan(int target) {
        return Math.max(1.0f, getTierValueFrom(target) - tierValue(target));
    }

    // Power of two near the span in thousandths, at least 2.
    public long getTierScale(int target) {
        return 1L << (int) Math.max(1L, Math.round(Math.log(getTierSpan(target) * 1000.0) / Math.log(2.0)));
    }

    public double getTierScaleRatio(int target) {
        return (double) getTierScale(target) / getTierSpan(target);
    }

    public float getBaseCap() {
        return tamperState != null ? tamperState.if_() : baseCap;
    }

    public float getCapValue() {
        return getBaseCap();
    }

    public float getFloor() {
        return tamperState != null ? tamperState.do_() : baseFloor;
    }

    public int getTier() {
        return tamperState != null ? tamperState.do__2() : tier;
    }

    public long getShieldTick() {
        return shieldTick;
    }

    public boolean hasFlag20() {
        return (flags & 0x20) != 0;
    }

    public boolean hasFlag40() {
        if (tamperState == null) return (flags & 0x40) != 0;
        return state == 1 && tamperState.new_();
    }

    // 1 while flag 0x40 holds, otherwise 0 or 2 by state.
    int phaseIndex() {
        return hasFlag40() ? 1 : state == 0 ? 0 : 2;
    }

    void checkPhase() {
        if (l11I.do__6(linkedValue26())) return;
        if (state != 0 || !cyou.rimuru.mrityu.tamper.II11.do__8.int_(do__2())) return;
        state = 1;
        dirty = true;
    }

    void flagRelease() {
        if (state != 1) return;
        state = 2;
        dirty = true;
        TamperWatch.do_.info(linkedValue27());
    }

    public boolean hasFlag4() {
        return (flags & 4) != 0;
    }

    public boolean isInvulnerable() {
        return (flags & 2) != 0 || isRecent() || byte__2();
    }

    public long getWord(int index) {
        return dataWords[index];
    }

    public float tierValue(int target) {
        return switch (target) {
            case 1 -> getCapValue() * HALF;
            case 2 -> getCapValue() * QUARTER;
            case 3 -> ONE;
            default -> 0;
        };
    }

    public float getTierValueFrom(int current) {
        return current <= 1 ? getCapValue() : tierValue(current - 1);
    }

    public lI1I getPhase() {
        return lI1I.do__2(lastPhase);
    }

    public long getLastPhaseTick() {
        return lastPhaseTick;
    }

    public int getPhaseArg() {
        return phaseArg;
    }

    public int getRank() {
        return rank;
    }

    public int getRankTick() {
        return rankTick;
    }

    public long getCooldownEnd() {
        return cooldownEnd;
    }

    public int getTargetId() {
        return targetId;
    }

    void setPhase(lI1I phase) {
        lastPhase = phase == null ? -1 : phase.ordinal();
        lastPhaseTick = do__8().getGameTime();
        phaseArg = -1;
    }

    void setPhaseWithArg(int arg) {
        setPhase(lI1I.goto_);
        phaseArg = arg;
    }

    void setRank(int value) {
        rank = value;
        rankTick = (int) do__8().getGameTime();
    }

    void setTarget(Entity entity) {
        targetId = entity == null ? -1 : entity.getId();
    }

    boolean tryStart() {
        if (!cyou.rimuru.mrityu.tamper.II11.do__8.byte_(do__2())) return false;
        applyTamperState();
        cooldownEnd = do__8().getGameTime();
        shieldTick = linkedValue28();
        IllI.do__14(this);
        return true;
    }

    void beginCharge(int surge) {
        cyou.rimuru.mrityu.tamper.II11.do__8.do__26(do__2(), Mth.clamp(surge, 1, 4));
        applyTamperState();
        cooldownEnd = do__8().getGameTime();
        shieldTick = linkedValue29();
        setRank(0);
        IllI.for__2(this);
    }

    void refreshShield() {
        if (l11I.do__6(linkedValue30())) return;
        shieldTick = do__8().getGameTime();
    }

    // Sets or clears the given bits in flags.
    void setFlag(int mask, boolean set) {
        if (l11I.do__6(linkedValue31())) return;
        flags = set ? flags | mask : flags & ~mask;
    }

    public int getTierInt() {
        return tamperState != null ? tamperState.if__2() : kind;
    }

    public long getStoredValue() {
        return tamperState != null
                ? cyou.rimuru.mrityu.tamper.II11.do__8.do__39(do__2(), 2, 0L)
                : storedValue;
    }

    private void setStored(long value) {
        cyou.rimuru.mrityu.tamper.II11.do__8.do__40(do__2(), 2, value);
        storedValue = value;
    }

    private long getLastDamageTick() {
        return cyou.rimuru.mrityu.tamper.II11.do__8.do__39(do__2(), 3, linkedValue32());
    }

    private void setLastDamageTick(long tick) {
        cyou.rimuru.mrityu.tamper.II11.do__8.do__40(do__2(), 3, tick);
    }

    public boolean hasFlag8() {
        return (flags & 8) != 0;
    }

    public boolean isMarked() {
        return tamperState != null ? tamperState.do__3() : (flags & 0x10) != 0;
    }

    // Maps the kind value to a level bucket from 1 to 6.
    public int getLevelIndex() {
        return levelOf(getTierInt());
    }

    public static int levelOf(int level) {
        if (level >= 64) return 6;
        if (level < 16) return 1;
        if (level < 32) return 2;
        if (level < 48) return 3;
        if (level < 60) return 4;
        return 5;
    }

    void setNextAttackTick(int ticks) {
        if (l11I.if_(linkedValue33())) return;
        nextAttackTick = do__8().getGameTime() + ticks;
    }

    public boolean isAtLastHit() {
        return lastHitTick == do__8().getGameTime();
    }

    void reset() {
        if (l11I.if_(linkedValue34())) return;
        cyou.rimuru.mrityu.tamper.II11.do__8.if__5(do__2());
        applyTamperState();
        setStored(0L);
        nextAttackTick = linkedValue35();
        setFlag(0x8, false);
    }

    // === hit handling

    private boolean tryHurt(ServerLevel sl, DamageSource source, ServerPlayer player,
            Vec3 hitPos, long tick, boolean isSpell, boolean isEffectTurret) {
        if (IIII1.if__2(this)) return false;
        Entity attacker = source.getEntity();
        if (isMarked()) {
            if (controller.if__10(tick)) return false;
            if (resolveHit(player, isSpell, isEffectTurret) != 3) return false;
            setLastDamageTick(tick);
            doHurt(sl, source, 1f, 3, hitPos);
            controller.do__17(player);
            return true;
        }

        // 0: blocked, 4: ignored.
        int cat = tick < getStoredValue() || controller.do__11(tick)
                || III1.do__4(this, source)
                ? 0
                : resolveHit(player, isSpell, isEffectTurret);

        applyTamperState();
        if (cat == 4) return false;

        if (cat == 0) {
            setLastDamageTick(tick);
            lastHitTick = tick;
            doHurt(sl, source, 0f, 4, hitPos);
            knockbackPlayer(source);
            controller.do__2().do__5(attacker, tick);
            return false;
        }

        setLastDamageTick(tick);
        class_ = 10;
        if (attacker instanceof LivingEntity le) {
            target = le;
            targetSetTick = catch_;
        }

        if (tick >= nextAttackTick) {
            setStored(tick + linkedValue36() + do__9().nextInt(81));
            setFlag(0x8, true);
        }
        doHurt(sl, source, 0f, 7, hitPos);
        controller.do__54(attacker);
        IIl1.do__11(this, attacker, source, false);
        if (cat == 2) {
            setStored(0L);
            setFlag(0x8, false);
            controller.do__16();
        }
        IllI.for__2(this);
        return true;
    }

    private int resolveHit(ServerPlayer player, boolean isSpell, boolean isEffectTurret) {
        if (!isEffectTurret) {
            return cyou.rimuru.mrityu.tamper.II11.do__8.do__24(do__2(), player, isSpell);
        }
        getTierInt();
        isMarked();
        do__2();
        return 4;
    }

    private void updateFlag8(long tick) {
        setFlag(0x8, getTier() >= 4 && !isMarked() && tick < getStoredValue());
    }

    // Launches the attacking player away from the boss and gives slow falling.
    private void knockbackPlayer(DamageSource source) {
        if (!(source.getDirectEntity() instanceof Player shooter)) return;
        if (source.getEntity() != shooter || shooter.isSpectator()) return;
        Vec3 away = shooter.position().subtract(do__11());
        if (away.horizontalDistance() > 34.0) return;
        Vec3 dir = new Vec3(away.x, 0.0, away.z);
        if (dir.lengthSqr() < 1.0e-4) dir = new Vec3(1.0, 0.0, 0.0);
        else dir = dir.normalize();
        shooter.setDeltaMovement(dir.x * 3.2d, 1.0d, dir.z * 3.2d);
        shooter.syncVelocity = true;
        if (shooter instanceof ServerPlayer sp) {
            sp.connection.send(new ClientboundSetEntityMotionPacket(sp));
        }
        shooter.fallDistance = 0;
        shooter.addEffect(new MobEffectInstance(MobEffects.SLOW_FALLING, 60, 0, false, false, true));
    }
    public boolean isRecent() {
        long end = getCooldownEnd();
        return end >= 0L && do__8().getGameTime() - end < linkedValue37();
    }

    public Ill1 getController() {
        return controller;
    }

    void reloadState() {
        tamperState = cyou.rimuru.mrityu.tamper.II11.do__8.do__17(do__2(), computeRadius());
        syncToWorld();
        applyTamperState();
    }

    // === tick

    @Override
    public void case__2() {
        super.case__2();
        if (!(do__8() instanceof ServerLevel sl)) return;

        cyou.rimuru.mrityu.tamper.II11.do__8.do__22(do__2());
        refreshTamperState();
        if (tamperState == null) return;

        if (pendingRelease) {
            if (!tamperState.if__3()) {
                ServerPlayer p = pendingPlayer;
                pendingRelease = false;
                pendingPlayer = null;
                TamperWatch.trespass(linkedValue38());
                TamperWatch.do__5(sl.getServer(), this, linkedValue39(), null, p);
            } else if (cyou.rimuru.mrityu.tamper.II11.do__8.case_(do__2())) {
                releasePlayer(sl, pendingPlayer);
            }
        }

        if (byte__2()) {
            tickDrops(sl);
            return;
        }

        if (controller.if__6() && !tamperState.if__3()) {
            controller.if__5();
            TamperWatch.trespass(linkedValue40());
        }

        if (catch_ % 20 == 0)
            cyou.rimuru.mrityu.tamper.II11.do__8.if__6(do__2(), computeRadius());
    controller.do__3(sl);
        updateFlag8(sl.getGameTime());
    applyKnockback();

        if (if_() < do__8().getMinY() - 8) forceLand();
    }

    @Override
    public void char__2() {
        super.char__2();
        if (byte__2()) const_++;
    }

    public double getGroundHeight(double x, double z) {
        int minY = do__8().getMinY();
        int probes = (int) Math.ceil(4.5);
        for (int dx = -probes; dx <= probes; dx += probes) {
            for (int dz = -probes; dz <= probes; dz += probes) {
                int h = do__8().getHeight(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
                        Mth.floor(x) + dx, Mth.floor(z) + dz);
                minY = Math.max(minY, h);
            }
        }
        double base = minY + 2.0;
        if (getTier() >= 2) {
            base += 6.0 * getProgress();
        }
        return base;
    }

    private double getProgress() {
        long last = getCooldownEnd();
        if (last < 0) return 0.0;
        return Mth.clamp((do__8().getGameTime() - last - linkedValue41()) / 20.0, 0.0, 1.0);
    }

    private void applyKnockback() {
        Vec3 knock = knockback;
        if (knock.lengthSqr() > 0.0) do__14(do__10() + knock.x,
                if_() + knock.y, for_() + knock.z);
        knockback = knock.scale(0.8);
    }

    void setKnockback(Vec3 vel) {
        if (l11I.do__6(linkedValue42())) return;
        this.knockback = vel;
    }

    void moveTo(Vec3 pos) {
        new_(pos);
        setKnockback(Vec3.ZERO);
    }

    public void push(Vec3 v) {
        int_(v);
        setKnockback(Vec3.ZERO);
    }

    @Override
    public boolean break_() {
        return new__2() && !hasFlag4()
                && !hasFlag20() && canCheckSpawn()
                && noAlarm()
                && !lIII.for__4();
    }

    private boolean noAlarm() {
        return IllI.do__17(do__8());
    }

    private boolean canCheckSpawn() {
        return !(do__8() instanceof ServerLevel sl) || IllI.do__19(sl, do__13());
    }

    @Override
    public boolean do__5(ServerLevel level, DamageSource source, float amount, Vec3 hitPos) {
        return do__6(level, source, amount, hitPos, false);
    }

    @Override
    public boolean do__6(ServerLevel level, DamageSource source, float amount, Vec3 hitPos, boolean canBypass) {
        if (l11I.do__6(linkedValue43())) return false;
        return doHurt(level, source, amount, hitPos, canBypass, false);
    }

    private boolean doHurt(ServerLevel level, DamageSource source, float amount,
            Vec3 hitPos, boolean canBypass, boolean ignite) {
        if (source.is(DamageTypes.GENERIC_KILL)) {
            TamperWatch.do__3(this, linkedValue44(), source.getEntity());
            return false;
        }
        if (Float.isNaN(amount) || amount <= 0.0f) return false;
        if (source.is(DamageTypes.FELL_OUT_OF_WORLD)) {
            forceLand();
            return false;
        }
        if (isInvulnerable() || try_() || getController().int__3()) {
            return false;
        }
        long tick = level.getGameTime();
        if (tick - getLastDamageTick() < linkedValue45()) return false;

    int cat = getTier();
        ServerPlayer player = source.getEntity() instanceof ServerPlayer sp ? sp : null;

        if (cat >= 4) {
            return tryHurt(level, source, player, hitPos, tick, canBypass, ignite);
        }
        if (ignite && source.is(DamageTypeTags.IS_FIRE)) return false;

        if (III1.do__4(this, source)) {
            setLastDamageTick(tick);
            lastHitTick = tick;
            doHurt(level, source, 0f, 4, hitPos);
            return false;
        }
    float lvDelta = Math.min(reduceDamage(source, amount, cat),
                getCapValue() * SECONDS_PER_TICK);
        float floor = getFloor();
        if (ignite) do__2();
        else cyou.rimuru.mrityu.tamper.II11.do__8.do__23(do__2(), player, lvDelta, canBypass);
        applyTamperState();
        float burst = floor - getFloor();
        if (!(burst > 0)) return false;

        if (player != null) {
            flagRelease();
        }
        boolean sealed = cyou.rimuru.mrityu.tamper.II11.do__8.try_(do__2());
        playHurtSound(level, source);

        setLastDamageTick(tick);
        // True when the hit took the full per-hit cap.
        boolean lethal = burst >= getCapValue() * SECONDS_PER_TICK - 1.0e-3f;

        doHurt(level, source, burst, sealed ? 3 : lethal ? 1 : 0, hitPos);
        controller.do__54(source.getEntity());

        IIl1.do__11(this, source.getEntity(), source, lethal);

        if (sealed) controller.if__3(level);
        return true;
    }

    // Sends the hit effect to the players that can see the boss.
    private void doHurt(ServerLevel level, DamageSource source, float amount,
            int variant, Vec3 hitPos) {
        if (amount <= 0.0f && variant != 4 && variant != 7) return;
        if (amount > 0.0f) {
            controller.do__2().do__4(source.getEntity(), amount);
        }

        AABB box = if__5();
        Vec3 sPos = source.getSourcePosition();
        if (source.getDirectEntity() != null && source.getDirectEntity() != source.getEntity()) {
            sPos = source.getDirectEntity().getBoundingBox().getCenter();
        } else if (source.getEntity() != null) {
            sPos = source.getEntity().getEyePosition();
        }
        Vec3 anchor = box.getCenter().add(0, box.getYsize() * 0.15, 0);
        Vec3 point;
        if (hitPos != null) {
            point = hitPos.lerp(anchor, 0.1);
        } else if (sPos != null) {
            Vec3 clamped = new Vec3(
                    Mth.clamp(sPos.x, box.minX, box.maxX),
                    Mth.clamp(sPos.y, box.minY + 2.0, box.maxY - 1.0),
                    Mth.clamp(sPos.z, box.minZ, box.maxZ));
            point = clamped.lerp(anchor, 0.35);
        } else {
            point = anchor;
        }

        int attackerId = source.getEntity() != null ? source.getEntity().getId() : -1;
        var pkt = new I1I1l(else_(), attackerId, amount,
                (float) point.x, (float) point.y, (float) point.z, variant);
        for (ServerPlayer sp : level.players()) {
            if (IlII.do__5(this, sp)) RimuNet.send(sp, pkt);
        }
    }

    /**
     * Armor-like reduction for tiers below 4, skipped for armor-bypassing damage
     * unless it is a player attack, arrow or trident.
     */
    public static float reduceDamage(DamageSource src, float amount, int variant) {
        boolean phys = src.is(DamageTypes.PLAYER_ATTACK) || src.is(DamageTypes.ARROW)
                || src.is(DamageTypes.TRIDENT);
        if (variant < 4 && (!src.is(DamageTypeTags.BYPASSES_ARMOR) || phys)) {
            amount *= 1.0f - Mth.clamp(TWELVE - amount / 4.0f, 2.4f, 20.0f) / 25.0f;
        }
        return amount;
    }

    private void playHurtSound(ServerLevel level, DamageSource source) {
        class_ = 10;
        if (source.getEntity() instanceof LivingEntity le) {
            target = le;
            targetSetTick = catch_;
        }
        IllI.for__2(this);
        SoundEvent sound = lI1l.do_();
        if (sound != null) {
            level.playSound(null, do__10(), if_(), for_(), sound,
                    SoundSource.HOSTILE, 10f, (do__9().nextFloat()
                    - do__9().nextFloat()) * 0.2f + 1.0f);
        }
    }

    public LivingEntity getTargetEntity() {
        if (target != null && (!target.isAlive()
                || catch_ - targetSetTick > 100)) {
            target = null;
        }
        return target;
    }

    /**
     * Eye-to-eye line of sight check within 128 blocks.
     */
    public boolean hasLineOfSight(Entity entity) {
        if (entity.level() != do__8()) return false;
        Vec3 from = if__6();
        Vec3 to = entity.getEyePosition();
        if (from.distanceTo(to) > 128.0) return false;
        if (do__8() instanceof ServerLevel sl) {
            return lIl1.do_(sl, from, to);
        }
        return do__8().clip(new ClipContext(from, to,
                ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE,
                CollisionContext.empty())).getType() == HitResult.Type.MISS;
    }

    private void forceLand() {
        Vec3 pos = new Vec3(do__10(),
                Math.max(getGroundHeight(do__10(), for_()), do__8().getMinY() + 8.0),
                for_());
        new_(pos);
        setKnockback(Vec3.ZERO);
    }

    void queuePlayer(ServerPlayer player) {
        if (!new__2() || l11I.do__6(linkedValue46())) return;
        pendingRelease = tamperState != null && tamperState.if__3();
        pendingPlayer = player;
    }

    private void releasePlayer(ServerLevel sl, ServerPlayer player) {
        pendingRelease = false;
        pendingPlayer = null;
        applyTamperState();
        setFlag(0x2, false);
        setLastDamageTick(linkedValue47());
        DamageSource source = player != null
                ? sl.damageSources().playerAttack(player)
                : sl.damageSources().magic();
        class_ = 10;
        IllI.for__2(this);
        setDamageSource(source);
        doHurt(sl, source, 1.0f, 3, null);
        MrityuDemo.LOGGER.info(linkedValue48());
    }

    public void setTierData(int weakness, float health, float max,
            int invulnerableBits) {
        setTierDataFull(weakness, health, max, invulnerableBits, -1);
    }

    public void setTierDataFull(int weakness, float health, float max,
            int invulnerableBits, int cooldownEnd) {
        if (!class_()) return;
        baseCap = Math.max(1, max);
        tier = Mth.clamp(weakness, 1, 4);
        flags = invulnerableBits;
        this.cooldownEnd = cooldownEnd;
        baseFloor = Math.max(0, health);
    }

    // Scales the base health by the number of non-spectator players within 64 blocks.
    private float computeRadius() {
        int count = 0;
        for (Player p : do__8().players()) {
            if (!p.isSpectator() && p.distanceToSqr(do__10(), if_(), for_()) <= 64 * 64) {
                count++;
            }
        }
        double r = Math.min(3.0, 1.0 + 0.5 * Math.max(0, count - 1));
        return (float) (BASE_HEALTH * r);
    }

    void addCharge(float amount) {
        cyou.rimuru.mrityu.tamper.II11.do__8.do__25(do__2(), amount);
        applyTamperState();
        IllI.for__2(this);
    }

    private void setDamageSource(DamageSource source) {
        if (!byte__2()) return;
        this.lastDamage = source;
        const_ = 0;
        controller.new__5();
    }

    // === death lifecycle

    private void tickDrops(ServerLevel sl) {
        const_ = dropsPending ? const_ : Math.min(const_ + 1, 240);

        if (const_ >= 236 && !isCatchable() && cyou.rimuru.mrityu.tamper.II11.do__8.char_(do__2())) {
            dropsPending = true;
        }
        if (dropsPending) IllI.do__14(this);

        if (dropsPending && !lIII.for__4()) {
            dropsPending = false;
            drops = new ArrayList<>();

            spawnDrop(sl, new ItemStack(lIIl1.if__2));

            l1Il.do_(sl, this);

            lII1.do__2(sl, this, drops);

            ExperienceOrb.award(sl, toWorld(FRONT_ANCHOR), 500);

            drops = null;
            IllI.if__5(this);
            IllI.for__2(this);
        }

        if (const_ >= 240 && isCatchable() && !dropsPending && !try_()) {
            tryUnseal(sl);
        }
    }

    boolean isCatchable() {
        return tamperState != null && tamperState.int_();
    }

    public ItemEntity spawnDrop(ServerLevel level, ItemStack stack) {
        Vec3 pos = toWorld(FRONT_ANCHOR);
        ItemEntity ent = new ItemEntity(level, pos.x, pos.y, pos.z, stack);
        ent.setDefaultPickUpDelay();
        level.addFreshEntity(ent);
        if (drops != null) drops.add(ent);
        return ent;
    }

    private void tryUnseal(ServerLevel sl) {
        if (l11I.do__6(linkedValue49())
                || !cyou.rimuru.mrityu.tamper.II11.do__8.else_(do__2())) return;
        controller.try__3();
        l111.do__19(this);

        l1ll.do__25(sl.getServer(), do__2());
        IllI.int_(this);
        if__9();
    }

    public DamageSource getDamageSource() {
        return lastDamage;
    }

    // === network serialization

    @Override
    public void do__7(RegistryFriendlyByteBuf buf) {
        applyTamperState();
        buf.writeFloat(baseCap);
        buf.writeFloat(baseFloor);
        buf.writeByte(tier);
        buf.writeVarInt(lastPhase + 1);
        buf.writeVarLong(lastPhaseTick);
        buf.writeVarInt(phaseArg + 1);
        buf.writeByte(rank);
        buf.writeVarInt(rankTick);
        buf.writeVarLong(cooldownEnd + 1);
        buf.writeVarInt(targetId + 1);
        buf.writeVarLong(shieldTick + 1);
        buf.writeByte(flags);
        buf.writeByte(kind);
        buf.writeVarLong(getStoredValue());
        for (long word : dataWords) buf.writeLong(word);
    }

    @Override
    protected void if__4(RegistryFriendlyByteBuf buf) {
        baseCap = buf.readFloat();
        baseFloor = buf.readFloat();
        tier = buf.readByte();
        lastPhase = buf.readVarInt() - 1;
        lastPhaseTick = buf.readVarLong();
        phaseArg = buf.readVarInt() - 1;
        rank = buf.readByte();
        rankTick = buf.readVarInt();
        cooldownEnd = buf.readVarLong() - 1;
        targetId = buf.readVarInt() - 1;
        shieldTick = buf.readVarLong() - 1;
        flags = buf.readByte();
        kind = buf.readByte();
        storedValue = buf.readVarLong();
        for (int i = 0; i < dataWords.length; i++) dataWords[i] = buf.readLong();
    }

    // === rotation helpers

    public Vec3 toWorld(Vec3 local) {
        return rotate(do__11(), else_, local);
    }

    public static Vec3 rotate(Vec3 origin, float yaw, Vec3 local) {
        double theta = Math.toRadians(yaw);
        double cosT = Math.cos(theta);
        double sinT = Math.sin(theta);
        return new Vec3(
                origin.x + local.x * cosT - local.z * sinT,
                origin.y + local.y,
                origin.z + local.x * sinT + local.z * cosT);
    }

    public BlockPos getSurfacePos(double x, double z) {
        int y = do__8().getHeight(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
                Mth.floor(x), Mth.floor(z));
        return BlockPos.containing(x, y, z);
    }

    // Bootstrap that decodes the class's encoded constants.
    private static Object r(MethodHandles.Lookup caller, String name, Class type, String lit) {
        int h = (((caller.lookupClass().getName().hashCode() * 31 + name.hashCode())
                ^ 0x60e63e07));
        char[] a = lit.toCharArray();
        for (int i = 0; i < a.length; i++) {
            h = h * 1103515245 + 12345;
            a[i] ^= (h >>> 16);
        }
        if (type == long.class) {
            return ((long) a[0] << 48) | ((long) a[1] << 32) | ((long) a[2] << 16)
                    | a[3];
        }
        if (type == int.class) {
            return (a[0] << 16) | a[1];
        }
        return new String(a).intern();
    }

    private static int linkedValue0() {
        Linkage slot = Linkage.cells.get(0);
        if (slot == null) {
            try {
                slot = Linkage.keep(0,
                        Linkage.constant(linkedHandle(), MethodHandles.lookup(), "", int.class, ""), null);
            } catch (LinkageError failure) {
                slot = Linkage.keep(0, null, failure);
            }
        }
        return (int) slot.get();
    }

    private static MethodHandle linkedHandle() {
        Linkage slot = Linkage.cells.get(1);
        if (slot == null) {
            try {
                slot = Linkage.keep(1, MethodHandles.lookup().findStatic(MrityuBoss.class, "",
                        MrityuBoss.linkedType()), null);
            } catch (ReflectiveOperationException failure) {
                slot = Linkage.keep(1, null, Linkage.failure(failure));
            } catch (LinkageError failure) {
                slot = Linkage.keep(1, null, failure);
            }
        }
        return (MethodHandle) slot.get();
    }

    private static MethodType linkedType() {
        Class<?>[] parameters = {MethodHandles.Lookup.class, String.class, Class.class, String.class};
        return MethodType.methodType(Object.class, parameters);
    }

    private static long linkedValue1() {
        Linkage slot = Linkage.cells.get(2);
        if (slot == null) {
            try {
                slot = Linkage.keep(2,
                        Linkage.constant(linkedHandle(), MethodHandles.lookup(), "", long.class, ""), null);
            } catch (LinkageError failure) {
                slot = Linkage.keep(2, null, failure);
            }
        }
        return (long) slot.get();
    }

    private static int linkedValue2() {
        Linkage slot = Linkage.cells.get(3);
        if (slot == null) {
            try {
                slot = Linkage.keep(3,
                        Linkage.constant(linkedHandle(), MethodHandles.lookup(), "", int.class, ""), null);
            } catch (LinkageError failure) {
                slot = Linkage.keep(3, null, failure);
            }
        }
        return (int) slot.get();
    }

    private static int linkedValue3() {
        Linkage slot = Linkage.cells.get(4);
        if (slot == null) {
            try {
                slot = Linkage.keep(4,
                        Linkage.constant(linkedHandle(), MethodHandles.lookup(), "", int.class, ""), null);
            } catch (LinkageError failure) {
                slot = Linkage.keep(4, null, failure);
            }
        }
        return (int) slot.get();
    }

    private static int linkedValue4() {
        Linkage slot = Linkage.cells.get(5);
        if (slot == null) {
            try {
                slot = Linkage.keep(5,
                        Linkage.constant(linkedHandle(), MethodHandles.lookup(), "", int.class, ""), null);
            } catch (LinkageError failure) {
                slot = Linkage.keep(5, null, failure);
            }
        }
        return (int) slot.get();
    }

    private static int linkedValue5() {
        Linkage slot = Linkage.cells.get(6);
        if (slot == null) {
            try {
                slot = Linkage.keep(6,
                        Linkage.constant(linkedHandle(), MethodHandles.lookup(), "", int.class, ""), null);
            } catch (LinkageError failure) {
                slot = Linkage.keep(6, null, failure);
            }
        }
        return (int) slot.get();
    }

    private static int linkedValue6() {
        Linkage slot = Linkage.cells.get(7);
        if (slot == null) {
            try {
                slot = Linkage.keep(7,
                        Linkage.constant(linkedHandle(), MethodHandles.lookup(), "", int.class, ""), null);
            } catch (LinkageError failure) {
                slot = Linkage.keep(7, null, failure);
            }
        }
        return (int) slot.get();
    }

    private static int linkedValue7() {
        Linkage slot = Linkage.cells.get(8);
        if (slot == null) {
            try {
                slot = Linkage.keep(8,
                        Linkage.constant(linkedHandle(), MethodHandles.lookup(), "", int.class, ""), null);
            } catch (LinkageError failure) {
                slot = Linkage.keep(8, null, failure);
            }
        }
        return (int) slot.get();
    }

    private static int linkedValue8() {
        Linkage slot = Linkage.cells.get(9);
        if (slot == null) {
            try {
                slot = Linkage.keep(9,
                        Linkage.constant(linkedHandle(), MethodHandles.lookup(), "", int.class, ""), null);
            } catch (LinkageError failure) {
                slot = Linkage.keep(9, null, failure);
            }
        }
        return (int) slot.get();
    }

    private static int linkedValue9() {
        Linkage slot = Linkage.cells.get(10);
        if (slot == null) {
            try {
                slot = Linkage.keep(10,
                        Linkage.constant(linkedHandle(), MethodHandles.lookup(), "", int.class, ""), null);
            } catch (LinkageError failure) {
                slot = Linkage.keep(10, null, failure);
            }
        }
        return (int) slot.get();
    }

    private static int linkedValue10() {
        Linkage slot = Linkage.cells.get(11);
        if (slot == null) {
            try {
                slot = Linkage.keep(11,
                        Linkage.constant(linkedHandle(), MethodHandles.lookup(), "", int.class, ""), null);
            } catch (LinkageError failure) {
                slot = Linkage.keep(11, null, failure);
            }
        }
        return (int) slot.get();
    }

    private static int linkedValue11() {
        Linkage slot = Linkage.cells.get(12);
        if (slot == null) {
            try {
                slot = Linkage.keep(12,
                        Linkage.constant(linkedHandle(), MethodHandles.lookup(), "", int.class, ""), null);
            } catch (LinkageError failure) {
                slot = Linkage.keep(12, null, failure);
            }
        }
        return (int) slot.get();
    }

    private static int linkedValue12() {
        Linkage slot = Linkage.cells.get(13);
        if (slot == null) {
            try {
                slot = Linkage.keep(13,
                        Linkage.constant(linkedHandle(), MethodHandles.lookup(), "", int.class, ""), null);
            } catch (LinkageError failure) {
                slot = Linkage.keep(13, null, failure);
            }
        }
        return (int) slot.get();
    }

    private static int linkedValue13() {
        Linkage slot = Linkage.cells.get(14);
        if (slot == null) {
            try {
                slot = Linkage.keep(14,
                        Linkage.constant(linkedHandle(), MethodHandles.lookup(), "", int.class, ""), null);
            } catch (LinkageError failure) {
                slot = Linkage.keep(14, null, failure);
            }
        }
        return (int) slot.get();
    }

    private static int linkedValue14() {
        Linkage slot = Linkage.cells.get(15);
        if (slot == null) {
            try {
                slot = Linkage.keep(15,
                        Linkage.constant(linkedHandle(), MethodHandles.lookup(), "", int.class, ""), null);
            } catch (LinkageError failure) {
                slot = Linkage.keep(15, null, failure);
            }
        }
        return (int) slot.get();
    }

    private static int linkedValue15() {
        Linkage slot = Linkage.cells.get(16);
        if (slot == null) {
            try {
                slot = Linkage.keep(16,
                        Linkage.constant(linkedHandle(), MethodHandles.lookup(), "", int.class, ""), null);
            } catch (LinkageError failure) {
                slot = Linkage.keep(16, null, failure);
            }
        }
        return (int) slot.get();
    }

    private static int linkedValue16() {
        Linkage slot = Linkage.cells.get(17);
        if (slot == null) {
            try {
                slot = Linkage.keep(17,
                        Linkage.constant(linkedHandle(), MethodHandles.lookup(), "", int.class, ""), null);
            } catch (LinkageError failure) {
                slot = Linkage.keep(17, null, failure);
            }
        }
        return (int) slot.get();
    }

    private static long linkedValue17() {
        Linkage slot = Linkage.cells.get(18);
        if (slot == null) {
            try {
                slot = Linkage.keep(18,
                        Linkage.constant(linkedHandle(), MethodHandles.lookup(), "", long.class, ""), null);
            } catch (LinkageError failure) {
                slot = Linkage.keep(18, null, failure);
            }
        }
        return (long) slot.get();
    }

    private static long linkedValue18() {
        Linkage slot = Linkage.cells.get(19);
        if (slot == null) {
            try {
                slot = Linkage.keep(19,
                        Linkage.constant(linkedHandle(), MethodHandles.lookup(), "", long.class, ""), null);
            } catch (LinkageError failure) {
                slot = Linkage.keep(19, null, failure);
            }
        }
        return (long) slot.get();
    }

    private static long linkedValue20() {
        Linkage slot = Linkage.cells.get(21);
        if (slot == null) {
            try {
                slot = Linkage.keep(21,
                        Linkage.constant(linkedHandle(), MethodHandles.lookup(), "", long.class, ""), null);
            } catch (LinkageError failure) {
                slot = Linkage.keep(21, null, failure);
            }
        }
        return (long) slot.get();
    }

    private static long linkedValue19() {
        Linkage slot = Linkage.cells.get(20);
        if (slot == null) {
            try {
                slot = Linkage.keep(20,
                        Linkage.constant(linkedHandle(), MethodHandles.lookup(), "", long.class, ""), null);
            } catch (LinkageError failure) {
                slot = Linkage.keep(20, null, failure);
            }
        }
        return (long) slot.get();
    }

    private static int linkedValue21() {
        Linkage slot = Linkage.cells.get(22);
        if (slot == null) {
            try {
                slot = Linkage.keep(22,
                        Linkage.constant(linkedHandle(), MethodHandles.lookup(), "", int.class, ""), null);
            } catch (LinkageError failure) {
                slot = Linkage.keep(22, null, failure);
            }
        }
        return (int) slot.get();
    }

    private static String linkedValue22() {
        Linkage slot = Linkage.cells.get(23);
        if (slot == null) {
            try {
                slot = Linkage.keep(23,
                        Linkage.constant(linkedHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError failure) {
                slot = Linkage.keep(23, null, failure);
            }
        }
        return (String) slot.get();
    }

    private static String linkedValue23() {
        Linkage slot = Linkage.cells.get(24);
        if (slot == null) {
            try {
                slot = Linkage.keep(24,
                        Linkage.constant(linkedHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError failure) {
                slot = Linkage.keep(24, null, failure);
            }
        }
        return (String) slot.get();
    }

    private static String linkedValue24() {
        Linkage slot = Linkage.cells.get(25);
        if (slot == null) {
            try {
                slot = Linkage.keep(25,
                        Linkage.constant(linkedHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError failure) {
                slot = Linkage.keep(25, null, failure);
            }
        }
        return (String) slot.get();
    }

    private static String linkedValue25() {
        Linkage slot = Linkage.cells.get(26);
        if (slot == null) {
            try {
                slot = Linkage.keep(26,
                        Linkage.constant(linkedHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError failure) {
                slot = Linkage.keep(26, null, failure);
            }
        }
        return (String) slot.get();
    }

    private static String linkedValue26() {
        Linkage slot = Linkage.cells.get(27);
        if (slot == null) {
            try {
                slot = Linkage.keep(27,
                        Linkage.constant(linkedHandle(), MethodHandles.lookup(), "GEm", String.class, ""), null);
            } catch (LinkageError failure) {
                slot = Linkage.keep(27, null, failure);
            }
        }
        return (String) slot.get();
    }

    private static String linkedValue27() {
        Linkage slot = Linkage.cells.get(28);
        if (slot == null) {
            try {
                slot = Linkage.keep(28,
                        Linkage.constant(linkedHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError failure) {
                slot = Linkage.keep(28, null, failure);
            }
        }
        return (String) slot.get();
    }

    private static long linkedValue28() {
        Linkage slot = Linkage.cells.get(29);
        if (slot == null) {
            try {
                slot = Linkage.keep(29,
                        Linkage.constant(linkedHandle(), MethodHandles.lookup(), "", long.class, ""), null);
            } catch (LinkageError failure) {
                slot = Linkage.keep(29, null, failure);
            }
        }
        return (long) slot.get();
    }

    private static long linkedValue29() {
        Linkage slot = Linkage.cells.get(30);
        if (slot == null) {
            try {
                slot = Linkage.keep(30,
                        Linkage.constant(linkedHandle(), MethodHandles.lookup(), "", long.class, ""), null);
            } catch (LinkageError failure) {
                slot = Linkage.keep(30, null, failure);
            }
        }
        return (long) slot.get();
    }

    private static String linkedValue30() {
        Linkage slot = Linkage.cells.get(31);
        if (slot == null) {
            try {
                slot = Linkage.keep(31,
                        Linkage.constant(linkedHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError failure) {
                slot = Linkage.keep(31, null, failure);
            }
        }
        return (String) slot.get();
    }

    private static String linkedValue31() {
        Linkage slot = Linkage.cells.get(32);
        if (slot == null) {
            try {
                slot = Linkage.keep(32,
                        Linkage.constant(linkedHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError failure) {
                slot = Linkage.keep(32, null, failure);
            }
        }
        return (String) slot.get();
    }

    private static long linkedValue32() {
        Linkage slot = Linkage.cells.get(33);
        if (slot == null) {
            try {
                slot = Linkage.keep(33,
                        Linkage.constant(linkedHandle(), MethodHandles.lookup(), "", long.class, ""), null);
            } catch (LinkageError failure) {
                slot = Linkage.keep(33, null, failure);
            }
        }
        return (long) slot.get();
    }

    private static String linkedValue33() {
        Linkage slot = Linkage.cells.get(34);
        if (slot == null) {
            try {
                slot = Linkage.keep(34,
                        Linkage.constant(linkedHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError failure) {
                slot = Linkage.keep(34, null, failure);
            }
        }
        return (String) slot.get();
    }

    private static String linkedValue34() {
        Linkage slot = Linkage.cells.get(35);
        if (slot == null) {
            try {
                slot = Linkage.keep(35,
                        Linkage.constant(linkedHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError failure) {
                slot = Linkage.keep(35, null, failure);
            }
        }
        return (String) slot.get();
    }

    private static long linkedValue35() {
        Linkage slot = Linkage.cells.get(36);
        if (slot == null) {
            try {
                slot = Linkage.keep(36,
                        Linkage.constant(linkedHandle(), MethodHandles.lookup(), "", long.class, ""), null);
            } catch (LinkageError failure) {
                slot = Linkage.keep(36, null, failure);
            }
        }
        return (long) slot.get();
    }

    private static long linkedValue36() {
        Linkage slot = Linkage.cells.get(37);
        if (slot == null) {
            try {
                slot = Linkage.keep(37,
                        Linkage.constant(linkedHandle(), MethodHandles.lookup(), "", long.class, ""), null);
            } catch (LinkageError failure) {
                slot = Linkage.keep(37, null, failure);
            }
        }
        return (long) slot.get();
    }

    private static long linkedValue37() {
        Linkage slot = Linkage.cells.get(38);
        if (slot == null) {
            try {
                slot = Linkage.keep(38,
                        Linkage.constant(linkedHandle(), MethodHandles.lookup(), "", long.class, ""), null);
            } catch (LinkageError failure) {
                slot = Linkage.keep(38, null, failure);
            }
        }
        return (long) slot.get();
    }

    private static String linkedValue38() {
        Linkage slot = Linkage.cells.get(39);
        if (slot == null) {
            try {
                slot = Linkage.keep(39,
                        Linkage.constant(linkedHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError failure) {
                slot = Linkage.keep(39, null, failure);
            }
        }
        return (String) slot.get();
    }

    private static String linkedValue39() {
        Linkage slot = Linkage.cells.get(40);
        if (slot == null) {
            try {
                slot = Linkage.keep(40,
                        Linkage.constant(linkedHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError failure) {
                slot = Linkage.keep(40, null, failure);
            }
        }
        return (String) slot.get();
    }

    private static String linkedValue40() {
        Linkage slot = Linkage.cells.get(41);
        if (slot == null) {
            try {
                slot = Linkage.keep(41,
                        Linkage.constant(linkedHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError failure) {
                slot = Linkage.keep(41, null, failure);
            }
        }
        return (String) slot.get();
    }

    private static long linkedValue41() {
        Linkage slot = Linkage.cells.get(42);
        if (slot == null) {
            try {
                slot = Linkage.keep(42,
                        Linkage.constant(linkedHandle(), MethodHandles.lookup(), "", long.class, ""), null);
            } catch (LinkageError failure) {
                slot = Linkage.keep(42, null, failure);
            }
        }
        return (long) slot.get();
    }

    private static String linkedValue42() {
        Linkage slot = Linkage.cells.get(43);
        if (slot == null) {
            try {
                slot = Linkage.keep(43,
                        Linkage.constant(linkedHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError failure) {
                slot = Linkage.keep(43, null, failure);
            }
        }
        return (String) slot.get();
    }

    private static String linkedValue43() {
        Linkage slot = Linkage.cells.get(44);
        if (slot == null) {
            try {
                slot = Linkage.keep(44,
                        Linkage.constant(linkedHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError failure) {
                slot = Linkage.keep(44, null, failure);
            }
        }
        return (String) slot.get();
    }

    private static String linkedValue44() {
        Linkage slot = Linkage.cells.get(45);
        if (slot == null) {
            try {
                slot = Linkage.keep(45,
                        Linkage.constant(linkedHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError failure) {
                slot = Linkage.keep(45, null, failure);
            }
        }
        return (String) slot.get();
    }

    private static long linkedValue45() {
        Linkage slot = Linkage.cells.get(46);
        if (slot == null) {
            try {
                slot = Linkage.keep(46,
                        Linkage.constant(linkedHandle(), MethodHandles.lookup(), "", long.class, ""), null);
            } catch (LinkageError failure) {
                slot = Linkage.keep(46, null, failure);
            }
        }
        return (long) slot.get();
    }

    private static String linkedValue46() {
        Linkage slot = Linkage.cells.get(47);
        if (slot == null) {
            try {
                slot = Linkage.keep(47,
                        Linkage.constant(linkedHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError failure) {
                slot = Linkage.keep(47, null, failure);
            }
        }
        return (String) slot.get();
    }

    private static long linkedValue47() {
        Linkage slot = Linkage.cells.get(48);
        if (slot == null) {
            try {
                slot = Linkage.keep(48,
                        Linkage.constant(linkedHandle(), MethodHandles.lookup(), "", long.class, ""), null);
            } catch (LinkageError failure) {
                slot = Linkage.keep(48, null, failure);
            }
        }
        return (long) slot.get();
    }

    private static String linkedValue48() {
        Linkage slot = Linkage.cells.get(49);
        if (slot == null) {
            try {
                slot = Linkage.keep(49,
                        Linkage.constant(linkedHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError failure) {
                slot = Linkage.keep(49, null, failure);
            }
        }
        return (String) slot.get();
    }

    private static String linkedValue49() {
        Linkage slot = Linkage.cells.get(50);
        if (slot == null) {
            try {
                slot = Linkage.keep(50,
                        Linkage.constant(linkedHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError failure) {
                slot = Linkage.keep(50, null, failure);
            }
        }
        return (String) slot.get();
    }

    private static final class Linkage {
        static final AtomicReferenceArray<MrityuBoss.Linkage> cells = new AtomicReferenceArray<>(51);
        final Object value;
        final LinkageError error;

        Linkage(Object value, LinkageError error) {
            this.value = value;
            this.error = error;
        }

        static MrityuBoss.Linkage keep(int id, Object value, LinkageError error) {
            MrityuBoss.Linkage slot = new MrityuBoss.Linkage(value, error);
            cells.compareAndSet(id, null, slot);
            return cells.get(id);
        }

        Object get() {
            if (error != null) throw error;
            return value;
        }

        static Object site(MethodHandle bootstrap, Object... arguments) {
            try {
                Object made = bootstrap.invokeWithArguments(arguments);
                if (!(made instanceof CallSite)) throw new ClassCastException();
                if (!((CallSite) made).getTarget().type().equals(arguments[2])) throw new WrongMethodTypeException();
                return made;
            } catch (Error failure) {
                throw failure;
            } catch (Throwable failure) {
                throw new BootstrapMethodError(failure);
            }
        }

        static Object constant(MethodHandle bootstrap, Object... arguments) {
            try {
                if (bootstrap.type().parameterCount() < 2
                        || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class) {
                    throw new BootstrapMethodError();
                }
                return MethodHandles.identity((Class<?>) arguments[2]).invoke(bootstrap.invokeWithArguments(arguments));
            } catch (Error failure) {
                throw failure;
            } catch (Throwable failure) {
                throw new BootstrapMethodError(failure);
            }
        }

        static LinkageError failure(ReflectiveOperationException failure) {
            if (failure.getCause() instanceof LinkageError) {
                return (LinkageError) failure.getCause();
            }
            LinkageError rebuilt = new IncompatibleClassChangeError(failure.getMessage());
            if (failure instanceof IllegalAccessException) rebuilt = new IllegalAccessError(failure.getMessage());
            if (failure instanceof NoSuchMethodException) rebuilt = new NoSuchMethodError(failure.getMessage());
            if (failure instanceof NoSuchFieldException) rebuilt = new NoSuchFieldError(failure.getMessage());
            rebuilt.initCause(failure.getCause() == null ? failure : failure.getCause());
            return rebuilt;
        }

        @SuppressWarnings("unchecked")
        static <T extends Throwable> RuntimeException pass(Throwable error) throws T {
            throw (T) error;
        }
    }
}
