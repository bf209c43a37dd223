// Stands in for rimulib's PostPass: one full-screen pass, its shader program and how it sets its uniforms.
package cyou.rimuru.rimulib.client.render;

import java.util.function.Consumer;

public record PostPass(String program, Consumer<Uniforms> setup) {
}
