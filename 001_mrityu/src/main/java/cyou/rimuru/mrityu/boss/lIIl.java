package cyou.rimuru.mrityu.boss;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.resources.Identifier;
import net.minecraft.world.level.saveddata.SavedData;
import net.minecraft.world.level.saveddata.SavedDataType;

/**
 * Saved data holding the boss records ({@link I111} by boss UUID, {@code do__3}) and the
 * signed records of removed bosses ({@code do__4}). The overworld keeps one copy under
 * {@code do__2} and every level one under {@code if_}; {@link lIII} binds them all to the same
 * maps and also writes this data into level.dat through the codec {@code do_}, whose getters
 * are {@link lIII#collectPlayers} and {@link lIII#serializedBytes}.
 * Written from its callers in lIII; the ids and field keys are this class's own.
 */
final class lIIl extends SavedData {
    static final Codec<lIIl> do_ = RecordCodecBuilder.create(i -> i.group(
            I111.do__2.listOf().optionalFieldOf("bosses", List.of()).forGetter(lIII::collectPlayers),
            Codec.BYTE_BUFFER.listOf().optionalFieldOf("removed", List.of()).forGetter(lIII::serializedBytes)
    ).apply(i, lIIl::new));
    static final SavedDataType<lIIl> do__2 = new SavedDataType<>(
            Identifier.fromNamespaceAndPath("mrityu", "liil"), lIIl::new, do_, null);
    static final SavedDataType<lIIl> if_ = new SavedDataType<>(
            Identifier.fromNamespaceAndPath("mrityu", "liil_level"), lIIl::new, do_, null);
    Map<UUID, I111> do__3 = new LinkedHashMap<>();
    List<byte[]> do__4 = new ArrayList<>();

    lIIl() {
    }

    private lIIl(List<I111> bosses, List<ByteBuffer> removed) {
        for (I111 boss : bosses) {
            do__3.put(boss.do__4, boss);
        }
        for (ByteBuffer buffer : removed) {
            byte[] record = new byte[buffer.remaining()];
            buffer.duplicate().get(record);
            do__4.add(record);
        }
    }

    /** The removed bosses' records as buffers, the form the codec writes. */
    List<ByteBuffer> do_() {
        List<ByteBuffer> buffers = new ArrayList<>();
        for (byte[] record : do__4) {
            buffers.add(ByteBuffer.wrap(record));
        }
        return buffers;
    }
}
