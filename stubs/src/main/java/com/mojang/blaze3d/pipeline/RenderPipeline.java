// Stands in for the host's RenderPipeline: a named set of shaders, blend and vertex format. The stand-in draws
// nothing: a pipeline keeps its name.
package com.mojang.blaze3d.pipeline;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.mojang.blaze3d.vertex.VertexFormat;
import net.minecraft.class_2960;

public class RenderPipeline {
    private final class_2960 location;

    private RenderPipeline(Builder builder) {
        location = builder.location;
    }

    public static Builder builder(Snippet... snippets) {
        Builder builder = new Builder();
        for (Snippet snippet : snippets) {
            snippet.applyTo(builder);
        }
        return builder;
    }

    @Override
    public String toString() {
        return String.valueOf(location);
    }

    public static class Builder {
        private class_2960 location;
        private class_2960 vertexShader;
        private class_2960 fragmentShader;
        private BlendFunction blend;
        private boolean cull = true;
        private VertexFormat vertexFormat;
        private VertexFormat.class_5596 mode;

        public Builder withLocation(class_2960 location) {
            this.location = location;
            return this;
        }

        public Builder withVertexShader(class_2960 shader) {
            vertexShader = shader;
            return this;
        }

        public Builder withFragmentShader(class_2960 shader) {
            fragmentShader = shader;
            return this;
        }

        public Builder withBlend(BlendFunction blend) {
            this.blend = blend;
            return this;
        }

        public Builder withCull(boolean cull) {
            this.cull = cull;
            return this;
        }

        public Builder withVertexFormat(VertexFormat format, VertexFormat.class_5596 mode) {
            vertexFormat = format;
            this.mode = mode;
            return this;
        }

        public Snippet buildSnippet() {
            Builder copy = this;
            return builder -> {
                if (copy.location != null) builder.location = copy.location;
                if (copy.vertexShader != null) builder.vertexShader = copy.vertexShader;
                if (copy.fragmentShader != null) builder.fragmentShader = copy.fragmentShader;
                if (copy.blend != null) builder.blend = copy.blend;
                builder.cull = copy.cull;
                if (copy.vertexFormat != null) {
                    builder.vertexFormat = copy.vertexFormat;
                    builder.mode = copy.mode;
                }
            };
        }

        public RenderPipeline build() {
            return new RenderPipeline(this);
        }
    }

    // Settings several pipelines share, applied first when a builder is made from them.
    public interface Snippet {
        void applyTo(Builder builder);
    }
}
