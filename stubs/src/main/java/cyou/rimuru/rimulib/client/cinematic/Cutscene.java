// Stands in for rimulib's Cutscene: a camera cutscene the director plays, known by its id.
package cyou.rimuru.rimulib.client.cinematic;

public interface Cutscene {
    String id();
}
