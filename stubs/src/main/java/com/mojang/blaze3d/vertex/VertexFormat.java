// Stands in for the host's VertexFormat: what each vertex carries, by name.
package com.mojang.blaze3d.vertex;

public class VertexFormat {
    private final String name;

    public VertexFormat(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }

    // Stands in for VertexFormat.Mode: how vertices join into shapes.
    public enum class_5596 {
        field_27377,
        field_27379,
        field_27382
    }
}
