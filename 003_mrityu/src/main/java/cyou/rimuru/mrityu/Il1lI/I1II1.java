package cyou.rimuru.mrityu.Il1lI;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.concurrent.atomic.AtomicReferenceArray;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public record I1II1(int id, float power, int count, boolean enabled, float scale, float x, float y)
		implements class_8710 {
	public static final class_8710.class_9154<I1II1> do__6 = new class_8710.class_9154(
			class_2960.method_60655(typeId(), codecId()));
	public static final class_9139<class_9129, I1II1> do__7 = class_8710.method_56484((instance, buffer) -> {
		instance.encode(buffer);
	}, buffer -> decode((class_9129) buffer));

	private static I1II1 decode(class_9129 buf) {
		return new I1II1(buf.method_10816(), buf.readFloat(), buf.method_10816(), buf.readBoolean(), buf.readFloat(),
				buf.readFloat(), buf.readFloat());
	}

	private void encode(class_9129 buf) {
		buf.method_10804(id);
		buf.method_52941(power);
		buf.method_10804(Math.max(0, count));
		buf.method_52964(enabled);
		buf.method_52941(scale);
		buf.method_52941(x);
		buf.method_52941(y);
	}

	// Accessors under the names the client reads; the components keep their own names.
	public int do__3() { return id; }
	public float do__4() { return power; }
	public int if_() { return count; }
	public boolean do__5() { return enabled; }
	public float if__2() { return scale; }
	public float for_() { return x; }
	public float int_() { return y; }

	public class_8710.class_9154<? extends class_8710> method_56479() {
		return do__6;
	}

	public int id() {
		return id;
	}

	public float power() {
		return power;
	}

	public boolean enabled() {
		return enabled;
	}

	// Decodes an obfuscated constant with a key derived from the calling class and the constant's name.
	private static Object bootstrap(java.lang.invoke.MethodHandles.Lookup caller, String name, Class type,
			String input) {
		int scrambleCode = caller.lookupClass().getName().hashCode() * 31 + name.hashCode() ^ 0xf50d4424;
		char[] buffer = input.toCharArray();
		for (int i = 0; i < buffer.length; i++) {
			scrambleCode = scrambleCode * 1103515245 + 12345;
			buffer[i] ^= scrambleCode >>> 16;
		}
		if (type == long.class)
			return ((long) buffer[0]) << 48 | ((long) buffer[1]) << 32 | ((long) buffer[2]) << 16 | ((long) buffer[3]);
		if (type == int.class)
			return (int) buffer[0] << 16 | buffer[1];
		return new String(buffer).intern();
	}

	private static String typeId() {
		Linkage linked = Linkage.cells.get(0);
		if (linked == null)
			try {
				linked = Linkage.keep(0,
						Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(0, null, error);
			}
		return (String) linked.get();
	}

	private static MethodHandle bootstrapHandle() {
		Linkage linked = Linkage.cells.get(1);
		if (linked == null)
			try {
				linked = Linkage.keep(1, MethodHandles.lookup().findStatic(I1II1.class, "", bootstrapType()), null);
			} catch (ReflectiveOperationException error) {
				linked = Linkage.keep(1, null, Linkage.failure(error));
			} catch (LinkageError error) {
				linked = Linkage.keep(1, null, error);
			}
		return (MethodHandle) linked.get();
	}

	private static MethodType bootstrapType() {
		Class<?>[] ptypes = { MethodHandles.Lookup.class, String.class, Class.class, String.class };
		return MethodType.methodType(Object.class, ptypes);
	}

	private static String codecId() {
		Linkage linked = Linkage.cells.get(2);
		if (linked == null)
			try {
				linked = Linkage.keep(2,
						Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(2, null, error);
			}
		return (String) linked.get();
	}

	// Caches each resolved constant, or the error that stopped its resolution, in a fixed slot.
	private static final class Linkage {
		static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(3);

		final Object value;
		final LinkageError error;

		Linkage(Object value, LinkageError error) {
			this.value = value;
			this.error = error;
		}

		Object get() {
			if (this.error != null)
				throw this.error;
			return this.value;
		}

		static Linkage keep(int slot, Object value, LinkageError error) {
			Linkage linked = new Linkage(value, error);
			cells.compareAndSet(slot, null, linked);
			return cells.get(slot);
		}

		static Object site(MethodHandle bootstrap, Object... ops) {
			try {
				Object result = bootstrap.invokeWithArguments(ops);
				if (!(result instanceof CallSite))
					throw new ClassCastException();
				CallSite site = (CallSite) result;
				if (!site.getTarget().type().equals(ops[2]))
					throw new WrongMethodTypeException();
				return result;
			} catch (Error error) {
				throw error;
			} catch (Throwable ex) {
				throw new BootstrapMethodError(ex);
			}
		}

		static Object constant(MethodHandle bootstrap, Object... ops) {
			try {
				if (bootstrap.type().parameterCount() >= 2 && bootstrap.type().parameterType(0) == MethodHandles.Lookup.class)
					return MethodHandles.identity((Class) ops[2]).invoke(bootstrap.invokeWithArguments(ops));
				throw new BootstrapMethodError();
			} catch (Error error) {
				throw error;
			} catch (Throwable ex) {
				throw new BootstrapMethodError(ex);
			}
		}

		static LinkageError failure(ReflectiveOperationException ex) {
			if (ex.getCause() instanceof LinkageError)
				return (LinkageError) ex.getCause();
			LinkageError error = new IncompatibleClassChangeError(ex.getMessage());
			if (ex instanceof IllegalAccessException)
				error = new IllegalAccessError(ex.getMessage());
			if (ex instanceof NoSuchMethodException)
				error = new NoSuchMethodError(ex.getMessage());
			if (ex instanceof NoSuchFieldException)
				error = new NoSuchFieldError(ex.getMessage());
			error.initCause(ex.getCause() == null ? ex : ex.getCause());
			return error;
		}

		static <T extends Throwable> RuntimeException pass(Throwable ex) throws T {
			throw (T) ex;
		}
	}
}
