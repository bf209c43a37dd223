package cyou.rimuru.mrityu.Il1lI;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;
import java.util.UUID;

import io.netty.buffer.Unpooled;
import net.minecraft.class_9129;
import net.minecraft.class_9139;
import org.junit.jupiter.api.Test;

// The records whose type id is a hidden constant (I1I1I, I1I11, I1III, I1I1l, I1II1, I1IIl, I1llI,
// I1lll) cannot load here, so only the records with plain ids are carried.
class PayloadTest {
    private static <T> T carry(class_9139<class_9129, T> codec, T value) {
        class_9129 buf = new class_9129(Unpooled.buffer());
        codec.encode(buf, value);
        T read = codec.decode(buf);
        assertEquals(0, buf.readableBytes(), "the codec reads back all it wrote");
        return read;
    }

    private static <T> void assertCarried(class_9139<class_9129, T> codec, T value) {
        assertEquals(value, carry(codec, value));
    }

    @Test
    void plainRecordsComeBackEqual() {
        assertCarried(I1ll1.do__5, new I1ll1(1));
        assertCarried(I1Ill.do__4, new I1Ill(7, -1, 12.5F, 1.5F, -64.25F, 3.0F, 4));
        assertCarried(I1lIl.do__4, new I1lIl(3999, 4000, 12, 7, -0.5F, 70.0F, 1e6F));
        assertCarried(I11II.do__3, new I11II(-1, 255, 9, 65535));
        assertCarried(I11I1.do__5, new I11I1(0, 42, -1.5, 320.0, 1e7, true));
        assertCarried(I11Il.do__3, new I11Il("caller ż \u2603"));
        assertCarried(Il111.do__4, new Il111("minecraft:the_end", true));
    }

    @Test
    void spellSnapshotKeepsEveryField() {
        I1l11 sent = new I1l11(5, -1, 1.25, -60.0, 3e5, -7.5, 80.0, 0.125, 6.5F, -1L, new int[]{3, -2, Integer.MAX_VALUE}, 9, 0.5F, 1.0F);
        I1l11 read = carry(I1l11.do__7, sent);
        assertEquals(List.of(5, -1, 1.25, -60.0, 3e5, -7.5, 80.0, 0.125, 6.5F, -1L, 9, 0.5F, 1.0F),
                List.of(read.kind(), read.if_(), read.x(), read.y(), read.z(), read.fromX(), read.fromY(), read.fromZ(),
                        read.level(), read.startTick(), read.mode(), read.scale(), read.alpha()));
        assertArrayEquals(sent.do__8(), read.do__8());
        assertEquals(0, carry(I1l11.do__7, new I1l11(0, 0, 0, 0, 0, 0, 0, 0, 0, 0L, new int[0], 0, 0F, 0F)).do__8().length);
    }

    @Test
    void bossSyncKeepsUuidAndStateBlob() {
        UUID id = UUID.randomUUID();
        I1IlI read = carry(I1IlI.do__7, new I1IlI(3, 0, 2, id, 0.5, -63.0, 1e4, 270.0F, new byte[]{0, -1, 127}));
        assertEquals(List.of(3, 0, 2, id, 0.5, -63.0, 1e4, 270.0F),
                List.of(read.do__4(), read.if_(), read.for_(), read.do__5(), read.do__6(), read.if__2(), read.for__2(), read.do__7()));
        assertArrayEquals(new byte[]{0, -1, 127}, read.do__8());
    }

    @Test
    void entityHitsKeepEachVictimInOrder() {
        UUID a = UUID.randomUUID(), b = UUID.randomUUID();
        I1lII read = carry(I1lII.do__6, new I1lII(new UUID[]{a, b}, new int[]{8, -16, 24, -1, 0, 1}, new int[]{120, 5},
                new int[]{17, 18}, new int[]{4, 1}));
        assertArrayEquals(new UUID[]{a, b}, read.do__4());
        assertArrayEquals(new int[]{8, -16, 24, -1, 0, 1}, read.if_());
        assertArrayEquals(new int[]{120, 5}, read.for_());
        assertArrayEquals(new int[]{17, 18}, read.do__5());
        assertArrayEquals(new int[]{4, 1}, read.do__6());
    }
}
