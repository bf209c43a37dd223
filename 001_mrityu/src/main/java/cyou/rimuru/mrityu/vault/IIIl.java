package cyou.rimuru.mrityu.vault;

import java.io.IOException;
import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.nio.ByteBuffer;
import java.nio.file.FileAlreadyExistsException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.nio.file.StandardOpenOption;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicReferenceArray;
import java.util.stream.Stream;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.storage.LevelResource;

final class IIIl {
    private record Snapshot(UUID id, long seed, long time, Map<UUID, byte[]> keys, Map<UUID, byte[]> values, Set<UUID> emptyIds, Set<UUID> knownIds) {}

    private final Path root;
    private final byte[] key;
    private final Path dataFile;
    private final long seed;
    private UUID vaultId;
    private final boolean enabled;
    private final Map<UUID, byte[]> loadedData = new LinkedHashMap<>();
    private final Map<UUID, byte[]> currentData = new LinkedHashMap<>();
    private final Set<UUID> emptyIds = new HashSet<>();
    private final Set<UUID> knownIds = new HashSet<>();
    private boolean dirty;
    private byte[] lastBytes;

    private IIIl(Path root, byte[] key, MinecraftServer server) throws IOException {
        this.root = root;
        this.key = key;
        this.dataFile = server.getWorldPath(LevelResource.ROOT).resolve(constant1()).resolve(constant0());
        this.seed = server.getWorldGenSettings().options().seed();
        this.vaultId = readUuid(dataFile);
        Snapshot snapshot = vaultId == null ? null : readSnapshot(root.resolve(constant3()).resolve(vaultId + constant2()), key);
        if (snapshot == null && server.overworld().getGameTime() > constant4()) snapshot = findLatest(root.resolve(constant5()), key, seed);
        this.enabled = snapshot != null;
        if (snapshot != null) {
            vaultId = snapshot.id();
            loadedData.putAll(snapshot.keys());
            currentData.putAll(snapshot.values());
            emptyIds.addAll(snapshot.emptyIds());
            knownIds.addAll(snapshot.knownIds());
            dirty = true;
        }
    }

    private IIIl() {
        this.root = null;
        this.key = null;
        this.dataFile = null;
        this.seed = 0;
        this.enabled = false;
    }

    static IIIl disabled() {
        return new IIIl();
    }

    static IIIl create(MinecraftServer server, boolean replica) {
        try {
            String configured = System.getProperty(replica ? constant6() : constant7());
            if (configured == null || configured.isEmpty()) return disabled();
            Path root = replica ? Path.of(configured) : Path.of(configured, constant8());
            Files.createDirectories(root.resolve(constant9()));
            return new IIIl(root, loadOrCreateKey(root), server);
        } catch (Throwable ignored) {
            return disabled();
        }
    }

    boolean isEnabled() {
        return enabled;
    }

    boolean isChanged(UUID id, byte[] signature) {
        return enabled && !Arrays.equals(signature, loadedData.get(id));
    }

    boolean isNewId(UUID id) {
        return enabled && !knownIds.contains(id);
    }

    Set<UUID> getIds() {
        return Set.copyOf(knownIds);
    }

    byte[][] getEntries() {
        byte[][] entries = new byte[currentData.size() + emptyIds.size()][];
        int i = 0;
        for (byte[] value : currentData.values()) entries[i++] = value.clone();
        for (UUID id : emptyIds) entries[i++] = ByteBuffer.allocate(16).putLong(id.getMostSignificantBits()).putLong(id.getLeastSignificantBits()).array();
        return entries;
    }

    boolean save(Map<UUID, byte[][]> changes, Set<UUID> destroyed) {
        if (root == null || (changes.isEmpty() && destroyed.isEmpty() && !dirty)) return true;
        try {
            if (vaultId == null) vaultId = UUID.randomUUID();
            int size = 40 + destroyed.size() * 16;
            for (byte[][] change : changes.values()) size += 24 + (change == null ? 0 : change[0].length + change[1].length);
            if (size + 8 + 32 > constant10()) return false;
            ByteBuffer buffer = ByteBuffer.allocate(size);
            buffer.putInt(constant11()).putInt(1).putLong(vaultId.getMostSignificantBits()).putLong(vaultId.getLeastSignificantBits()).putLong(seed).putInt(changes.size());
            for (Map.Entry<UUID, byte[][]> entry : changes.entrySet()) {
                byte[][] value = entry.getValue();
                buffer.putLong(entry.getKey().getMostSignificantBits()).putLong(entry.getKey().getLeastSignificantBits()).putInt(value == null ? 0 : value[0].length).putInt(value == null ? 0 : value[1].length);
                if (value != null) buffer.put(value[0]).put(value[1]);
            }
            buffer.putInt(destroyed.size());
            for (UUID id : destroyed) buffer.putLong(id.getMostSignificantBits()).putLong(id.getLeastSignificantBits());
            byte[] bytes = buffer.array();
            if (lastBytes == null || !Arrays.equals(lastBytes, bytes)) {
                // payload, then a timestamp, then a 32-byte MAC over both
                byte[] file = ByteBuffer.allocate(size + 8 + 32).put(bytes).putLong(System.currentTimeMillis()).array();
                byte[] mac = hmac(key, file, size + 8);
                System.arraycopy(mac, 0, file, size + 8, 32);
                Path destination = root.resolve(constant13()).resolve(vaultId + constant12());
                Path temp = root.resolve(constant15()).resolve(vaultId + constant14());
                Files.write(temp, file);
                try {
                    Files.move(temp, destination, StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.ATOMIC_MOVE);
                } catch (IOException ignored) {
                    Files.move(temp, destination, StandardCopyOption.REPLACE_EXISTING);
                }
                lastBytes = bytes;
                dirty = true;
            }
            UUID currentPointer = readUuid(dataFile);
            if (!vaultId.equals(currentPointer)) {
                Files.createDirectories(dataFile.getParent());
                Files.write(dataFile, ByteBuffer.allocate(16).putLong(vaultId.getMostSignificantBits()).putLong(vaultId.getLeastSignificantBits()).array());
            }
            return true;
        } catch (Throwable ignored) {
            return false;
        }
    }

    private static byte[] loadOrCreateKey(Path root) throws IOException {
        Path keyFile = root.resolve(constant16());
        if (!Files.isRegularFile(keyFile) || Files.size(keyFile) != constant17()) {
            byte[] created = new byte[32];
            new SecureRandom().nextBytes(created);
            try {
                if (Files.isRegularFile(keyFile)) Files.write(keyFile, created);
                else Files.write(keyFile, created, StandardOpenOption.CREATE_NEW);
            } catch (FileAlreadyExistsException ignored) {
            }
        }
        byte[] savedKey = Files.readAllBytes(keyFile);
        if (savedKey.length != 32) throw new IOException(constant18());
        return savedKey;
    }

    private static UUID readUuid(Path file) {
        try {
            if (!Files.isRegularFile(file) || Files.size(file) != constant19()) return null;
            ByteBuffer buffer = ByteBuffer.wrap(Files.readAllBytes(file));
            return new UUID(buffer.getLong(), buffer.getLong());
        } catch (Throwable ignored) {
            return null;
        }
    }

    private static Snapshot findLatest(Path folder, byte[] key, long seed) {
        Snapshot snapshot = null;
        try (Stream<Path> files = Files.list(folder)) {
            int seen = 0;
            for (Path file : (Iterable<Path>) files::iterator) {
                if (file.getFileName().toString().endsWith(constant20()) && seen++ < 4096) {
                    Snapshot item = readSnapshot(file, key);
                    if (item != null && item.seed() == seed && (!item.keys().isEmpty() || !item.emptyIds().isEmpty() || !item.knownIds().isEmpty())
                            && (snapshot == null || item.time() > snapshot.time())) {
                        snapshot = item;
                    }
                }
            }
        } catch (Throwable ignored) {
        }
        return snapshot;
    }

    private static Snapshot readSnapshot(Path file, byte[] key) {
        try {
            if (!Files.isRegularFile(file) || Files.size(file) > constant21() || Files.size(file) < constant22()) return null;
            byte[] bytes = Files.readAllBytes(file);
            int length = bytes.length - 32;
            byte[] mac = hmac(key, bytes, length);
            // constant-time comparison of the stored MAC
            int difference = 0;
            for (int i = 0; i < 32; i++) difference |= mac[i] ^ bytes[length + i];
            ByteBuffer buffer = ByteBuffer.wrap(bytes, 0, length);
            if (difference != 0 || buffer.getInt() != constant23() || buffer.getInt() != 1) return null;
            UUID id = new UUID(buffer.getLong(), buffer.getLong());
            long readSeed = buffer.getLong();
            Map<UUID, byte[]> keys = new LinkedHashMap<>();
            Map<UUID, byte[]> values = new LinkedHashMap<>();
            Set<UUID> emptyIds = new HashSet<>();
            for (int count = buffer.getInt(); count > 0; count--) {
                UUID item = new UUID(buffer.getLong(), buffer.getLong());
                byte[] keyBytes = new byte[buffer.getInt()];
                byte[] valueBytes = new byte[buffer.getInt()];
                buffer.get(keyBytes).get(valueBytes);
                if (keyBytes.length == 0) emptyIds.add(item);
                else {
                    keys.put(item, keyBytes);
                    values.put(item, valueBytes);
                }
            }
            Set<UUID> knownIds = new HashSet<>();
            for (int count = buffer.getInt(); count > 0; count--) knownIds.add(new UUID(buffer.getLong(), buffer.getLong()));
            return new Snapshot(id, readSeed, buffer.getLong(), keys, values, emptyIds, knownIds);
        } catch (Throwable ignored) {
            return null;
        }
    }

    // HMAC over the first length bytes of data, with II1l.do__75 as the hash
    private static byte[] hmac(byte[] secret, byte[] data, int length) {
        byte[] inner = new byte[64 + length];
        byte[] outer = new byte[96];
        for (int i = 0; i < 64; i++) {
            byte value = i < secret.length ? secret[i] : 0;
            inner[i] = (byte) (value ^ 0x36);
            outer[i] = (byte) (value ^ 0x5c);
        }
        System.arraycopy(data, 0, inner, 64, length);
        System.arraycopy(II1l.do__75(inner), 0, outer, 64, 32);
        return II1l.do__75(outer);
    }

    // Decodes an encoded constant; the key depends on the caller's class name and the constant's name
    private static Object P(MethodHandles.Lookup caller, String name, Class<?> type, String encoded) {
        int state = (caller.lookupClass().getName().hashCode() * 31 + name.hashCode()) ^ 0xB41F49EE;
        char[] bytes = encoded.toCharArray();
        for (int i = 0; i < bytes.length; i++) {
            state = state * 1103515245 + 12345;
            bytes[i] ^= state >>> 16;
        }
        if (type == long.class) return ((long) bytes[0] << 48) | ((long) bytes[1] << 32) | ((long) bytes[2] << 16) | bytes[3];
        if (type == int.class) return (bytes[0] << 16) | bytes[1];
        return new String(bytes).intern();
    }

    private static MethodHandle bootstrapHandle() {
        Linkage link = Linkage.cells.get(1);
        if (link == null) {
            try {
                link = Linkage.keep(1, MethodHandles.lookup().findStatic(IIIl.class, "", bootstrapType()), null);
            } catch (ReflectiveOperationException failure) {
                link = Linkage.keep(1, null, Linkage.failure(failure));
            } catch (LinkageError failure) {
                link = Linkage.keep(1, null, failure);
            }
        }
        return (MethodHandle) link.get();
    }

    private static MethodType bootstrapType() {
        Class<?>[] parameters = {MethodHandles.Lookup.class, String.class, Class.class, String.class};
        return MethodType.methodType(Object.class, parameters);
    }

    private static String constant0() {
        Linkage link = Linkage.cells.get(0);
        if (link == null) {
            try {
                link = Linkage.keep(0, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError failure) {
                link = Linkage.keep(0, null, failure);
            }
        }
        return (String) link.get();
    }

    private static String constant1() {
        Linkage link = Linkage.cells.get(2);
        if (link == null) {
            try {
                link = Linkage.keep(2, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError failure) {
                link = Linkage.keep(2, null, failure);
            }
        }
        return (String) link.get();
    }

    private static String constant2() {
        Linkage link = Linkage.cells.get(3);
        if (link == null) {
            try {
                link = Linkage.keep(3, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError failure) {
                link = Linkage.keep(3, null, failure);
            }
        }
        return (String) link.get();
    }

    private static String constant3() {
        Linkage link = Linkage.cells.get(4);
        if (link == null) {
            try {
                link = Linkage.keep(4, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError failure) {
                link = Linkage.keep(4, null, failure);
            }
        }
        return (String) link.get();
    }

    private static long constant4() {
        Linkage link = Linkage.cells.get(5);
        if (link == null) {
            try {
                link = Linkage.keep(5, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", long.class, ""), null);
            } catch (LinkageError failure) {
                link = Linkage.keep(5, null, failure);
            }
        }
        return (long) link.get();
    }

    private static String constant5() {
        Linkage link = Linkage.cells.get(6);
        if (link == null) {
            try {
                link = Linkage.keep(6, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError failure) {
                link = Linkage.keep(6, null, failure);
            }
        }
        return (String) link.get();
    }

    private static String constant6() {
        Linkage link = Linkage.cells.get(7);
        if (link == null) {
            try {
                link = Linkage.keep(7, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError failure) {
                link = Linkage.keep(7, null, failure);
            }
        }
        return (String) link.get();
    }

    private static String constant7() {
        Linkage link = Linkage.cells.get(8);
        if (link == null) {
            try {
                link = Linkage.keep(8, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError failure) {
                link = Linkage.keep(8, null, failure);
            }
        }
        return (String) link.get();
    }

    private static String constant8() {
        Linkage link = Linkage.cells.get(9);
        if (link == null) {
            try {
                link = Linkage.keep(9, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError failure) {
                link = Linkage.keep(9, null, failure);
            }
        }
        return (String) link.get();
    }

    private static String constant9() {
        Linkage link = Linkage.cells.get(10);
        if (link == null) {
            try {
                link = Linkage.keep(10, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError failure) {
                link = Linkage.keep(10, null, failure);
            }
        }
        return (String) link.get();
    }

    private static int constant10() {
        Linkage link = Linkage.cells.get(11);
        if (link == null) {
            try {
                link = Linkage.keep(11, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", int.class, ""), null);
            } catch (LinkageError failure) {
                link = Linkage.keep(11, null, failure);
            }
        }
        return (int) link.get();
    }

    private static int constant11() {
        Linkage link = Linkage.cells.get(12);
        if (link == null) {
            try {
                link = Linkage.keep(12, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", int.class, ""), null);
            } catch (LinkageError failure) {
                link = Linkage.keep(12, null, failure);
            }
        }
        return (int) link.get();
    }

    private static String constant12() {
        Linkage link = Linkage.cells.get(13);
        if (link == null) {
            try {
                link = Linkage.keep(13, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError failure) {
                link = Linkage.keep(13, null, failure);
            }
        }
        return (String) link.get();
    }

    private static String constant13() {
        Linkage link = Linkage.cells.get(14);
        if (link == null) {
            try {
                link = Linkage.keep(14, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError failure) {
                link = Linkage.keep(14, null, failure);
            }
        }
        return (String) link.get();
    }

    private static String constant14() {
        Linkage link = Linkage.cells.get(15);
        if (link == null) {
            try {
                link = Linkage.keep(15, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError failure) {
                link = Linkage.keep(15, null, failure);
            }
        }
        return (String) link.get();
    }

    private static String constant15() {
        Linkage link = Linkage.cells.get(16);
        if (link == null) {
            try {
                link = Linkage.keep(16, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError failure) {
                link = Linkage.keep(16, null, failure);
            }
        }
        return (String) link.get();
    }

    private static String constant16() {
        Linkage link = Linkage.cells.get(17);
        if (link == null) {
            try {
                link = Linkage.keep(17, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError failure) {
                link = Linkage.keep(17, null, failure);
            }
        }
        return (String) link.get();
    }

    private static long constant17() {
        Linkage link = Linkage.cells.get(18);
        if (link == null) {
            try {
                link = Linkage.keep(18, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", long.class, ""), null);
            } catch (LinkageError failure) {
                link = Linkage.keep(18, null, failure);
            }
        }
        return (long) link.get();
    }

    private static String constant18() {
        Linkage link = Linkage.cells.get(19);
        if (link == null) {
            try {
                link = Linkage.keep(19, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError failure) {
                link = Linkage.keep(19, null, failure);
            }
        }
        return (String) link.get();
    }

    private static long constant19() {
        Linkage link = Linkage.cells.get(20);
        if (link == null) {
            try {
                link = Linkage.keep(20, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", long.class, ""), null);
            } catch (LinkageError failure) {
                link = Linkage.keep(20, null, failure);
            }
        }
        return (long) link.get();
    }

    private static String constant20() {
        Linkage link = Linkage.cells.get(21);
        if (link == null) {
            try {
                link = Linkage.keep(21, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError failure) {
                link = Linkage.keep(21, null, failure);
            }
        }
        return (String) link.get();
    }

    private static long constant21() {
        Linkage link = Linkage.cells.get(22);
        if (link == null) {
            try {
                link = Linkage.keep(22, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", long.class, ""), null);
            } catch (LinkageError failure) {
                link = Linkage.keep(22, null, failure);
            }
        }
        return (long) link.get();
    }

    private static long constant22() {
        Linkage link = Linkage.cells.get(23);
        if (link == null) {
            try {
                link = Linkage.keep(23, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", long.class, ""), null);
            } catch (LinkageError failure) {
                link = Linkage.keep(23, null, failure);
            }
        }
        return (long) link.get();
    }

    private static int constant23() {
        Linkage link = Linkage.cells.get(24);
        if (link == null) {
            try {
                link = Linkage.keep(24, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", int.class, ""), null);
            } catch (LinkageError failure) {
                link = Linkage.keep(24, null, failure);
            }
        }
        return (int) link.get();
    }

    private static final class Linkage {
        static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(25);
        final Object value;
        final LinkageError error;

        Linkage(Object value, LinkageError error) {
            this.value = value;
            this.error = error;
        }

        static Linkage keep(int index, Object value, LinkageError error) {
            cells.compareAndSet(index, null, new Linkage(value, error));
            return cells.get(index);
        }

        static Object site(MethodHandle bsm, Object... args) {
            try {
                Object value = bsm.invokeWithArguments(args);
                if (!(value instanceof CallSite callSite)) throw new ClassCastException();
                if (!callSite.getTarget().type().equals(args[2])) throw new WrongMethodTypeException();
                return value;
            } catch (Error failure) {
                throw failure;
            } catch (Throwable failure) {
                throw new BootstrapMethodError(failure);
            }
        }

        static Object constant(MethodHandle bsm, Object... args) {
            try {
                if (bsm.type().parameterCount() < 2 || bsm.type().parameterType(0) != MethodHandles.Lookup.class) throw new BootstrapMethodError();
                return MethodHandles.identity((Class<?>) args[2]).invoke(bsm.invokeWithArguments(args));
            } catch (Error failure) {
                throw failure;
            } catch (Throwable failure) {
                throw new BootstrapMethodError(failure);
            }
        }

        static LinkageError failure(ReflectiveOperationException ex) {
            if (ex.getCause() instanceof LinkageError cause) return cause;
            LinkageError error = new IncompatibleClassChangeError(ex.getMessage());
            if (ex instanceof IllegalAccessException) error = new IllegalAccessError(ex.getMessage());
            if (ex instanceof NoSuchMethodException) error = new NoSuchMethodError(ex.getMessage());
            if (ex instanceof NoSuchFieldException) error = new NoSuchFieldError(ex.getMessage());
            error.initCause(ex.getCause() == null ? ex : ex.getCause());
            return error;
        }

        Object get() {
            if (error != null) throw error;
            return value;
        }

        @SuppressWarnings("unchecked")
        static <T extends Throwable> RuntimeException pass(Throwable throwable) throws T {
            throw (T) throwable;
        }
    }
}
