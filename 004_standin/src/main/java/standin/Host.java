/*
 * Callbacks a StandIn uses to report hits, lowered writes and removals.
 */
package standin;

import net.minecraft.class_1282;

public interface Host {
    void struck(StandIn stand, class_1282 source);

    void written(StandIn stand);

    void removed(StandIn stand);
}
