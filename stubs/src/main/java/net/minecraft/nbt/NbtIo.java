// Stands in for the host's NbtIo (intermediary class_2507): writes a compound as NBT bytes and reads it back.
// Leaves keep their NBT kinds (a boolean is written as a byte and comes back as one).
package net.minecraft.nbt;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInput;
import java.io.DataInputStream;
import java.io.DataOutput;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import net.minecraft.class_2487;
import net.minecraft.class_2499;

public class NbtIo {
    // Written gzip-compressed to a file, as the host keeps its .dat files.
    public static void method_30614(CompoundTag tag, Path path) throws IOException {
        try (DataOutputStream out = new DataOutputStream(new BufferedOutputStream(new GZIPOutputStream(Files.newOutputStream(path))))) {
            write(tag, out);
        }
    }

    public static class_2487 method_30613(Path path, NbtAccounter accounter) throws IOException {
        try (DataInputStream in = new DataInputStream(new BufferedInputStream(new GZIPInputStream(Files.newInputStream(path))))) {
            return (class_2487) read(in, accounter);
        }
    }

    public static void write(CompoundTag tag, DataOutput out) throws IOException {
        out.writeByte(10);
        out.writeUTF("");
        writePayload(tag, out);
    }

    public static CompoundTag read(DataInput in, NbtAccounter accounter) throws IOException {
        if (in.readByte() != 10) {
            throw new IOException("Root tag must be a compound");
        }
        in.readUTF();
        return (CompoundTag) readPayload(10, in);
    }

    private static int typeOf(Object value) {
        if (value instanceof Byte || value instanceof Boolean) return 1;
        if (value instanceof Short) return 2;
        if (value instanceof Integer) return 3;
        if (value instanceof Long) return 4;
        if (value instanceof Float) return 5;
        if (value instanceof Double) return 6;
        if (value instanceof byte[]) return 7;
        if (value instanceof String) return 8;
        if (value instanceof ListTag) return 9;
        if (value instanceof CompoundTag) return 10;
        throw new IllegalArgumentException("Not an NBT value: " + value);
    }

    private static void writePayload(Object value, DataOutput out) throws IOException {
        switch (value) {
            case Boolean b -> out.writeByte(b ? 1 : 0);
            case Byte b -> out.writeByte(b);
            case Short s -> out.writeShort(s);
            case Integer i -> out.writeInt(i);
            case Long l -> out.writeLong(l);
            case Float f -> out.writeFloat(f);
            case Double d -> out.writeDouble(d);
            case byte[] bytes -> {
                out.writeInt(bytes.length);
                out.write(bytes);
            }
            case String s -> out.writeUTF(s);
            case ListTag list -> {
                int type = list.items.isEmpty() ? 0 : typeOf(list.items.get(0));
                out.writeByte(type);
                out.writeInt(list.items.size());
                for (Object item : list.items) {
                    if (typeOf(item) != type) {
                        throw new IllegalArgumentException("Mixed list");
                    }
                    writePayload(item, out);
                }
            }
            case CompoundTag compound -> {
                for (var entry : compound.entries.entrySet()) {
                    out.writeByte(typeOf(entry.getValue()));
                    out.writeUTF(entry.getKey());
                    writePayload(entry.getValue(), out);
                }
                out.writeByte(0);
            }
            default -> throw new IllegalArgumentException("Not an NBT value: " + value);
        }
    }

    private static Object readPayload(int type, DataInput in) throws IOException {
        switch (type) {
            case 1: return in.readByte();
            case 2: return in.readShort();
            case 3: return in.readInt();
            case 4: return in.readLong();
            case 5: return in.readFloat();
            case 6: return in.readDouble();
            case 7: {
                byte[] bytes = new byte[in.readInt()];
                in.readFully(bytes);
                return bytes;
            }
            case 8: return in.readUTF();
            case 9: {
                int itemType = in.readByte();
                int size = in.readInt();
                ListTag list = new class_2499();
                for (int i = 0; i < size; i++) {
                    list.items.add(readPayload(itemType, in));
                }
                return list;
            }
            case 10: {
                CompoundTag compound = new class_2487();
                for (int itemType = in.readByte(); itemType != 0; itemType = in.readByte()) {
                    String key = in.readUTF();
                    compound.entries.put(key, readPayload(itemType, in));
                }
                return compound;
            }
            default: throw new IOException("Unknown NBT type " + type);
        }
    }
}
