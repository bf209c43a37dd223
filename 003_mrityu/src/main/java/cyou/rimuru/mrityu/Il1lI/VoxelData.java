package cyou.rimuru.mrityu.Il1lI;

import cyou.rimuru.mrityu.MrityuDemo;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReferenceArray;

final class VoxelData {

    static final int TAG_0 = 0;
    static final int TAG_1 = 1;
    static final int TAG_2 = 2;
    static final int TAG_3 = 3;
    static final int TAG_4 = 4;
    static final int TAG_5 = 5;
    static final int TAG_6 = 6;
    static final int TAG_7 = 7;
    static final int TAG_8 = 8;
    static final int TAG_9 = 9;
    static final int TAG_10 = 10;
    static final int TAG_11 = 11;
    static final int TAG_16 = 16;
    static final int TAG_20 = 20;
    static final int TAG_32 = 32;
    static final int TAG_255 = 255;

    private static final int BIT_21 = 2_097_152;
    private static final Map<String, VoxelData> CACHE = new HashMap<>();

    final int width;
    final int height;
    final int depth;
    final int offsetX;
    final int offsetY;
    final int offsetZ;
    private final byte[] data;

    private VoxelData(
            final int width,
            final int height,
            final int depth,
            final int offsetX,
            final int offsetY,
            final int offsetZ,
            final byte[] data) {
        this.width = width;
        this.height = height;
        this.depth = depth;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.offsetZ = offsetZ;
        this.data = data;
    }

    static synchronized VoxelData load(final String name) {
        if (!CACHE.containsKey(name)) {
            CACHE.put(name, read(name));
        }
        return CACHE.get(name);
    }

    int length() {
        return this.data.length;
    }

    int byteAt(final int index) {
        return this.data[index] & 255;
    }

    int[] coordinates(final int index) {
        return new int[] {
            index % this.width - this.offsetX,
            index / (this.width * this.depth) - this.offsetY,
            index / this.width % this.depth - this.offsetZ
        };
    }

    private static VoxelData read(final String name) {
        final String resource = resourcePrefix() + name + resourceSuffix();
        try (InputStream input = VoxelData.class.getResourceAsStream(resource)) {
            if (input == null) {
                MrityuDemo.LOGGER.warn(
                        missingMessage(),
                        new Object[] {resource});
                return null;
            }
            final DataInputStream stream = new DataInputStream(new BufferedInputStream(input));
            final byte[] header = new byte[4];
            stream.readFully(header);
            final int version = stream.readUnsignedByte();
            if (!magic().equals(new String(header, StandardCharsets.US_ASCII)) || version != 1) {
                MrityuDemo.LOGGER.warn(
                        badHeaderMessage(),
                        new Object[] {resource});
                return null;
            }

            final int width = stream.readShort();
            final int height = stream.readShort();
            final int depth = stream.readShort();
            final int offsetX = stream.readShort();
            final int offsetY = stream.readShort();
            final int offsetZ = stream.readShort();
            final long size = (long) width * height * depth;
            if (width <= 0 || height <= 0 || depth <= 0 || size > maxSize()) {
                MrityuDemo.LOGGER.warn(
                        badSizeMessage(),
                        new Object[] {resource, width, height, depth});
                return null;
            }
            final byte[] data = new byte[(int) size];
            stream.readFully(data);
            return new VoxelData(width, height, depth, offsetX, offsetY, offsetZ, data);
        } catch (final IOException ex) {
            MrityuDemo.LOGGER.warn(
                    readErrorMessage(),
                    new Object[] {resource, ex});
            return null;
        }
    }

    // Looked up by name through findStatic.
    private static Object i(
            final MethodHandles.Lookup caller, final String name, final Class<?> type, final String value) {
        int key = caller.lookupClass().getName().hashCode() * 31 + name.hashCode() ^ 0x61461cab;
        final char[] chars = value.toCharArray();
        for (int index = 0; index < chars.length; index++) {
            key = key * 1103515245 + 12345;
            chars[index] ^= key >>> 16;
        }
        if (type == long.class) {
            final long result = (long) chars[0] << 48
                    | (long) chars[1] << 32
                    | (long) chars[2] << 16
                    | chars[3];
            return result;
        }
        if (type == int.class) {
            final int result = chars[0] << 16 | chars[1];
            return result;
        }
        return new String(chars).intern();
    }

    private static String resourceSuffix() {
        Linkage linked = Linkage.cells.get(0);
        if (linked == null) {
            try {
                linked = Linkage.keep(
                        0,
                        Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""),
                        null);
            } catch (final LinkageError error) {
                linked = Linkage.keep(0, null, error);
            }
        }
        return (String) linked.get();
    }

    private static MethodHandle bootstrapHandle() {
        Linkage linked = Linkage.cells.get(1);
        if (linked == null) {
            try {
                linked = Linkage.keep(
                        1,
                        MethodHandles.lookup().findStatic(VoxelData.class, "", bootstrapType()),
                        null);
            } catch (final ReflectiveOperationException error) {
                linked = Linkage.keep(1, null, Linkage.failure(error));
            } catch (final LinkageError error) {
                linked = Linkage.keep(1, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }

    private static MethodType bootstrapType() {
        final Class<?>[] parameters = new Class<?>[] {
            MethodHandles.Lookup.class,
            String.class,
            Class.class,
            String.class
        };
        return MethodType.methodType(Object.class, parameters);
    }

    private static String resourcePrefix() {
        Linkage linked = Linkage.cells.get(2);
        if (linked == null) {
            try {
                linked = Linkage.keep(
                        2,
                        Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""),
                        null);
            } catch (final LinkageError error) {
                linked = Linkage.keep(2, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String missingMessage() {
        Linkage linked = Linkage.cells.get(3);
        if (linked == null) {
            try {
                linked = Linkage.keep(
                        3,
                        Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""),
                        null);
            } catch (final LinkageError error) {
                linked = Linkage.keep(3, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String magic() {
        Linkage linked = Linkage.cells.get(4);
        if (linked == null) {
            try {
                linked = Linkage.keep(
                        4,
                        Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""),
                        null);
            } catch (final LinkageError error) {
                linked = Linkage.keep(4, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String badHeaderMessage() {
        Linkage linked = Linkage.cells.get(5);
        if (linked == null) {
            try {
                linked = Linkage.keep(
                        5,
                        Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""),
                        null);
            } catch (final LinkageError error) {
                linked = Linkage.keep(5, null, error);
            }
        }
        return (String) linked.get();
    }

    private static long maxSize() {
        Linkage linked = Linkage.cells.get(6);
        if (linked == null) {
            try {
                linked = Linkage.keep(
                        6,
                        Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", long.class, ""),
                        null);
            } catch (final LinkageError error) {
                linked = Linkage.keep(6, null, error);
            }
        }
        return (long) linked.get();
    }

    private static String badSizeMessage() {
        Linkage linked = Linkage.cells.get(7);
        if (linked == null) {
            try {
                linked = Linkage.keep(
                        7,
                        Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""),
                        null);
            } catch (final LinkageError error) {
                linked = Linkage.keep(7, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String readErrorMessage() {
        Linkage linked = Linkage.cells.get(8);
        if (linked == null) {
            try {
                linked = Linkage.keep(
                        8,
                        Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""),
                        null);
            } catch (final LinkageError error) {
                linked = Linkage.keep(8, null, error);
            }
        }
        return (String) linked.get();
    }

    private static final class Linkage {
        static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(9);
        final Object value;
        final LinkageError error;

        Linkage(final Object value, final LinkageError error) {
            this.value = value;
            this.error = error;
        }

        static Linkage keep(final int index, final Object value, final LinkageError error) {
            cells.compareAndSet(index, null, new Linkage(value, error));
            return cells.get(index);
        }

        Object get() {
            if (this.error != null) {
                throw this.error;
            }
            return this.value;
        }

        static Object site(final MethodHandle bootstrap, final Object... arguments) {
            try {
                final Object result = bootstrap.invokeWithArguments(arguments);
                if (!(result instanceof CallSite)) {
                    throw new ClassCastException();
                }
                if (!((CallSite) result).getTarget().type().equals(arguments[2])) {
                    throw new WrongMethodTypeException();
                }
                return result;
            } catch (final Error error) {
                throw error;
            } catch (final Throwable ex) {
                throw new BootstrapMethodError(ex);
            }
        }

        static Object constant(final MethodHandle bootstrap, final Object... arguments) {
            try {
                if (bootstrap.type().parameterCount() < 2
                        || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class) {
                    throw new BootstrapMethodError();
                }
                return MethodHandles.identity((Class<?>) arguments[2])
                        .invoke(bootstrap.invokeWithArguments(arguments));
            } catch (final Error error) {
                throw error;
            } catch (final Throwable ex) {
                throw new BootstrapMethodError(ex);
            }
        }

        static LinkageError failure(final ReflectiveOperationException ex) {
            if (ex.getCause() instanceof LinkageError) {
                return (LinkageError) ex.getCause();
            }

            LinkageError error = new IncompatibleClassChangeError(ex.getMessage());

            if (ex instanceof IllegalAccessException) {
                error = new IllegalAccessError(ex.getMessage());
            }
            if (ex instanceof NoSuchMethodException) {
                error = new NoSuchMethodError(ex.getMessage());
            }
            if (ex instanceof NoSuchFieldException) {
                error = new NoSuchFieldError(ex.getMessage());
            }
            error.initCause(ex.getCause() == null ? ex : ex.getCause());
            return error;
        }

        static <T extends Throwable> RuntimeException pass(final Throwable ex) throws T {
            throw (T) ex;
        }
    }
}
