// Stands in for the host's class_2945 (SynchedEntityData).
package net.minecraft;

import net.minecraft.network.syncher.SynchedEntityData;

public class class_2945 extends SynchedEntityData {
    // Stands in for the host's class_2945.class_2946 (SynchedEntityData.DataItem).
    public static class class_2946<T> extends SynchedEntityData.DataItem<T> {
        public class_2946(T value) {
            super(value);
        }
    }
}
