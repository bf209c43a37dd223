package cyou.rimuru.mrityu.vault;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.atomic.AtomicReferenceArray;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import net.minecraft.class_1297;

/**
 * Integrity check of the jar the mod is loaded from.
 *
 * <p>The selected jar entries are serialized in name order as {@code name, 0, 4-byte length, data}
 * and hashed; the hex form of the hash must equal the digest embedded in this class. Because the
 * digest lives inside this class's own bytes, its constant-pool record is swapped for the
 * placeholder record before hashing, so the hash does not depend on the digest itself.
 */
final class IIIl {
    private static final String EXPECTED_DIGEST = "";

    private static final char[] hexDigits = constant0().toCharArray();

    private IIIl() {
    }

    static void verify() {
        Path jarPath;
        try {
            jarPath = toPath(cyou.rimuru.mrityu.tamper.II11.class.getProtectionDomain().getCodeSource().getLocation());
        } catch (Throwable error) {
            throw new IllegalStateException(constant1(), error);
        }
        // Unpacked class directories and the runtime matched by constant2() are not checked.
        if (Files.isDirectory(jarPath) || class_1297.class.getName().equals(constant2())) {
            return;
        }

        String placeholder = constant3().repeat(64);
        // The embedded digest must be a full 64-character value that differs from the placeholder.
        if (EXPECTED_DIGEST.length() != 64 || EXPECTED_DIGEST.equals(placeholder)) {
            throw new IllegalStateException(constant8());
        }

        String manifestName = IIIl.class.getName().replace('.', '/') + constant4();
        int manifestDir = manifestName.lastIndexOf('/');
        int manifestOuter = manifestName.lastIndexOf('/', manifestDir - 1);
        String manifestPackage = manifestName.substring(0, manifestOuter + 1);

        ByteArrayOutputStream canon = new ByteArrayOutputStream(constant5());

        try (ZipFile zip = new ZipFile(jarPath.toFile())) {
            List<ZipEntry> entries = new ArrayList<>();
            for (ZipEntry entry : Collections.list(zip.entries())) {
                if (!entry.isDirectory() && shouldInclude(entry.getName(), manifestPackage)) {
                    entries.add(entry);
                }
            }
            entries.sort(Comparator.comparing(ZipEntry::getName));
            for (ZipEntry entry : entries) {
                byte[] data;
                try (InputStream in = zip.getInputStream(entry)) {
                    data = in.readAllBytes();
                }
                if (entry.getName().equals(manifestName)) {
                    data = patch(data, placeholder); // swap the embedded digest for the placeholder
                }
                byte[] nameBytes = entry.getName().getBytes(StandardCharsets.UTF_8);
                canon.write(nameBytes);
                canon.write(0);
                canon.write(data.length >>> 24);
                canon.write(data.length >>> 16);
                canon.write(data.length >>> 8);
                canon.write(data.length);
                canon.write(data);
            }
        } catch (IllegalStateException ise) {
            throw ise;
        } catch (Throwable error) {
            throw new IllegalStateException(constant6(), error);
        }

        byte[] digest = II1I.do__75(canon.toByteArray());
        if (!toHex(digest).equals(EXPECTED_DIGEST)) {
            throw new IllegalStateException(constant7());
        }
    }

    private static Path toPath(URL url) throws Exception {
        String urlString = url.toString();
        if (urlString.startsWith(constant9())) {
            int lastMarker = urlString.lastIndexOf(constant10());
            int firstMarker = urlString.indexOf(constant11());
            String name = urlString.substring(constant12().length(), lastMarker > 0 ? lastMarker : firstMarker > 0 ? firstMarker : urlString.length());
            return Path.of(URI.create(constant16() + (name.startsWith(constant13()) ? constant14() : constant15()) + name));
        }
        if (urlString.startsWith(constant17())) {
            int end = urlString.indexOf(constant18());
            if (end > 4) {
                URI nested = URI.create(urlString.substring(4, end));
                if (constant19().equalsIgnoreCase(nested.getScheme())) {
                    return Path.of(nested);
                }
            }
        }
        return Path.of(url.toURI());
    }

    /**
     * Excludes entries by top-level directory or first subdirectory; below the parent of
     * {@code manifestPackage}, only entries of that package tree or directly in the parent are kept.
     */
    private static boolean shouldInclude(String entryName, String manifestPackage) {
        int slash = entryName.indexOf('/');
        String top = slash < 0 ? constant20() : entryName.substring(0, slash);
        int secondSlash = slash < 0 ? -1 : entryName.indexOf('/', slash + 1);
        String sub = secondSlash < 0 || top.equals(constant21()) ? constant22() : entryName.substring(slash + 1, secondSlash);
        if (top.equals(constant23())
            || top.equals(constant24())
            || sub.equals(constant25())
            || sub.equals(constant26())) {
            return false;
        }
        int last = manifestPackage.lastIndexOf('/', manifestPackage.length() - 2);
        String manifestTree = manifestPackage.substring(0, last + 1);
        return !entryName.startsWith(manifestTree)
            || entryName.startsWith(manifestPackage)
            || entryName.indexOf('/', manifestTree.length()) < 0;
    }

    /**
     * Replaces the single {@code [1-byte tag][2-byte length][value]} record of the embedded digest
     * with the record of the given value.
     */
    private static byte[] patch(byte[] data, String digest) {
        byte[] previous = marker(EXPECTED_DIGEST);
        byte[] replacement = marker(digest);
        int hit = -1;
        for (int start = 0; start + previous.length <= data.length; start++) {
            if (matchesAt(data, start, previous)) {
                if (hit >= 0) {
                    throw new IllegalStateException(constant27());
                }
                hit = start;
            }
        }
        if (hit < 0) {
            throw new IllegalStateException(constant28());
        }
        byte[] masked = data.clone();
        System.arraycopy(replacement, 0, masked, hit, replacement.length);
        return masked;
    }

    private static byte[] marker(String value) {
        byte[] raw = value.getBytes(StandardCharsets.US_ASCII);
        byte[] record = new byte[raw.length + 3];
        record[0] = 1;
        record[1] = (byte) (raw.length >>> 8);
        record[2] = (byte) raw.length;
        System.arraycopy(raw, 0, record, 3, raw.length);
        return record;
    }

    private static boolean matchesAt(byte[] data, int offset, byte[] needle) {
        for (int i = 0; i < needle.length; i++) {
            if (data[offset + i] != needle[i]) {
                return false;
            }
        }
        return true;
    }

    // ---- hex encoding with the digit table from constant0() ----

    private static String toHex(byte[] bytes) {
        char[] hex = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            hex[i * 2] = hexDigits[(bytes[i] >>> 4) & 0xF];
            hex[i * 2 + 1] = hexDigits[bytes[i] & 0xF];
        }
        return new String(hex);
    }

    /**
     * Constant bootstrap: decodes {@code encoded} with a key derived from the lookup class name and
     * the constant name.
     */
    private static Object fr(MethodHandles.Lookup lookup, String name, Class<?> type, String encoded) {
        int key = lookup.lookupClass().getName().hashCode() * 31 + name.hashCode() ^ 0x5a701324;
        char[] chars = encoded.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            key = key * 1103515245 + 12345;
            chars[i] ^= key >>> 16;
        }
        if (type == long.class) {
            return (long) chars[0] << 48 | (long) chars[1] << 32 | (long) chars[2] << 16 | chars[3];
        }
        if (type == int.class) {
            return chars[0] << 16 | chars[1];
        }
        return new String(chars).intern();
    }

    private static String constant0() {
        Linkage cached = Linkage.cells.get(0);
        if (cached == null) {
            try {
                cached = Linkage.keep(0, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                cached = Linkage.keep(0, null, error);
            }
        }
        return (String) cached.get();
    }

    private static MethodHandle bootstrapHandle() {
        Linkage cached = Linkage.cells.get(1);
        if (cached == null) {
            try {
                cached = Linkage.keep(1, MethodHandles.lookup().findStatic(IIIl.class, "", bootstrapType()), null);
            } catch (ReflectiveOperationException error) {
                cached = Linkage.keep(1, null, Linkage.failure(error));
            } catch (LinkageError error) {
                cached = Linkage.keep(1, null, error);
            }
        }
        return (MethodHandle) cached.get();
    }

    private static MethodType bootstrapType() {
        Class<?>[] parameterTypes = {
            MethodHandles.Lookup.class,
            String.class,
            Class.class,
            String.class
        };
        return MethodType.methodType(Object.class, parameterTypes);
    }

    private static String constant1() {
        Linkage cached = Linkage.cells.get(2);
        if (cached == null) {
            try {
                cached = Linkage.keep(2, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                cached = Linkage.keep(2, null, error);
            }
        }
        return (String) cached.get();
    }

    private static String constant2() {
        Linkage cached = Linkage.cells.get(3);
        if (cached == null) {
            try {
                cached = Linkage.keep(3, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                cached = Linkage.keep(3, null, error);
            }
        }
        return (String) cached.get();
    }

    private static String constant3() {
        Linkage cached = Linkage.cells.get(4);
        if (cached == null) {
            try {
                cached = Linkage.keep(4, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                cached = Linkage.keep(4, null, error);
            }
        }
        return (String) cached.get();
    }

    private static String constant4() {
        Linkage cached = Linkage.cells.get(5);
        if (cached == null) {
            try {
                cached = Linkage.keep(5, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                cached = Linkage.keep(5, null, error);
            }
        }
        return (String) cached.get();
    }

    private static int constant5() {
        Linkage cached = Linkage.cells.get(6);
        if (cached == null) {
            try {
                cached = Linkage.keep(6, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", int.class, ""), null);
            } catch (LinkageError error) {
                cached = Linkage.keep(6, null, error);
            }
        }
        return (int) cached.get();
    }

    private static String constant6() {
        Linkage cached = Linkage.cells.get(7);
        if (cached == null) {
            try {
                cached = Linkage.keep(7, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                cached = Linkage.keep(7, null, error);
            }
        }
        return (String) cached.get();
    }

    private static String constant7() {
        Linkage cached = Linkage.cells.get(8);
        if (cached == null) {
            try {
                cached = Linkage.keep(8, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                cached = Linkage.keep(8, null, error);
            }
        }
        return (String) cached.get();
    }

    private static String constant8() {
        Linkage cached = Linkage.cells.get(9);
        if (cached == null) {
            try {
                cached = Linkage.keep(9, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                cached = Linkage.keep(9, null, error);
            }
        }
        return (String) cached.get();
    }

    private static String constant9() {
        Linkage cached = Linkage.cells.get(10);
        if (cached == null) {
            try {
                cached = Linkage.keep(10, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                cached = Linkage.keep(10, null, error);
            }
        }
        return (String) cached.get();
    }

    private static String constant10() {
        Linkage cached = Linkage.cells.get(11);
        if (cached == null) {
            try {
                cached = Linkage.keep(11, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                cached = Linkage.keep(11, null, error);
            }
        }
        return (String) cached.get();
    }

    private static String constant11() {
        Linkage cached = Linkage.cells.get(12);
        if (cached == null) {
            try {
                cached = Linkage.keep(12, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                cached = Linkage.keep(12, null, error);
            }
        }
        return (String) cached.get();
    }

    private static String constant12() {
        Linkage cached = Linkage.cells.get(13);
        if (cached == null) {
            try {
                cached = Linkage.keep(13, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                cached = Linkage.keep(13, null, error);
            }
        }
        return (String) cached.get();
    }

    private static String constant13() {
        Linkage cached = Linkage.cells.get(14);
        if (cached == null) {
            try {
                cached = Linkage.keep(14, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                cached = Linkage.keep(14, null, error);
            }
        }
        return (String) cached.get();
    }

    private static String constant14() {
        Linkage cached = Linkage.cells.get(15);
        if (cached == null) {
            try {
                cached = Linkage.keep(15, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                cached = Linkage.keep(15, null, error);
            }
        }
        return (String) cached.get();
    }

    private static String constant15() {
        Linkage cached = Linkage.cells.get(16);
        if (cached == null) {
            try {
                cached = Linkage.keep(16, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                cached = Linkage.keep(16, null, error);
            }
        }
        return (String) cached.get();
    }

    private static String constant16() {
        Linkage cached = Linkage.cells.get(17);
        if (cached == null) {
            try {
                cached = Linkage.keep(17, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                cached = Linkage.keep(17, null, error);
            }
        }
        return (String) cached.get();
    }

    private static String constant17() {
        Linkage cached = Linkage.cells.get(18);
        if (cached == null) {
            try {
                cached = Linkage.keep(18, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                cached = Linkage.keep(18, null, error);
            }
        }
        return (String) cached.get();
    }

    private static String constant18() {
        Linkage cached = Linkage.cells.get(19);
        if (cached == null) {
            try {
                cached = Linkage.keep(19, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                cached = Linkage.keep(19, null, error);
            }
        }
        return (String) cached.get();
    }

    private static String constant19() {
        Linkage cached = Linkage.cells.get(20);
        if (cached == null) {
            try {
                cached = Linkage.keep(20, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                cached = Linkage.keep(20, null, error);
            }
        }
        return (String) cached.get();
    }

    private static String constant20() {
        Linkage cached = Linkage.cells.get(21);
        if (cached == null) {
            try {
                cached = Linkage.keep(21, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                cached = Linkage.keep(21, null, error);
            }
        }
        return (String) cached.get();
    }

    private static String constant21() {
        Linkage cached = Linkage.cells.get(22);
        if (cached == null) {
            try {
                cached = Linkage.keep(22, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                cached = Linkage.keep(22, null, error);
            }
        }
        return (String) cached.get();
    }

    private static String constant22() {
        Linkage cached = Linkage.cells.get(23);
        if (cached == null) {
            try {
                cached = Linkage.keep(23, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                cached = Linkage.keep(23, null, error);
            }
        }
        return (String) cached.get();
    }

    private static String constant23() {
        Linkage cached = Linkage.cells.get(24);
        if (cached == null) {
            try {
                cached = Linkage.keep(24, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                cached = Linkage.keep(24, null, error);
            }
        }
        return (String) cached.get();
    }

    private static String constant24() {
        Linkage cached = Linkage.cells.get(25);
        if (cached == null) {
            try {
                cached = Linkage.keep(25, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                cached = Linkage.keep(25, null, error);
            }
        }
        return (String) cached.get();
    }

    private static String constant25() {
        Linkage cached = Linkage.cells.get(26);
        if (cached == null) {
            try {
                cached = Linkage.keep(26, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                cached = Linkage.keep(26, null, error);
            }
        }
        return (String) cached.get();
    }

    private static String constant26() {
        Linkage cached = Linkage.cells.get(27);
        if (cached == null) {
            try {
                cached = Linkage.keep(27, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                cached = Linkage.keep(27, null, error);
            }
        }
        return (String) cached.get();
    }

    private static String constant27() {
        Linkage cached = Linkage.cells.get(28);
        if (cached == null) {
            try {
                cached = Linkage.keep(28, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                cached = Linkage.keep(28, null, error);
            }
        }
        return (String) cached.get();
    }

    private static String constant28() {
        Linkage cached = Linkage.cells.get(29);
        if (cached == null) {
            try {
                cached = Linkage.keep(29, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                cached = Linkage.keep(29, null, error);
            }
        }
        return (String) cached.get();
    }

    private static final class Linkage {
        static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(30);

        final Object value;
        final LinkageError error;

        Linkage(Object value, LinkageError error) {
            this.value = value;
            this.error = error;
        }

        static Linkage keep(int slot, Object value, LinkageError error) {
            cells.compareAndSet(slot, null, new Linkage(value, error));
            return cells.get(slot);
        }

        Object get() {
            if (error != null) {
                throw error;
            }
            return value;
        }

        static Object site(MethodHandle bootstrap, Object... args) {
            try {
                Object callSite = bootstrap.invokeWithArguments(args);
                if (!(callSite instanceof CallSite)) {
                    throw new ClassCastException();
                }
                if (!((CallSite) callSite).getTarget().type().equals(args[2])) {
                    throw new WrongMethodTypeException();
                }
                return callSite;
            } catch (Error error) {
                throw error;
            } catch (Throwable error) {
                throw new BootstrapMethodError(error);
            }
        }

        static Object constant(MethodHandle bootstrap, Object... args) {
            try {
                if (bootstrap.type().parameterCount() < 2 || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class) {
                    throw new BootstrapMethodError();
                }
                Object value = bootstrap.invokeWithArguments(args);
                return MethodHandles.identity((Class<?>) args[2]).invoke(value);
            } catch (Error error) {
                throw error;
            } catch (Throwable error) {
                throw new BootstrapMethodError(error);
            }
        }

        static LinkageError failure(ReflectiveOperationException error) {
            if (error.getCause() instanceof LinkageError) {
                return (LinkageError) error.getCause();
            }
            LinkageError result = new IncompatibleClassChangeError(error.getMessage());
            if (error instanceof IllegalAccessException) {
                result = new IllegalAccessError(error.getMessage());
            }
            if (error instanceof NoSuchMethodException) {
                result = new NoSuchMethodError(error.getMessage());
            }
            if (error instanceof NoSuchFieldException) {
                result = new NoSuchFieldError(error.getMessage());
            }
            result.initCause(error.getCause() == null ? error : error.getCause());
            return result;
        }

        @SuppressWarnings("unchecked")
        static <T extends Throwable> RuntimeException pass(Throwable error) throws T {
            throw (T) error;
        }
    }
}
