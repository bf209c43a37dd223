package cyou.rimuru.mrityu.Il1lI;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.Optional;
import java.util.UUID;

import net.minecraft.class_10741;
import net.minecraft.class_18;
import net.minecraft.class_4844;
import net.minecraft.server.MinecraftServer;

/**
 * The ritual's saved state, kept with the overworld, written from its caller, the fight manager
 * {@link lIlI1} (001's {@code lI1I1} and 002's {@code ll11I} are the same class, missing there too):
 * the floor height of the ritual site when one is recorded, the tick the last completed charge
 * started its fight at (-1 when none is waiting for its boss) and the player who completed it.
 *
 * <p>No class in any part records a site elsewhere: the fight manager records the level's default
 * floor ({@link lIll1#do_}), the one it spawns a boss at when none is recorded, the first time it
 * runs on a world that has none.
 */
final class lIlll extends class_18 {
    static final Codec<lIlll> CODEC = RecordCodecBuilder.create(instance -> instance.group(
            Codec.INT.optionalFieldOf("site").forGetter(state -> state.site),
            Codec.LONG.optionalFieldOf("fight_tick", -1L).forGetter(state -> state.fightTick),
            class_4844.field_25122.optionalFieldOf("summoner").forGetter(state -> Optional.ofNullable(state.summoner)))
            .apply(instance, lIlll::new));

    static final class_10741<lIlll> TYPE = new class_10741<>("mrityu:illll", lIlll::new, CODEC, null);

    private Optional<Integer> site;
    private long fightTick;
    private UUID summoner;

    lIlll() {
        this(Optional.empty(), -1L, Optional.empty());
    }

    private lIlll(Optional<Integer> site, long fightTick, Optional<UUID> summoner) {
        this.site = site;
        this.fightTick = fightTick;
        this.summoner = summoner.orElse(null);
    }

    /** The state of the server's overworld, found or made new. */
    static lIlll do_(MinecraftServer server) {
        return server.method_30002().method_17983().method_17924(TYPE);
    }

    /** Whether a ritual site is recorded. */
    boolean do__2() {
        return site.isPresent();
    }

    /** The site's floor height; the level's default ({@link lIll1#do_}) is the callers' choice when none is recorded. */
    int do__3() {
        return site.orElseThrow();
    }

    /** Records the site's floor height. */
    void do__6(int floor) {
        site = Optional.of(floor);
        method_80();
    }

    /** The tick the waiting fight started at, or -1. */
    long do__4() {
        return fightTick;
    }

    /** The player who completed the last charge, or null. */
    UUID do__5() {
        return summoner;
    }

    /** Records a completed charge: its fight's start tick and who completed it. */
    void do__7(long tick, UUID player) {
        fightTick = tick;
        summoner = player;
        method_80();
    }

    /** The fight's boss has been spawned: nothing waits for it any more. */
    void do__8() {
        fightTick = -1L;
        method_80();
    }
}
