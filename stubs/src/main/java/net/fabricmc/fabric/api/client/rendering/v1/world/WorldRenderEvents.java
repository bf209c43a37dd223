// Stands in for Fabric API's WorldRenderEvents: the points in a world frame where mods draw.
package net.fabricmc.fabric.api.client.rendering.v1.world;

import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;

public final class WorldRenderEvents {
    public static final Event<AfterEntities> AFTER_ENTITIES = EventFactory.createArrayBacked(AfterEntities.class,
            all -> context -> { for (AfterEntities c : all) c.afterEntities(context); });
    public static final Event<EndMain> END_MAIN = EventFactory.createArrayBacked(EndMain.class,
            all -> context -> { for (EndMain c : all) c.endMain(context); });

    private WorldRenderEvents() {
    }

    public interface AfterEntities {
        void afterEntities(WorldRenderContext context);
    }

    public interface EndMain {
        void endMain(WorldRenderContext context);
    }
}
