package cyou.rimuru.mrityu.Il1lI;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;
import java.util.concurrent.atomic.AtomicReferenceArray;

import net.fabricmc.loader.api.FabricLoader;

public final class ConfigFlags {
	private static final Path configFile = FabricLoader.getInstance().getConfigDir().resolve(configFileName());
	private static long lastModified = initialTimestamp();
	private static boolean enabled = true;
	private static boolean secondEnabled = true;

	private ConfigFlags() {
	}

	public static boolean isEnabled() {
		reload();
		return enabled;
	}

	private static void reload() {
		long currentModified;
		try {
			currentModified = Files.exists(configFile) ? Files.getLastModifiedTime(configFile).toMillis() : missingFileTimestamp();
		} catch (IOException e) {
			currentModified = errorTimestamp();
		}

		if (currentModified == lastModified) {
			return;
		}

		lastModified = currentModified;
		if (currentModified < 0L) {
			writeDefaults();
			return;
		}

		Properties properties = new Properties();
		try (Reader reader = Files.newBufferedReader(configFile, StandardCharsets.UTF_8)) {
			properties.load(reader);
		} catch (IOException ignored) {
			return;
		}

		enabled = !properties.getProperty(primaryKey(), primaryDefault()).trim().equalsIgnoreCase(primaryDisabledValue());
		secondEnabled = !properties.getProperty(secondaryKey(), secondaryDefault()).trim().equalsIgnoreCase(secondaryDisabledValue());
	}

	private static void writeDefaults() {
		try {
			Files.createDirectories(configFile.getParent());
			try (Writer writer = Files.newBufferedWriter(configFile, StandardCharsets.UTF_8)) {
				writer.write(configLine1());
				writer.write(configLine2());
				writer.write(configLine3());
				writer.write(configLine4());
				writer.write(configLine5());
			}
			lastModified = Files.getLastModifiedTime(configFile).toMillis();
		} catch (IOException ignored) {
		}
	}

	// Unscrambles a constant, keyed by the owning class and the requested name.
	private static Object bootstrap(MethodHandles.Lookup lookup, String name, Class<?> type, String salt) {
		int mask = lookup.lookupClass().getName().hashCode() * 31 + name.hashCode() ^ 0x0B3B1781;
		char[] encoded = salt.toCharArray();
		for (int index = 0; index < encoded.length; index++) {
			mask = mask * 1103515245 + 12345;
			encoded[index] ^= mask >>> 16;
		}
		if (type == long.class) {
			return (long) encoded[0] << 48 | (long) encoded[1] << 32 | (long) encoded[2] << 16 | encoded[3];
		}
		if (type == int.class) {
			return encoded[0] << 16 | encoded[1];
		}
		return (new String(encoded)).intern();
	}

	private static final class Linkage {
		static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(16);

		final Object value;
		final LinkageError error;

		Linkage(Object value, LinkageError error) {
			this.value = value;
			this.error = error;
		}

		static Linkage keep(int site, Object value, LinkageError error) {
			cells.compareAndSet(site, null, new Linkage(value, error));
			return cells.get(site);
		}

		Object get() {
			if (error != null) {
				throw error;
			}
			return value;
		}

		static Object site(MethodHandle bootstrap, Object... arguments) {
			try {
				Object made = bootstrap.invokeWithArguments(arguments);
				if (!(made instanceof CallSite)) {
					throw new ClassCastException();
				}
				if (!((CallSite) made).getTarget().type().equals(arguments[2])) {
					throw new WrongMethodTypeException();
				}
				return made;
			} catch (Error error) {
				throw error;
			} catch (Throwable thrown) {
				throw new BootstrapMethodError(thrown);
			}
		}

		static Object constant(MethodHandle bootstrap, Object... arguments) {
			try {
				if (bootstrap.type().parameterCount() < 2 || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class) {
					throw new BootstrapMethodError();
				}
				return MethodHandles.identity((Class<?>) arguments[2]).invoke(bootstrap.invokeWithArguments(arguments));
			} catch (Error error) {
				throw error;
			} catch (Throwable thrown) {
				throw new BootstrapMethodError(thrown);
			}
		}

		static LinkageError failure(ReflectiveOperationException thrown) {
			if (thrown.getCause() instanceof LinkageError) {
				return (LinkageError) thrown.getCause();
			}
			LinkageError error = new IncompatibleClassChangeError(thrown.getMessage());
			if (thrown instanceof IllegalAccessException) {
				error = new IllegalAccessError(thrown.getMessage());
			}
			if (thrown instanceof NoSuchMethodException) {
				error = new NoSuchMethodError(thrown.getMessage());
			}
			if (thrown instanceof NoSuchFieldException) {
				error = new NoSuchFieldError(thrown.getMessage());
			}
			error.initCause(thrown.getCause() == null ? thrown : thrown.getCause());
			return error;
		}

		static <T extends Throwable> RuntimeException pass(Throwable thrown) throws T {
			throw (T) thrown;
		}
	}

	private static String configFileName() {
		Linkage linked = Linkage.cells.get(0);
		if (linked == null) {
			try {
				linked = Linkage.keep(0, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(0, null, error);
			}
		}

		return (String) linked.get();
	}

	private static MethodHandle bootstrapHandle() {
		Linkage linked = Linkage.cells.get(1);
		if (linked == null) {
			try {
				linked = Linkage.keep(1, MethodHandles.lookup().findStatic(ConfigFlags.class, "", bootstrapType()), null);
			} catch (ReflectiveOperationException error) {
				linked = Linkage.keep(1, null, Linkage.failure(error));
			} catch (LinkageError error) {
				linked = Linkage.keep(1, null, error);
			}
		}

		return (MethodHandle) linked.get();
	}

	private static MethodType bootstrapType() {
		Class<?>[] parameters = {MethodHandles.Lookup.class, String.class, Class.class, String.class};
		return MethodType.methodType(Object.class, parameters);
	}

	private static long initialTimestamp() {
		Linkage linked = Linkage.cells.get(2);
		if (linked == null) {
			try {
				linked = Linkage.keep(2, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", long.class, ""), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(2, null, error);
			}
		}

		return (long) linked.get();
	}

	private static long missingFileTimestamp() {
		Linkage linked = Linkage.cells.get(3);
		if (linked == null) {
			try {
				linked = Linkage.keep(3, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", long.class, ""), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(3, null, error);
			}
		}

		return (long) linked.get();
	}

	private static long errorTimestamp() {
		Linkage linked = Linkage.cells.get(4);
		if (linked == null) {
			try {
				linked = Linkage.keep(4, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", long.class, ""), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(4, null, error);
			}
		}

		return (long) linked.get();
	}

	private static String primaryDisabledValue() {
		Linkage linked = Linkage.cells.get(5);
		if (linked == null) {
			try {
				linked = Linkage.keep(5, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(5, null, error);
			}
		}

		return (String) linked.get();
	}

	private static String primaryKey() {
		Linkage linked = Linkage.cells.get(6);
		if (linked == null) {
			try {
				linked = Linkage.keep(6, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(6, null, error);
			}
		}

		return (String) linked.get();
	}

	private static String primaryDefault() {
		Linkage linked = Linkage.cells.get(7);
		if (linked == null) {
			try {
				linked = Linkage.keep(7, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(7, null, error);
			}
		}

		return (String) linked.get();
	}

	private static String secondaryDisabledValue() {
		Linkage linked = Linkage.cells.get(8);
		if (linked == null) {
			try {
				linked = Linkage.keep(8, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(8, null, error);
			}
		}

		return (String) linked.get();
	}

	private static String secondaryKey() {
		Linkage linked = Linkage.cells.get(9);
		if (linked == null) {
			try {
				linked = Linkage.keep(9, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(9, null, error);
			}
		}

		return (String) linked.get();
	}

	private static String secondaryDefault() {
		Linkage linked = Linkage.cells.get(10);
		if (linked == null) {
			try {
				linked = Linkage.keep(10, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(10, null, error);
			}
		}

		return (String) linked.get();
	}

	private static String configLine1() {
		Linkage linked = Linkage.cells.get(11);
		if (linked == null) {
			try {
				linked = Linkage.keep(11, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(11, null, error);
			}
		}

		return (String) linked.get();
	}

	private static String configLine2() {
		Linkage linked = Linkage.cells.get(12);
		if (linked == null) {
			try {
				linked = Linkage.keep(12, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(12, null, error);
			}
		}

		return (String) linked.get();
	}

	private static String configLine3() {
		Linkage linked = Linkage.cells.get(13);
		if (linked == null) {
			try {
				linked = Linkage.keep(13, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(13, null, error);
			}
		}

		return (String) linked.get();
	}

	private static String configLine4() {
		Linkage linked = Linkage.cells.get(14);
		if (linked == null) {
			try {
				linked = Linkage.keep(14, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(14, null, error);
			}
		}

		return (String) linked.get();
	}

	private static String configLine5() {
		Linkage linked = Linkage.cells.get(15);
		if (linked == null) {
			try {
				linked = Linkage.keep(15, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(15, null, error);
			}
		}

		return (String) linked.get();
	}
}
