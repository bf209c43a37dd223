package cyou.rimuru.mrityu.boss;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicReferenceArray;

import net.minecraft.class_10741;
import net.minecraft.class_18;
import net.minecraft.class_1937;
import net.minecraft.class_243;
import net.minecraft.class_4844;
import net.minecraft.class_5321;
import net.minecraft.server.MinecraftServer;

public final class Anchors extends class_18 {

	public static final Codec<Anchors> CODEC = RecordCodecBuilder.create(instance -> instance
		.group(Anchor.CODEC.listOf().optionalFieldOf(listKey(), List.of()).forGetter(i -> List.copyOf(((Anchors) (Object) i).entries.values())))
		.apply(instance, Anchors::new));

	public static final class_10741<Anchors> TYPE = new class_10741(registryKey(), Anchors::new, CODEC, null);

	private final Map<UUID, Anchor> entries = new LinkedHashMap<>();

	public Anchors() {}

	private Anchors(List<Anchor> list) {
		for (Anchor anchor : list) {
			this.entries.put(anchor.uuid(), anchor);
		}
	}

	static Anchors fromServer(MinecraftServer server) {
		return server.method_30002().method_17983().method_17924(TYPE);
	}

	void add(Anchor anchor) {
		this.entries.put(anchor.uuid(), anchor);
		this.method_80();
	}

	Anchor find(UUID uuid) {
		return this.entries.get(uuid);
	}

	Anchor remove(UUID uuid) {
		Anchor anchor = this.entries.remove(uuid);
		if (anchor != null) {
			this.method_80();
		}

		return anchor;
	}

	// Bootstrap that turns an encoded constant into a long, int or string, keyed by class and call name.
	private static Object decode(final MethodHandles.Lookup lookup, final String name, final Class type, final String value) {
		int seed = lookup.lookupClass().getName().hashCode() * 31 + name.hashCode() ^ 0xfdc99190;
		char[] array = value.toCharArray();

		for (int i = 0; i < array.length; i++) {
			seed = seed * 1103515245 + 12345;
			array[i] ^= (char) (seed >>> 16);
		}

		if (type == long.class) {
			return (long) array[0] << 48 | (long) array[1] << 32 | (long) array[2] << 16 | (long) array[3];
		}

		if (type == int.class) {
			return (int) array[0] << 16 | (int) array[1];
		}

		return new String(array).intern();
	}

	private static String listKey() {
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
				linked = Linkage.keep(1, MethodHandles.lookup().findStatic(Anchors.class, "", bootstrapType()), null);
			} catch (ReflectiveOperationException error) {
				linked = Linkage.keep(1, null, Linkage.failure(error));
			} catch (LinkageError error) {
				linked = Linkage.keep(1, null, error);
			}
		}

		return (MethodHandle) linked.get();
	}

	private static MethodType bootstrapType() {
		Class<?>[] args = new Class<?>[4];
		args[0] = MethodHandles.Lookup.class;
		args[1] = String.class;
		args[2] = Class.class;
		args[3] = String.class;
		return MethodType.methodType(Object.class, args);
	}

	private static String registryKey() {
		Linkage linked = Linkage.cells.get(2);

		if (linked == null) {
			try {
				linked = Linkage.keep(2, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(2, null, error);
			}
		}

		return (String) linked.get();
	}

	public record Anchor(UUID uuid, class_5321<class_1937> dimension, class_243 position, float yaw, float pitch) {
		static final Codec<Anchor> CODEC = RecordCodecBuilder.create(instance -> instance
			.group(
				class_4844.field_25122.fieldOf(uuidKey()).forGetter(Anchor::uuid),
				class_1937.field_25178.fieldOf(dimensionKey()).forGetter(Anchor::dimension),
				class_243.field_38277.fieldOf(positionKey()).forGetter(Anchor::position),
				Codec.FLOAT.optionalFieldOf(yawKey(), 0.0F).forGetter(Anchor::yaw),
				Codec.FLOAT.optionalFieldOf(pitchKey(), 0.0F).forGetter(Anchor::pitch))
			.apply(instance, (uuid, dimension, position, yaw, pitch) -> new Anchor(uuid, dimension, position, yaw, pitch)));

		// Bootstrap that turns an encoded constant into a long, int or string, keyed by class and call name.
		private static Object decode(final MethodHandles.Lookup lookup, final String name, final Class type, final String value) {
			int seed = lookup.lookupClass().getName().hashCode() * 31 + name.hashCode() ^ 0xc22919bc;
			char[] array = value.toCharArray();

			for (int i = 0; i < array.length; i++) {
				seed = seed * 1103515245 + 12345;
				array[i] ^= (char) (seed >>> 16);
			}

			if (type == long.class) {
				return (long) array[0] << 48 | (long) array[1] << 32 | (long) array[2] << 16 | (long) array[3];
			}

			if (type == int.class) {
				return (int) array[0] << 16 | (int) array[1];
			}

			return new String(array).intern();
		}

		private static String uuidKey() {
			Linkage linked = Linkage.cells.get(3);

			if (linked == null) {
				try {
					linked = Linkage.keep(3, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
				} catch (LinkageError error) {
					linked = Linkage.keep(3, null, error);
				}
			}

			return (String) linked.get();
		}

		private static MethodHandle bootstrapHandle() {
			Linkage linked = Linkage.cells.get(4);

			if (linked == null) {
				try {
					linked = Linkage.keep(4, MethodHandles.lookup().findStatic(Anchor.class, "", bootstrapType()), null);
				} catch (ReflectiveOperationException error) {
					linked = Linkage.keep(4, null, Linkage.failure(error));
				} catch (LinkageError error) {
					linked = Linkage.keep(4, null, error);
				}
			}

			return (MethodHandle) linked.get();
		}

		private static MethodType bootstrapType() {
			Class<?>[] args = new Class<?>[4];
			args[0] = MethodHandles.Lookup.class;
			args[1] = String.class;
			args[2] = Class.class;
			args[3] = String.class;
			return MethodType.methodType(Object.class, args);
		}

		private static String dimensionKey() {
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

		private static String positionKey() {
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

		private static String yawKey() {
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

		private static String pitchKey() {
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
	}

	// Caches each resolved constant or handle, or the error that resolving it raised, once per cell.
	private static final class Linkage {
		static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(9);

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
			if (this.error != null) {
				throw this.error;
			}

			return this.value;
		}

		static Object site(MethodHandle bootstrap, Object... args) {
			try {
				Object made = bootstrap.invokeWithArguments(args);

				if (!(made instanceof CallSite)) {
					throw new ClassCastException();
				}

				if (!((CallSite) made).getTarget().type().equals(args[2])) {
					throw new WrongMethodTypeException();
				}

				return made;
			} catch (Error error) {
				throw error;
			} catch (Throwable thrown) {
				throw new BootstrapMethodError(thrown);
			}
		}

		static Object constant(MethodHandle bootstrap, Object... args) {
			try {
				if (bootstrap.type().parameterCount() < 2 || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class) {
					throw new BootstrapMethodError();
				}

				return MethodHandles.identity((Class<?>) args[2]).invoke(bootstrap.invokeWithArguments(args));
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

		@SuppressWarnings("unchecked")
		static <T extends Throwable> RuntimeException pass(Throwable thrown) throws T {
			throw (T) thrown;
		}
	}
}
