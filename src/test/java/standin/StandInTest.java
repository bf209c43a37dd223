package standin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_3218;
import net.minecraft.class_5134;
import net.minecraft.core.Holder;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.damagesource.DamageType;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class StandInTest {
    private final List<String> reports = new ArrayList<>();
    private class_3218 level;
    private StandIn stand;

    @BeforeAll
    static void register() {
        new StandInMod().onInitialize();
    }

    @BeforeEach
    void spawn() {
        level = new MinecraftServer().overworld();
        stand = StandInMod.type().create(level);
        level.addFreshEntity(stand);
        stand.host(new Host() {
            public void struck(StandIn s, class_1282 source) { reports.add("struck"); }
            public void written(StandIn s) { reports.add("written"); }
            public void removed(StandIn s) { reports.add("removed"); }
        });
    }

    @Test
    void hitIsSwallowedAndReportedOnce() {
        class_1282 source = new class_1282(Holder.direct(new DamageType("generic")));
        assertFalse(stand.hurtServer(level, source, 5000.0F));
        assertEquals(List.of("struck"), reports);
        assertFalse(stand.mend(), "a hit must not lower the stored health");
    }

    @Test
    void healthReadsWholeAndOnlyFullWritesStore() {
        assertEquals(1024.0F, stand.getHealth());
        stand.setHealth(1023.5F);
        assertEquals(List.of("written"), reports);
        stand.setHealth(2048.0F);
        assertEquals(List.of("written"), reports);
        assertFalse(stand.mend(), "2048 is stored as 1024");
    }

    @Test
    void destroyingRemovalWaitsForRelease() {
        stand.remove(class_1297.class_5529.field_26999);
        assertFalse(stand.isRemoved());
        assertEquals(List.of("removed"), reports);
        stand.release();
        stand.remove(class_1297.class_5529.field_26998);
        assertTrue(stand.isRemoved());
        assertFalse(level.entities().contains(stand));
        assertEquals(List.of("removed"), reports);
    }

    @Test
    void nonDestroyingRemovalAlwaysPasses() {
        stand.remove(class_1297.class_5529.CHANGED_DIMENSION);
        assertTrue(stand.isRemoved());
        assertTrue(reports.isEmpty());
    }

    @Test
    void mendRepairsDriftAndSaysWhetherItHadTo() {
        assertFalse(stand.mend());
        stand.field_6213 = 7;
        stand.getAttribute(class_5134.field_23716).setBaseValue(10.0);
        assertTrue(stand.mend());
        assertEquals(0, stand.field_6213);
        assertEquals(1024.0, stand.getAttribute(class_5134.field_23716).getBaseValue());
        assertFalse(stand.mend());
    }

    @Test
    void firstHostWins() {
        List<String> other = new ArrayList<>();
        stand.host(new Host() {
            public void struck(StandIn s, class_1282 source) { other.add("struck"); }
            public void written(StandIn s) { other.add("written"); }
            public void removed(StandIn s) { other.add("removed"); }
        });
        stand.setHealth(1.0F);
        assertTrue(other.isEmpty());
        assertEquals(List.of("written"), reports);
    }
}
