// Stands in for the host's RenderPipelines (intermediary class_10799): the game's own pipelines and the shared
// snippets. The stand-in compiles no pipeline, so a registered one is only handed back.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.pipeline.BlendFunction;
import com.mojang.blaze3d.pipeline.RenderPipeline;
import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.VertexFormat;
import net.minecraft.class_2960;

public class RenderPipelines {
    // The matrices and projection snippet every pipeline starts from.
    public static final RenderPipeline.Snippet field_56864 = RenderPipeline.builder().buildSnippet();
    // The GUI snippet: translucent, position, texture and colour quads.
    public static final RenderPipeline.Snippet field_60126 = RenderPipeline.builder(field_56864)
            .withBlend(BlendFunction.TRANSLUCENT)
            .withVertexFormat(DefaultVertexFormat.field_1575, VertexFormat.class_5596.field_27382).buildSnippet();
    public static final RenderPipeline field_56883 = method_67887(RenderPipeline.builder(field_60126)
            .withLocation(class_2960.method_60655("minecraft", "pipeline/gui_textured")).build());

    public static RenderPipeline method_67887(RenderPipeline pipeline) {
        return pipeline;
    }
}
