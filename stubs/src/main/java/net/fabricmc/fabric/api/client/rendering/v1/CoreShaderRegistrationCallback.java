// Stands in for Fabric API's CoreShaderRegistrationCallback: when the game loads its core shaders, mods name their
// own with a vertex format and are handed each program once it is loaded. The stand-in client loads no shaders.
package net.fabricmc.fabric.api.client.rendering.v1;

import java.util.function.Consumer;

import com.mojang.blaze3d.vertex.VertexFormat;
import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;
import net.minecraft.class_5944;
import net.minecraft.resources.Identifier;

public interface CoreShaderRegistrationCallback {
    Event<CoreShaderRegistrationCallback> EVENT = EventFactory.createArrayBacked(CoreShaderRegistrationCallback.class,
            all -> context -> { for (CoreShaderRegistrationCallback c : all) c.registerShaders(context); });

    void registerShaders(RegistrationContext context);

    interface RegistrationContext {
        void register(Identifier id, VertexFormat format, Consumer<class_5944> loaded);
    }
}
