// Stands in for Fabric API's Event: callbacks in order of registration, reached through one invoker.
package net.fabricmc.fabric.api.event;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

public class Event<T> {
    private final Class<? super T> type;
    private final Function<T[], T> combine;
    private final List<T> callbacks = new ArrayList<>();
    private T invoker;

    Event(Class<? super T> type, Function<T[], T> combine) {
        this.type = type;
        this.combine = combine;
        rebuild();
    }

    public T invoker() {
        return invoker;
    }

    public void register(T callback) {
        callbacks.add(callback);
        rebuild();
    }

    @SuppressWarnings("unchecked")
    private void rebuild() {
        T[] all = callbacks.toArray((T[]) Array.newInstance(type, 0));
        invoker = combine.apply(all);
    }
}
