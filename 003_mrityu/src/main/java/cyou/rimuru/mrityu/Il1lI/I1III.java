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

public record I1III(int caseValue, int charValue, int elseValue, int enumValue, double x, double y, double z,
		int[] first, int[] second) implements class_8710 {
	public static final int MODE_0 = 0;
	public static final int MODE_1 = 1;
	public static final int MODE_2 = 2;
	public static final int MODE_3 = 3;
	public static final int MODE_4 = 4;
	public static final int MODE_5 = 5;
	public static final int MODE_7 = 7;
	public static final class_8710.class_9154<I1III> do__4 = new class_8710.class_9154(
			class_2960.method_60655(typeId(), codecId()));
	public static final class_9139<class_9129, I1III> do__5 = class_8710.method_56484((instance, buffer) -> {
		instance.encode(buffer);
	}, buffer -> decode((class_9129) buffer));
	private static final int MAX_ENTRIES = 8192;

	public I1III(int caseValue, int charValue, int elseValue, int enumValue, double x, double y, double z, int[] first,
			int[] second) {
		this.caseValue = caseValue;
		this.charValue = charValue;
		this.elseValue = elseValue;
		this.enumValue = enumValue;
		this.x = x;
		this.y = y;
		this.z = z;
		this.first = first;
		this.second = second;
	}

	private static I1III decode(class_9129 buf) {
		int caseValue = buf.method_10816();
		int charValue = buf.method_10816();
		byte elseValue = buf.readByte();
		int enumValue = buf.method_10816();
		double x = buf.readDouble();
		double y = buf.readDouble();
		double z = buf.readDouble();
		int[] first = readArray(buf);
		int[] second = readArray(buf);
		return new I1III(caseValue, charValue, elseValue, enumValue, x, y, z, first, second);
	}

	private static int[] readArray(class_9129 buf) {
		int[] is = new int[Math.min(buf.method_10816(), 8192)];
		for (int i = 0; i < is.length; i++)
			is[i] = buf.method_10816();
		return is;
	}

	private void encode(class_9129 buf) {
		buf.method_10804(this.caseValue);
		buf.method_10804(this.charValue);
		buf.method_52997(this.elseValue);
		buf.method_10804(this.enumValue);
		buf.method_52940(this.x);
		buf.method_52940(this.y);
		buf.method_52940(this.z);
		buf.method_10804(Math.min(this.first.length, 8192));
		for (int i = 0; i < Math.min(this.first.length, 8192); i++)
			buf.method_10804(this.first[i]);
		buf.method_10804(Math.min(this.second.length, 8192));
		for (int i = 0; i < Math.min(this.second.length, 8192); i++)
			buf.method_10804(this.second[i]);
	}

	public class_8710.class_9154<? extends class_8710> method_56479() {
		return do__4;
	}

	public int caseValue() {
		return caseValue;
	}

	public int charValue() {
		return charValue;
	}

	public int elseValue() {
		return elseValue;
	}

	public int enumValue() {
		return enumValue;
	}

	public double x() {
		return x;
	}

	public double y() {
		return y;
	}

	public double z() {
		return z;
	}

	public int[] first() {
		return first;
	}

	public int[] second() {
		return second;
	}

	// Decodes an obfuscated constant with a key derived from the calling class and the constant's name.
	private static Object bootstrap(java.lang.invoke.MethodHandles.Lookup caller, String name, Class type,
			String input) {
		int scrambleCode = caller.lookupClass().getName().hashCode() * 31 + name.hashCode() ^ 0x265fc7e1;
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
				linked = Linkage.keep(1, MethodHandles.lookup().findStatic(I1III.class, "", bootstrapType()), null);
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
