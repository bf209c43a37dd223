package cyou.rimuru.mrityu.Il1lI;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.concurrent.atomic.AtomicReferenceArray;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;

public record I1lI1(int first, int second, int third, int fourth, int fifth, int sixth, int[] seventh, int[] eighth) implements CustomPacketPayload {
	public static final int KIND_0 = 0;
	public static final int KIND_1 = 1;
	public static final int KIND_2 = 2;
	public static final int KIND_3 = 3;
	public static final int KIND_4 = 4;
	public static final CustomPacketPayload.Type < I1lI1 > TYPE = new CustomPacketPayload.Type < > ( Identifier.fromNamespaceAndPath(namespace(), path()));
	public static final StreamCodec < RegistryFriendlyByteBuf, I1lI1 > CODEC = CustomPacketPayload.codec(( object, buffer ) -> (((I1lI1) object).write((RegistryFriendlyByteBuf) (buffer))), buffer -> read((RegistryFriendlyByteBuf) (buffer)));

	public I1lI1(final int first, final int second, final int third, final int fourth, final int fifth, final int sixth, final int[] seventh, final int[] eighth) {
		this.first = first;
		this.second = second;
		this.third = third;
		this.fourth = fourth;
		this.fifth = fifth;
		this.sixth = sixth;
		this.seventh = seventh;
		this.eighth = eighth;
	}

	private static I1lI1 read(final RegistryFriendlyByteBuf buf) {
		final var first = buf.readVarInt();
		final var second = buf.readByte();
		final var third = buf.readInt();
		final var fourth = buf.readVarInt();
		final var fifth = buf.readVarInt() - 1;
		final var sixth = buf.readByte();
		final var len0 = Math.min(buf.readVarInt(), 64);
		final var seventh = new int[len0];
		for (int i = 0; i < len0; i++) {
			seventh[i] = buf.readVarInt();
		}
		final var len1 = Math.min(buf.readVarInt(), 256);
		final var eighth = new int[len1];
		for (int i = 0; i < len1; i++) {
			eighth[i] = buf.readInt();
		}
		return new I1lI1(first, second, third, fourth, fifth, sixth, seventh, eighth);
	}

	private void write(final RegistryFriendlyByteBuf buf) {
		buf.writeVarInt(this.first);
		buf.writeByte(this.second);
		buf.writeInt(this.third);
		buf.writeVarInt(this.fourth);
		buf.writeVarInt(this.fifth + 1);
		buf.writeByte(this.sixth);
		buf.writeVarInt(this.seventh.length);
		for (final int s : this.seventh) {
			buf.writeVarInt(s);
		}
		buf.writeVarInt(this.eighth.length);
		for (final int b : this.eighth) {
			buf.writeInt(b);
		}
	}

	@Override
	public CustomPacketPayload.Type < ? extends CustomPacketPayload > type() {
		return TYPE;
	}

	public int first() {
		return this.first;
	}

	public int second() {
		return this.second;
	}

	public int third() {
		return this.third;
	}

	public int fourth() {
		return this.fourth;
	}

	public int fifth() {
		return this.fifth;
	}

	public int sixth() {
		return this.sixth;
	}

	public int[] seventh() {
		return this.seventh;
	}

	public int[] eighth() {
		return this.eighth;
	}

	// Decodes an encoded constant, keyed by the calling class and the given name.
	private static Object bootstrap(final MethodHandles.Lookup lookup, final String name, final Class type, final String encoded) {
		int key = lookup.lookupClass().getName().hashCode() * 31 + name.hashCode() ^ (0x59acdaf9);
		final char[] chars = encoded.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			key = key * 1103515245 + 12345;
			chars[i] ^= key >>> 16;
		}
		if (type == long.class) {
			return (long) chars[0] << 48 | (long) chars[1] << 32 | (long) chars[2] << 16 | chars[3];
		} else if (type == int.class) {
			return chars[0] << 16 | chars[1];
		} else {
			return new String(chars).intern();
		}
	}

	private static String namespace() {
		cyou.rimuru.mrityu.Il1lI.I1lI1.Linkage value = cyou.rimuru.mrityu.Il1lI.I1lI1.Linkage.cells.get(0);
		if (value == null) {
			try {
				value = cyou.rimuru.mrityu.Il1lI.I1lI1.Linkage.keep(0, cyou.rimuru.mrityu.Il1lI.I1lI1.Linkage.constant((MethodHandle) bootstrapHandle(), (MethodHandles.Lookup) MethodHandles.lookup(), "", String.class, ""), null);
			} catch (final LinkageError error) {
				value = cyou.rimuru.mrityu.Il1lI.I1lI1.Linkage.keep(0, null, error);
			}
		}
		return (String) value.get();
	}

	private static MethodHandle bootstrapHandle() {
		Linkage value = Linkage.cells.get(1);
		if (value == null) {
			try {
				value = Linkage.keep(1, MethodHandles.lookup().findStatic(I1lI1.class, "", bootstrapType()), null);
			} catch (final ReflectiveOperationException e) {
				value = Linkage.keep(1, null, Linkage.failure(e));
			} catch (final LinkageError error) {
				value = Linkage.keep(1, null, error);
			}
		}
		return (MethodHandle) value.get();
	}

	private static MethodType bootstrapType() {
		Class<?> [] parameters = {
			MethodHandles.Lookup.class,
			String.class,
			Class.class,
			String.class
		};
		return MethodType.methodType(Object.class, parameters);
	}

	private static String path() {
		cyou.rimuru.mrityu.Il1lI.I1lI1.Linkage value = cyou.rimuru.mrityu.Il1lI.I1lI1.Linkage.cells.get(2);
		if (value == null) {
			try {
				value = cyou.rimuru.mrityu.Il1lI.I1lI1.Linkage.keep(2, cyou.rimuru.mrityu.Il1lI.I1lI1.Linkage.constant((MethodHandle) bootstrapHandle(), (MethodHandles.Lookup) MethodHandles.lookup(), "", String.class, ""), null);
			} catch (final LinkageError error) {
				value = cyou.rimuru.mrityu.Il1lI.I1lI1.Linkage.keep(2, null, error);
			}
		}
		return (String) value.get();
	}
	// Per-slot cache of a resolved value or the linkage error raised while resolving it.
	private static final class Linkage {
		static final AtomicReferenceArray < cyou.rimuru.mrityu.Il1lI.I1lI1.Linkage > cells = new AtomicReferenceArray < > (3);
		final Object value;
		final LinkageError error;
		Linkage(final Object value, final LinkageError error) {
			super();
			this.value = value;
			this.error = error;
		}
		static cyou.rimuru.mrityu.Il1lI.I1lI1.Linkage keep(final int i, final Object value, final LinkageError error) {
			cyou.rimuru.mrityu.Il1lI.I1lI1.Linkage.cells.compareAndSet(i, null, new cyou.rimuru.mrityu.Il1lI.I1lI1.Linkage(value, error));
			return cyou.rimuru.mrityu.Il1lI.I1lI1.Linkage.cells.get(i);
		}
		Object get() {
			if (this.error != null) throw this.error;
			return this.value;
		}
		static Object site(final MethodHandle bootstrap, final Object... args) {
			try {
				Object result = bootstrap.invokeWithArguments(args);
				if (!(result instanceof CallSite)) throw new ClassCastException();
				if (!(((CallSite) result).getTarget().type().equals(args[2]))) throw new WrongMethodTypeException();
				return result;
			} catch (final Error error) {
				throw error;
			} catch (final Throwable e) {
				throw new BootstrapMethodError(e);
			}
		}
		static Object constant(final MethodHandle bootstrap, final Object... args) {
			try {
				if (bootstrap.type().parameterCount() < 2 || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class) throw new BootstrapMethodError();
				return MethodHandles.identity((Class) args[2]).invoke(bootstrap.invokeWithArguments(args));
			} catch (final Error error) {
				throw error;
			} catch (final Throwable e) {
				throw new BootstrapMethodError(e);
			}
		}
		static LinkageError failure(final ReflectiveOperationException e) {
			if (e.getCause() instanceof LinkageError) return (LinkageError) e.getCause();
			LinkageError error = new IncompatibleClassChangeError(e.getMessage());
			if (e instanceof IllegalAccessException) error = new IllegalAccessError(e.getMessage());
			if (e instanceof NoSuchMethodException) error = new NoSuchMethodError(e.getMessage());
			if (e instanceof NoSuchFieldException) error = new NoSuchFieldError(e.getMessage());
			error.initCause(e.getCause() == null ? e : e.getCause());
			return error;
		}
		@SuppressWarnings("unchecked")
		static < T extends Throwable > RuntimeException pass(final Throwable t) throws T {
			throw (T) t;
		}
	}
}
