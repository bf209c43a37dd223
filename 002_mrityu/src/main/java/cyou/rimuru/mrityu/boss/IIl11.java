package cyou.rimuru.mrityu.boss;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_10741;
import net.minecraft.class_18;
import net.minecraft.class_4844;
import net.minecraft.server.MinecraftServer;

/**
 * Keeps the spectators {@link ll11} remembers (player UUID to the boss to hand them back to)
 * across restarts, as saved data in the overworld's storage, which {@link l1ll} saves with the
 * shield snapshots. {@code do_} is run when the shield binds to a server, after its snapshots
 * load, and puts the saved links back into ll11; {@code if_} is run on the shield's upkeep tick
 * and records ll11's links when they changed.
 * Written from its callers in l1ll. What it keeps is a guess: the callers show only a load step
 * and an upkeep step; ll11 offers {@code snapshot()}/{@code restore()} that nothing else calls,
 * and drops a link whose boss is absent only after the server's first 1200 ticks, which fits
 * links that come back from disk before their bosses load. The id and field keys are its own.
 */
final class IIl11 extends class_18 {
    private record Link(UUID player, UUID boss) {
        static final Codec<Link> CODEC = RecordCodecBuilder.create(i -> i.group(
                class_4844.field_25122.fieldOf("player").forGetter(Link::player),
                class_4844.field_25122.fieldOf("boss").forGetter(Link::boss)
        ).apply(i, Link::new));
    }

    static final Codec<IIl11> do_ = RecordCodecBuilder.create(i -> i.group(
            Link.CODEC.listOf().optionalFieldOf("links", List.of()).forGetter(IIl11::links)
    ).apply(i, IIl11::new));
    static final class_10741<IIl11> do__2 = new class_10741<>("mrityu:iil11", IIl11::new, do_, null);
    private final Map<UUID, UUID> links = new LinkedHashMap<>();

    IIl11() {
    }

    private IIl11(List<Link> saved) {
        for (Link link : saved) {
            links.put(link.player(), link.boss());
        }
    }

    private List<Link> links() {
        return links.entrySet().stream().map(e -> new Link(e.getKey(), e.getValue())).toList();
    }

    private static IIl11 of(MinecraftServer server) {
        return IIIIl.do__3(server).method_17924(do__2);
    }

    static void do_(MinecraftServer server) {
        ll11.restore(of(server).links);
    }

    static void if_(MinecraftServer server) {
        IIl11 data = of(server);
        Map<UUID, UUID> current = ll11.snapshot();
        if (!current.equals(data.links)) {
            data.links.clear();
            data.links.putAll(current);
            data.method_80();
        }
    }
}
