package cyou.rimuru.mrityu.boss.attack;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.function.Consumer;
import java.util.function.Function;

import cyou.rimuru.mrityu.boss.Il1l;
import cyou.rimuru.mrityu.boss.Ill1;
import net.minecraft.class_1297;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

/**
 * The boss's attacks, written from their callers: the moves (boss/attack/moves and BossAttacks)
 * build each with the builder {@link IIIl} ({@code do__21(kind, id, name)}, then tiers, points,
 * hits and flags), the registry {@link cyou.rimuru.mrityu.boss.attack.IlIl} keeps them by id and name, and the boss's controller
 * runs one at a time as an {@link II11}. An attack has a tier for each boss stage it lists
 * ({@code if__4}); {@code for_(n)} starts tier n. A tier waits {@code do__4} ticks (its windup),
 * then strikes at tick 0 and lasts {@code if_} ticks from there; the ticks of its points and hits
 * count from the strike. Its points ({@link IIII}) are taken where the target stands at their
 * tick, and its hits each stand as a shape ({@link II1l}) for their life, hurting the players
 * inside once through the boss's damage path; its actions (do__14) change the ground
 * ({@link IIIl}). Each hit and action is given twice, once after for__2() and once after if__2():
 * a run takes one of the two at random.
 *
 * <p>Guesses, as nothing beside the builder's calls tells them: that the float of a hit is its
 * damage on the game's scale, the double its knockback and the first int its life in ticks; what
 * the flags int__2(), new_(), try_() and byte_() stand for (the builder keeps them as bits), the
 * text of do__3 and if__3, try__2's number and do__17's numbers (the builder keeps them; the
 * server's run does not use them, and the attack does not carry them); the attack's state (IIl1)
 * is do_ for every attack, as no builder call sets another.
 */
public final class IlII {
    /** The attack's id. */
    public final int int_;
    /** The attack's name. */
    public final String do__2;
    /** The attack's state: else_ keeps it out of the listed attacks. */
    public final IIl1 do__3;
    /** The two texts of do__2(a, b). */
    public final String if__2;
    public final String for__2;
    /** This tier's number, from 1. */
    public final int long_;
    /** This tier's windup, in ticks before the strike. */
    public final int new_;

    private final IllI kind;
    private final Tier tier;
    private final int[] stages;
    private final List<IlII> tiers;

    private IlII(IIIl builder, Tier tier, List<IlII> tiers) {
        this.int_ = builder.id;
        this.do__2 = builder.name;
        this.do__3 = IIl1.do_;
        this.if__2 = builder.first;
        this.for__2 = builder.second;
        this.long_ = tier.number;
        this.new_ = tier.windup;
        this.kind = builder.kind;
        this.tier = tier;
        this.stages = builder.stages;
        this.tiers = tiers;
    }

    /** Starts an attack's builder: its kind, id and name. */
    public static IIIl do__21(IllI kind, int id, String name) {
        return new IIIl(kind, id, name);
    }

    /** Whether the attack is made at a boss stage. */
    public boolean do__4(int stage) {
        for (int listed : stages) {
            if (listed == stage) {
                return true;
            }
        }
        return false;
    }

    /**
     * The tier the attack uses at a boss stage: the n-th stage it lists takes its n-th tier (the
     * last one past its tiers); an attack that lists no stage, made on request, takes its first.
     * Null when it is not made at that stage.
     */
    public IlII do__6(int stage) {
        if (stages.length == 0) {
            return tiers.get(0);
        }
        for (int i = 0; i < stages.length; i++) {
            if (stages[i] == stage) {
                return tiers.get(Math.min(i, tiers.size() - 1));
            }
        }
        return null;
    }

    /**
     * The listed attacks the boss can make at its stage: of one kind, or of any kind when kind is
     * null. A request (a kind given) also takes the attacks that list no stage.
     */
    public static List<IlII> do__9(IllI kind, int stage) {
        List<IlII> found = new ArrayList<>();
        for (IlII attack : cyou.rimuru.mrityu.boss.attack.IlIl.do__4()) {
            if (kind == null ? attack.do__4(stage)
                    : attack.kind == kind && (attack.stages.length == 0 || attack.do__4(stage))) {
                found.add(attack);
            }
        }
        return found;
    }

    /** How many hits and actions a side of this tier has (true: the side after if__2()). */
    public int do__7(boolean side) {
        return tier.sides[side ? 1 : 0].size();
    }

    /** Hit or action {@code index} of a side. */
    public Step do__8(boolean side, int index) {
        return tier.sides[side ? 1 : 0].get(index);
    }

    /** How many points this tier takes. */
    public int new_() {
        return tier.points.size();
    }

    /** Point {@code index} of this tier. */
    public IIII do__14(int index) {
        return tier.points.get(index);
    }

    /** This tier's length from the strike, in ticks. */
    public int do__22() {
        return tier.duration;
    }

    /** How the attack's visuals are heard: every attack as do_, as no builder call sets another. */
    public IlIl do__13() {
        return IlIl.do_;
    }

    /** Starts this tier against a target: the run the boss's controller ticks. */
    public II11 do__10(cyou.rimuru.mrityu.boss.II1l boss, Ill1 controller, class_1297 target, long seed) {
        return new II11(this, boss, controller, target, seed);
    }

    /** The kinds of request a player makes of the boss (001 boss/III1l names if_ and new_). */
    public enum Illl {
        do_, if_, for_, int_, new_
    }

    /** The kinds of attack, named in the keyword order as Illl; a request asks for the kind in its own place. */
    public enum IllI {
        do_, if_, for_, int_, new_;

        /** The attack kind a request of this kind asks for. */
        public static IllI do_(Illl request) {
            return values()[request.ordinal()];
        }
    }

    /** An attack's state, the constants named in the keyword order up to else_, the one the registry reads. */
    public enum IIl1 {
        do_, if_, for_, int_, new_, try_, byte_, case_, char_, else_
    }

    /** The kind of do__17's effect, named in the keyword order up to int_, the one OrbitalVolley gives. */
    public enum IIll {
        do_, if_, for_, int_
    }

    /** One tier: its windup, length, points, and hits and actions per side. */
    private static final class Tier {
        final int number;
        int windup;
        int duration;
        final List<IIII> points = new ArrayList<>();
        @SuppressWarnings("unchecked")
        final List<Step>[] sides = new List[] {new ArrayList<Step>(), new ArrayList<Step>()};

        Tier(int number, Tier previous) {
            this.number = number;
            if (previous != null) {
                this.windup = previous.windup;
                this.duration = previous.duration;
            }
        }
    }

    /** A hit or an action at a tick from the strike ({@link #do_}). */
    public record Step(int tick, int life, Function<II11, II1l> shape, float damage, double knockback,
            Consumer<II11> action) {
        public int do_() {
            return tick;
        }
    }

    /** How an attack's visuals are heard: for_ carries farther (the attacks' sound manager, Il1lI.II1l). */
    public enum IlIl {
        do_, if_, for_
    }

    /** The attack builder the moves chain. */
    public static final class IIIl {
        private final IllI kind;
        private final int id;
        private final String name;
        private String first;
        private String second;
        private String text;
        private final List<Tier> built = new ArrayList<>();
        private Tier current;
        private int side;
        private int[] stages = new int[0];
        private int flags;
        private IIll effect;
        private float[] effectParams;
        private String sideText;
        private int mode;

        private IIIl(IllI kind, int id, String name) {
            this.kind = kind;
            this.id = id;
            this.name = name;
            this.current = new Tier(1, null);
            built.add(current);
        }

        /** The attack's two texts. */
        public IIIl do__2(String first, String second) {
            this.first = first;
            this.second = second;
            return this;
        }

        /** The attack's third text. */
        public IIIl do__3(String text) {
            this.text = text;
            return this;
        }

        /** The tier's windup. */
        public IIIl do__4(int windup) {
            current.windup = windup;
            return this;
        }

        /** The tier's length from the strike. */
        public IIIl if_(int duration) {
            current.duration = duration;
            return this;
        }

        /** A point of the tier, indexed in the order given. */
        public IIIl do__5(IIII point) {
            current.points.add(point);
            return this;
        }

        /** Starts the next tier, which keeps the windup and length of the one before until set. */
        public IIIl for_(int number) {
            current = new Tier(number, current);
            built.add(current);
            side = 0;
            return this;
        }

        /** The hits and actions that follow are the first side's. */
        public IIIl for__2() {
            side = 0;
            return this;
        }

        /** The hits and actions that follow are the second side's. */
        public IIIl if__2() {
            side = 1;
            return this;
        }

        /** A hit: a shape standing life ticks from a tick, with its damage. */
        public IIIl do__10(int tick, int life, II1l shape, float damage) {
            return do__11(tick, life, shape, damage, 0.0, 0);
        }

        /** A hit with its knockback. */
        public IIIl do__11(int tick, int life, II1l shape, float damage, double knockback, int flags) {
            return do__12(tick, life, run -> shape, damage, knockback, flags);
        }

        /** A hit whose shape is made from the run at its tick. */
        public IIIl do__12(int tick, int life, Function<II11, II1l> shape, float damage, double knockback, int flags) {
            current.sides[side].add(new Step(tick, life, shape, damage, knockback, null));
            return this;
        }

        /** A change of ground cells made from the run at a tick. */
        public IIIl do__13(int tick, Function<II11, cyou.rimuru.mrityu.Il1lI.IIIl.IIII> change) {
            return do__14(tick, run -> change.apply(run).do_(run.do_()));
        }

        /** An action the run takes at a tick. */
        public IIIl do__14(int tick, Consumer<II11> action) {
            current.sides[side].add(new Step(tick, 0, null, 0.0F, 0.0, action));
            return this;
        }

        /** The tiers are done; what follows is the attack's own. */
        public IIIl do__7() {
            return this;
        }

        /** The boss stages the attack is made at, one per tier. */
        public IIIl if__4(int... stages) {
            this.stages = stages.clone();
            return this;
        }

        public IIIl int__2() {
            flags |= 1;
            return this;
        }

        public IIIl new_() {
            flags |= 2;
            return this;
        }

        public IIIl try_() {
            flags |= 4;
            return this;
        }

        public IIIl byte_() {
            flags |= 8;
            return this;
        }

        /** The attack's effect and its numbers. */
        public IIIl do__17(IIll effect, float... params) {
            this.effect = effect;
            this.effectParams = params.clone();
            return this;
        }

        /** The text of the side being built. */
        public IIIl if__3(String text) {
            this.sideText = text;
            return this;
        }

        /** The attack's number given by try__2. */
        public IIIl try__2(int mode) {
            this.mode = mode;
            return this;
        }

        /** The end of the chain. */
        public IIIl case_() {
            return this;
        }

        /** The attack, as its first tier, with every tier it has. */
        public IlII do__19() {
            List<IlII> tiers = new ArrayList<>();
            for (Tier tier : built) {
                tiers.add(new IlII(this, tier, tiers));
            }
            return tiers.get(0);
        }
    }

    /**
     * One run of an attack's tier, ticked by the boss's controller: the context its moves' shapes
     * and actions are made from (the level, the controller, the points taken, a seed).
     */
    public static final class II11 {
        private final IlII attack;
        private final cyou.rimuru.mrityu.boss.II1l boss;
        private final Ill1 controller;
        private final class_1297 target;
        private final class_3218 world;
        private final long seed;
        private final int side;
        private final class_243[] points;
        private final List<Hit> hits = new ArrayList<>();
        private class_243 lastSeen;
        private class_243 motion = class_243.field_1353;
        private int tick;

        private II11(IlII attack, cyou.rimuru.mrityu.boss.II1l boss, Ill1 controller, class_1297 target, long seed) {
            this.attack = attack;
            this.boss = boss;
            this.controller = controller;
            this.target = target;
            this.world = (class_3218) boss.do__8();
            this.seed = seed;
            this.side = (int) (seed >>> 63);
            this.points = new class_243[attack.tier.points.size()];
            this.tick = -attack.tier.windup;
        }

        /** The level the attack runs in. */
        public class_3218 do_() {
            return world;
        }

        /** The boss's controller, whose for__2() is where it aims. */
        public Ill1 do__2() {
            return controller;
        }

        /** The points taken so far, by index (null until taken). */
        public class_243[] do__3() {
            return points;
        }

        /** The run's seed. */
        public long do__7() {
            return seed;
        }

        /** A point, or where the controller aims while it is not taken. */
        class_243 point(int index) {
            return index >= 0 && index < points.length && points[index] != null ? points[index] : controller.for__2();
        }

        /**
         * One tick: the points due are taken, the hits and actions due start, the standing shapes
         * hurt the players inside. Returns whether the run goes on (until its length is over and
         * its last shape is gone).
         */
        public boolean if_() {
            class_243 seen = target.method_19538();
            if (lastSeen != null) {
                motion = seen.method_1020(lastSeen);
            }
            lastSeen = seen;
            List<IIII> specs = attack.tier.points;
            for (int i = 0; i < specs.size(); i++) {
                if (specs.get(i).do__6() == tick) {
                    points[i] = specs.get(i).take(this, seen, motion);
                }
            }
            for (Step step : attack.tier.sides[side]) {
                if (step.tick() != tick) {
                    continue;
                }
                if (step.action() != null) {
                    step.action().accept(this);
                } else {
                    II1l shape = step.shape().apply(this);
                    if (shape != null) {
                        hits.add(new Hit(shape, step.damage(), step.knockback(), tick + step.life()));
                    }
                }
            }
            for (Hit hit : hits) {
                hit.strike(this);
            }
            tick++;
            hits.removeIf(hit -> tick > hit.until);
            return tick <= attack.tier.duration || !hits.isEmpty();
        }

        /** A standing shape: it hurts each player inside it once. */
        private static final class Hit {
            final II1l shape;
            final float damage;
            final double knockback;
            final int until;
            final Set<UUID> struck = new HashSet<>();

            Hit(II1l shape, float damage, double knockback, int until) {
                this.shape = shape;
                this.damage = damage;
                this.knockback = knockback;
                this.until = until;
            }

            void strike(II11 run) {
                for (class_3222 player : run.world.method_18456()) {
                    class_243 pos = player.method_19538();
                    if (!struck.contains(player.method_5667()) && Il1l.do_(player) && shape.do_(run, pos)) {
                        struck.add(player.method_5667());
                        Il1l.do__4(run.world, player, run.boss, damage, shape.do__2(run), knockback);
                    }
                }
            }
        }
    }
}
