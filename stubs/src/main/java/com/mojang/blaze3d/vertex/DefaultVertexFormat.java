// Stands in for the host's DefaultVertexFormat (intermediary class_290): the formats the game defines.
package com.mojang.blaze3d.vertex;

public class DefaultVertexFormat {
    public static final VertexFormat field_1575 = new VertexFormat("position_tex_color");
    public static final VertexFormat field_1576 = new VertexFormat("position_color");
}
