package cyou.rimuru.mrityu.Il1lI;

import net.minecraft.world.entity.EntityType;

import standin.StandIn;
import standin.StandInMod;

public final class StandInEntityType {
    private StandInEntityType() {
    }

    public static EntityType<StandIn> entityType() {
        return StandInMod.type();
    }
}
