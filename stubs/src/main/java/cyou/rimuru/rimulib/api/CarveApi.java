// Stands in for rimulib's CarveApi: the rules that carving keeps to, as the mod hands them in.
package cyou.rimuru.rimulib.api;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;
import java.util.function.Predicate;

import net.minecraft.class_2338;
import net.minecraft.class_2680;

public final class CarveApi {
    private static final List<Joiner> JOINERS = new ArrayList<>();
    private static final List<Predicate<class_2680>> KEPT = new ArrayList<>();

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
}
