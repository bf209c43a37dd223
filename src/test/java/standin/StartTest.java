package standin;

import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;

import net.fabricmc.loader.impl.launch.StandInLauncher;
import org.junit.jupiter.api.Test;

// The start as the README runs it: the loader reads fabric.mod.json and runs its main entrypoints
// in order; the mod's own initializer then stops at its first hidden constant.
class StartTest {
    @Test
    void theStartRunsStandInModThenStopsInTheModsInitializer() {
        LinkageError stop = assertThrows(LinkageError.class, () -> StandInLauncher.main(new String[0]));
        assertTrue(Arrays.stream(stop.getStackTrace()).anyMatch(frame -> frame.getClassName().equals("cyou.rimuru.mrityu.MrityuDemo")),
                "stops in MrityuDemo");
        assertNotNull(StandInMod.type(), "StandInMod ran first");
    }
}
