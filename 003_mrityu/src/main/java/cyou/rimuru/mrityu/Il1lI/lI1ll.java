package cyou.rimuru.mrityu.Il1lI;

import cyou.rimuru.mrityu.mixin.port.SynchedEntityDataAccess;
import net.minecraft.class_2945;
import net.minecraft.class_3222;

/**
 * A player's synced values by their ids, written from the shield's call (001's shield reads
 * the player's entity data items itself), through the accessor on the synced data.
 */
public final class lI1ll {
    private lI1ll() {
    }

    public static class_2945.class_2946<?>[] do_(class_3222 player) {
        return ((SynchedEntityDataAccess) player.method_5841()).mrityu$itemsById();
    }
}
