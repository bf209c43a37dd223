package cyou.rimuru.mrityu.boss.attack;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.List;
import java.util.concurrent.atomic.AtomicReferenceArray;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.phys.Vec3;

/**
 * Defines the attack patterns for the boss.
 */
public final class BossAttacks {

	private BossAttacks() {
	}

	/**
	 * Registers the boss attacks into the bundle.
	 * 
	 * @param bundle The attack bundle to populate.
	 */
	public static void addAttacks(IlIl bundle) {
		bundle.do__6(IlII.do__21(IlII.IllI.new_, 74, stringConstant10())
				.do__2(stringConstant8(), stringConstant9())
				.do__3(stringConstant7())
				.do__4(0).if_(120)
				.try__2(3));

		bundle.do__6(IlII.do__21(IlII.IllI.new_, 75, stringConstant14())
				.do__2(stringConstant12(), stringConstant13())
				.do__3(stringConstant11())
				.do__4(0).if_(260)
				.try__2(3));

		bundle.do__6(IlII.do__21(IlII.IllI.new_, 73, stringConstant19())
				.do__2(stringConstant17(), stringConstant18())
				.do__3(stringConstant16())
				.do__4(12).if_(40)
				.do__5(IIII.do_(-12).do__4())
				.do__12(30, 6, ctx -> createPattern(ctx.do__3()[0], ctx.do_(), 4, 2), 16.0f, 0.5, 0)
				.do__13(30, ctx -> new cyou.rimuru.mrityu.Il1lI.IIIl.IIII(
						cyou.rimuru.mrityu.Il1lI.IIII.do__2(ctx.do__3()[0].x, ctx.do__3()[0].z, 4, 2),
						1))
				.if__2()
				.do__11(30, 6, new II1l.IIlI(0, Vec3.ZERO, 5.0, 5.0, 5.0, 0.0, Vec3.ZERO), 16.0f, 0.5, 0)
				.if__3(stringConstant15())
				.try__2(2));
	}

	/**
	 * Builds the points around the center and pairs each of them with the
	 * value the level gives for it.
	 * 
	 * @param   center central coordinates
	 * @param   level  level the points lie in
	 * @param   count  first argument passed on to the point builder
	 * @param   step   second argument passed on to the point builder
	 * @return         the points together with their values
	 */
	private static II1l createPattern(Vec3 center, ServerLevel level, int count, int step) {
		List<cyou.rimuru.mrityu.Il1lI.IIII.IIII_2> points = cyou.rimuru.mrityu.Il1lI.IIII.do__2(center.x, center.z,
				count, step);
		int[] targetIds = new int[points.size()];
		for (int i = 0; i < points.size(); i++) {
			targetIds[i] = cyou.rimuru.mrityu.Il1lI.IIll.do__12(level, points.get(i));
		}
		
		return new II1l.IIll(points, targetIds, 1.0, 4.0);
	}

	public static final int INT_0 = intConstant0();

	public static final String STRING_1 = stringConstant1();

	public static final int INT_2 = intConstant2();

	public static final int INT_3 = intConstant3();

	public static final String STRING_4 = stringConstant4();

	public static final String STRING_5 = stringConstant5();

	public static final int INT_6 = intConstant6();

	private static Object yGx(MethodHandles.Lookup lookup, String name, Class type, String encoded) {
		int i;
		i = lookup.lookupClass().getName().hashCode() * 31 + name.hashCode() ^ 0xd50db6ad;
		char[] chars = encoded.toCharArray();
		for (int i2 = 0; i2 < chars.length; ++i2) {
			i = i * 1103515245 + 12345;
			chars[i2] ^= i >>> 16;
		}
		if (type == long.class) {
			return (long) chars[0] << 48 | (long) chars[1] << 32 | (long) chars[2] << 16 | chars[3];
		}
		if (type == int.class) {
			return chars[0] << 16 | chars[1];
		}
		return new String(chars).intern();
	}

	private static final class Linkage {
		static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<Linkage>(21);

		final Object value;
		final LinkageError error;

		Linkage(Object value, LinkageError error) {
			this.value = value;
			this.error = error;
		}

		static Linkage keep(int index, Object value, LinkageError error) {
			cells.compareAndSet(index, null, new Linkage(value, error));
			return cells.get(index);
		}

		Object get() {
			if (error != null) {
				throw error;
			}
			return value;
		}

		static Object site(MethodHandle bootstrap, Object... arguments) {
			try {
				Object site = bootstrap.invokeWithArguments(arguments);
				if (!(site instanceof CallSite)) {
					throw new ClassCastException();
				}
				if (!((CallSite) site).getTarget().type().equals(arguments[2])) {
					throw new WrongMethodTypeException();
				}
				return site;
			} catch (Error e) {
				throw e;
			} catch (Throwable t) {
				throw new BootstrapMethodError(t);
			}
		}

		static Object constant(MethodHandle bootstrap, Object... arguments) {
			try {
				if (bootstrap.type().parameterCount() < 2
						|| bootstrap.type().parameterType(0) != MethodHandles.Lookup.class) {
					throw new BootstrapMethodError();
				}
				return MethodHandles.identity((Class<?>) arguments[2])
						.invoke(bootstrap.invokeWithArguments(arguments));
			} catch (Error e) {
				throw e;
			} catch (Throwable t) {
				throw new BootstrapMethodError(t);
			}
		}

		static LinkageError failure(ReflectiveOperationException x) {
			if (x.getCause() instanceof LinkageError) {
				return (LinkageError) x.getCause();
			}
			LinkageError error = new IncompatibleClassChangeError(x.getMessage());
			if (x instanceof IllegalAccessException) {
				error = new IllegalAccessError(x.getMessage());
			}
			if (x instanceof NoSuchMethodException) {
				error = new NoSuchMethodError(x.getMessage());
			}
			if (x instanceof NoSuchFieldException) {
				error = new NoSuchFieldError(x.getMessage());
			}
			error.initCause(x.getCause() == null ? x : x.getCause());
			return error;
		}

		static <T extends Throwable> RuntimeException pass(Throwable x) throws T {
			throw (T) x;
		}
	}

	private static int intConstant0() {
		Linkage linkage = Linkage.cells.get(0);
		if (linkage == null) {
			try {
				linkage = Linkage.keep(0,
						Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", int.class, ""), null);
			} catch (LinkageError error) {
				linkage = Linkage.keep(0, null, error);
			}
		}
		return (int) linkage.get();
	}

	private static MethodHandle bootstrapHandle() {
		Linkage linkage = Linkage.cells.get(1);
		if (linkage == null) {
			try {
				linkage = Linkage.keep(1, MethodHandles.lookup().findStatic(BossAttacks.class, "", bootstrapType()),
						null);
			} catch (ReflectiveOperationException x) {
				linkage = Linkage.keep(1, null, Linkage.failure(x));
			} catch (LinkageError error) {
				linkage = Linkage.keep(1, null, error);
			}
		}
		return (MethodHandle) linkage.get();
	}

	private static MethodType bootstrapType() {
		Class<?>[] parameter = new Class<?>[] { MethodHandles.Lookup.class, String.class, Class.class, String.class };
		return MethodType.methodType(Object.class, parameter);
	}

	private static String stringConstant1() {
		Linkage linkage = Linkage.cells.get(2);
		if (linkage == null) {
			try {
				linkage = Linkage.keep(2,
						Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
			} catch (LinkageError error) {
				linkage = Linkage.keep(2, null, error);
			}
		}
		return (String) linkage.get();
	}

	private static int intConstant2() {
		Linkage linkage = Linkage.cells.get(3);
		if (linkage == null) {
			try {
				linkage = Linkage.keep(3,
						Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", int.class, ""), null);
			} catch (LinkageError error) {
				linkage = Linkage.keep(3, null, error);
			}
		}
		return (int) linkage.get();
	}

	private static int intConstant3() {
		Linkage linkage = Linkage.cells.get(4);
		if (linkage == null) {
			try {
				linkage = Linkage.keep(4,
						Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", int.class, ""), null);
			} catch (LinkageError error) {
				linkage = Linkage.keep(4, null, error);
			}
		}
		return (int) linkage.get();
	}

	private static String stringConstant4() {
		Linkage linkage = Linkage.cells.get(5);
		if (linkage == null) {
			try {
				linkage = Linkage.keep(5,
						Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
			} catch (LinkageError error) {
				linkage = Linkage.keep(5, null, error);
			}
		}
		return (String) linkage.get();
	}

	private static String stringConstant5() {
		Linkage linkage = Linkage.cells.get(6);
		if (linkage == null) {
			try {
				linkage = Linkage.keep(6,
						Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
			} catch (LinkageError error) {
				linkage = Linkage.keep(6, null, error);
			}
		}
		return (String) linkage.get();
	}

	private static int intConstant6() {
		Linkage linkage = Linkage.cells.get(7);
		if (linkage == null) {
			try {
				linkage = Linkage.keep(7,
						Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", int.class, ""), null);
			} catch (LinkageError error) {
				linkage = Linkage.keep(7, null, error);
			}
		}
		return (int) linkage.get();
	}

	private static String stringConstant7() {
		Linkage linkage = Linkage.cells.get(8);
		if (linkage == null) {
			try {
				linkage = Linkage.keep(8,
						Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
			} catch (LinkageError error) {
				linkage = Linkage.keep(8, null, error);
			}
		}
		return (String) linkage.get();
	}

	private static String stringConstant8() {
		Linkage linkage = Linkage.cells.get(9);
		if (linkage == null) {
			try {
				linkage = Linkage.keep(9,
						Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
			} catch (LinkageError error) {
				linkage = Linkage.keep(9, null, error);
			}
		}
		return (String) linkage.get();
	}

	private static String stringConstant9() {
		Linkage linkage = Linkage.cells.get(10);
		if (linkage == null) {
			try {
				linkage = Linkage.keep(10,
						Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
			} catch (LinkageError error) {
				linkage = Linkage.keep(10, null, error);
			}
		}
		return (String) linkage.get();
	}

	private static String stringConstant10() {
		Linkage linkage = Linkage.cells.get(11);
		if (linkage == null) {
			try {
				linkage = Linkage.keep(11,
						Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
			} catch (LinkageError error) {
				linkage = Linkage.keep(11, null, error);
			}
		}
		return (String) linkage.get();
	}

	private static String stringConstant11() {
		Linkage linkage = Linkage.cells.get(12);
		if (linkage == null) {
			try {
				linkage = Linkage.keep(12,
						Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
			} catch (LinkageError error) {
				linkage = Linkage.keep(12, null, error);
			}
		}
		return (String) linkage.get();
	}

	private static String stringConstant12() {
		Linkage linkage = Linkage.cells.get(13);
		if (linkage == null) {
			try {
				linkage = Linkage.keep(13,
						Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
			} catch (LinkageError error) {
				linkage = Linkage.keep(13, null, error);
			}
		}
		return (String) linkage.get();
	}

	private static String stringConstant13() {
		Linkage linkage = Linkage.cells.get(14);
		if (linkage == null) {
			try {
				linkage = Linkage.keep(14,
						Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
			} catch (LinkageError error) {
				linkage = Linkage.keep(14, null, error);
			}
		}
		return (String) linkage.get();
	}

	private static String stringConstant14() {
		Linkage linkage = Linkage.cells.get(15);
		if (linkage == null) {
			try {
				linkage = Linkage.keep(15,
						Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
			} catch (LinkageError error) {
				linkage = Linkage.keep(15, null, error);
			}
		}
		return (String) linkage.get();
	}

	private static String stringConstant15() {
		Linkage linkage = Linkage.cells.get(16);
		if (linkage == null) {
			try {
				linkage = Linkage.keep(16,
						Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
			} catch (LinkageError error) {
				linkage = Linkage.keep(16, null, error);
			}
		}
		return (String) linkage.get();
	}

	private static String stringConstant16() {
		Linkage linkage = Linkage.cells.get(17);
		if (linkage == null) {
			try {
				linkage = Linkage.keep(17,
						Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
			} catch (LinkageError error) {
				linkage = Linkage.keep(17, null, error);
			}
		}
		return (String) linkage.get();
	}

	private static String stringConstant17() {
		Linkage linkage = Linkage.cells.get(18);
		if (linkage == null) {
			try {
				linkage = Linkage.keep(18,
						Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
			} catch (LinkageError error) {
				linkage = Linkage.keep(18, null, error);
			}
		}
		return (String) linkage.get();
	}

	private static String stringConstant18() {
		Linkage linkage = Linkage.cells.get(19);
		if (linkage == null) {
			try {
				linkage = Linkage.keep(19,
						Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
			} catch (LinkageError error) {
				linkage = Linkage.keep(19, null, error);
			}
		}
		return (String) linkage.get();
	}

	private static String stringConstant19() {
		Linkage linkage = Linkage.cells.get(20);
		if (linkage == null) {
			try {
				linkage = Linkage.keep(20,
						Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
			} catch (LinkageError error) {
				linkage = Linkage.keep(20, null, error);
			}
		}
		return (String) linkage.get();
	}
}
