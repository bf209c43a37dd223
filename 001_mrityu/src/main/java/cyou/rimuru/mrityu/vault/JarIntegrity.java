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

final class JarIntegrity {
    // Marker constant; in this class's bytes it is swapped for the expected value before hashing.
    private static final String placeholder = "";

    private static final char[] hexDigits = text0().toCharArray();

    private JarIntegrity() {
    }

    static void verify() {
        final Path jar;
        try {
            jar = toPath(cyou.rimuru.mrityu.tamper.II11.class.getProtectionDomain().getCodeSource().getLocation());
        } catch (Throwable problem) {
            throw new IllegalStateException(text1(), problem);
        }

        // Nothing to verify when running from a classes directory.
        if (Files.isDirectory(jar)) return;

        String expected = text2().repeat(64);
        if (placeholder.length() != 64 || placeholder.equals(expected)) {
            throw new IllegalStateException(text7());
        }

        String governed = JarIntegrity.class.getName().replace('.', '/') + text3();
        String governedPackage = governed.substring(0, governed.lastIndexOf('/', governed.lastIndexOf('/') - 1) + 1);

        ByteArrayOutputStream snapshot = new ByteArrayOutputStream(text4());
        try (ZipFile archive = new ZipFile(jar.toFile())) {
            List<ZipEntry> kept = new ArrayList<>();
            for (ZipEntry entry : Collections.list(archive.entries())) {
                if (entry.isDirectory() || !isWanted(entry.getName(), governedPackage)) continue;
                kept.add(entry);
            }
            kept.sort(Comparator.comparing(ZipEntry::getName));

            for (ZipEntry entry : kept) {
                byte[] payload;
                try (InputStream bytes = archive.getInputStream(entry)) {
                    payload = bytes.readAllBytes();
                }
                if (entry.getName().equals(governed)) payload = replaceMarker(payload, expected);
                snapshot.write(entry.getName().getBytes(StandardCharsets.UTF_8));
                snapshot.write(0);
                snapshot.write(payload.length >>> 24);
                snapshot.write(payload.length >>> 16);
                snapshot.write(payload.length >>> 8);
                snapshot.write(payload.length);
                snapshot.write(payload);
            }
        } catch (IllegalStateException tamper) {
            throw tamper;
        } catch (Throwable problem) {
            throw new IllegalStateException(text5(), problem);
        }

        String actual = toHex(II1l.do__75(snapshot.toByteArray()));
        if (!actual.equals("")) throw new IllegalStateException(text6());
    }

    private static Path toPath(URL location) throws Exception {
        String raw = location.toString();

        if (raw.startsWith(text8())) {
            int bang = raw.lastIndexOf(text9());
            int query = raw.indexOf(text10());
            String path = raw.substring(text11().length(),
                    bang > 0 ? bang : query > 0 ? query : raw.length());
            return Path.of(URI.create(text15()
                    + (path.startsWith(text12()) ? text13() : text14()) + path));
        }

        if (raw.startsWith(text16())) {
            int split = raw.indexOf(text17());
            if (split > 4) {
                URI nested = URI.create(raw.substring(4, split));
                if (text18().equalsIgnoreCase(nested.getScheme())) {
                    return Path.of(nested);
                }
            }
        }

        return Path.of(location.toURI());
    }

    private static boolean isWanted(String name, String governedPackage) {
        int firstSlash = name.indexOf('/');
        String top = firstSlash < 0 ? text19() : name.substring(0, firstSlash);
        int secondSlash = firstSlash < 0 ? -1 : name.indexOf('/', firstSlash + 1);
        String nested = secondSlash < 0 || top.equals(text20()) ? text21() :
                name.substring(firstSlash + 1, secondSlash);

        boolean ignoredMeta = top.equals(text22()) || top.equals(text23()) ||
                nested.equals(text24()) || nested.equals(text25());
        if (ignoredMeta) return false;

        String packageRoot = governedPackage.substring(0,
                governedPackage.lastIndexOf('/', governedPackage.length() - 2) + 1);
        return !name.startsWith(packageRoot) ||
                name.startsWith(governedPackage) ||
                name.indexOf('/', packageRoot.length()) < 0;
    }

    private static byte[] replaceMarker(byte[] classBytes, String recorded) {
        byte[] before = encodeMarker(placeholder);
        byte[] after = encodeMarker(recorded);

        int found = -1;
        for (int i = 0; i + before.length <= classBytes.length; i++) {
            if (matchesAt(classBytes, i, before)) {
                if (found >= 0) throw new IllegalStateException(text26());
                found = i;
            }
        }
        if (found < 0) throw new IllegalStateException(text27());

        byte[] patched = classBytes.clone();
        System.arraycopy(after, 0, patched, found, after.length);
        return patched;
    }

    private static byte[] encodeMarker(String value) {
        byte[] raw = value.getBytes(StandardCharsets.US_ASCII);
        byte[] out = new byte[raw.length + 3];
        out[0] = 1;
        out[1] = (byte) (raw.length >>> 8);
        out[2] = (byte) raw.length;
        System.arraycopy(raw, 0, out, 3, raw.length);
        return out;
    }

    private static boolean matchesAt(byte[] data, int offset, byte[] pattern) {
        for (int i = 0; i < pattern.length; i++) {
            if (data[offset + i] != pattern[i]) return false;
        }
        return true;
    }

    private static String toHex(byte[] bytes) {
        char[] chars = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            chars[i * 2] = hexDigits[(bytes[i] >>> 4) & 0x0F];
            chars[i * 2 + 1] = hexDigits[bytes[i] & 0x0F];
        }
        return new String(chars);
    }
    private static Object bootstrap(MethodHandles.Lookup caller, String name, Class kind, String payload) {
        int selector = caller.lookupClass().getName().hashCode() * 31 + name.hashCode() ^ 0x89E9AB55;
        char[] data = payload.toCharArray();
        for (int i = 0; i < data.length; i++) {
            selector = selector * 1103515245 + 12345;
            data[i] ^= selector >>> 16;
        }
        if (kind == long.class) return ((long) data[0] << 48) | ((long) data[1] << 32) | ((long) data[2] << 16) | data[3];
        if (kind == int.class) return (data[0] << 16) | data[1];
        return new String(data).intern();
    }

    private static String text0() {
        Linkage linked = Linkage.cells.get(0);
        if (linked == null) try { linked = Linkage.keep(0, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null); } catch (LinkageError error) { linked = Linkage.keep(0, null, error); }
        return (String) linked.get();
    }

    private static MethodHandle bootstrapHandle() {
        Linkage linked = Linkage.cells.get(1);
        if (linked == null) try { linked = Linkage.keep(1, MethodHandles.lookup().findStatic(JarIntegrity.class, "", bootstrapType()), null); } catch (ReflectiveOperationException error) { linked = Linkage.keep(1, null, Linkage.failure(error)); } catch (LinkageError error) { linked = Linkage.keep(1, null, error); }
        return (MethodHandle) linked.get();
    }

    private static MethodType bootstrapType() {
        Class<?>[] parts = {MethodHandles.Lookup.class, String.class, Class.class, String.class};
        return MethodType.methodType(Object.class, parts);
    }

    private static String text1() {
        Linkage linked = Linkage.cells.get(2);
        if (linked == null) try { linked = Linkage.keep(2, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null); } catch (LinkageError error) { linked = Linkage.keep(2, null, error); }
        return (String) linked.get();
    }

    private static String text2() {
        Linkage linked = Linkage.cells.get(3);
        if (linked == null) try { linked = Linkage.keep(3, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null); } catch (LinkageError error) { linked = Linkage.keep(3, null, error); }
        return (String) linked.get();
    }

    private static String text3() {
        Linkage linked = Linkage.cells.get(4);
        if (linked == null) try { linked = Linkage.keep(4, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null); } catch (LinkageError error) { linked = Linkage.keep(4, null, error); }
        return (String) linked.get();
    }

    private static int text4() {
        Linkage linked = Linkage.cells.get(5);
        if (linked == null) try { linked = Linkage.keep(5, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", int.class, ""), null); } catch (LinkageError error) { linked = Linkage.keep(5, null, error); }
        return (int) linked.get();
    }

    private static String text5() {
        Linkage linked = Linkage.cells.get(6);
        if (linked == null) try { linked = Linkage.keep(6, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null); } catch (LinkageError error) { linked = Linkage.keep(6, null, error); }
        return (String) linked.get();
    }

    private static String text6() {
        Linkage linked = Linkage.cells.get(7);
        if (linked == null) try { linked = Linkage.keep(7, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null); } catch (LinkageError error) { linked = Linkage.keep(7, null, error); }
        return (String) linked.get();
    }

    private static String text7() {
        Linkage linked = Linkage.cells.get(8);
        if (linked == null) try { linked = Linkage.keep(8, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null); } catch (LinkageError error) { linked = Linkage.keep(8, null, error); }
        return (String) linked.get();
    }

    private static String text8() {
        Linkage linked = Linkage.cells.get(9);
        if (linked == null) try { linked = Linkage.keep(9, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null); } catch (LinkageError error) { linked = Linkage.keep(9, null, error); }
        return (String) linked.get();
    }

    private static String text9() {
        Linkage linked = Linkage.cells.get(10);
        if (linked == null) try { linked = Linkage.keep(10, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null); } catch (LinkageError error) { linked = Linkage.keep(10, null, error); }
        return (String) linked.get();
    }

    private static String text10() {
        Linkage linked = Linkage.cells.get(11);
        if (linked == null) try { linked = Linkage.keep(11, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null); } catch (LinkageError error) { linked = Linkage.keep(11, null, error); }
        return (String) linked.get();
    }

    private static String text11() {
        Linkage linked = Linkage.cells.get(12);
        if (linked == null) try { linked = Linkage.keep(12, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null); } catch (LinkageError error) { linked = Linkage.keep(12, null, error); }
        return (String) linked.get();
    }

    private static String text12() {
        Linkage linked = Linkage.cells.get(13);
        if (linked == null) try { linked = Linkage.keep(13, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null); } catch (LinkageError error) { linked = Linkage.keep(13, null, error); }
        return (String) linked.get();
    }

    private static String text13() {
        Linkage linked = Linkage.cells.get(14);
        if (linked == null) try { linked = Linkage.keep(14, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null); } catch (LinkageError error) { linked = Linkage.keep(14, null, error); }
        return (String) linked.get();
    }

    private static String text14() {
        Linkage linked = Linkage.cells.get(15);
        if (linked == null) try { linked = Linkage.keep(15, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null); } catch (LinkageError error) { linked = Linkage.keep(15, null, error); }
        return (String) linked.get();
    }

    private static String text15() {
        Linkage linked = Linkage.cells.get(16);
        if (linked == null) try { linked = Linkage.keep(16, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null); } catch (LinkageError error) { linked = Linkage.keep(16, null, error); }
        return (String) linked.get();
    }

    private static String text16() {
        Linkage linked = Linkage.cells.get(17);
        if (linked == null) try { linked = Linkage.keep(17, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null); } catch (LinkageError error) { linked = Linkage.keep(17, null, error); }
        return (String) linked.get();
    }

    private static String text17() {
        Linkage linked = Linkage.cells.get(18);
        if (linked == null) try { linked = Linkage.keep(18, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null); } catch (LinkageError error) { linked = Linkage.keep(18, null, error); }
        return (String) linked.get();
    }

    private static String text18() {
        Linkage linked = Linkage.cells.get(19);
        if (linked == null) try { linked = Linkage.keep(19, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null); } catch (LinkageError error) { linked = Linkage.keep(19, null, error); }
        return (String) linked.get();
    }

    private static String text19() {
        Linkage linked = Linkage.cells.get(20);
        if (linked == null) try { linked = Linkage.keep(20, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null); } catch (LinkageError error) { linked = Linkage.keep(20, null, error); }
        return (String) linked.get();
    }

    private static String text20() {
        Linkage linked = Linkage.cells.get(21);
        if (linked == null) try { linked = Linkage.keep(21, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null); } catch (LinkageError error) { linked = Linkage.keep(21, null, error); }
        return (String) linked.get();
    }

    private static String text21() {
        Linkage linked = Linkage.cells.get(22);
        if (linked == null) try { linked = Linkage.keep(22, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null); } catch (LinkageError error) { linked = Linkage.keep(22, null, error); }
        return (String) linked.get();
    }

    private static String text22() {
        Linkage linked = Linkage.cells.get(23);
        if (linked == null) try { linked = Linkage.keep(23, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null); } catch (LinkageError error) { linked = Linkage.keep(23, null, error); }
        return (String) linked.get();
    }

    private static String text23() {
        Linkage linked = Linkage.cells.get(24);
        if (linked == null) try { linked = Linkage.keep(24, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null); } catch (LinkageError error) { linked = Linkage.keep(24, null, error); }
        return (String) linked.get();
    }

    private static String text24() {
        Linkage linked = Linkage.cells.get(25);
        if (linked == null) try { linked = Linkage.keep(25, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null); } catch (LinkageError error) { linked = Linkage.keep(25, null, error); }
        return (String) linked.get();
    }

    private static String text25() {
        Linkage linked = Linkage.cells.get(26);
        if (linked == null) try { linked = Linkage.keep(26, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null); } catch (LinkageError error) { linked = Linkage.keep(26, null, error); }
        return (String) linked.get();
    }

    private static String text26() {
        Linkage linked = Linkage.cells.get(27);
        if (linked == null) try { linked = Linkage.keep(27, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null); } catch (LinkageError error) { linked = Linkage.keep(27, null, error); }
        return (String) linked.get();
    }

    private static String text27() {
        Linkage linked = Linkage.cells.get(28);
        if (linked == null) try { linked = Linkage.keep(28, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null); } catch (LinkageError error) { linked = Linkage.keep(28, null, error); }
        return (String) linked.get();
    }

    private static final class Linkage {
        static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(29);
        final Object value;
        final LinkageError error;

        Linkage(Object value, LinkageError error) {
            this.value = value;
            this.error = error;
        }

        static Linkage keep(int cell, Object value, LinkageError error) {
            cells.compareAndSet(cell, null, new Linkage(value, error));
            return cells.get(cell);
        }

        Object get() {
            if (error != null) throw error;
            return value;
        }

        static Object site(MethodHandle bootstrap, Object... arguments) {
            try {
                Object made = bootstrap.invokeWithArguments(arguments);
                if (!(made instanceof CallSite)) throw new ClassCastException();
                if (!((CallSite) made).getTarget().type().equals(arguments[2])) throw new WrongMethodTypeException();
                return made;
            } catch (Error error) {
                throw error;
            } catch (Throwable thrown) {
                throw new BootstrapMethodError(thrown);
            }
        }

        static Object constant(MethodHandle bootstrap, Object... arguments) {
            try {
                if (bootstrap.type().parameterCount() < 2 || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class) throw new BootstrapMethodError();
                return MethodHandles.identity((Class<?>) arguments[2]).invoke(bootstrap.invokeWithArguments(arguments));
            } catch (Error error) {
                throw error;
            } catch (Throwable thrown) {
                throw new BootstrapMethodError(thrown);
            }
        }

        static LinkageError failure(ReflectiveOperationException thrown) {
            if (thrown.getCause() instanceof LinkageError) return (LinkageError) thrown.getCause();
            LinkageError error = new IncompatibleClassChangeError(thrown.getMessage());
            if (thrown instanceof IllegalAccessException) error = new IllegalAccessError(thrown.getMessage());
            if (thrown instanceof NoSuchMethodException) error = new NoSuchMethodError(thrown.getMessage());
            if (thrown instanceof NoSuchFieldException) error = new NoSuchFieldError(thrown.getMessage());
            error.initCause(thrown.getCause() == null ? thrown : thrown.getCause());
            return error;
        }

        @SuppressWarnings("unchecked")
        static <T extends Throwable> RuntimeException pass(Throwable thrown) throws T { throw (T) thrown; }
    }
}
