package cyou.rimuru.mrityu.boss;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_10741;
import net.minecraft.class_18;
import net.minecraft.class_26;
import net.minecraft.class_4844;
import net.minecraft.server.MinecraftServer;

/**
 * Saved data in the overworld's data storage holding each player's shield snapshot (the
 * guard's encrypted bytes, by player UUID), next to the snapshot the player carries as an
 * attachment. {@code do__2} finds it, {@code do__3} is the storage it lives in, which
 * {@link l1ll} saves. Written from its callers in l1ll; the ids and field keys are its own.
 */
final class IIIIl extends class_18 {
    private record Entry(UUID player, ByteBuffer data) {
        static final Codec<Entry> CODEC = RecordCodecBuilder.create(i -> i.group(
                class_4844.field_25122.fieldOf("player").forGetter(Entry::player),
                Codec.BYTE_BUFFER.fieldOf("data").forGetter(Entry::data)
        ).apply(i, Entry::new));
    }

    static final Codec<IIIIl> do_ = RecordCodecBuilder.create(i -> i.group(
            Entry.CODEC.listOf().optionalFieldOf("shields", List.of()).forGetter(IIIIl::entries)
    ).apply(i, IIIIl::new));
    static final class_10741<IIIIl> do__2 = new class_10741<>("mrityu:iiiil", IIIIl::new, do_, null);
    private final Map<UUID, byte[]> snapshots = new LinkedHashMap<>();

    IIIIl() {
    }

    private IIIIl(List<Entry> entries) {
        for (Entry entry : entries) {
            byte[] data = new byte[entry.data().remaining()];
            entry.data().duplicate().get(data);
            snapshots.put(entry.player(), data);
        }
    }

    private List<Entry> entries() {
        return snapshots.entrySet().stream().map(e -> new Entry(e.getKey(), ByteBuffer.wrap(e.getValue()))).toList();
    }

    static IIIIl do__2(MinecraftServer server) {
        return do__3(server).method_17924(do__2);
    }

    static class_26 do__3(MinecraftServer server) {
        return server.method_30002().method_17983();
    }

    /** The stored snapshots; read only. */
    Map<UUID, byte[]> do__4() {
        return Collections.unmodifiableMap(snapshots);
    }

    void do__5(UUID player, byte[] data) {
        snapshots.put(player, data.clone());
        method_80();
    }

    void do__6(UUID player) {
        if (snapshots.remove(player) != null) {
            method_80();
        }
    }
}
