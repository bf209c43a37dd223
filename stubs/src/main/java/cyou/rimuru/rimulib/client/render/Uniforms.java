// Stands in for rimulib's Uniforms: the values a post pass sets on its shader.
package cyou.rimuru.rimulib.client.render;

public interface Uniforms {
    void f1(String name, float x);

    void f2(String name, float x, float y);

    void f4(String name, float x, float y, float z, float w);

    void vec4s(String name, float[] values);

    void texture(String name, String file);

    void glTexture(String name, int texture);
}
