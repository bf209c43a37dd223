// Stands in for Fabric API's Event: callbacks in order of registration, reached through one invoker.
package net.fabricmc.fabric.api.event;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import net.minecraft.class_2960;

public class Event<T> {
    // The phase a callback registered without one runs in.
    public static final class_2960 DEFAULT_PHASE = class_2960.method_60655("fabric", "default");
    private final Class<? super T> type;
    private final Function<T[], T> combine;
    private final List<T> callbacks = new ArrayList<>();
    // Callbacks by phase, and the phases in the order they run.
    private final Map<class_2960, List<T>> phases = new LinkedHashMap<>();
    private final List<class_2960> phaseOrder = new ArrayList<>(List.of(DEFAULT_PHASE));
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
        register(DEFAULT_PHASE, callback);
    }

    public void register(class_2960 phase, T callback) {
        if (!phaseOrder.contains(phase)) {
            phaseOrder.add(phase);
        }
        phases.computeIfAbsent(phase, key -> new ArrayList<>()).add(callback);
        rebuild();
    }

    // Makes the first phase run before the second.
    public void addPhaseOrdering(class_2960 first, class_2960 second) {
        for (class_2960 phase : List.of(first, second)) {
            if (!phaseOrder.contains(phase)) {
                phaseOrder.add(phase);
            }
        }
        if (phaseOrder.indexOf(first) > phaseOrder.indexOf(second)) {
            phaseOrder.remove(first);
            phaseOrder.add(phaseOrder.indexOf(second), first);
        }
        rebuild();
    }

    @SuppressWarnings("unchecked")
    private void rebuild() {
        callbacks.clear();
        for (class_2960 phase : phaseOrder) {
            callbacks.addAll(phases.getOrDefault(phase, List.of()));
        }
        T[] all = callbacks.toArray((T[]) Array.newInstance(type, 0));
        invoker = combine.apply(all);
    }
}
