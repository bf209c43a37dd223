package cyou.rimuru.mrityu.Il1lI;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.concurrent.atomic.AtomicReferenceArray;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.sounds.SoundEvent;

public final class SoundEvents {
	public static final SoundEvent SOUND_EVENT_0 = register(soundName0());
	public static final SoundEvent SOUND_EVENT_1 = register(soundName1());
	public static final SoundEvent SOUND_EVENT_2 = register(soundName2());
	public static final SoundEvent SOUND_EVENT_3 = register(soundName3());
	public static final SoundEvent SOUND_EVENT_4 = register(soundName4());
	public static final SoundEvent SOUND_EVENT_5 = register(soundName5());
	public static final SoundEvent SOUND_EVENT_6 = register(soundName6());
	public static final SoundEvent SOUND_EVENT_7 = register(soundName7());
	public static final SoundEvent SOUND_EVENT_8 = register(soundName8());
	public static final SoundEvent SOUND_EVENT_9 = register(soundName9());
	public static final SoundEvent SOUND_EVENT_10 = register(soundName10());
	public static final SoundEvent SOUND_EVENT_11 = register(soundName11());
	public static final SoundEvent SOUND_EVENT_12 = register(soundName12());
	public static final SoundEvent SOUND_EVENT_13 = register(soundName13());
	public static final SoundEvent SOUND_EVENT_14 = register(soundName14());
	public static final SoundEvent SOUND_EVENT_15 = register(soundName15());
	public static final SoundEvent SOUND_EVENT_16 = register(soundName16());
	public static final SoundEvent SOUND_EVENT_17 = register(soundName17());
	public static final SoundEvent SOUND_EVENT_18 = register(soundName18());
	public static final SoundEvent SOUND_EVENT_19 = register(soundName19());
	public static final SoundEvent SOUND_EVENT_20 = register(soundName20());
	public static final SoundEvent SOUND_EVENT_21 = register(soundName21());
	public static final SoundEvent SOUND_EVENT_22 = register(soundName22());
	public static final SoundEvent SOUND_EVENT_23 = register(soundName23());
	public static final SoundEvent SOUND_EVENT_24 = register(soundName24());
	public static final SoundEvent SOUND_EVENT_25 = register(soundName25());
	public static final SoundEvent SOUND_EVENT_26 = register(soundName26());
	public static final SoundEvent SOUND_EVENT_27 = register(soundName27());
	public static final SoundEvent SOUND_EVENT_28 = register(soundName28());
	public static final SoundEvent SOUND_EVENT_29 = register(soundName29());
	public static final SoundEvent SOUND_EVENT_30 = register(soundName30());
	public static final SoundEvent SOUND_EVENT_31 = register(soundName31());
	public static final SoundEvent SOUND_EVENT_32 = register(soundName32());
	public static final SoundEvent SOUND_EVENT_33 = register(soundName33());
	public static final SoundEvent SOUND_EVENT_34 = register(soundName34());
	public static final SoundEvent SOUND_EVENT_35 = register(soundName35());
	public static final SoundEvent SOUND_EVENT_36 = register(soundName36());
	public static final SoundEvent SOUND_EVENT_37 = register(soundName37());
	public static final SoundEvent SOUND_EVENT_38 = register(soundName38());
	public static final SoundEvent SOUND_EVENT_39 = register(soundName39());
	public static final SoundEvent SOUND_EVENT_40 = register(soundName40());
	public static final SoundEvent SOUND_EVENT_41 = register(soundName41());
	public static final SoundEvent SOUND_EVENT_42 = register(soundName42());
	public static final SoundEvent SOUND_EVENT_43 = register(soundName43());
	public static final SoundEvent SOUND_EVENT_44 = register(soundName44());
	public static final SoundEvent SOUND_EVENT_45 = register(soundName45());
	public static final SoundEvent SOUND_EVENT_46 = register(soundName46());
	public static final SoundEvent SOUND_EVENT_47 = register(soundName47());
	public static final SoundEvent SOUND_EVENT_48 = register(soundName48());
	public static final SoundEvent SOUND_EVENT_49 = register(soundName49());
	public static final SoundEvent SOUND_EVENT_50 = register(soundName50());
	public static final SoundEvent SOUND_EVENT_51 = register(soundName51());
	public static final SoundEvent SOUND_EVENT_52 = register(soundName52());
	public static final SoundEvent SOUND_EVENT_53 = register(soundName53());
	public static final SoundEvent SOUND_EVENT_54 = register(soundName54());
	public static final SoundEvent SOUND_EVENT_55 = register(soundName55());
	public static final SoundEvent SOUND_EVENT_56 = register(soundName56());
	public static final SoundEvent SOUND_EVENT_57 = register(soundName57());
	public static final SoundEvent SOUND_EVENT_58 = register(soundName58());
	public static final SoundEvent SOUND_EVENT_59 = register(soundName59());
	public static final SoundEvent SOUND_EVENT_60 = register(soundName60());
	public static final SoundEvent SOUND_EVENT_61 = register(soundName61());
	public static final SoundEvent SOUND_EVENT_62 = register(soundName62());
	public static final SoundEvent SOUND_EVENT_63 = register(soundName63());
	public static final SoundEvent SOUND_EVENT_64 = register(soundName64());
	public static final SoundEvent SOUND_EVENT_65 = register(soundName65());
	public static final SoundEvent SOUND_EVENT_66 = register(soundName66());
	public static final SoundEvent SOUND_EVENT_67 = register(soundName67());
	public static final SoundEvent SOUND_EVENT_68 = register(soundName68());
	public static final SoundEvent SOUND_EVENT_69 = register(soundName69());
	public static final SoundEvent SOUND_EVENT_70 = register(soundName70());
	public static final SoundEvent SOUND_EVENT_71 = register(soundName71());
	public static final SoundEvent SOUND_EVENT_72 = register(soundName72());
	public static final SoundEvent SOUND_EVENT_73 = register(soundName73());

	public static final SoundEvent[] SERIES_SOUND_EVENTS = createSeries();

	public static final SoundEvent SOUND_EVENT_74 = register(soundName74());
	public static final SoundEvent SOUND_EVENT_75 = register(soundName75());
	public static final SoundEvent SOUND_EVENT_76 = register(soundName76());
	public static final SoundEvent SOUND_EVENT_77 = register(soundName77());
	public static final SoundEvent SOUND_EVENT_78 = register(soundName78());
	public static final SoundEvent SOUND_EVENT_79 = register(soundName79());
	public static final SoundEvent SOUND_EVENT_80 = register(soundName80());
	public static final SoundEvent SOUND_EVENT_81 = register(soundName81());

	private SoundEvents() {
	}

	private static SoundEvent[] createSeries() {
		SoundEvent[] events = new SoundEvent[12];
		for (int i = 0; i < events.length; i++) {
			events[i] = register(prefix() + (i + 1));
		}
		return events;
	}

	private static SoundEvent register(String name) {
		var id = Identifier.fromNamespaceAndPath(namespace(), name);
		return Registry.register(BuiltInRegistries.SOUND_EVENT, id, SoundEvent.createVariableRangeEvent(id));
	}

	public static void init() {
	}

	// Decodes an obfuscated constant, keyed by the calling class name and the given name.
	private static Object bootstrap(MethodHandles.Lookup lookup, String hostStrategy, Class<?> expectedType,
			String encoded) {
		int seed = lookup.lookupClass().getName().hashCode() * 31 + hostStrategy.hashCode() ^ 0xCDCE2FCB;
		char[] chars = encoded.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			seed = seed * 1103515245 + 12345;
			chars[i] ^= seed >>> 16;
		}
		return expectedType == long.class ? ((long) chars[0] << 48) | ((long) chars[1] << 32)
				| ((long) chars[2] << 16) | chars[3]
				: expectedType == int.class ? (chars[0] << 16) | chars[1] : new String(chars).intern();
	}

	private static String soundName0() {
		Linkage link = Linkage.cells.get(0);
		if (link == null) {
			try {
				link = Linkage.keep(0, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(),
						"", String.class, ""), null);
			} catch (LinkageError e) {
				link = Linkage.keep(0, null, e);
			}
		}
		return (String) link.get();
	}

	private static MethodHandle bootstrapHandle() {
		Linkage link = Linkage.cells.get(1);
		if (link == null) {
			try {
				link = Linkage.keep(1, MethodHandles.lookup().findStatic(SoundEvents.class,
						"", bootstrapType()), null);
			} catch (ReflectiveOperationException e) {
				link = Linkage.keep(1, null, Linkage.failure(e));
			} catch (LinkageError e) {
				link = Linkage.keep(1, null, e);
			}
		}
		return (MethodHandle) link.get();
	}

	private static MethodType bootstrapType() {
		return MethodType.methodType(Object.class, MethodHandles.Lookup.class, String.class,
				Class.class, String.class);
	}

	private static String soundName1() {
		Linkage link = Linkage.cells.get(2);
		if (link == null) {
			try {
				link = Linkage.keep(2, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(),
						"", String.class, ""), null);
			} catch (LinkageError e) {
				link = Linkage.keep(2, null, e);
			}
		}
		return (String) link.get();
	}

	private static String soundName2() {
		Linkage link = Linkage.cells.get(3);
		if (link == null) {
			try {
				link = Linkage.keep(3, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(),
						"", String.class, ""), null);
			} catch (LinkageError e) {
				link = Linkage.keep(3, null, e);
			}
		}
		return (String) link.get();
	}

	private static String soundName3() {
		Linkage link = Linkage.cells.get(4);
		if (link == null) {
			try {
				link = Linkage.keep(4, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(),
						"", String.class, ""), null);
			} catch (LinkageError e) {
				link = Linkage.keep(4, null, e);
			}
		}
		return (String) link.get();
	}

	private static String soundName4() {
		Linkage link = Linkage.cells.get(5);
		if (link == null) {
			try {
				link = Linkage.keep(5, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(),
						"", String.class, ""), null);
			} catch (LinkageError e) {
				link = Linkage.keep(5, null, e);
			}
		}
		return (String) link.get();
	}

	private static String soundName5() {
		Linkage link = Linkage.cells.get(6);
		if (link == null) {
			try {
				link = Linkage.keep(6, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(),
						"", String.class, ""), null);
			} catch (LinkageError e) {
				link = Linkage.keep(6, null, e);
			}
		}
		return (String) link.get();
	}

	private static String soundName6() {
		Linkage link = Linkage.cells.get(7);
		if (link == null) {
			try {
				link = Linkage.keep(7, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(),
						"", String.class, ""), null);
			} catch (LinkageError e) {
				link = Linkage.keep(7, null, e);
			}
		}
		return (String) link.get();
	}

	private static String soundName7() {
		Linkage link = Linkage.cells.get(8);
		if (link == null) {
			try {
				link = Linkage.keep(8, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(),
						"", String.class, ""), null);
			} catch (LinkageError e) {
				link = Linkage.keep(8, null, e);
			}
		}
		return (String) link.get();
	}

	private static String soundName8() {
		Linkage link = Linkage.cells.get(9);
		if (link == null) {
			try {
				link = Linkage.keep(9, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(),
						"", String.class, ""), null);
			} catch (LinkageError e) {
				link = Linkage.keep(9, null, e);
			}
		}
		return (String) link.get();
	}

	private static String soundName9() {
		Linkage link = Linkage.cells.get(10);
		if (link == null) {
			try {
				link = Linkage.keep(10, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(),
						"", String.class, ""), null);
			} catch (LinkageError e) {
				link = Linkage.keep(10, null, e);
			}
		}
		return (String) link.get();
	}

	private static String soundName10() {
		Linkage link = Linkage.cells.get(11);
		if (link == null) {
			try {
				link = Linkage.keep(11, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(),
						"", String.class, ""), null);
			} catch (LinkageError e) {
				link = Linkage.keep(11, null, e);
			}
		}
		return (String) link.get();
	}

	private static String soundName11() {
		Linkage link = Linkage.cells.get(12);
		if (link == null) {
			try {
				link = Linkage.keep(12, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(),
						"", String.class, ""), null);
			} catch (LinkageError e) {
				link = Linkage.keep(12, null, e);
			}
		}
		return (String) link.get();
	}

	private static String soundName12() {
		Linkage link = Linkage.cells.get(13);
		if (link == null) {
			try {
				link = Linkage.keep(13, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(),
						"", String.class, ""), null);
			} catch (LinkageError e) {
				link = Linkage.keep(13, null, e);
			}
		}
		return (String) link.get();
	}

	private static String soundName13() {
		Linkage link = Linkage.cells.get(14);
		if (link == null) {
			try {
				link = Linkage.keep(14, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(),
						"", String.class, ""), null);
			} catch (LinkageError e) {
				link = Linkage.keep(14, null, e);
			}
		}
		return (String) link.get();
	}

	private static String soundName14() {
		Linkage link = Linkage.cells.get(15);
		if (link == null) {
			try {
				link = Linkage.keep(15, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(),
						"", String.class, ""), null);
			} catch (LinkageError e) {
				link = Linkage.keep(15, null, e);
			}
		}
		return (String) link.get();
	}

	private static String soundName15() {
		Linkage link = Linkage.cells.get(16);
		if (link == null) {
			try {
				link = Linkage.keep(16, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(),
						"", String.class, ""), null);
			} catch (LinkageError e) {
				link = Linkage.keep(16, null, e);
			}
		}
		return (String) link.get();
	}

	private static String soundName16() {
		Linkage link = Linkage.cells.get(17);
		if (link == null) {
			try {
				link = Linkage.keep(17, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(),
						"", String.class, ""), null);
			} catch (LinkageError e) {
				link = Linkage.keep(17, null, e);
			}
		}
		return (String) link.get();
	}

	private static String soundName17() {
		Linkage link = Linkage.cells.get(18);
		if (link == null) {
			try {
				link = Linkage.keep(18, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(),
						"", String.class, ""), null);
			} catch (LinkageError e) {
				link = Linkage.keep(18, null, e);
			}
		}
		return (String) link.get();
	}

	private static String soundName18() {
		Linkage link = Linkage.cells.get(19);
		if (link == null) {
			try {
				link = Linkage.keep(19, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(),
						"", String.class, ""), null);
			} catch (LinkageError e) {
				link = Linkage.keep(19, null, e);
			}
		}
		return (String) link.get();
	}

	private static String soundName19() {
		Linkage link = Linkage.cells.get(20);
		if (link == null) {
			try {
				link = Linkage.keep(20, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(),
						"", String.class, ""), null);
			} catch (LinkageError e) {
				link = Linkage.keep(20, null, e);
			}
		}
		return (String) link.get();
	}

	private static String soundName20() {
		Linkage link = Linkage.cells.get(21);
		if (link == null) {
			try {
				link = Linkage.keep(21, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(),
						"", String.class, ""), null);
			} catch (LinkageError e) {
				link = Linkage.keep(21, null, e);
			}
		}
		return (String) link.get();
	}

	private static String soundName21() {
		Linkage link = Linkage.cells.get(22);
		if (link == null) {
			try {
				link = Linkage.keep(22, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(),
						"", String.class, ""), null);
			} catch (LinkageError e) {
				link = Linkage.keep(22, null, e);
			}
		}
		return (String) link.get();
	}

	private static String soundName22() {
		Linkage link = Linkage.cells.get(23);
		if (link == null) {
			try {
				link = Linkage.keep(23, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(),
						"", String.class, ""), null);
			} catch (LinkageError e) {
				link = Linkage.keep(23, null, e);
			}
		}
		return (String) link.get();
	}

	private static String soundName23() {
		Linkage link = Linkage.cells.get(24);
		if (link == null) {
			try {
				link = Linkage.keep(24, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(),
						"", String.class, ""), null);
			} catch (LinkageError e) {
				link = Linkage.keep(24, null, e);
			}
		}
		return (String) link.get();
	}

	private static String soundName24() {
		Linkage link = Linkage.cells.get(25);
		if (link == null) {
			try {
				link = Linkage.keep(25, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(),
						"", String.class, ""), null);
			} catch (LinkageError e) {
				link = Linkage.keep(25, null, e);
			}
		}
		return (String) link.get();
	}

	private static String soundName25() {
		Linkage link = Linkage.cells.get(26);
		if (link == null) {
			try {
				link = Linkage.keep(26, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(),
						"", String.class, ""), null);
			} catch (LinkageError e) {
				link = Linkage.keep(26, null, e);
			}
		}
		return (String) link.get();
	}

	private static String soundName26() {
		Linkage link = Linkage.cells.get(27);
		if (link == null) {
			try {
				link = Linkage.keep(27, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(),
						"Nil", String.class, ""), null);
			} catch (LinkageError e) {
				link = Linkage.keep(27, null, e);
			}
		}
		return (String) link.get();
	}

	private static String soundName27() {
		Linkage link = Linkage.cells.get(28);
		if (link == null) {
			try {
				link = Linkage.keep(28, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(),
						"", String.class, ""), null);
			} catch (LinkageError e) {
				link = Linkage.keep(28, null, e);
			}
		}
		return (String) link.get();
	}

	private static String soundName28() {
		Linkage link = Linkage.cells.get(29);
		if (link == null) {
			try {
				link = Linkage.keep(29, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(),
						"", String.class, ""), null);
			} catch (LinkageError e) {
				link = Linkage.keep(29, null, e);
			}
		}
		return (String) link.get();
	}

	private static String soundName29() {
		Linkage link = Linkage.cells.get(30);
		if (link == null) {
			try {
				link = Linkage.keep(30, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(),
						"", String.class, ""), null);
			} catch (LinkageError e) {
				link = Linkage.keep(30, null, e);
			}
		}
		return (String) link.get();
	}

	private static String soundName30() {
		Linkage link = Linkage.cells.get(31);
		if (link == null) {
			try {
				link = Linkage.keep(31, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(),
						"", String.class, ""), null);
			} catch (LinkageError e) {
				link = Linkage.keep(31, null, e);
			}
		}
		return (String) link.get();
	}

	private static String soundName31() {
		Linkage link = Linkage.cells.get(32);
		if (link == null) {
			try {
				link = Linkage.keep(32, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(),
						"", String.class, ""), null);
			} catch (LinkageError e) {
				link = Linkage.keep(32, null, e);
			}
		}
		return (String) link.get();
	}

	private static String soundName32() {
		Linkage link = Linkage.cells.get(33);
		if (link == null) {
			try {
				link = Linkage.keep(33, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(),
						"", String.class, ""), null);
			} catch (LinkageError e) {
				link = Linkage.keep(33, null, e);
			}
		}
		return (String) link.get();
	}

	private static String soundName33() {
		Linkage link = Linkage.cells.get(34);
		if (link == null) {
			try {
				link = Linkage.keep(34, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(),
						"", String.class, ""), null);
			} catch (LinkageError e) {
				link = Linkage.keep(34, null, e);
			}
		}
		return (String) link.get();
	}

	private static String soundName34() {
		Linkage link = Linkage.cells.get(35);
		if (link == null) {
			try {
				link = Linkage.keep(35, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(),
						"", String.class, ""), null);
			} catch (LinkageError e) {
				link = Linkage.keep(35, null, e);
			}
		}
		return (String) link.get();
	}

	private static String soundName35() {
		Linkage link = Linkage.cells.get(36);
		if (link == null) {
			try {
				link = Linkage.keep(36, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(),
						"", String.class, ""), null);
			} catch (LinkageError e) {
				link = Linkage.keep(36, null, e);
			}
		}
		return (String) link.get();
	}

	private static String soundName36() {
		Linkage link = Linkage.cells.get(37);
		if (link == null) {
			try {
				link = Linkage.keep(37, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(),
						"", String.class, ""), null);
			} catch (LinkageError e) {
				link = Linkage.keep(37, null, e);
			}
		}
		return (String) link.get();
	}

	private static String soundName37() {
		Linkage link = Linkage.cells.get(38);
		if (link == null) {
			try {
				link = Linkage.keep(38, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(),
						"", String.class, ""), null);
			} catch (LinkageError e) {
				link = Linkage.keep(38, null, e);
			}
		}
		return (String) link.get();
	}

	private static String soundName38() {
		Linkage link = Linkage.cells.get(39);
		if (link == null) {
			try {
				link = Linkage.keep(39, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(),
						"", String.class, ""), null);
			} catch (LinkageError e) {
				link = Linkage.keep(39, null, e);
			}
		}
		return (String) link.get();
	}

	private static String soundName39() {
		Linkage link = Linkage.cells.get(40);
		if (link == null) {
			try {
				link = Linkage.keep(40, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(),
						"", String.class, ""), null);
			} catch (LinkageError e) {
				link = Linkage.keep(40, null, e);
			}
		}
		return (String) link.get();
	}

	private static String soundName40() {
		Linkage link = Linkage.cells.get(41);
		if (link == null) {
			try {
				link = Linkage.keep(41, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(),
						"", String.class, ""), null);
			} catch (LinkageError e) {
				link = Linkage.keep(41, null, e);
			}
		}
		return (String) link.get();
	}

	private static String soundName41() {
		Linkage link = Linkage.cells.get(42);
		if (link == null) {
			try {
				link = Linkage.keep(42, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(),
						"", String.class, ""), null);
			} catch (LinkageError e) {
				link = Linkage.keep(42, null, e);
			}
		}
		return (String) link.get();
	}

	private static String soundName42() {
		Linkage link = Linkage.cells.get(43);
		if (link == null) {
			try {
				link = Linkage.keep(43, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(),
						"", String.class, ""), null);
			} catch (LinkageError e) {
				link = Linkage.keep(43, null, e);
			}
		}
		return (String) link.get();
	}

	private static String soundName43() {
		Linkage link = Linkage.cells.get(44);
		if (link == null) {
			try {
				link = Linkage.keep(44, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(),
						"", String.class, ""), null);
			} catch (LinkageError e) {
				link = Linkage.keep(44, null, e);
			}
		}
		return (String) link.get();
	}

	private static String soundName44() {
		Linkage link = Linkage.cells.get(45);
		if (link == null) {
			try {
				link = Linkage.keep(45, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(),
						"", String.class, ""), null);
			} catch (LinkageError e) {
				link = Linkage.keep(45, null, e);
			}
		}
		return (String) link.get();
	}

	private static String soundName45() {
		Linkage link = Linkage.cells.get(46);
		if (link == null) {
			try {
				link = Linkage.keep(46, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(),
						"", String.class, ""), null);
			} catch (LinkageError e) {
				link = Linkage.keep(46, null, e);
			}
		}
		return (String) link.get();
	}

	private static String soundName46() {
		Linkage link = Linkage.cells.get(47);
		if (link == null) {
			try {
				link = Linkage.keep(47, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(),
						"", String.class, ""), null);
			} catch (LinkageError e) {
				link = Linkage.keep(47, null, e);
			}
		}
		return (String) link.get();
	}

	private static String soundName47() {
		Linkage link = Linkage.cells.get(48);
		if (link == null) {
			try {
				link = Linkage.keep(48, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(),
						"", String.class, ""), null);
			} catch (LinkageError e) {
				link = Linkage.keep(48, null, e);
			}
		}
		return (String) link.get();
	}

	private static String soundName48() {
		Linkage link = Linkage.cells.get(49);
		if (link == null) {
			try {
				link = Linkage.keep(49, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(),
						"", String.class, ""), null);
			} catch (LinkageError e) {
				link = Linkage.keep(49, null, e);
			}
		}
		return (String) link.get();
	}

	private static String soundName49() {
		Linkage link = Linkage.cells.get(50);
		if (link == null) {
			try {
				link = Linkage.keep(50, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(),
						"", String.class, ""), null);
			} catch (LinkageError e) {
				link = Linkage.keep(50, null, e);
			}
		}
		return (String) link.get();
	}

	private static String soundName50() {
		Linkage link = Linkage.cells.get(51);
		if (link == null) {
			try {
				link = Linkage.keep(51, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(),
						"", String.class, ""), null);
			} catch (LinkageError e) {
				link = Linkage.keep(51, null, e);
			}
		}
		return (String) link.get();
	}

	private static String soundName51() {
		Linkage link = Linkage.cells.get(52);
		if (link == null) {
			try {
				link = Linkage.keep(52, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(),
						"", String.class, ""), null);
			} catch (LinkageError e) {
				link = Linkage.keep(52, null, e);
			}
		}
		return (String) link.get();
	}

	private static String soundName52() {
		Linkage link = Linkage.cells.get(53);
		if (link == null) {
			try {
				link = Linkage.keep(53, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(),
						"", String.class, ""), null);
			} catch (LinkageError e) {
				link = Linkage.keep(53, null, e);
			}
		}
		return (String) link.get();
	}

	private static String soundName53() {
		Linkage link = Linkage.cells.get(54);
		if (link == null) {
			try {
				link = Linkage.keep(54, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(),
						"", String.class, ""), null);
			} catch (LinkageError e) {
				link = Linkage.keep(54, null, e);
			}
		}
		return (String) link.get();
	}

	private static String soundName54() {
		Linkage link = Linkage.cells.get(55);
		if (link == null) {
			try {
				link = Linkage.keep(55, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(),
						"", String.class, ""), null);
			} catch (LinkageError e) {
				link = Linkage.keep(55, null, e);
			}
		}
		return (String) link.get();
	}

	private static String soundName55() {
		Linkage link = Linkage.cells.get(56);
		if (link == null) {
			try {
				link = Linkage.keep(56, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(),
						"", String.class, ""), null);
			} catch (LinkageError e) {
				link = Linkage.keep(56, null, e);
			}
		}
		return (String) link.get();
	}

	private static String soundName56() {
		Linkage link = Linkage.cells.get(57);
		if (link == null) {
			try {
				link = Linkage.keep(57, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(),
						"", String.class, ""), null);
			} catch (LinkageError e) {
				link = Linkage.keep(57, null, e);
			}
		}
		return (String) link.get();
	}

	private static String soundName57() {
		Linkage link = Linkage.cells.get(58);
		if (link == null) {
			try {
				link = Linkage.keep(58, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(),
						"", String.class, ""), null);
			} catch (LinkageError e) {
				link = Linkage.keep(58, null, e);
			}
		}
		return (String) link.get();
	}

	private static String soundName58() {
		Linkage link = Linkage.cells.get(59);
		if (link == null) {
			try {
				link = Linkage.keep(59, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(),
						"", String.class, ""), null);
			} catch (LinkageError e) {
				link = Linkage.keep(59, null, e);
			}
		}
		return (String) link.get();
	}

	private static String soundName59() {
		Linkage link = Linkage.cells.get(60);
		if (link == null) {
			try {
				link = Linkage.keep(60, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(),
						"", String.class, ""), null);
			} catch (LinkageError e) {
				link = Linkage.keep(60, null, e);
			}
		}
		return (String) link.get();
	}

	private static String soundName60() {
		Linkage link = Linkage.cells.get(61);
		if (link == null) {
			try {
				link = Linkage.keep(61, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(),
						"", String.class, ""), null);
			} catch (LinkageError e) {
				link = Linkage.keep(61, null, e);
			}
		}
		return (String) link.get();
	}

	private static String soundName61() {
		Linkage link = Linkage.cells.get(62);
		if (link == null) {
			try {
				link = Linkage.keep(62, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(),
						"", String.class, ""), null);
			} catch (LinkageError e) {
				link = Linkage.keep(62, null, e);
			}
		}
		return (String) link.get();
	}

	private static String soundName62() {
		Linkage link = Linkage.cells.get(63);
		if (link == null) {
			try {
				link = Linkage.keep(63, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(),
						"", String.class, ""), null);
			} catch (LinkageError e) {
				link = Linkage.keep(63, null, e);
			}
		}
		return (String) link.get();
	}

	private static String soundName63() {
		Linkage link = Linkage.cells.get(64);
		if (link == null) {
			try {
				link = Linkage.keep(64, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(),
						"", String.class, ""), null);
			} catch (LinkageError e) {
				link = Linkage.keep(64, null, e);
			}
		}
		return (String) link.get();
	}

	private static String soundName64() {
		Linkage link = Linkage.cells.get(65);
		if (link == null) {
			try {
				link = Linkage.keep(65, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(),
						"", String.class, ""), null);
			} catch (LinkageError e) {
				link = Linkage.keep(65, null, e);
			}
		}
		return (String) link.get();
	}

	private static String soundName65() {
		Linkage link = Linkage.cells.get(66);
		if (link == null) {
			try {
				link = Linkage.keep(66, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(),
						"", String.class, ""), null);
			} catch (LinkageError e) {
				link = Linkage.keep(66, null, e);
			}
		}
		return (String) link.get();
	}

	private static String soundName66() {
		Linkage link = Linkage.cells.get(67);
		if (link == null) {
			try {
				link = Linkage.keep(67, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(),
						"", String.class, ""), null);
			} catch (LinkageError e) {
				link = Linkage.keep(67, null, e);
			}
		}
		return (String) link.get();
	}

	private static String soundName67() {
		Linkage link = Linkage.cells.get(68);
		if (link == null) {
			try {
				link = Linkage.keep(68, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(),
						"", String.class, ""), null);
			} catch (LinkageError e) {
				link = Linkage.keep(68, null, e);
			}
		}
		return (String) link.get();
	}

	private static String soundName68() {
		Linkage link = Linkage.cells.get(69);
		if (link == null) {
			try {
				link = Linkage.keep(69, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(),
						"", String.class, ""), null);
			} catch (LinkageError e) {
				link = Linkage.keep(69, null, e);
			}
		}
		return (String) link.get();
	}

	private static String soundName69() {
		Linkage link = Linkage.cells.get(70);
		if (link == null) {
			try {
				link = Linkage.keep(70, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(),
						"", String.class, ""), null);
			} catch (LinkageError e) {
				link = Linkage.keep(70, null, e);
			}
		}
		return (String) link.get();
	}

	private static String soundName70() {
		Linkage link = Linkage.cells.get(71);
		if (link == null) {
			try {
				link = Linkage.keep(71, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(),
						"", String.class, ""), null);
			} catch (LinkageError e) {
				link = Linkage.keep(71, null, e);
			}
		}
		return (String) link.get();
	}

	private static String soundName71() {
		Linkage link = Linkage.cells.get(72);
		if (link == null) {
			try {
				link = Linkage.keep(72, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(),
						"", String.class, ""), null);
			} catch (LinkageError e) {
				link = Linkage.keep(72, null, e);
			}
		}
		return (String) link.get();
	}

	private static String soundName72() {
		Linkage link = Linkage.cells.get(73);
		if (link == null) {
			try {
				link = Linkage.keep(73, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(),
						"", String.class, ""), null);
			} catch (LinkageError e) {
				link = Linkage.keep(73, null, e);
			}
		}
		return (String) link.get();
	}

	private static String soundName73() {
		Linkage link = Linkage.cells.get(74);
		if (link == null) {
			try {
				link = Linkage.keep(74, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(),
						"", String.class, ""), null);
			} catch (LinkageError e) {
				link = Linkage.keep(74, null, e);
			}
		}
		return (String) link.get();
	}

	private static String soundName74() {
		Linkage link = Linkage.cells.get(75);
		if (link == null) {
			try {
				link = Linkage.keep(75, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(),
						"", String.class, ""), null);
			} catch (LinkageError e) {
				link = Linkage.keep(75, null, e);
			}
		}
		return (String) link.get();
	}

	private static String soundName75() {
		Linkage link = Linkage.cells.get(76);
		if (link == null) {
			try {
				link = Linkage.keep(76, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(),
						"", String.class, ""), null);
			} catch (LinkageError e) {
				link = Linkage.keep(76, null, e);
			}
		}
		return (String) link.get();
	}

	private static String soundName76() {
		Linkage link = Linkage.cells.get(77);
		if (link == null) {
			try {
				link = Linkage.keep(77, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(),
						"", String.class, ""), null);
			} catch (LinkageError e) {
				link = Linkage.keep(77, null, e);
			}
		}
		return (String) link.get();
	}

	private static String soundName77() {
		Linkage link = Linkage.cells.get(78);
		if (link == null) {
			try {
				link = Linkage.keep(78, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(),
						"", String.class, ""), null);
			} catch (LinkageError e) {
				link = Linkage.keep(78, null, e);
			}
		}
		return (String) link.get();
	}

	private static String soundName78() {
		Linkage link = Linkage.cells.get(79);
		if (link == null) {
			try {
				link = Linkage.keep(79, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(),
						"", String.class, ""), null);
			} catch (LinkageError e) {
				link = Linkage.keep(79, null, e);
			}
		}
		return (String) link.get();
	}

	private static String soundName79() {
		Linkage link = Linkage.cells.get(80);
		if (link == null) {
			try {
				link = Linkage.keep(80, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(),
						"", String.class, ""), null);
			} catch (LinkageError e) {
				link = Linkage.keep(80, null, e);
			}
		}
		return (String) link.get();
	}

	private static String soundName80() {
		Linkage link = Linkage.cells.get(81);
		if (link == null) {
			try {
				link = Linkage.keep(81, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(),
						"", String.class, ""), null);
			} catch (LinkageError e) {
				link = Linkage.keep(81, null, e);
			}
		}
		return (String) link.get();
	}

	private static String soundName81() {
		Linkage link = Linkage.cells.get(82);
		if (link == null) {
			try {
				link = Linkage.keep(82, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(),
						"", String.class, ""), null);
			} catch (LinkageError e) {
				link = Linkage.keep(82, null, e);
			}
		}
		return (String) link.get();
	}

	private static String prefix() {
		Linkage link = Linkage.cells.get(83);
		if (link == null) {
			try {
				link = Linkage.keep(83, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(),
						"", String.class, ""), null);
			} catch (LinkageError e) {
				link = Linkage.keep(83, null, e);
			}
		}
		return (String) link.get();
	}

	private static String namespace() {
		Linkage link = Linkage.cells.get(84);
		if (link == null) {
			try {
				link = Linkage.keep(84, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(),
						"", String.class, ""), null);
			} catch (LinkageError e) {
				link = Linkage.keep(84, null, e);
			}
		}
		return (String) link.get();
	}

	// Caches each lazily resolved constant, or the error it failed with, by slot index.
	private static final class Linkage {
		static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(85);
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
			if (error != null) throw error;
			return value;
		}

		static Object site(MethodHandle bootstrap, Object... args) {
			try {
				Object callSite = bootstrap.invokeWithArguments(args);
				if (!(callSite instanceof CallSite)) throw new ClassCastException();
				if (!((CallSite) callSite).getTarget().type().equals(args[2])) {
					throw new WrongMethodTypeException();
				}
				return callSite;
			} catch (Error error) {
				throw error;
			} catch (Throwable throwable) {
				throw new BootstrapMethodError(throwable);
			}
		}

		static Object constant(MethodHandle bootstrap, Object... args) {
			try {
				if (bootstrap.type().parameterCount() < 2
						|| bootstrap.type().parameterType(0) != MethodHandles.Lookup.class) {
					throw new BootstrapMethodError();
				}
				MethodHandle identity = MethodHandles.identity((Class<?>) args[2]);
				return identity.invoke(bootstrap.invokeWithArguments(args));
			} catch (Error error) {
				throw error;
			} catch (Throwable throwable) {
				throw new BootstrapMethodError(throwable);
			}
		}

		static LinkageError failure(ReflectiveOperationException exception) {
			if (exception.getCause() instanceof LinkageError) return (LinkageError) exception.getCause();
			LinkageError result = new IncompatibleClassChangeError(exception.getMessage());
			if (exception instanceof IllegalAccessException) result = new IllegalAccessError(exception.getMessage());
			if (exception instanceof NoSuchMethodException) result = new NoSuchMethodError(exception.getMessage());
			if (exception instanceof NoSuchFieldException) result = new NoSuchFieldError(exception.getMessage());
			result.initCause(exception.getCause() == null ? exception : exception.getCause());
			return result;
		}

		@SuppressWarnings("unchecked")
		static <T extends Throwable> RuntimeException pass(Throwable throwable) throws T {
			throw (T) throwable;
		}
	}
}
