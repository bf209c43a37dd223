package cyou.rimuru.mrityu.client.boss;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.ArrayList;
import java.util.List;

import cyou.rimuru.mrityu.Il1lI.Il111;
import cyou.rimuru.rimulib.net.RimuNet;
import net.fabricmc.fabric.impl.networking.StandInConnection;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_437;
import net.minecraft.class_638;
import net.minecraft.class_746;
import net.minecraft.server.MinecraftServer;
import org.junit.jupiter.api.Test;

class ReadyReportTest {
    @Test
    void theClientReportsItsDimensionAndReadinessToTheServerWhenTheyChange() {
        MinecraftServer server = new MinecraftServer();
        class_3222 player = new class_3222(server, server.overworld(), "Ana");
        StandInConnection.connect(player);
        RimuNet.c2s(Il111.do__3, Il111.do__4);
        List<Il111> received = new ArrayList<>();
        RimuNet.receive(Il111.do__3, (payload, context) -> {
            assertSame(player, context.player());
            received.add((Il111) payload);
        });
        class_310 client = class_310.method_1551();
        client.field_1687 = new class_638();
        client.field_1724 = new class_746(client.field_1687, "Ana");
        client.field_1755 = new class_437();
        ReadyReporter.tick(client);
        client.field_1755 = null;
        ReadyReporter.tick(client);
        ReadyReporter.tick(client);
        assertEquals(List.of(new Il111("minecraft:overworld", false), new Il111("minecraft:overworld", true)), received);
    }
}
