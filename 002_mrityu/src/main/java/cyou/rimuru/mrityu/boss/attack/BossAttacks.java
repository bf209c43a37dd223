package cyou.rimuru.mrityu.boss.attack;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.List;
import java.util.concurrent.atomic.AtomicReferenceArray;

import net.minecraft.class_243;
import net.minecraft.class_3218;

public final class BossAttacks {
	public static final int INT_0 = intConstant0();
	public static final String STRING_1 = stringConstant1();
	public static final int INT_2 = intConstant2();
	public static final int INT_3 = intConstant3();
	public static final String STRING_4 = stringConstant4();
	public static final String STRING_5 = stringConstant5();
	public static final int INT_6 = intConstant6();

	private BossAttacks() {
	}

	public static void register(IlIl registry) {
		registry.do__6(IlII.do__21(IlII.IllI.new_, 74, stringConstant10()).do__2(stringConstant8(), stringConstant9())
				.do__3(stringConstant7()).do__4(0).if_(120).try__2(3));
		registry.do__6(IlII.do__21(IlII.IllI.new_, 75, stringConstant14()).do__2(stringConstant12(), stringConstant13())
				.do__3(stringConstant11()).do__4(0).if_(260).try__2(3));
		registry.do__6(IlII.do__21(IlII.IllI.new_, 73, stringConstant19()).do__2(stringConstant17(), stringConstant18())
				.do__3(stringConstant16()).do__4(12).if_(40)
				.do__5(IIII.do_(-12).do__4())
				.do__12(30, 6, context -> createPath(context.do__3()[0], context.do_(), 4, 2), 16.0F, 0.5, 0)
				.do__13(30, context -> new cyou.rimuru.mrityu.Il1lI.IIIl.IIII(
						cyou.rimuru.mrityu.Il1lI.IIII.do__2(context.do__3()[0].field_1352,
								context.do__3()[0].field_1350, 4, 2),
						1))
				.if__2()
				.do__11(30, 6,
						new II1l.IIlI(0, class_243.field_1353, 5.0, 5.0,
								5.0, 0.0, class_243.field_1353), 16.0F, 0.5, 0)
				.if__3(stringConstant15())
				.try__2(2));
	}

	private static II1l createPath(class_243 origin, class_3218 world, int rangeX, int rangeZ) {
		List points = cyou.rimuru.mrityu.Il1lI.IIII.do__2(origin.field_1352, origin.field_1350, rangeX, rangeZ);
		int[] values = new int[points.size()];

		for (int index = 0; index < points.size(); index++) {
			values[index] = cyou.rimuru.mrityu.Il1lI.IIll.do__12(world,
					(cyou.rimuru.mrityu.Il1lI.IIII.IIII_2) points.get(index));
		}

		return new II1l.IIll(points, values, 1.0, 4.0);
	}

	// Decodes an encoded constant, keyed by the lookup class and the constant's name.
	private static Object MSR(MethodHandles.Lookup lookup, String name, Class type, String encoded) {
		int seed = lookup.lookupClass().getName().hashCode() * 31 + name.hashCode() ^ 0xf4f2bd3c;
		char[] chars = encoded.toCharArray();
		for (int index = 0; index < chars.length; index++) {
			seed = seed * 1103515245 + 12345;
			chars[index] ^= seed >>> 16;
		}

		if (type == long.class) {
			return ((long) chars[0] << 48) | ((long) chars[1] << 32) | ((long) chars[2] << 16) | (long) chars[3];
		} else if (type == int.class) {
			return chars[0] << 16 | chars[1];
		}

		return new String(chars).intern();
	}

	private static int intConstant0() {
		Linkage linked = Linkage.cells.get(0);
		if (linked == null) {
			try {
				linked = Linkage.keep(0, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(),
						"", int.class, ""), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(0, null, error);
			}
		}
		return (Integer) linked.get();
	}

	private static MethodHandle bootstrapHandle() {
		Linkage linked = Linkage.cells.get(1);
		if (linked == null) {
			try {
				linked = Linkage.keep(1,
						MethodHandles.lookup().findStatic(BossAttacks.class, "", bootstrapType()),
						null);
			} catch (ReflectiveOperationException error) {
				linked = Linkage.keep(1, null, Linkage.failure(error));
			} catch (LinkageError error) {
				linked = Linkage.keep(1, null, error);
			}
		}
		return (MethodHandle) linked.get();
	}

	private static MethodType bootstrapType() {
		Class<?>[] parameters = new Class<?>[4];
		parameters[0] = MethodHandles.Lookup.class;
		parameters[1] = String.class;
		parameters[2] = Class.class;
		parameters[3] = String.class;
		return MethodType.methodType(Object.class, parameters);
	}

	private static String stringConstant1() {
		Linkage linked = Linkage.cells.get(2);
		if (linked == null) {
			try {
				linked = Linkage.keep(2, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(),
						"", String.class,
						""), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(2, null, error);
			}
		}
		return (String) linked.get();
	}

	private static int intConstant2() {
		Linkage linked = Linkage.cells.get(3);
		if (linked == null) {
			try {
				linked = Linkage.keep(3,
						Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "",
								int.class, ""),
						null);
			} catch (LinkageError error) {
				linked = Linkage.keep(3, null, error);
			}
		}
		return (Integer) linked.get();
	}

	private static int intConstant3() {
		Linkage linked = Linkage.cells.get(4);
		if (linked == null) {
			try {
				linked = Linkage.keep(4,
						Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "",
								int.class, ""),
						null);
			} catch (LinkageError error) {
				linked = Linkage.keep(4, null, error);
			}
		}
		return (Integer) linked.get();
	}

	private static String stringConstant4() {
		Linkage linked = Linkage.cells.get(5);
		if (linked == null) {
			try {
				linked = Linkage.keep(5,
						Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "",
								String.class, ""),
						null);
			} catch (LinkageError error) {
				linked = Linkage.keep(5, null, error);
			}
		}
		return (String) linked.get();
	}

	private static String stringConstant5() {
		Linkage linked = Linkage.cells.get(6);
		if (linked == null) {
			try {
				linked = Linkage.keep(6,
						Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "",
								String.class, ""),
						null);
			} catch (LinkageError error) {
				linked = Linkage.keep(6, null, error);
			}
		}
		return (String) linked.get();
	}

	private static int intConstant6() {
		Linkage linked = Linkage.cells.get(7);
		if (linked == null) {
			try {
				linked = Linkage.keep(7,
						Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "",
								int.class, ""),
						null);
			} catch (LinkageError error) {
				linked = Linkage.keep(7, null, error);
			}
		}
		return (Integer) linked.get();
	}

	private static String stringConstant7() {
		Linkage linked = Linkage.cells.get(8);
		if (linked == null) {
			try {
				linked = Linkage.keep(8,
						Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "",
								String.class, ""),
						null);
			} catch (LinkageError error) {
				linked = Linkage.keep(8, null, error);
			}
		}
		return (String) linked.get();
	}

	private static String stringConstant8() {
		Linkage linked = Linkage.cells.get(9);
		if (linked == null) {
			try {
				linked = Linkage.keep(9,
						Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "",
								String.class, ""),
						null);
			} catch (LinkageError error) {
				linked = Linkage.keep(9, null, error);
			}
		}
		return (String) linked.get();
	}

	private static String stringConstant9() {
		Linkage linked = Linkage.cells.get(10);
		if (linked == null) {
			try {
				linked = Linkage.keep(10,
						Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "",
								String.class, ""),
						null);
			} catch (LinkageError error) {
				linked = Linkage.keep(10, null, error);
			}
		}
		return (String) linked.get();
	}

	private static String stringConstant10() {
		Linkage linked = Linkage.cells.get(11);
		if (linked == null) {
			try {
				linked = Linkage.keep(11,
						Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "",
								String.class, ""),
						null);
			} catch (LinkageError error) {
				linked = Linkage.keep(11, null, error);
			}
		}
		return (String) linked.get();
	}

	private static String stringConstant11() {
		Linkage linked = Linkage.cells.get(12);
		if (linked == null) {
			try {
				linked = Linkage.keep(12,
						Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "",
								String.class, ""),
						null);
			} catch (LinkageError error) {
				linked = Linkage.keep(12, null, error);
			}
		}
		return (String) linked.get();
	}

	private static String stringConstant12() {
		Linkage linked = Linkage.cells.get(13);
		if (linked == null) {
			try {
				linked = Linkage.keep(13,
						Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "",
								String.class, ""),
						null);
			} catch (LinkageError error) {
				linked = Linkage.keep(13, null, error);
			}
		}
		return (String) linked.get();
	}

	private static String stringConstant13() {
		Linkage linked = Linkage.cells.get(14);
		if (linked == null) {
			try {
				linked = Linkage.keep(14,
						Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "",
								String.class, ""),
						null);
			} catch (LinkageError error) {
				linked = Linkage.keep(14, null, error);
			}
		}
		return (String) linked.get();
	}

	private static String stringConstant14() {
		Linkage linked = Linkage.cells.get(15);
		if (linked == null) {
			try {
				linked = Linkage.keep(15,
						Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "",
								String.class, ""),
						null);
			} catch (LinkageError error) {
				linked = Linkage.keep(15, null, error);
			}
		}
		return (String) linked.get();
	}

	private static String stringConstant15() {
		Linkage linked = Linkage.cells.get(16);
		if (linked == null) {
			try {
				linked = Linkage.keep(16,
						Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "",
								String.class, ""),
						null);
			} catch (LinkageError error) {
				linked = Linkage.keep(16, null, error);
			}
		}
		return (String) linked.get();
	}

	private static String stringConstant16() {
		Linkage linked = Linkage.cells.get(17);
		if (linked == null) {
			try {
				linked = Linkage.keep(17,
						Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "",
								String.class, ""),
						null);
			} catch (LinkageError error) {
				linked = Linkage.keep(17, null, error);
			}
		}
		return (String) linked.get();
	}

	private static String stringConstant17() {
		Linkage linked = Linkage.cells.get(18);
		if (linked == null) {
			try {
				linked = Linkage.keep(18,
						Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "",
								String.class, ""),
						null);
			} catch (LinkageError error) {
				linked = Linkage.keep(18, null, error);
			}
		}
		return (String) linked.get();
	}

	private static String stringConstant18() {
		Linkage linked = Linkage.cells.get(19);
		if (linked == null) {
			try {
				linked = Linkage.keep(19,
						Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "",
								String.class, ""),
						null);
			} catch (LinkageError error) {
				linked = Linkage.keep(19, null, error);
			}
		}
		return (String) linked.get();
	}

	private static String stringConstant19() {
		Linkage linked = Linkage.cells.get(20);
		if (linked == null) {
			try {
				linked = Linkage.keep(20,
						Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "",
								String.class, ""),
						null);
			} catch (LinkageError error) {
				linked = Linkage.keep(20, null, error);
			}
		}
		return (String) linked.get();
	}

	private static final class Linkage {
		static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<Linkage>(21);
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
			if (error != null) { throw error; }
			return value;
		}

		static Object site(MethodHandle bootstrap,
				Object... arguments) {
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

		static Object constant(MethodHandle bootstrap,
				Object... arguments) {
			try {
				if (bootstrap.type().parameterCount() < 2
						|| bootstrap.type().parameterType(0) != MethodHandles.Lookup.class) {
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
}
