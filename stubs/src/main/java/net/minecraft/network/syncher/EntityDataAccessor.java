// Stands in for the host's EntityDataAccessor (intermediary class_2940): the id a synced value is kept under.
package net.minecraft.network.syncher;

public class EntityDataAccessor<T> {
    public final int comp_2327;

    public EntityDataAccessor(int id) {
        this.comp_2327 = id;
    }
}
