// Stands in for rimulib's CarveApi: the rules that carving keeps to, and the watchers told of it, as the mod hands them in.
package cyou.rimuru.rimulib.api;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;
import java.util.function.Predicate;

import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_2818;
import net.minecraft.class_3218;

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
}
