// Stands in for the host's FriendlyByteBuf (intermediary class_2540): typed reads and writes over a
// Netty buffer, with Minecraft's variable-length ints and longs.
package net.minecraft.network;

import io.netty.buffer.ByteBuf;
import java.nio.charset.StandardCharsets;
import java.util.UUID;
import net.minecraft.class_2540;

public class FriendlyByteBuf {
    private final ByteBuf source;

    public FriendlyByteBuf(ByteBuf source) {
        this.source = source;
    }

    // Seven bits a byte, low bits first; the high bit says another byte follows.
    public class_2540 method_10804(int value) {
        while ((value & ~0x7F) != 0) {
            source.writeByte((value & 0x7F) | 0x80);
            value >>>= 7;
        }
        source.writeByte(value);
        return (class_2540) this;
    }

    public int method_10816() {
        int value = 0;
        for (int shift = 0; ; shift += 7) {
            if (shift >= 35) {
                throw new IllegalStateException("VarInt too big");
            }
            byte b = source.readByte();
            value |= (b & 0x7F) << shift;
            if ((b & 0x80) == 0) {
                return value;
            }
        }
    }

    public class_2540 method_10791(long value) {
        while ((value & ~0x7FL) != 0) {
            source.writeByte((int) (value & 0x7F) | 0x80);
            value >>>= 7;
        }
        source.writeByte((int) value);
        return (class_2540) this;
    }

    public long method_10792() {
        long value = 0;
        for (int shift = 0; ; shift += 7) {
            if (shift >= 70) {
                throw new IllegalStateException("VarLong too big");
            }
            byte b = source.readByte();
            value |= (long) (b & 0x7F) << shift;
            if ((b & 0x80) == 0) {
                return value;
            }
        }
    }

    public class_2540 method_52997(int value) {
        source.writeByte(value);
        return (class_2540) this;
    }

    public byte readByte() {
        return source.readByte();
    }

    public class_2540 method_52964(boolean value) {
        source.writeBoolean(value);
        return (class_2540) this;
    }

    public boolean readBoolean() {
        return source.readBoolean();
    }

    public class_2540 method_53002(int value) {
        source.writeInt(value);
        return (class_2540) this;
    }

    public int readInt() {
        return source.readInt();
    }

    public class_2540 method_52974(long value) {
        source.writeLong(value);
        return (class_2540) this;
    }

    public long readLong() {
        return source.readLong();
    }

    public class_2540 method_52941(float value) {
        source.writeFloat(value);
        return (class_2540) this;
    }

    public float readFloat() {
        return source.readFloat();
    }

    public class_2540 method_52940(double value) {
        source.writeDouble(value);
        return (class_2540) this;
    }

    public double readDouble() {
        return source.readDouble();
    }

    // A string travels as its UTF-8 byte count, then the bytes.
    public class_2540 method_10814(String value) {
        return method_10813(value.getBytes(StandardCharsets.UTF_8));
    }

    public String method_19772() {
        return new String(method_10795(), StandardCharsets.UTF_8);
    }

    public class_2540 method_10797(UUID value) {
        method_52974(value.getMostSignificantBits());
        return method_52974(value.getLeastSignificantBits());
    }

    public UUID method_10790() {
        return new UUID(readLong(), readLong());
    }

    public class_2540 method_10813(byte[] value) {
        method_10804(value.length);
        source.writeBytes(value);
        return (class_2540) this;
    }

    public byte[] method_10795() {
        int length = method_10816();
        if (length < 0 || length > source.readableBytes()) {
            throw new IllegalStateException("Byte array longer than the buffer: " + length);
        }
        byte[] value = new byte[length];
        source.readBytes(value);
        return value;
    }

    public FriendlyByteBuf readBytes(byte[] into) {
        source.readBytes(into);
        return this;
    }

    public int readableBytes() {
        return source.readableBytes();
    }

    public boolean release() {
        return source.release();
    }
}
