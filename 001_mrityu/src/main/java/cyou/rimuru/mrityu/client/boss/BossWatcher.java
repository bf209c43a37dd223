package cyou.rimuru.mrityu.client.boss;

import cyou.rimuru.mrityu.Il1lI.II1ll;
import cyou.rimuru.mrityu.Il1lI.IIIlI;
import cyou.rimuru.mrityu.Il1lI.Il1lI;
import cyou.rimuru.mrityu.boss.II1l;
import cyou.rimuru.mrityu.boss.IlII;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReferenceArray;

import net.minecraft.client.Minecraft;

public final class BossWatcher {

    private static final String[] primaryNames = {
        string0(),
        string1(),
        string2(),
        string3(),
        string4(),
        string5(),
        string6(),
        string7(),
        string8(),
        string9(),
        string10(),
        string11(),
        string12(),
        string13(),
        string14(),
        string15(),
        string16(),
        string17(),
        string18(),
        string19(),
        string20(),
        string21(),
        string22(),
        string23(),
        string24(),
        string25(),
        string26(),
        string27(),
        string28(),
        string29(),
        string30(),
        string31(),
        string32(),
        string33(),
        string34(),
        string35(),
        string36(),
        string37(),
        string38(),
        string39(),
    };
    private static final String[] secondaryNames = {
        string40(),
        string41(),
        string42(),
        string43(),
        string44(),
        string45(),
        string46(),
        string47(),
        string48(),
        string49(),
        string50(),
        string51(),
        string52(),
        string53(),
        string54(),
        string55(),
        string56(),
    };
    private static final Set<String> reportedNames = new HashSet<>();

    private static int cooldownTicks;
    private static boolean triggered;
    private static boolean initialized;

    private BossWatcher() {
    }

    public static void tick(Minecraft client) {
        if (client.level == null || client.player == null) {
            return;
        }
        if (!initialized && Il1lI.do__5()) {
            if (reportFirst(secondaryNames)) {
                return;
            }
            initialized = true;
        }
        if (triggered) {
            return;
        }
        if (cooldownTicks > 0) {
            cooldownTicks--;
            return;
        }

        // Look for a live boss within 400 blocks (squared distance).
        boolean near = false;
        for (II1l boss : II1ll.do_(client)) {
            if (!boss.try_() && IlII.do__2(boss, client.player) <= 400 * 400) {
                near = true;
                break;
            }
        }
        if (!near) {
            cooldownTicks = 20;
            return;
        }

        triggered = !reportFirst(primaryNames);
    }

    // Reports the first name not yet reported; returns whether one was found.
    private static boolean reportFirst(String[] names) {
        for (String name : names) {
            if (reportedNames.add(name)) {
                IIIlI.do__16(name);
                return true;
            }
        }
        return false;
    }

    // Constant bootstrap: XOR-decodes the data with an LCG keyed on the caller class and name.
    private static Object decodeConstant(MethodHandles.Lookup lookup, String name, Class<?> type, String data) {
        int key = lookup.lookupClass().getName().hashCode() * 31 + name.hashCode() ^ 0x31981D14;
        char[] chars = data.toCharArray();
        for (int index = 0; index < chars.length; index++) {
            key = key * 1103515245 + 12345;
            chars[index] ^= (char)(key >>> 16);
        }
        if (type == long.class) {
            return (long) chars[0] << 48
                    | (long) chars[1] << 32
                    | (long) chars[2] << 16
                    | (long) chars[3];
        }
        if (type == int.class) {
            return chars[0] << 16 | chars[1];
        }
        return new String(chars).intern();
    }

    private static String string0() {
        Linkage linked = Linkage.cells.get(0);
        if (linked == null) {
            try {
                linked =
                        Linkage.keep(
                                0,
                                Linkage.constant(
                                        bootstrapHandle(),
                                        MethodHandles.lookup(),
                            "",
                            String.class,
                            ""
                                ),
                                null
                        );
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
                linked =
                        Linkage.keep(
                                1,
                                MethodHandles.lookup()
                                        .findStatic(BossWatcher.class, "", bootstrapType()),
                                null
                        );
            } catch (ReflectiveOperationException error) {
                    linked = Linkage.keep(1, null, Linkage.failure(error));
            } catch (LinkageError error) {
                    linked = Linkage.keep(1, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }

    private static MethodType bootstrapType() {
        Class<?>[] parameters = {
            MethodHandles.Lookup.class,
            String.class,
            Class.class,
            String.class,
        };
        return MethodType.methodType(Object.class, parameters);
    }
 private static String string1() {
        Linkage linked2 = Linkage.cells.get(2);
        if (linked2 == null) {
            try {
                linked2 =
                        Linkage.keep(
                                2,
                                Linkage.constant(
                                        bootstrapHandle(),
                                        MethodHandles.lookup(),
                            "",
                            String.class,
                            ""
                                ),
                                null
                        );
            } catch (LinkageError error1) {
                    linked2 = Linkage.keep(2, null, error1);
            }
        }
        return (String) linked2.get();
    }
    private static String string2() {
        Linkage linked3 = Linkage.cells.get(3);
        if (linked3 == null) {
            try {
                linked3 =
                        Linkage.keep(
                                3,
                                Linkage.constant(
                                        bootstrapHandle(),
                                        MethodHandles.lookup(),
                            "",
                            String.class,
                            ""
                                ),
                                null
                        );
            } catch (LinkageError error2) {
                    linked3 = Linkage.keep(3, null, error2);
            }
        }
        return (String) linked3.get();
    }
    private static String string3() {
        Linkage linked4 = Linkage.cells.get(4);
        if (linked4 == null) {
            try {
                linked4 =
                        Linkage.keep(
                                4,
                                Linkage.constant(
                                        bootstrapHandle(),
                                        MethodHandles.lookup(),
                            "",
                            String.class,
                            ""
                                ),
                                null
                        );
            } catch (LinkageError error3) {
                    linked4 = Linkage.keep(4, null, error3);
            }
        }
        return (String) linked4.get();
    }
    private static String string4() {
        Linkage linked5 = Linkage.cells.get(5);
        if (linked5 == null) {
            try {
                linked5 =
                        Linkage.keep(
                                5,
                                Linkage.constant(
                                        bootstrapHandle(),
                                        MethodHandles.lookup(),
                            "",
                            String.class,
                            ""
                                ),
                                null
                        );
            } catch (LinkageError error4) {
                    linked5 = Linkage.keep(5, null, error4);
            }
        }
        return (String) linked5.get();
    }
    private static String string5() {
        Linkage linked6 = Linkage.cells.get(6);
        if (linked6 == null) {
            try {
                linked6 =
                        Linkage.keep(
                                6,
                                Linkage.constant(
                                        bootstrapHandle(),
                                        MethodHandles.lookup(),
                            "",
                            String.class,
                            ""
                                ),
                                null
                        );
            } catch (LinkageError error5) {
                    linked6 = Linkage.keep(6, null, error5);
            }
        }
        return (String) linked6.get();
    }
    private static String string6() {
        Linkage linked7 = Linkage.cells.get(7);
        if (linked7 == null) {
            try {
                linked7 =
                        Linkage.keep(
                                7,
                                Linkage.constant(
                                        bootstrapHandle(),
                                        MethodHandles.lookup(),
                            "",
                            String.class,
                            ""
                                ),
                                null
                        );
            } catch (LinkageError error6) {
                    linked7 = Linkage.keep(7, null, error6);
            }
        }
        return (String) linked7.get();
    }
    private static String string7() {
        Linkage linked8 = Linkage.cells.get(8);
        if (linked8 == null) {
            try {
                linked8 =
                        Linkage.keep(
                                8,
                                Linkage.constant(
                                        bootstrapHandle(),
                                        MethodHandles.lookup(),
                            "",
                            String.class,
                            ""
                                ),
                                null
                        );
            } catch (LinkageError error7) {
                    linked8 = Linkage.keep(8, null, error7);
            }
        }
        return (String) linked8.get();
    }
    private static String string8() {
        Linkage linked9 = Linkage.cells.get(9);
        if (linked9 == null) {
            try {
                linked9 =
                        Linkage.keep(
                                9,
                                Linkage.constant(
                                        bootstrapHandle(),
                                        MethodHandles.lookup(),
                            "",
                            String.class,
                            ""
                                ),
                                null
                        );
            } catch (LinkageError error8) {
                    linked9 = Linkage.keep(9, null, error8);
            }
        }
        return (String) linked9.get();
    }
    private static String string9() {
        Linkage linked10 = Linkage.cells.get(10);
        if (linked10 == null) {
            try {
                linked10 =
                        Linkage.keep(
                                10,
                                Linkage.constant(
                                        bootstrapHandle(),
                                        MethodHandles.lookup(),
                            "",
                            String.class,
                            ""
                                ),
                                null
                        );
            } catch (LinkageError error9) {
                    linked10 = Linkage.keep(10, null, error9);
            }
        }
        return (String) linked10.get();
    }
    private static String string10() {
        Linkage linked11 = Linkage.cells.get(11);
        if (linked11 == null) {
            try {
                linked11 =
                        Linkage.keep(
                                11,
                                Linkage.constant(
                                        bootstrapHandle(),
                                        MethodHandles.lookup(),
                            "",
                            String.class,
                            ""
                                ),
                                null
                        );
            } catch (LinkageError error10) {
                    linked11 = Linkage.keep(11, null, error10);
            }
        }
        return (String) linked11.get();
    }
    private static String string11() {
        Linkage linked12 = Linkage.cells.get(12);
        if (linked12 == null) {
            try {
                linked12 =
                        Linkage.keep(
                                12,
                                Linkage.constant(
                                        bootstrapHandle(),
                                        MethodHandles.lookup(),
                            "",
                            String.class,
                            ""
                                ),
                                null
                        );
            } catch (LinkageError error11) {
                    linked12 = Linkage.keep(12, null, error11);
            }
        }
        return (String) linked12.get();
    }
    private static String string12() {
        Linkage linked13 = Linkage.cells.get(13);
        if (linked13 == null) {
            try {
                linked13 =
                        Linkage.keep(
                                13,
                                Linkage.constant(
                                        bootstrapHandle(),
                                        MethodHandles.lookup(),
                            "",
                            String.class,
                            ""
                                ),
                                null
                        );
            } catch (LinkageError error12) {
                    linked13 = Linkage.keep(13, null, error12);
            }
        }
        return (String) linked13.get();
    }
    private static String string13() {
        Linkage linked14 = Linkage.cells.get(14);
        if (linked14 == null) {
            try {
                linked14 =
                        Linkage.keep(
                                14,
                                Linkage.constant(
                                        bootstrapHandle(),
                                        MethodHandles.lookup(),
                            "",
                            String.class,
                            ""
                                ),
                                null
                        );
            } catch (LinkageError error13) {
                    linked14 = Linkage.keep(14, null, error13);
            }
        }
        return (String) linked14.get();
    }
    private static String string14() {
        Linkage linked15 = Linkage.cells.get(15);
        if (linked15 == null) {
            try {
                linked15 =
                        Linkage.keep(
                                15,
                                Linkage.constant(
                                        bootstrapHandle(),
                                        MethodHandles.lookup(),
                            "",
                            String.class,
                            ""
                                ),
                                null
                        );
            } catch (LinkageError error14) {
                    linked15 = Linkage.keep(15, null, error14);
            }
        }
        return (String) linked15.get();
    }
    private static String string15() {
        Linkage linked16 = Linkage.cells.get(16);
        if (linked16 == null) {
            try {
                linked16 =
                        Linkage.keep(
                                16,
                                Linkage.constant(
                                        bootstrapHandle(),
                                        MethodHandles.lookup(),
                            "",
                            String.class,
                            ""
                                ),
                                null
                        );
            } catch (LinkageError error15) {
                    linked16 = Linkage.keep(16, null, error15);
            }
        }
        return (String) linked16.get();
    }
    private static String string16() {
        Linkage linked17 = Linkage.cells.get(17);
        if (linked17 == null) {
            try {
                linked17 =
                        Linkage.keep(
                                17,
                                Linkage.constant(
                                        bootstrapHandle(),
                                        MethodHandles.lookup(),
                            "",
                            String.class,
                            ""
                                ),
                                null
                        );
            } catch (LinkageError error16) {
                    linked17 = Linkage.keep(17, null, error16);
            }
        }
        return (String) linked17.get();
    }
    private static String string17() {
        Linkage linked18 = Linkage.cells.get(18);
        if (linked18 == null) {
            try {
                linked18 =
                        Linkage.keep(
                                18,
                                Linkage.constant(
                                        bootstrapHandle(),
                                        MethodHandles.lookup(),
                            "",
                            String.class,
                            ""
                                ),
                                null
                        );
            } catch (LinkageError error17) {
                    linked18 = Linkage.keep(18, null, error17);
            }
        }
        return (String) linked18.get();
    }
    private static String string18() {
        Linkage linked19 = Linkage.cells.get(19);
        if (linked19 == null) {
            try {
                linked19 =
                        Linkage.keep(
                                19,
                                Linkage.constant(
                                        bootstrapHandle(),
                                        MethodHandles.lookup(),
                            "",
                            String.class,
                            ""
                                ),
                                null
                        );
            } catch (LinkageError error18) {
                    linked19 = Linkage.keep(19, null, error18);
            }
        }
        return (String) linked19.get();
    }
    private static String string19() {
        Linkage linked20 = Linkage.cells.get(20);
        if (linked20 == null) {
            try {
                linked20 =
                        Linkage.keep(
                                20,
                                Linkage.constant(
                                        bootstrapHandle(),
                                        MethodHandles.lookup(),
                            "",
                            String.class,
                            ""
                                ),
                                null
                        );
            } catch (LinkageError error19) {
                    linked20 = Linkage.keep(20, null, error19);
            }
        }
        return (String) linked20.get();
    }
    private static String string20() {
        Linkage linked21 = Linkage.cells.get(21);
        if (linked21 == null) {
            try {
                linked21 =
                        Linkage.keep(
                                21,
                                Linkage.constant(
                                        bootstrapHandle(),
                                        MethodHandles.lookup(),
                            "",
                            String.class,
                            ""
                                ),
                                null
                        );
            } catch (LinkageError error20) {
                    linked21 = Linkage.keep(21, null, error20);
            }
        }
        return (String) linked21.get();
    }
    private static String string21() {
        Linkage linked22 = Linkage.cells.get(22);
        if (linked22 == null) {
            try {
                linked22 =
                        Linkage.keep(
                                22,
                                Linkage.constant(
                                        bootstrapHandle(),
                                        MethodHandles.lookup(),
                            "",
                            String.class,
                            ""
                                ),
                                null
                        );
            } catch (LinkageError error21) {
                    linked22 = Linkage.keep(22, null, error21);
            }
        }
        return (String) linked22.get();
    }
    private static String string22() {
        Linkage linked23 = Linkage.cells.get(23);
        if (linked23 == null) {
            try {
                linked23 =
                        Linkage.keep(
                                23,
                                Linkage.constant(
                                        bootstrapHandle(),
                                        MethodHandles.lookup(),
                            "",
                            String.class,
                            ""
                                ),
                                null
                        );
            } catch (LinkageError error22) {
                    linked23 = Linkage.keep(23, null, error22);
            }
        }
        return (String) linked23.get();
    }
    private static String string23() {
        Linkage linked24 = Linkage.cells.get(24);
        if (linked24 == null) {
            try {
                linked24 =
                        Linkage.keep(
                                24,
                                Linkage.constant(
                                        bootstrapHandle(),
                                        MethodHandles.lookup(),
                            "",
                            String.class,
                            ""
                                ),
                                null
                        );
            } catch (LinkageError error23) {
                    linked24 = Linkage.keep(24, null, error23);
            }
        }
        return (String) linked24.get();
    }
    private static String string24() {
        Linkage linked25 = Linkage.cells.get(25);
        if (linked25 == null) {
            try {
                linked25 =
                        Linkage.keep(
                                25,
                                Linkage.constant(
                                        bootstrapHandle(),
                                        MethodHandles.lookup(),
                            "",
                            String.class,
                            ""
                                ),
                                null
                        );
            } catch (LinkageError error24) {
                    linked25 = Linkage.keep(25, null, error24);
            }
        }
        return (String) linked25.get();
    }
    private static String string25() {
        Linkage linked26 = Linkage.cells.get(26);
        if (linked26 == null) {
            try {
                linked26 =
                        Linkage.keep(
                                26,
                                Linkage.constant(
                                        bootstrapHandle(),
                                        MethodHandles.lookup(),
                            "",
                            String.class,
                            ""
                                ),
                                null
                        );
            } catch (LinkageError error25) {
                    linked26 = Linkage.keep(26, null, error25);
            }
        }
        return (String) linked26.get();
    }
    private static String string26() {
        Linkage linked27 = Linkage.cells.get(27);
        if (linked27 == null) {
            try {
                linked27 =
                        Linkage.keep(
                                27,
                                Linkage.constant(
                                        bootstrapHandle(),
                                        MethodHandles.lookup(),
                            "",
                            String.class,
                            ""
                                ),
                                null
                        );
            } catch (LinkageError error26) {
                    linked27 = Linkage.keep(27, null, error26);
            }
        }
        return (String) linked27.get();
    }
    private static String string27() {
        Linkage linked28 = Linkage.cells.get(28);
        if (linked28 == null) {
            try {
                linked28 =
                        Linkage.keep(
                                28,
                                Linkage.constant(
                                        bootstrapHandle(),
                                        MethodHandles.lookup(),
                            "",
                            String.class,
                            ""
                                ),
                                null
                        );
            } catch (LinkageError error27) {
                    linked28 = Linkage.keep(28, null, error27);
            }
        }
        return (String) linked28.get();
    }
    private static String string28() {
        Linkage linked29 = Linkage.cells.get(29);
        if (linked29 == null) {
            try {
                linked29 =
                        Linkage.keep(
                                29,
                                Linkage.constant(
                                        bootstrapHandle(),
                                        MethodHandles.lookup(),
                            "",
                            String.class,
                            ""
                                ),
                                null
                        );
            } catch (LinkageError error28) {
                    linked29 = Linkage.keep(29, null, error28);
            }
        }
        return (String) linked29.get();
    }
    private static String string29() {
        Linkage linked30 = Linkage.cells.get(30);
        if (linked30 == null) {
            try {
                linked30 =
                        Linkage.keep(
                                30,
                                Linkage.constant(
                                        bootstrapHandle(),
                                        MethodHandles.lookup(),
                            "",
                            String.class,
                            ""
                                ),
                                null
                        );
            } catch (LinkageError error29) {
                    linked30 = Linkage.keep(30, null, error29);
            }
        }
        return (String) linked30.get();
    }
    private static String string30() {
        Linkage linked31 = Linkage.cells.get(31);
        if (linked31 == null) {
            try {
                linked31 =
                        Linkage.keep(
                                31,
                                Linkage.constant(
                                        bootstrapHandle(),
                                        MethodHandles.lookup(),
                            "",
                            String.class,
                            ""
                                ),
                                null
                        );
            } catch (LinkageError error30) {
                    linked31 = Linkage.keep(31, null, error30);
            }
        }
        return (String) linked31.get();
    }
    private static String string31() {
        Linkage linked32 = Linkage.cells.get(32);
        if (linked32 == null) {
            try {
                linked32 =
                        Linkage.keep(
                                32,
                                Linkage.constant(
                                        bootstrapHandle(),
                                        MethodHandles.lookup(),
                            "",
                            String.class,
                            ""
                                ),
                                null
                        );
            } catch (LinkageError error31) {
                    linked32 = Linkage.keep(32, null, error31);
            }
        }
        return (String) linked32.get();
    }
    private static String string32() {
        Linkage linked33 = Linkage.cells.get(33);
        if (linked33 == null) {
            try {
                linked33 =
                        Linkage.keep(
                                33,
                                Linkage.constant(
                                        bootstrapHandle(),
                                        MethodHandles.lookup(),
                            "",
                            String.class,
                            ""
                                ),
                                null
                        );
            } catch (LinkageError error32) {
                    linked33 = Linkage.keep(33, null, error32);
            }
        }
        return (String) linked33.get();
    }
    private static String string33() {
        Linkage linked34 = Linkage.cells.get(34);
        if (linked34 == null) {
            try {
                linked34 =
                        Linkage.keep(
                                34,
                                Linkage.constant(
                                        bootstrapHandle(),
                                        MethodHandles.lookup(),
                            "",
                            String.class,
                            ""
                                ),
                                null
                        );
            } catch (LinkageError error33) {
                    linked34 = Linkage.keep(34, null, error33);
            }
        }
        return (String) linked34.get();
    }
    private static String string34() {
        Linkage linked35 = Linkage.cells.get(35);
        if (linked35 == null) {
            try {
                linked35 =
                        Linkage.keep(
                                35,
                                Linkage.constant(
                                        bootstrapHandle(),
                                        MethodHandles.lookup(),
                            "",
                            String.class,
                            ""
                                ),
                                null
                        );
            } catch (LinkageError error34) {
                    linked35 = Linkage.keep(35, null, error34);
            }
        }
        return (String) linked35.get();
    }
    private static String string35() {
        Linkage linked36 = Linkage.cells.get(36);
        if (linked36 == null) {
            try {
                linked36 =
                        Linkage.keep(
                                36,
                                Linkage.constant(
                                        bootstrapHandle(),
                                        MethodHandles.lookup(),
                            "",
                            String.class,
                            ""
                                ),
                                null
                        );
            } catch (LinkageError error35) {
                    linked36 = Linkage.keep(36, null, error35);
            }
        }
        return (String) linked36.get();
    }
    private static String string36() {
        Linkage linked37 = Linkage.cells.get(37);
        if (linked37 == null) {
            try {
                linked37 =
                        Linkage.keep(
                                37,
                                Linkage.constant(
                                        bootstrapHandle(),
                                        MethodHandles.lookup(),
                            "",
                            String.class,
                            ""
                                ),
                                null
                        );
            } catch (LinkageError error36) {
                    linked37 = Linkage.keep(37, null, error36);
            }
        }
        return (String) linked37.get();
    }
    private static String string37() {
        Linkage linked38 = Linkage.cells.get(38);
        if (linked38 == null) {
            try {
                linked38 =
                        Linkage.keep(
                                38,
                                Linkage.constant(
                                        bootstrapHandle(),
                                        MethodHandles.lookup(),
                            "",
                            String.class,
                            ""
                                ),
                                null
                        );
            } catch (LinkageError error37) {
                    linked38 = Linkage.keep(38, null, error37);
            }
        }
        return (String) linked38.get();
    }
    private static String string38() {
        Linkage linked39 = Linkage.cells.get(39);
        if (linked39 == null) {
            try {
                linked39 =
                        Linkage.keep(
                                39,
                                Linkage.constant(
                                        bootstrapHandle(),
                                        MethodHandles.lookup(),
                            "",
                            String.class,
                            ""
                                ),
                                null
                        );
            } catch (LinkageError error38) {
                    linked39 = Linkage.keep(39, null, error38);
            }
        }
        return (String) linked39.get();
    }
    private static String string39() {
        Linkage linked40 = Linkage.cells.get(40);
        if (linked40 == null) {
            try {
                linked40 =
                        Linkage.keep(
                                40,
                                Linkage.constant(
                                        bootstrapHandle(),
                                        MethodHandles.lookup(),
                            "",
                            String.class,
                            ""
                                ),
                                null
                        );
            } catch (LinkageError error39) {
                    linked40 = Linkage.keep(40, null, error39);
            }
        }
        return (String) linked40.get();
    }
    private static String string40() {
        Linkage linked41 = Linkage.cells.get(41);
        if (linked41 == null) {
            try {
                linked41 =
                        Linkage.keep(
                                41,
                                Linkage.constant(
                                        bootstrapHandle(),
                                        MethodHandles.lookup(),
                            "",
                            String.class,
                            ""
                                ),
                                null
                        );
            } catch (LinkageError error40) {
                    linked41 = Linkage.keep(41, null, error40);
            }
        }
        return (String) linked41.get();
    }
    private static String string41() {
        Linkage linked42 = Linkage.cells.get(42);
        if (linked42 == null) {
            try {
                linked42 =
                        Linkage.keep(
                                42,
                                Linkage.constant(
                                        bootstrapHandle(),
                                        MethodHandles.lookup(),
                            "",
                            String.class,
                            ""
                                ),
                                null
                        );
            } catch (LinkageError error41) {
                    linked42 = Linkage.keep(42, null, error41);
            }
        }
        return (String) linked42.get();
    }
    private static String string42() {
        Linkage linked43 = Linkage.cells.get(43);
        if (linked43 == null) {
            try {
                linked43 =
                        Linkage.keep(
                                43,
                                Linkage.constant(
                                        bootstrapHandle(),
                                        MethodHandles.lookup(),
                            "",
                            String.class,
                            ""
                                ),
                                null
                        );
            } catch (LinkageError error42) {
                    linked43 = Linkage.keep(43, null, error42);
            }
        }
        return (String) linked43.get();
    }
    private static String string43() {
        Linkage linked44 = Linkage.cells.get(44);
        if (linked44 == null) {
            try {
                linked44 =
                        Linkage.keep(
                                44,
                                Linkage.constant(
                                        bootstrapHandle(),
                                        MethodHandles.lookup(),
                            "",
                            String.class,
                            ""
                                ),
                                null
                        );
            } catch (LinkageError error43) {
                    linked44 = Linkage.keep(44, null, error43);
            }
        }
        return (String) linked44.get();
    }
    private static String string44() {
        Linkage linked45 = Linkage.cells.get(45);
        if (linked45 == null) {
            try {
                linked45 =
                        Linkage.keep(
                                45,
                                Linkage.constant(
                                        bootstrapHandle(),
                                        MethodHandles.lookup(),
                            "",
                            String.class,
                            ""
                                ),
                                null
                        );
            } catch (LinkageError error44) {
                    linked45 = Linkage.keep(45, null, error44);
            }
        }
        return (String) linked45.get();
    }
    private static String string45() {
        Linkage linked46 = Linkage.cells.get(46);
        if (linked46 == null) {
            try {
                linked46 =
                        Linkage.keep(
                                46,
                                Linkage.constant(
                                        bootstrapHandle(),
                                        MethodHandles.lookup(),
                            "",
                            String.class,
                            ""
                                ),
                                null
                        );
            } catch (LinkageError error45) {
                    linked46 = Linkage.keep(46, null, error45);
            }
        }
        return (String) linked46.get();
    }
    private static String string46() {
        Linkage linked47 = Linkage.cells.get(47);
        if (linked47 == null) {
            try {
                linked47 =
                        Linkage.keep(
                                47,
                                Linkage.constant(
                                        bootstrapHandle(),
                                        MethodHandles.lookup(),
                            "",
                            String.class,
                            ""
                                ),
                                null
                        );
            } catch (LinkageError error46) {
                    linked47 = Linkage.keep(47, null, error46);
            }
        }
        return (String) linked47.get();
    }
    private static String string47() {
        Linkage linked48 = Linkage.cells.get(48);
        if (linked48 == null) {
            try {
                linked48 =
                        Linkage.keep(
                                48,
                                Linkage.constant(
                                        bootstrapHandle(),
                                        MethodHandles.lookup(),
                            "",
                            String.class,
                            ""
                                ),
                                null
                        );
            } catch (LinkageError error47) {
                    linked48 = Linkage.keep(48, null, error47);
            }
        }
        return (String) linked48.get();
    }
    private static String string48() {
        Linkage linked49 = Linkage.cells.get(49);
        if (linked49 == null) {
            try {
                linked49 =
                        Linkage.keep(
                                49,
                                Linkage.constant(
                                        bootstrapHandle(),
                                        MethodHandles.lookup(),
                            "",
                            String.class,
                            ""
                                ),
                                null
                        );
            } catch (LinkageError error48) {
                    linked49 = Linkage.keep(49, null, error48);
            }
        }
        return (String) linked49.get();
    }
    private static String string49() {
        Linkage linked50 = Linkage.cells.get(50);
        if (linked50 == null) {
            try {
                linked50 =
                        Linkage.keep(
                                50,
                                Linkage.constant(
                                        bootstrapHandle(),
                                        MethodHandles.lookup(),
                            "",
                            String.class,
                            ""
                                ),
                                null
                        );
            } catch (LinkageError error49) {
                    linked50 = Linkage.keep(50, null, error49);
            }
        }
        return (String) linked50.get();
    }
    private static String string50() {
        Linkage linked51 = Linkage.cells.get(51);
        if (linked51 == null) {
            try {
                linked51 =
                        Linkage.keep(
                                51,
                                Linkage.constant(
                                        bootstrapHandle(),
                                        MethodHandles.lookup(),
                            "",
                            String.class,
                            ""
                                ),
                                null
                        );
            } catch (LinkageError error50) {
                    linked51 = Linkage.keep(51, null, error50);
            }
        }
        return (String) linked51.get();
    }
    private static String string51() {
        Linkage linked52 = Linkage.cells.get(52);
        if (linked52 == null) {
            try {
                linked52 =
                        Linkage.keep(
                                52,
                                Linkage.constant(
                                        bootstrapHandle(),
                                        MethodHandles.lookup(),
                            "",
                            String.class,
                            ""
                                ),
                                null
                        );
            } catch (LinkageError error51) {
                    linked52 = Linkage.keep(52, null, error51);
            }
        }
        return (String) linked52.get();
    }
    private static String string52() {
        Linkage linked53 = Linkage.cells.get(53);
        if (linked53 == null) {
            try {
                linked53 =
                        Linkage.keep(
                                53,
                                Linkage.constant(
                                        bootstrapHandle(),
                                        MethodHandles.lookup(),
                            "",
                            String.class,
                            ""
                                ),
                                null
                        );
            } catch (LinkageError error52) {
                    linked53 = Linkage.keep(53, null, error52);
            }
        }
        return (String) linked53.get();
    }
    private static String string53() {
        Linkage linked54 = Linkage.cells.get(54);
        if (linked54 == null) {
            try {
                linked54 =
                        Linkage.keep(
                                54,
                                Linkage.constant(
                                        bootstrapHandle(),
                                        MethodHandles.lookup(),
                            "",
                            String.class,
                            ""
                                ),
                                null
                        );
            } catch (LinkageError error53) {
                    linked54 = Linkage.keep(54, null, error53);
            }
        }
        return (String) linked54.get();
    }
    private static String string54() {
        Linkage linked55 = Linkage.cells.get(55);
        if (linked55 == null) {
            try {
                linked55 =
                        Linkage.keep(
                                55,
                                Linkage.constant(
                                        bootstrapHandle(),
                                        MethodHandles.lookup(),
                            "",
                            String.class,
                            ""
                                ),
                                null
                        );
            } catch (LinkageError error54) {
                    linked55 = Linkage.keep(55, null, error54);
            }
        }
        return (String) linked55.get();
    }
    private static String string55() {
        Linkage linked56 = Linkage.cells.get(56);
        if (linked56 == null) {
            try {
                linked56 =
                        Linkage.keep(
                                56,
                                Linkage.constant(
                                        bootstrapHandle(),
                                        MethodHandles.lookup(),
                            "",
                            String.class,
                            ""
                                ),
                                null
                        );
            } catch (LinkageError error55) {
                    linked56 = Linkage.keep(56, null, error55);
            }
        }
        return (String) linked56.get();
    }
    private static String string56() {
        Linkage linked57 = Linkage.cells.get(57);
        if (linked57 == null) {
            try {
                linked57 =
                        Linkage.keep(
                                57,
                                Linkage.constant(
                                        bootstrapHandle(),
                                        MethodHandles.lookup(),
                            "",
                            String.class,
                            ""
                                ),
                                null
                        );
            } catch (LinkageError error56) {
                    linked57 = Linkage.keep(57, null, error56);
            }
        }
        return (String) linked57.get();
    }
private static final class Linkage {
        static final AtomicReferenceArray<Linkage> cells =
                new AtomicReferenceArray<>(58);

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
            if (error != null) {
                throw error;
            }
            return value;
        }

        static Object site(MethodHandle bootstrap, Object... arguments) {
            try {
                Object made = bootstrap.invokeWithArguments(arguments);
                if (!(made instanceof CallSite site)) {
                    throw new ClassCastException();
                }
                if (!site.getTarget().type().equals(arguments[2])) {
                    throw new WrongMethodTypeException();
                }
                return site;
            } catch (Error error) {
                throw error;
            } catch (Throwable thrown) {
                throw new BootstrapMethodError(thrown);
            }
        }

        static Object constant(MethodHandle bootstrap, Object... arguments) {
            try {
                if (bootstrap.type().parameterCount() < 2
                        || bootstrap.type().parameterType(0)
                                != MethodHandles.Lookup.class) {
                    throw new BootstrapMethodError();
                }
                return MethodHandles.identity((Class<?>) arguments[2])
                        .invoke(bootstrap.invokeWithArguments(arguments));
            } catch (Error error) {
                throw error;
            } catch (Throwable thrown) {
                throw new BootstrapMethodError(thrown);
            }
        }

        static LinkageError failure(ReflectiveOperationException thrown) {
            if (thrown.getCause() instanceof LinkageError error) {
                return error;
            }
            LinkageError error =
                    new IncompatibleClassChangeError(thrown.getMessage());
            if (thrown instanceof IllegalAccessException) {
                error = new IllegalAccessError(thrown.getMessage());
            }
            if (thrown instanceof NoSuchMethodException) {
                error = new NoSuchMethodError(thrown.getMessage());
            }
            if (thrown instanceof NoSuchFieldException) {
                error = new NoSuchFieldError(thrown.getMessage());
            }
            error.initCause(
                    thrown.getCause() == null ? thrown : thrown.getCause()
            );
            return error;
        }

        @SuppressWarnings("unchecked")
        static <T extends Throwable> RuntimeException pass(Throwable thrown)
                throws T {
            throw (T) thrown;
        }
    }}
