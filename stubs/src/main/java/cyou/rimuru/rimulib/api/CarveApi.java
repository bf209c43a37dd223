// Stands in for rimulib's CarveApi: the rules that carving keeps to, and the watchers told of it, as the mod hands them in;
// it swaps sections in the stand-in world's chunks, keeping to those rules and telling those watchers.
package cyou.rimuru.rimulib.api;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;
import java.util.function.Predicate;

import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_2818;
import net.minecraft.class_2826;
import net.minecraft.class_3218;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraft.world.level.chunk.LevelChunkSection;

public final class CarveApi {
    private static final List<Joiner> JOINERS = new ArrayList<>();
    private static final List<Predicate<class_2680>> KEPT = new ArrayList<>();
    private static final List<Watcher> WATCHERS = new ArrayList<>();

    private CarveApi() {
    }

    // A carved block's state, set again from the blocks around it.
    public interface Joiner {
        class_2680 join(class_2680 state, class_2338 pos, Function<class_2338, class_2680> stateAt);
    }

    public static void joinWith(Joiner joiner) {
        JOINERS.add(joiner);
    }

    // Blocks for which the predicate holds are left in place when a section is carved.
    public static void keepBlocks(Predicate<class_2680> kept) {
        KEPT.add(kept);
    }

    // Told of carving in the worlds it listens to: whether to keep a section as it is, and each block changed.
    public interface Watcher {
        boolean listening(class_3218 world);

        boolean keepSection(class_3218 world, class_2818 chunk, int sectionY);

        void changed(class_3218 world, int chunkX, int sectionY, int chunkZ, class_2680 state);
    }

    public static void watch(Watcher watcher) {
        WATCHERS.add(watcher);
    }

    // Puts each given section (a null leaves its slot as it is) into the chunk in place of the one there.
    // A block a keepBlocks rule holds for stays where it was; each watcher listening in the level is
    // asked of each section and, when it keeps it, told of every block that changes in it; then the
    // blocks beside a changed block are joined again by the joinWith rules.
    public static void swap(ServerLevel level, LevelChunk chunk, LevelChunkSection[] sections) {
        class_3218 world = (class_3218) level;
        class_2818 target = (class_2818) chunk;
        class_2826[] slots = target.method_12006();
        int chunkX = target.method_12004().field_9181;
        int chunkZ = target.method_12004().field_9180;
        List<class_2338> changed = new ArrayList<>();
        for (int slot = 0; slot < sections.length && slot < slots.length; slot++) {
            if (sections[slot] == null) {
                continue;
            }
            class_2826 old = slots[slot];
            class_2826 next = (class_2826) sections[slot];
            int sectionY = target.method_31604(slot);
            List<Watcher> told = new ArrayList<>();
            for (Watcher watcher : List.copyOf(WATCHERS)) {
                if (watcher.listening(world) && watcher.keepSection(world, target, sectionY)) {
                    told.add(watcher);
                }
            }
            for (int y = 0; y < 16; y++) {
                for (int z = 0; z < 16; z++) {
                    for (int x = 0; x < 16; x++) {
                        class_2680 before = old.method_12254(x, y, z);
                        class_2680 after = next.method_12254(x, y, z);
                        if (before.equals(after)) {
                            continue;
                        }
                        if (kept(before)) {
                            next.setBlockState(x, y, z, before);
                            continue;
                        }
                        changed.add(new class_2338((chunkX << 4) + x, (sectionY << 4) + y, (chunkZ << 4) + z));
                        for (Watcher watcher : told) {
                            watcher.changed(world, chunkX, sectionY, chunkZ, after);
                        }
                    }
                }
            }
            slots[slot] = next;
        }
        join(world, changed);
    }

    // Where the host works a chunk's light out again; the stand-in's world keeps no light.
    public static void relight(ServerLevel level, LevelChunk chunk) {
    }

    private static boolean kept(class_2680 state) {
        for (Predicate<class_2680> rule : KEPT) {
            if (rule.test(state)) {
                return true;
            }
        }
        return false;
    }

    private static void join(class_3218 world, List<class_2338> changed) {
        if (JOINERS.isEmpty()) {
            return;
        }
        int[][] sides = {{1, 0, 0}, {-1, 0, 0}, {0, 1, 0}, {0, -1, 0}, {0, 0, 1}, {0, 0, -1}};
        for (class_2338 pos : changed) {
            for (int[] side : sides) {
                class_2338 near = new class_2338(pos.method_10263() + side[0], pos.method_10264() + side[1], pos.method_10260() + side[2]);
                class_2680 state = world.method_8320(near);
                if (state.method_26215()) {
                    continue;
                }
                class_2680 joined = state;
                for (Joiner joiner : JOINERS) {
                    joined = joiner.join(joined, near, world::method_8320);
                }
                if (!joined.equals(state)) {
                    world.method_8652(near, joined, 2);
                }
            }
        }
    }
}
