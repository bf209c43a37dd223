// Stands in for Fabric API's EventFactory.
package net.fabricmc.fabric.api.event;

import java.util.function.Function;

public final class EventFactory {
    private EventFactory() {
    }

    public static <T> Event<T> createArrayBacked(Class<? super T> type, Function<T[], T> combine) {
        return new Event<>(type, combine);
    }
}
