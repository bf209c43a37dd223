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

public record I1lII(int first, int second, int third, int fourth) implements CustomPacketPayload {
	public static final CustomPacketPayload.Type < I1lII > TYPE = new CustomPacketPayload.Type < > ( Identifier.fromNamespaceAndPath(namespace(), path()));
	public static final StreamCodec < RegistryFriendlyByteBuf, I1lII > CODEC = CustomPacketPayload.codec(( object, buffer ) -> (((I1lII) object).write((RegistryFriendlyByteBuf) (buffer))), buffer -> read((RegistryFriendlyByteBuf) (buffer)));

	private static I1lII read(final RegistryFriendlyByteBuf buf) {
		return new I1lII(buf.readVarInt(), buf.readVarInt(), buf.readVarInt(), buf.readVarInt());
	}

	private void write(final RegistryFriendlyByteBuf buf) {
		buf.writeVarInt(this.first);
		buf.writeVarInt(this.second);
		buf.writeVarInt(this.third);
		buf.writeVarInt(this.fourth);
	}

	@Override
	public CustomPacketPayload.Type < ? extends CustomPacketPayload > type() {
		return TYPE;
	}

	public int first() {
		return this.first;
	}

	// Decodes an encoded constant, keyed by the calling class and the given name.
	private static Object bootstrap(final MethodHandles.Lookup lookup, final String name, final Class type, final String encoded) {
		int key = lookup.lookupClass().getName().hashCode() * 31 + name.hashCode() ^ (0x9c25a2e6);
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
		cyou.rimuru.mrityu.Il1lI.I1lII.Linkage value = cyou.rimuru.mrityu.Il1lI.I1lII.Linkage.cells.get(0);
		if (value == null) {
			try {
				value = cyou.rimuru.mrityu.Il1lI.I1lII.Linkage.keep(0, cyou.rimuru.mrityu.Il1lI.I1lII.Linkage.constant((MethodHandle) bootstrapHandle(), (MethodHandles.Lookup) MethodHandles.lookup(), "", String.class, ""), null);
			} catch (final LinkageError error) {
				value = cyou.rimuru.mrityu.Il1lI.I1lII.Linkage.keep(0, null, error);
			}
		}
		return (String) value.get();
	}

	private static MethodHandle bootstrapHandle() {
		Linkage value = Linkage.cells.get(1);
		if (value == null) {
			try {
				value = Linkage.keep(1, MethodHandles.lookup().findStatic(I1lII.class, "", bootstrapType()), null);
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
		cyou.rimuru.mrityu.Il1lI.I1lII.Linkage value = cyou.rimuru.mrityu.Il1lI.I1lII.Linkage.cells.get(2);
		if (value == null) {
			try {
				value = cyou.rimuru.mrityu.Il1lI.I1lII.Linkage.keep(2, cyou.rimuru.mrityu.Il1lI.I1lII.Linkage.constant((MethodHandle) bootstrapHandle(), (MethodHandles.Lookup) MethodHandles.lookup(), "", String.class, ""), null);
			} catch (final LinkageError error) {
				value = cyou.rimuru.mrityu.Il1lI.I1lII.Linkage.keep(2, null, error);
			}
		}
		return (String) value.get();
	}
	// Per-slot cache of a resolved value or the linkage error raised while resolving it.
	private static final class Linkage {
		static final AtomicReferenceArray < cyou.rimuru.mrityu.Il1lI.I1lII.Linkage > cells = new AtomicReferenceArray < > (3);
		final Object value;
		final LinkageError error;
		Linkage(final Object value, final LinkageError error) {
			super();
			this.value = value;
			this.error = error;
		}
		static cyou.rimuru.mrityu.Il1lI.I1lII.Linkage keep(final int i, final Object value, final LinkageError error) {
			cyou.rimuru.mrityu.Il1lI.I1lII.Linkage.cells.compareAndSet(i, null, new cyou.rimuru.mrityu.Il1lI.I1lII.Linkage(value, error));
			return cyou.rimuru.mrityu.Il1lI.I1lII.Linkage.cells.get(i);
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
