// Stands in for the host's RenderPipelines (intermediary class_10799): the game's own pipelines and the shared
// snippets, and the list the game pre-compiles.
package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.pipeline.BlendFunction;
import com.mojang.blaze3d.pipeline.RenderPipeline;
import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.VertexFormat;
import net.minecraft.class_2960;

public class RenderPipelines {
    private static final List<RenderPipeline> REGISTERED = new ArrayList<>();
    // The matrices and projection snippet every pipeline starts from.
    public static final RenderPipeline.Snippet field_56864 = RenderPipeline.builder().buildSnippet();
    // The GUI snippet: translucent, position, texture and colour quads.
    public static final RenderPipeline.Snippet field_60126 = RenderPipeline.builder(field_56864)
            .withBlend(BlendFunction.TRANSLUCENT)
            .withVertexFormat(DefaultVertexFormat.field_1575, VertexFormat.class_5596.field_27382).buildSnippet();
    public static final RenderPipeline field_56883 = method_67887(RenderPipeline.builder(field_60126)
            .withLocation(class_2960.method_60655("minecraft", "pipeline/gui_textured")).build());

    public static RenderPipeline method_67887(RenderPipeline pipeline) {
        REGISTERED.add(pipeline);
        return pipeline;
    }
}
