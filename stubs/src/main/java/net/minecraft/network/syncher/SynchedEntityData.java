// Stands in for the host's SynchedEntityData (intermediary class_2945): an entity's synced values, by accessor id.
package net.minecraft.network.syncher;

import java.util.Arrays;

import net.minecraft.class_2945;

public class SynchedEntityData {
    private class_2945.class_2946<?>[] itemsById = new class_2945.class_2946<?>[0];

    @SuppressWarnings("unchecked")
    public <T> void method_12778(EntityDataAccessor<T> accessor, T value) {
        int id = accessor.comp_2327;
        if (id >= itemsById.length) {
            itemsById = Arrays.copyOf(itemsById, id + 1);
        }
        if (itemsById[id] == null) {
            itemsById[id] = new class_2945.class_2946<>(value);
        }
        ((DataItem<T>) itemsById[id]).field_13338 = value;
    }

    // One synced value.
    public static class DataItem<T> {
        public T field_13338;

        public DataItem(T value) {
            this.field_13338 = value;
        }
    }
}
