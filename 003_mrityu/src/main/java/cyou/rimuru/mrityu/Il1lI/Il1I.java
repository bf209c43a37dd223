package cyou.rimuru.mrityu.Il1lI;

/**
 * An attack's icon as its handler draws it (lII1.do__3): its value, then strokes, dots and shapes in a unit square,
 * written from the handlers' calls. Nothing in any part draws the icons, so nothing implements it.
 */
public interface Il1I {
    void do_(int value);

    void do__2(float x0, float y0, float x1, float y1, float width);

    void do__3(float x, float y, float radius, float width);

    void do__4(float x, float y, float radius, float width, float from, float to);

    void do__5(float x, float y, float radius);
}
