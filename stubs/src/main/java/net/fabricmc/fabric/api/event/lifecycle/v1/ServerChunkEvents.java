// Stands in for Fabric API's ServerChunkEvents: a chunk coming into a server world.
package net.fabricmc.fabric.api.event.lifecycle.v1;

import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;
import net.minecraft.class_2818;
import net.minecraft.class_3218;

public final class ServerChunkEvents {
    public static final Event<Load> CHUNK_LOAD = EventFactory.createArrayBacked(Load.class,
            all -> (world, chunk, generated) -> { for (Load c : all) c.onChunkLoad(world, chunk, generated); });

    private ServerChunkEvents() {
    }

    public interface Load {
        void onChunkLoad(class_3218 world, class_2818 chunk, boolean generated);
    }
}
