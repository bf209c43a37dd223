package cyou.rimuru.mrityu.Il1lI;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.concurrent.atomic.AtomicReferenceArray;

import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3414;
import net.minecraft.class_7923;

public final class llllI
{

	public static final class_3414 soundDo = createSound(constant0());

	public static final class_3414 soundIf = createSound(constant1());

	public static final class_3414 soundFor = createSound(constant2());

	public static final class_3414 soundInt = createSound(constant3());

	public static final class_3414 soundNew = createSound(constant4());

	public static final class_3414 soundTry = createSound(constant5());

	public static final class_3414 soundByte = createSound(constant6());

	public static final class_3414 soundCase = createSound(constant7());

	public static final class_3414 soundChar = createSound(constant8());

	public static final class_3414 soundElse = createSound(constant9());

	public static final class_3414 soundEnum = createSound(constant10());

	public static final class_3414 soundGoto = createSound(constant11());

	public static final class_3414 soundLong = createSound(constant12());

	public static final class_3414 soundNull = createSound(constant13());

	public static final class_3414 soundTrue = createSound(constant14());

	public static final class_3414 soundVoid = createSound(constant15());

	public static final class_3414 soundBreak = createSound(constant16());

	public static final class_3414 soundCatch = createSound(constant17());

	public static final class_3414 soundClass = createSound(constant18());

	public static final class_3414 soundConst = createSound(constant19());

	public static final class_3414 soundFalse = createSound(constant20());

	public static final class_3414 soundFinal = createSound(constant21());

	public static final class_3414 soundFloat = createSound(constant22());

	public static final class_3414 soundShort = createSound(constant23());

	public static final class_3414 soundSuper = createSound(constant24());

	public static final class_3414 soundThrow = createSound(constant25());

	public static final class_3414 soundWhile = createSound(constant26());

	public static final class_3414 soundDouble = createSound(constant27());

	public static final class_3414 soundImport = createSound(constant28());

	public static final class_3414 soundNative = createSound(constant29());

	public static final class_3414 soundPublic = createSound(constant30());

	public static final class_3414 soundReturn = createSound(constant31());

	public static final class_3414 soundStatic = createSound(constant32());

	public static final class_3414 soundSwitch = createSound(constant33());

	public static final class_3414 soundThrows = createSound(constant34());

	public static final class_3414 soundAssert = createSound(constant35());

	public static final class_3414 soundBoolean = createSound(constant36());

	public static final class_3414 soundDefault = createSound(constant37());

	public static final class_3414 soundExtends = createSound(constant38());

	public static final class_3414 soundFinally = createSound(constant39());

	public static final class_3414 soundPackage = createSound(constant40());

	public static final class_3414 soundPrivate = createSound(constant41());

	public static final class_3414 soundStrictfp = createSound(constant42());

	public static final class_3414 soundAbstract = createSound(constant43());

	public static final class_3414 soundContinue = createSound(constant44());

	public static final class_3414 soundVolatile = createSound(constant45());

	public static final class_3414 soundInterface = createSound(constant46());

	public static final class_3414 soundProtected = createSound(constant47());

	public static final class_3414 soundTransient = createSound(constant48());

	public static final class_3414 soundImplements = createSound(constant49());

	public static final class_3414 soundInstanceof = createSound(constant50());

	public static final class_3414 soundSynchronized = createSound(constant51());

	public static final class_3414 sound52 = createSound(constant52());

	public static final class_3414 sound53 = createSound(constant53());

	public static final class_3414 sound54 = createSound(constant54());

	public static final class_3414 sound55 = createSound(constant55());

	public static final class_3414 sound56 = createSound(constant56());

	public static final class_3414 sound57 = createSound(constant57());

	public static final class_3414 sound58 = createSound(constant58());

	public static final class_3414 sound59 = createSound(constant59());

	public static final class_3414 sound60 = createSound(constant60());

	public static final class_3414 sound61 = createSound(constant61());

	public static final class_3414 sound62 = createSound(constant62());

	public static final class_3414 sound63 = createSound(constant63());

	public static final class_3414 sound64 = createSound(constant64());

	public static final class_3414 sound65 = createSound(constant65());

	public static final class_3414 sound66 = createSound(constant66());

	public static final class_3414 sound67 = createSound(constant67());

	public static final class_3414 sound68 = createSound(constant68());

	public static final class_3414 sound69 = createSound(constant69());

	public static final class_3414 sound70 = createSound(constant70());

	public static final class_3414 sound71 = createSound(constant71());

	public static final class_3414 sound72 = createSound(constant72());

	public static final class_3414 sound73 = createSound(constant73());

	public static final class_3414[] sounds = createSounds();

	public static final class_3414 sound74 = createSound(constant74());

	public static final class_3414 sound75 = createSound(constant75());

	public static final class_3414 sound76 = createSound(constant76());

	public static final class_3414 sound77 = createSound(constant77());

	public static final class_3414 sound78 = createSound(constant78());

	public static final class_3414 sound79 = createSound(constant79());

	public static final class_3414 sound80 = createSound(constant80());

	public static final class_3414 sound81 = createSound(constant81());

	private llllI()
	{
	}

	private static class_3414[] createSounds()
	{
		class_3414[] sounds = new class_3414[12];

		for (int i = 0; i < sounds.length; i++)
			sounds[i] = createSound(constant82() + (i + 1));

		return sounds;
	}

	private static class_3414 createSound(String path)
	{
		class_2960 id = class_2960.method_60655(constant83(), path);
		return class_2378.method_10230(class_7923.field_41172, id, class_3414.method_47908(id));
	}

	public static void touch()
	{
	}

	// Bootstrap for the encoded constants; its name is resolved through findStatic.
	// The key is derived from the caller class and the constant's name.
	private static Object deU(MethodHandles.Lookup caller, String name, Class type, String text)
	{
		int key = (caller.lookupClass().getName().hashCode() * 31 + name.hashCode()) ^ 0x46177bc9;
		char[] chars = text.toCharArray();

		for (int i = 0; i < chars.length; i++)
		{
			key = key * 1103515245 + 12345;
			chars[i] ^= key >>> 16;
		}

		if (type == long.class)
			return (long) chars[0] << 48 | (long) chars[1] << 32 | (long) chars[2] << 16 | chars[3];
		if (type == int.class)
			return chars[0] << 16 | chars[1];

		return new String(chars).intern();
	}

	private static String constant0()
	{
		Linkage site = Linkage.cells.get(0);
		if (site == null) try
		{
			site = Linkage.keep(0, Linkage.constant
			(
				constantHandle(),
				MethodHandles.lookup(),
				"",
				String.class,
				""
			),null);
		}
		catch (LinkageError error)
		{
			site = Linkage.keep(0, null, error);
		}
		return (String) site.get();
	}

	private static MethodHandle constantHandle()
	{
		Linkage site = Linkage.cells.get(1);
		if (site == null) try
		{
			site = Linkage.keep
			(
				1,
				MethodHandles.lookup().findStatic
				(
					llllI.class,
					"",
					constantHandleType()
				),
				null
			);
		}
		catch (ReflectiveOperationException error)
		{
			site = Linkage.keep(1, null, Linkage.failure(error));
		}
		catch (LinkageError error)
		{
			site = Linkage.keep(1, null, error);
		}
		return (MethodHandle) site.get();
	}

	private static MethodType constantHandleType()
	{
		Class[] classes = new Class[] {MethodHandles.Lookup.class, String.class, Class.class, String.class};
		return MethodType.methodType(Object.class, classes);
	}

	private static String constant1()
	{
		Linkage site = Linkage.cells.get(2);
		if (site == null) try
		{
			site = Linkage.keep(2, Linkage.constant
			(
				constantHandle(),
				MethodHandles.lookup(),
				"",
				String.class,
				""
			),null);
		}
		catch (LinkageError error)
		{
			site = Linkage.keep(2, null, error);
		}
		return (String) site.get();
	}

	private static String constant2()
	{
		Linkage site = Linkage.cells.get(3);
		if (site == null) try
		{
			site = Linkage.keep(3, Linkage.constant
			(
				constantHandle(),
				MethodHandles.lookup(),
				"",
				String.class,
				""
			),null);
		}
		catch (LinkageError error)
		{
			site = Linkage.keep(3, null, error);
		}
		return (String) site.get();
	}

	private static String constant3()
	{
		Linkage site = Linkage.cells.get(4);
		if (site == null) try
		{
			site = Linkage.keep(4, Linkage.constant
			(
				constantHandle(),
				MethodHandles.lookup(),
				"",
				String.class,
				""
			),null);
		}
		catch (LinkageError error)
		{
			site = Linkage.keep(4, null, error);
		}
		return (String) site.get();
	}

	private static String constant4()
	{
		Linkage site = Linkage.cells.get(5);
		if (site == null) try
		{
			site = Linkage.keep(5, Linkage.constant
			(
				constantHandle(),
				MethodHandles.lookup(),
				"",
				String.class,
				""
			),null);
		}
		catch (LinkageError error)
		{
			site = Linkage.keep(5, null, error);
		}
		return (String) site.get();
	}

	private static String constant5()
	{
		Linkage site = Linkage.cells.get(6);
		if (site == null) try
		{
			site = Linkage.keep(6, Linkage.constant
			(
				constantHandle(),
				MethodHandles.lookup(),
				"",
				String.class,
				""
			),null);
		}
		catch (LinkageError error)
		{
			site = Linkage.keep(6, null, error);
		}
		return (String) site.get();
	}

	private static String constant6()
	{
		Linkage site = Linkage.cells.get(7);
		if (site == null) try
		{
			site = Linkage.keep(7, Linkage.constant
			(
				constantHandle(),
				MethodHandles.lookup(),
				"",
				String.class,
				""
			),null);
		}
		catch (LinkageError error)
		{
			site = Linkage.keep(7, null, error);
		}
		return (String) site.get();
	}

	private static String constant7()
	{
		Linkage site = Linkage.cells.get(8);
		if (site == null) try
		{
			site = Linkage.keep(8, Linkage.constant
			(
				constantHandle(),
				MethodHandles.lookup(),
				"",
				String.class,
				""
			),null);
		}
		catch (LinkageError error)
		{
			site = Linkage.keep(8, null, error);
		}
		return (String) site.get();
	}

	private static String constant8()
	{
		Linkage site = Linkage.cells.get(9);
		if (site == null) try
		{
			site = Linkage.keep(9, Linkage.constant
			(
				constantHandle(),
				MethodHandles.lookup(),
				"",
				String.class,
				""
			),null);
		}
		catch (LinkageError error)
		{
			site = Linkage.keep(9, null, error);
		}
		return (String) site.get();
	}

	private static String constant9()
	{
		Linkage site = Linkage.cells.get(10);
		if (site == null) try
		{
			site = Linkage.keep(10, Linkage.constant
			(
				constantHandle(),
				MethodHandles.lookup(),
				"",
				String.class,
				""
			),null);
		}
		catch (LinkageError error)
		{
			site = Linkage.keep(10, null, error);
		}
		return (String) site.get();
	}

	private static String constant10()
	{
		Linkage site = Linkage.cells.get(11);
		if (site == null) try
		{
			site = Linkage.keep(11, Linkage.constant
			(
				constantHandle(),
				MethodHandles.lookup(),
				"",
				String.class,
				""
			),null);
		}
		catch (LinkageError error)
		{
			site = Linkage.keep(11, null, error);
		}
		return (String) site.get();
	}

	private static String constant11()
	{
		Linkage site = Linkage.cells.get(12);
		if (site == null) try
		{
			site = Linkage.keep(12, Linkage.constant
			(
				constantHandle(),
				MethodHandles.lookup(),
				"",
				String.class,
				""
			),null);
		}
		catch (LinkageError error)
		{
			site = Linkage.keep(12, null, error);
		}
		return (String) site.get();
	}

	private static String constant12()
	{
		Linkage site = Linkage.cells.get(13);
		if (site == null) try
		{
			site = Linkage.keep(13, Linkage.constant
			(
				constantHandle(),
				MethodHandles.lookup(),
				"",
				String.class,
				""
			),null);
		}
		catch (LinkageError error)
		{
			site = Linkage.keep(13, null, error);
		}
		return (String) site.get();
	}

	private static String constant13()
	{
		Linkage site = Linkage.cells.get(14);
		if (site == null) try
		{
			site = Linkage.keep(14, Linkage.constant
			(
				constantHandle(),
				MethodHandles.lookup(),
				"",
				String.class,
				""
			),null);
		}
		catch (LinkageError error)
		{
			site = Linkage.keep(14, null, error);
		}
		return (String) site.get();
	}

	private static String constant14()
	{
		Linkage site = Linkage.cells.get(15);
		if (site == null) try
		{
			site = Linkage.keep(15, Linkage.constant
			(
				constantHandle(),
				MethodHandles.lookup(),
				"",
				String.class,
				""
			),null);
		}
		catch (LinkageError error)
		{
			site = Linkage.keep(15, null, error);
		}
		return (String) site.get();
	}

	private static String constant15()
	{
		Linkage site = Linkage.cells.get(16);
		if (site == null) try
		{
			site = Linkage.keep(16, Linkage.constant
			(
				constantHandle(),
				MethodHandles.lookup(),
				"",
				String.class,
				""
			),null);
		}
		catch (LinkageError error)
		{
			site = Linkage.keep(16, null, error);
		}
		return (String) site.get();
	}

	private static String constant16()
	{
		Linkage site = Linkage.cells.get(17);
		if (site == null) try
		{
			site = Linkage.keep(17, Linkage.constant
			(
				constantHandle(),
				MethodHandles.lookup(),
				"",
				String.class,
				""
			),null);
		}
		catch (LinkageError error)
		{
			site = Linkage.keep(17, null, error);
		}
		return (String) site.get();
	}

	private static String constant17()
	{
		Linkage site = Linkage.cells.get(18);
		if (site == null) try
		{
			site = Linkage.keep(18, Linkage.constant
			(
				constantHandle(),
				MethodHandles.lookup(),
				"",
				String.class,
				""
			),null);
		}
		catch (LinkageError error)
		{
			site = Linkage.keep(18, null, error);
		}
		return (String) site.get();
	}

	private static String constant18()
	{
		Linkage site = Linkage.cells.get(19);
		if (site == null) try
		{
			site = Linkage.keep(19, Linkage.constant
			(
				constantHandle(),
				MethodHandles.lookup(),
				"",
				String.class,
				""
			),null);
		}
		catch (LinkageError error)
		{
			site = Linkage.keep(19, null, error);
		}
		return (String) site.get();
	}

	private static String constant19()
	{
		Linkage site = Linkage.cells.get(20);
		if (site == null) try
		{
			site = Linkage.keep(20, Linkage.constant
			(
				constantHandle(),
				MethodHandles.lookup(),
				"",
				String.class,
				""
			),null);
		}
		catch (LinkageError error)
		{
			site = Linkage.keep(20, null, error);
		}
		return (String) site.get();
	}

	private static String constant20()
	{
		Linkage site = Linkage.cells.get(21);
		if (site == null) try
		{
			site = Linkage.keep(21, Linkage.constant
			(
				constantHandle(),
				MethodHandles.lookup(),
				"",
				String.class,
				""
			),null);
		}
		catch (LinkageError error)
		{
			site = Linkage.keep(21, null, error);
		}
		return (String) site.get();
	}

	private static String constant21()
	{
		Linkage site = Linkage.cells.get(22);
		if (site == null) try
		{
			site = Linkage.keep(22, Linkage.constant
			(
				constantHandle(),
				MethodHandles.lookup(),
				"",
				String.class,
				""
			),null);
		}
		catch (LinkageError error)
		{
			site = Linkage.keep(22, null, error);
		}
		return (String) site.get();
	}

	private static String constant22()
	{
		Linkage site = Linkage.cells.get(23);
		if (site == null) try
		{
			site = Linkage.keep(23, Linkage.constant
			(
				constantHandle(),
				MethodHandles.lookup(),
				"",
				String.class,
				""
			),null);
		}
		catch (LinkageError error)
		{
			site = Linkage.keep(23, null, error);
		}
		return (String) site.get();
	}

	private static String constant23()
	{
		Linkage site = Linkage.cells.get(24);
		if (site == null) try
		{
			site = Linkage.keep(24, Linkage.constant
			(
				constantHandle(),
				MethodHandles.lookup(),
				"",
				String.class,
				""
			),null);
		}
		catch (LinkageError error)
		{
			site = Linkage.keep(24, null, error);
		}
		return (String) site.get();
	}

	private static String constant24()
	{
		Linkage site = Linkage.cells.get(25);
		if (site == null) try
		{
			site = Linkage.keep(25, Linkage.constant
			(
				constantHandle(),
				MethodHandles.lookup(),
				"",
				String.class,
				""
			),null);
		}
		catch (LinkageError error)
		{
			site = Linkage.keep(25, null, error);
		}
		return (String) site.get();
	}

	private static String constant25()
	{
		Linkage site = Linkage.cells.get(26);
		if (site == null) try
		{
			site = Linkage.keep(26, Linkage.constant
			(
				constantHandle(),
				MethodHandles.lookup(),
				"",
				String.class,
				""
			),null);
		}
		catch (LinkageError error)
		{
			site = Linkage.keep(26, null, error);
		}
		return (String) site.get();
	}

	private static String constant26()
	{
		Linkage site = Linkage.cells.get(27);
		if (site == null) try
		{
			site = Linkage.keep(27, Linkage.constant
			(
				constantHandle(),
				MethodHandles.lookup(),
				"",
				String.class,
				""
			),null);
		}
		catch (LinkageError error)
		{
			site = Linkage.keep(27, null, error);
		}
		return (String) site.get();
	}

	private static String constant27()
	{
		Linkage site = Linkage.cells.get(28);
		if (site == null) try
		{
			site = Linkage.keep(28, Linkage.constant
			(
				constantHandle(),
				MethodHandles.lookup(),
				"",
				String.class,
				""
			),null);
		}
		catch (LinkageError error)
		{
			site = Linkage.keep(28, null, error);
		}
		return (String) site.get();
	}

	private static String constant28()
	{
		Linkage site = Linkage.cells.get(29);
		if (site == null) try
		{
			site = Linkage.keep(29, Linkage.constant
			(
				constantHandle(),
				MethodHandles.lookup(),
				"",
				String.class,
				""
			),null);
		}
		catch (LinkageError error)
		{
			site = Linkage.keep(29, null, error);
		}
		return (String) site.get();
	}

	private static String constant29()
	{
		Linkage site = Linkage.cells.get(30);
		if (site == null) try
		{
			site = Linkage.keep(30, Linkage.constant
			(
				constantHandle(),
				MethodHandles.lookup(),
				"",
				String.class,
				""
			),null);
		}
		catch (LinkageError error)
		{
			site = Linkage.keep(30, null, error);
		}
		return (String) site.get();
	}

	private static String constant30()
	{
		Linkage site = Linkage.cells.get(31);
		if (site == null) try
		{
			site = Linkage.keep(31, Linkage.constant
			(
				constantHandle(),
				MethodHandles.lookup(),
				"",
				String.class,
				""
			),null);
		}
		catch (LinkageError error)
		{
			site = Linkage.keep(31, null, error);
		}
		return (String) site.get();
	}

	private static String constant31()
	{
		Linkage site = Linkage.cells.get(32);
		if (site == null) try
		{
			site = Linkage.keep(32, Linkage.constant
			(
				constantHandle(),
				MethodHandles.lookup(),
				"",
				String.class,
				""
			),null);
		}
		catch (LinkageError error)
		{
			site = Linkage.keep(32, null, error);
		}
		return (String) site.get();
	}

	private static String constant32()
	{
		Linkage site = Linkage.cells.get(33);
		if (site == null) try
		{
			site = Linkage.keep(33, Linkage.constant
			(
				constantHandle(),
				MethodHandles.lookup(),
				"",
				String.class,
				""
			),null);
		}
		catch (LinkageError error)
		{
			site = Linkage.keep(33, null, error);
		}
		return (String) site.get();
	}

	private static String constant33()
	{
		Linkage site = Linkage.cells.get(34);
		if (site == null) try
		{
			site = Linkage.keep(34, Linkage.constant
			(
				constantHandle(),
				MethodHandles.lookup(),
				"",
				String.class,
				""
			),null);
		}
		catch (LinkageError error)
		{
			site = Linkage.keep(34, null, error);
		}
		return (String) site.get();
	}

	private static String constant34()
	{
		Linkage site = Linkage.cells.get(35);
		if (site == null) try
		{
			site = Linkage.keep(35, Linkage.constant
			(
				constantHandle(),
				MethodHandles.lookup(),
				"",
				String.class,
				""
			),null);
		}
		catch (LinkageError error)
		{
			site = Linkage.keep(35, null, error);
		}
		return (String) site.get();
	}

	private static String constant35()
	{
		Linkage site = Linkage.cells.get(36);
		if (site == null) try
		{
			site = Linkage.keep(36, Linkage.constant
			(
				constantHandle(),
				MethodHandles.lookup(),
				"",
				String.class,
				""
			),null);
		}
		catch (LinkageError error)
		{
			site = Linkage.keep(36, null, error);
		}
		return (String) site.get();
	}

	private static String constant36()
	{
		Linkage site = Linkage.cells.get(37);
		if (site == null) try
		{
			site = Linkage.keep(37, Linkage.constant
			(
				constantHandle(),
				MethodHandles.lookup(),
				"",
				String.class,
				""
			),null);
		}
		catch (LinkageError error)
		{
			site = Linkage.keep(37, null, error);
		}
		return (String) site.get();
	}

	private static String constant37()
	{
		Linkage site = Linkage.cells.get(38);
		if (site == null) try
		{
			site = Linkage.keep(38, Linkage.constant
			(
				constantHandle(),
				MethodHandles.lookup(),
				"",
				String.class,
				""
			),null);
		}
		catch (LinkageError error)
		{
			site = Linkage.keep(38, null, error);
		}
		return (String) site.get();
	}

	private static String constant38()
	{
		Linkage site = Linkage.cells.get(39);
		if (site == null) try
		{
			site = Linkage.keep(39, Linkage.constant
			(
				constantHandle(),
				MethodHandles.lookup(),
				"",
				String.class,
				""
			),null);
		}
		catch (LinkageError error)
		{
			site = Linkage.keep(39, null, error);
		}
		return (String) site.get();
	}

	private static String constant39()
	{
		Linkage site = Linkage.cells.get(40);
		if (site == null) try
		{
			site = Linkage.keep(40, Linkage.constant
			(
				constantHandle(),
				MethodHandles.lookup(),
				"",
				String.class,
				""
			),null);
		}
		catch (LinkageError error)
		{
			site = Linkage.keep(40, null, error);
		}
		return (String) site.get();
	}

	private static String constant40()
	{
		Linkage site = Linkage.cells.get(41);
		if (site == null) try
		{
			site = Linkage.keep(41, Linkage.constant
			(
				constantHandle(),
				MethodHandles.lookup(),
				"",
				String.class,
				""
			),null);
		}
		catch (LinkageError error)
		{
			site = Linkage.keep(41, null, error);
		}
		return (String) site.get();
	}

	private static String constant41()
	{
		Linkage site = Linkage.cells.get(42);
		if (site == null) try
		{
			site = Linkage.keep(42, Linkage.constant
			(
				constantHandle(),
				MethodHandles.lookup(),
				"",
				String.class,
				""
			),null);
		}
		catch (LinkageError error)
		{
			site = Linkage.keep(42, null, error);
		}
		return (String) site.get();
	}

	private static String constant42()
	{
		Linkage site = Linkage.cells.get(43);
		if (site == null) try
		{
			site = Linkage.keep(43, Linkage.constant
			(
				constantHandle(),
				MethodHandles.lookup(),
				"",
				String.class,
				""
			),null);
		}
		catch (LinkageError error)
		{
			site = Linkage.keep(43, null, error);
		}
		return (String) site.get();
	}

	private static String constant43()
	{
		Linkage site = Linkage.cells.get(44);
		if (site == null) try
		{
			site = Linkage.keep(44, Linkage.constant
			(
				constantHandle(),
				MethodHandles.lookup(),
				"",
				String.class,
				""
			),null);
		}
		catch (LinkageError error)
		{
			site = Linkage.keep(44, null, error);
		}
		return (String) site.get();
	}

	private static String constant44()
	{
		Linkage site = Linkage.cells.get(45);
		if (site == null) try
		{
			site = Linkage.keep(45, Linkage.constant
			(
				constantHandle(),
				MethodHandles.lookup(),
				"",
				String.class,
				""
			),null);
		}
		catch (LinkageError error)
		{
			site = Linkage.keep(45, null, error);
		}
		return (String) site.get();
	}

	private static String constant45()
	{
		Linkage site = Linkage.cells.get(46);
		if (site == null) try
		{
			site = Linkage.keep(46, Linkage.constant
			(
				constantHandle(),
				MethodHandles.lookup(),
				"",
				String.class,
				""
			),null);
		}
		catch (LinkageError error)
		{
			site = Linkage.keep(46, null, error);
		}
		return (String) site.get();
	}

	private static String constant46()
	{
		Linkage site = Linkage.cells.get(47);
		if (site == null) try
		{
			site = Linkage.keep(47, Linkage.constant
			(
				constantHandle(),
				MethodHandles.lookup(),
				"",
				String.class,
				""
			),null);
		}
		catch (LinkageError error)
		{
			site = Linkage.keep(47, null, error);
		}
		return (String) site.get();
	}

	private static String constant47()
	{
		Linkage site = Linkage.cells.get(48);
		if (site == null) try
		{
			site = Linkage.keep(48, Linkage.constant
			(
				constantHandle(),
				MethodHandles.lookup(),
				"",
				String.class,
				""
			),null);
		}
		catch (LinkageError error)
		{
			site = Linkage.keep(48, null, error);
		}
		return (String) site.get();
	}

	private static String constant48()
	{
		Linkage site = Linkage.cells.get(49);
		if (site == null) try
		{
			site = Linkage.keep(49, Linkage.constant
			(
				constantHandle(),
				MethodHandles.lookup(),
				"",
				String.class,
				""
			),null);
		}
		catch (LinkageError error)
		{
			site = Linkage.keep(49, null, error);
		}
		return (String) site.get();
	}

	private static String constant49()
	{
		Linkage site = Linkage.cells.get(50);
		if (site == null) try
		{
			site = Linkage.keep(50, Linkage.constant
			(
				constantHandle(),
				MethodHandles.lookup(),
				"",
				String.class,
				""
			),null);
		}
		catch (LinkageError error)
		{
			site = Linkage.keep(50, null, error);
		}
		return (String) site.get();
	}

	private static String constant50()
	{
		Linkage site = Linkage.cells.get(51);
		if (site == null) try
		{
			site = Linkage.keep(51, Linkage.constant
			(
				constantHandle(),
				MethodHandles.lookup(),
				"",
				String.class,
				""
			),null);
		}
		catch (LinkageError error)
		{
			site = Linkage.keep(51, null, error);
		}
		return (String) site.get();
	}

	private static String constant51()
	{
		Linkage site = Linkage.cells.get(52);
		if (site == null) try
		{
			site = Linkage.keep(52, Linkage.constant
			(
				constantHandle(),
				MethodHandles.lookup(),
				"",
				String.class,
				""
			),null);
		}
		catch (LinkageError error)
		{
			site = Linkage.keep(52, null, error);
		}
		return (String) site.get();
	}

	private static String constant52()
	{
		Linkage site = Linkage.cells.get(53);
		if (site == null) try
		{
			site = Linkage.keep(53, Linkage.constant
			(
				constantHandle(),
				MethodHandles.lookup(),
				"",
				String.class,
				""
			),null);
		}
		catch (LinkageError error)
		{
			site = Linkage.keep(53, null, error);
		}
		return (String) site.get();
	}

	private static String constant53()
	{
		Linkage site = Linkage.cells.get(54);
		if (site == null) try
		{
			site = Linkage.keep(54, Linkage.constant
			(
				constantHandle(),
				MethodHandles.lookup(),
				"",
				String.class,
				""
			),null);
		}
		catch (LinkageError error)
		{
			site = Linkage.keep(54, null, error);
		}
		return (String) site.get();
	}

	private static String constant54()
	{
		Linkage site = Linkage.cells.get(55);
		if (site == null) try
		{
			site = Linkage.keep(55, Linkage.constant
			(
				constantHandle(),
				MethodHandles.lookup(),
				"",
				String.class,
				""
			),null);
		}
		catch (LinkageError error)
		{
			site = Linkage.keep(55, null, error);
		}
		return (String) site.get();
	}

	private static String constant55()
	{
		Linkage site = Linkage.cells.get(56);
		if (site == null) try
		{
			site = Linkage.keep(56, Linkage.constant
			(
				constantHandle(),
				MethodHandles.lookup(),
				"",
				String.class,
				""
			),null);
		}
		catch (LinkageError error)
		{
			site = Linkage.keep(56, null, error);
		}
		return (String) site.get();
	}

	private static String constant56()
	{
		Linkage site = Linkage.cells.get(57);
		if (site == null) try
		{
			site = Linkage.keep(57, Linkage.constant
			(
				constantHandle(),
				MethodHandles.lookup(),
				"",
				String.class,
				""
			),null);
		}
		catch (LinkageError error)
		{
			site = Linkage.keep(57, null, error);
		}
		return (String) site.get();
	}

	private static String constant57()
	{
		Linkage site = Linkage.cells.get(58);
		if (site == null) try
		{
			site = Linkage.keep(58, Linkage.constant
			(
				constantHandle(),
				MethodHandles.lookup(),
				"",
				String.class,
				""
			),null);
		}
		catch (LinkageError error)
		{
			site = Linkage.keep(58, null, error);
		}
		return (String) site.get();
	}

	private static String constant58()
	{
		Linkage site = Linkage.cells.get(59);
		if (site == null) try
		{
			site = Linkage.keep(59, Linkage.constant
			(
				constantHandle(),
				MethodHandles.lookup(),
				"",
				String.class,
				""
			),null);
		}
		catch (LinkageError error)
		{
			site = Linkage.keep(59, null, error);
		}
		return (String) site.get();
	}

	private static String constant59()
	{
		Linkage site = Linkage.cells.get(60);
		if (site == null) try
		{
			site = Linkage.keep(60, Linkage.constant
			(
				constantHandle(),
				MethodHandles.lookup(),
				"",
				String.class,
				""
			),null);
		}
		catch (LinkageError error)
		{
			site = Linkage.keep(60, null, error);
		}
		return (String) site.get();
	}

	private static String constant60()
	{
		Linkage site = Linkage.cells.get(61);
		if (site == null) try
		{
			site = Linkage.keep(61, Linkage.constant
			(
				constantHandle(),
				MethodHandles.lookup(),
				"",
				String.class,
				""
			),null);
		}
		catch (LinkageError error)
		{
			site = Linkage.keep(61, null, error);
		}
		return (String) site.get();
	}

	private static String constant61()
	{
		Linkage site = Linkage.cells.get(62);
		if (site == null) try
		{
			site = Linkage.keep(62, Linkage.constant
			(
				constantHandle(),
				MethodHandles.lookup(),
				"",
				String.class,
				""
			),null);
		}
		catch (LinkageError error)
		{
			site = Linkage.keep(62, null, error);
		}
		return (String) site.get();
	}

	private static String constant62()
	{
		Linkage site = Linkage.cells.get(63);
		if (site == null) try
		{
			site = Linkage.keep(63, Linkage.constant
			(
				constantHandle(),
				MethodHandles.lookup(),
				"",
				String.class,
				""
			),null);
		}
		catch (LinkageError error)
		{
			site = Linkage.keep(63, null, error);
		}
		return (String) site.get();
	}

	private static String constant63()
	{
		Linkage site = Linkage.cells.get(64);
		if (site == null) try
		{
			site = Linkage.keep(64, Linkage.constant
			(
				constantHandle(),
				MethodHandles.lookup(),
				"",
				String.class,
				""
			),null);
		}
		catch (LinkageError error)
		{
			site = Linkage.keep(64, null, error);
		}
		return (String) site.get();
	}

	private static String constant64()
	{
		Linkage site = Linkage.cells.get(65);
		if (site == null) try
		{
			site = Linkage.keep(65, Linkage.constant
			(
				constantHandle(),
				MethodHandles.lookup(),
				"",
				String.class,
				""
			),null);
		}
		catch (LinkageError error)
		{
			site = Linkage.keep(65, null, error);
		}
		return (String) site.get();
	}

	private static String constant65()
	{
		Linkage site = Linkage.cells.get(66);
		if (site == null) try
		{
			site = Linkage.keep(66, Linkage.constant
			(
				constantHandle(),
				MethodHandles.lookup(),
				"",
				String.class,
				""
			),null);
		}
		catch (LinkageError error)
		{
			site = Linkage.keep(66, null, error);
		}
		return (String) site.get();
	}

	private static String constant66()
	{
		Linkage site = Linkage.cells.get(67);
		if (site == null) try
		{
			site = Linkage.keep(67, Linkage.constant
			(
				constantHandle(),
				MethodHandles.lookup(),
				"",
				String.class,
				""
			),null);
		}
		catch (LinkageError error)
		{
			site = Linkage.keep(67, null, error);
		}
		return (String) site.get();
	}

	private static String constant67()
	{
		Linkage site = Linkage.cells.get(68);
		if (site == null) try
		{
			site = Linkage.keep(68, Linkage.constant
			(
				constantHandle(),
				MethodHandles.lookup(),
				"",
				String.class,
				""
			),null);
		}
		catch (LinkageError error)
		{
			site = Linkage.keep(68, null, error);
		}
		return (String) site.get();
	}

	private static String constant68()
	{
		Linkage site = Linkage.cells.get(69);
		if (site == null) try
		{
			site = Linkage.keep(69, Linkage.constant
			(
				constantHandle(),
				MethodHandles.lookup(),
				"",
				String.class,
				""
			),null);
		}
		catch (LinkageError error)
		{
			site = Linkage.keep(69, null, error);
		}
		return (String) site.get();
	}

	private static String constant69()
	{
		Linkage site = Linkage.cells.get(70);
		if (site == null) try
		{
			site = Linkage.keep(70, Linkage.constant
			(
				constantHandle(),
				MethodHandles.lookup(),
				"",
				String.class,
				""
			),null);
		}
		catch (LinkageError error)
		{
			site = Linkage.keep(70, null, error);
		}
		return (String) site.get();
	}

	private static String constant70()
	{
		Linkage site = Linkage.cells.get(71);
		if (site == null) try
		{
			site = Linkage.keep(71, Linkage.constant
			(
				constantHandle(),
				MethodHandles.lookup(),
				"",
				String.class,
				""
			),null);
		}
		catch (LinkageError error)
		{
			site = Linkage.keep(71, null, error);
		}
		return (String) site.get();
	}

	private static String constant71()
	{
		Linkage site = Linkage.cells.get(72);
		if (site == null) try
		{
			site = Linkage.keep(72, Linkage.constant
			(
				constantHandle(),
				MethodHandles.lookup(),
				"",
				String.class,
				""
			),null);
		}
		catch (LinkageError error)
		{
			site = Linkage.keep(72, null, error);
		}
		return (String) site.get();
	}

	private static String constant72()
	{
		Linkage site = Linkage.cells.get(73);
		if (site == null) try
		{
			site = Linkage.keep(73, Linkage.constant
			(
				constantHandle(),
				MethodHandles.lookup(),
				"",
				String.class,
				""
			),null);
		}
		catch (LinkageError error)
		{
			site = Linkage.keep(73, null, error);
		}
		return (String) site.get();
	}

	private static String constant73()
	{
		Linkage site = Linkage.cells.get(74);
		if (site == null) try
		{
			site = Linkage.keep(74, Linkage.constant
			(
				constantHandle(),
				MethodHandles.lookup(),
				"",
				String.class,
				""
			),null);
		}
		catch (LinkageError error)
		{
			site = Linkage.keep(74, null, error);
		}
		return (String) site.get();
	}

	private static String constant74()
	{
		Linkage site = Linkage.cells.get(75);
		if (site == null) try
		{
			site = Linkage.keep(75, Linkage.constant
			(
				constantHandle(),
				MethodHandles.lookup(),
				"",
				String.class,
				""
			),null);
		}
		catch (LinkageError error)
		{
			site = Linkage.keep(75, null, error);
		}
		return (String) site.get();
	}

	private static String constant75()
	{
		Linkage site = Linkage.cells.get(76);
		if (site == null) try
		{
			site = Linkage.keep(76, Linkage.constant
			(
				constantHandle(),
				MethodHandles.lookup(),
				"",
				String.class,
				""
			),null);
		}
		catch (LinkageError error)
		{
			site = Linkage.keep(76, null, error);
		}
		return (String) site.get();
	}

	private static String constant76()
	{
		Linkage site = Linkage.cells.get(77);
		if (site == null) try
		{
			site = Linkage.keep(77, Linkage.constant
			(
				constantHandle(),
				MethodHandles.lookup(),
				"",
				String.class,
				""
			),null);
		}
		catch (LinkageError error)
		{
			site = Linkage.keep(77, null, error);
		}
		return (String) site.get();
	}

	private static String constant77()
	{
		Linkage site = Linkage.cells.get(78);
		if (site == null) try
		{
			site = Linkage.keep(78, Linkage.constant
			(
				constantHandle(),
				MethodHandles.lookup(),
				"",
				String.class,
				""
			),null);
		}
		catch (LinkageError error)
		{
			site = Linkage.keep(78, null, error);
		}
		return (String) site.get();
	}

	private static String constant78()
	{
		Linkage site = Linkage.cells.get(79);
		if (site == null) try
		{
			site = Linkage.keep(79, Linkage.constant
			(
				constantHandle(),
				MethodHandles.lookup(),
				"",
				String.class,
				""
			),null);
		}
		catch (LinkageError error)
		{
			site = Linkage.keep(79, null, error);
		}
		return (String) site.get();
	}

	private static String constant79()
	{
		Linkage site = Linkage.cells.get(80);
		if (site == null) try
		{
			site = Linkage.keep(80, Linkage.constant
			(
				constantHandle(),
				MethodHandles.lookup(),
				"",
				String.class,
				""
			),null);
		}
		catch (LinkageError error)
		{
			site = Linkage.keep(80, null, error);
		}
		return (String) site.get();
	}

	private static String constant80()
	{
		Linkage site = Linkage.cells.get(81);
		if (site == null) try
		{
			site = Linkage.keep(81, Linkage.constant
			(
				constantHandle(),
				MethodHandles.lookup(),
				"",
				String.class,
				""
			),null);
		}
		catch (LinkageError error)
		{
			site = Linkage.keep(81, null, error);
		}
		return (String) site.get();
	}

	private static String constant81()
	{
		Linkage site = Linkage.cells.get(82);
		if (site == null) try
		{
			site = Linkage.keep(82, Linkage.constant
			(
				constantHandle(),
				MethodHandles.lookup(),
				"",
				String.class,
				""
			),null);
		}
		catch (LinkageError error)
		{
			site = Linkage.keep(82, null, error);
		}
		return (String) site.get();
	}

	private static String constant82()
	{
		Linkage site = Linkage.cells.get(83);
		if (site == null) try
		{
			site = Linkage.keep(83, Linkage.constant
			(
				constantHandle(),
				MethodHandles.lookup(),
				"",
				String.class,
				""
			),null);
		}
		catch (LinkageError error)
		{
			site = Linkage.keep(83, null, error);
		}
		return (String) site.get();
	}

	private static String constant83()
	{
		Linkage site = Linkage.cells.get(84);
		if (site == null) try
		{
			site = Linkage.keep(84, Linkage.constant
			(
				constantHandle(),
				MethodHandles.lookup(),
				"",
				String.class,
				""
			),null);
		}
		catch (LinkageError error)
		{
			site = Linkage.keep(84, null, error);
		}
		return (String) site.get();
	}

	// One cached result per cell: either the resolved value or the linkage error to rethrow.
	private static final class Linkage
	{
		static final AtomicReferenceArray<Linkage> cells =new AtomicReferenceArray<>(85);

		final Object value;
		final LinkageError error;

		Linkage(Object value, LinkageError error)
		{
			this.value = value;
			this.error = error;
		}

		static Linkage keep(int cell, Object value, LinkageError error)
		{
			cells.compareAndSet(cell, null, new Linkage(value, error));
			return cells.get(cell);
		}

		Object get()
		{
			if (error != null) throw error;
			return value;
		}

		static Object site(MethodHandle bootstrap, Object... args)
		{
			try
			{
				Object site = bootstrap.invokeWithArguments(args);
				if (!(site instanceof CallSite)) throw new ClassCastException();
				if (!((CallSite) site).getTarget().type().equals(args[2])) throw new WrongMethodTypeException();
				return site;
			}
			catch (Error error) { throw error;
			} catch (Throwable t) { throw new BootstrapMethodError(t);
			}

		}

		static Object constant(MethodHandle bootstrap, Object... args)
		{
			Object result;

			try
			{
				if (bootstrap.type().parameterCount() < 2
					|| bootstrap.type().parameterType(0) != MethodHandles.Lookup.class)
					throw new BootstrapMethodError();

				result = MethodHandles.identity((Class) args[2]).invoke(bootstrap.invokeWithArguments(args));
			}
			catch (Error error) { throw error;
			} catch (Throwable t) { throw new BootstrapMethodError(t);
			}

			return result;
		}

		static LinkageError failure(ReflectiveOperationException reason)
		{
			if (reason.getCause() instanceof LinkageError) return (LinkageError) reason.getCause();

			LinkageError error = new IncompatibleClassChangeError(reason.getMessage());

			if (reason instanceof IllegalAccessException) error = new IllegalAccessError(reason.getMessage());
			if (reason instanceof NoSuchMethodException) error = new NoSuchMethodError(reason.getMessage());
			if (reason instanceof NoSuchFieldException) error = new NoSuchFieldError(reason.getMessage());

			error.initCause(reason.getCause() == null ? reason : reason.getCause());
			return error;
		}

		static <T extends Throwable> RuntimeException pass(Throwable reason) throws T
		{
			throw (T) reason;
		}
	}
}
