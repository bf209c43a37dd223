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

public final class lIIIl {
  
  private lIIIl() {
  }
  
  public static final class_3414 do_ = register(constant0());
  public static final class_3414 if_ = register(constant1());
  public static final class_3414 for_ = register(constant2());
  public static final class_3414 int_ = register(constant3());
  public static final class_3414 new_ = register(constant4());
  public static final class_3414 try_ = register(constant5());
  public static final class_3414 byte_ = register(constant6());
  public static final class_3414 case_ = register(constant7());
  public static final class_3414 char_ = register(constant8());
  public static final class_3414 else_ = register(constant9());
  public static final class_3414 enum_ = register(constant10());
  public static final class_3414 goto_ = register(constant11());
  public static final class_3414 long_ = register(constant12());
  public static final class_3414 null_ = register(constant13());
  public static final class_3414 true_ = register(constant14());
  public static final class_3414 void_ = register(constant15());
  public static final class_3414 break_ = register(constant16());
  public static final class_3414 catch_ = register(constant17());
  public static final class_3414 class_ = register(constant18());
  public static final class_3414 const_ = register(constant19());
  public static final class_3414 false_ = register(constant20());
  public static final class_3414 final_ = register(constant21());
  public static final class_3414 float_ = register(constant22());
  public static final class_3414 short_ = register(constant23());
  public static final class_3414 super_ = register(constant24());
  public static final class_3414 throw_ = register(constant25());
  public static final class_3414 while_ = register(constant26());
  public static final class_3414 double_ = register(constant27());
  public static final class_3414 import_ = register(constant28());
  public static final class_3414 native_ = register(constant29());
  public static final class_3414 public_ = register(constant30());
  public static final class_3414 return_ = register(constant31());
  public static final class_3414 static_ = register(constant32());
  public static final class_3414 switch_ = register(constant33());
  public static final class_3414 throws_ = register(constant34());
  public static final class_3414 assert_ = register(constant35());
  public static final class_3414 boolean_ = register(constant36());
  public static final class_3414 default_ = register(constant37());
  public static final class_3414 extends_ = register(constant38());
  public static final class_3414 finally_ = register(constant39());
  public static final class_3414 package_ = register(constant40());
  public static final class_3414 private_ = register(constant41());
  public static final class_3414 strictfp_ = register(constant42());
  public static final class_3414 abstract_ = register(constant43());
  public static final class_3414 continue_ = register(constant44());
  public static final class_3414 volatile_ = register(constant45());
  public static final class_3414 interface_ = register(constant46());
  public static final class_3414 protected_ = register(constant47());
  public static final class_3414 transient_ = register(constant48());
  public static final class_3414 implements_ = register(constant49());
  public static final class_3414 instanceof_ = register(constant50());
  public static final class_3414 synchronized_ = register(constant51());
  public static final class_3414 sound52 = register(constant52());
  public static final class_3414 sound53 = register(constant53());
  public static final class_3414 sound54 = register(constant54());
  public static final class_3414 sound55 = register(constant55());
  public static final class_3414 sound56 = register(constant56());
  public static final class_3414 sound57 = register(constant57());
  public static final class_3414 sound58 = register(constant58());
  public static final class_3414 sound59 = register(constant59());
  public static final class_3414 sound60 = register(constant60());
  public static final class_3414 sound61 = register(constant61());
  public static final class_3414 sound62 = register(constant62());
  public static final class_3414 sound63 = register(constant63());
  public static final class_3414 sound64 = register(constant64());
  public static final class_3414 sound65 = register(constant65());
  public static final class_3414 sound66 = register(constant66());
  public static final class_3414 l1I = register(constant67());
  public static final class_3414 l1l = register(constant68());
  public static final class_3414 l11 = register(constant69());
  public static final class_3414 IIII = register(constant70());
  public static final class_3414 sound71 = register(constant71());
  public static final class_3414 III1 = register(constant72());
  public static final class_3414 sound73 = register(constant73());
  public static final class_3414[] do__2 = registerNumbered();
  public static final class_3414 sound74 = register(constant74());
  public static final class_3414 sound75 = register(constant75());
  public static final class_3414 sound76 = register(constant76());
  public static final class_3414 sound77 = register(constant77());
  public static final class_3414 sound78 = register(constant78());
  public static final class_3414 sound79 = register(constant79());
  public static final class_3414 sound80 = register(constant80());
  public static final class_3414 sound81 = register(constant81());
  
  private static final class_3414[] registerNumbered() {
    class_3414[] sounds = new class_3414[12];
    for (int i = 0; i < sounds.length; i++)
      sounds[i] = register(constant82() + (i + 1)); 
    return sounds;
  }
  
  private static final class_3414 register(String path) {
    class_2960 id = class_2960.method_60655(constant83(), path);
    return (class_3414)class_2378.method_10230(class_7923.field_41172, id, class_3414.method_47908(id));
  }
  
  public static void do__3() {}
  
  // Decodes an obfuscated constant; the key mixes the caller class name and the constant name.
  private static final Object Wm(MethodHandles.Lookup lookup, String name, Class type, String encoded) {
    int key = lookup.lookupClass().getName().hashCode() * 31 + name.hashCode() ^ 0x1092F3B1;
    char[] chars = encoded.toCharArray();
    for (int index = 0; index < chars.length; index++) {
      key = key * 1103515245 + 12345;
      chars[index] ^= key >>> 16;
    }
    if (type == long.class)
      return Long.valueOf((long)chars[0] << 48L | (long)chars[1] << 32L | (long)chars[2] << 16L | chars[3]); 
    if (type == int.class)
      return Integer.valueOf(chars[0] << 16 | chars[1]); 
    return (new String(chars)).intern();
  }
  
  private static final String constant0() {
    Linkage linked = Linkage.cells.get(0);
    if (linked == null)
      try {
        linked = Linkage.keep(0, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
      } catch (LinkageError linkageError) {
        linked = Linkage.keep(0, null, linkageError);
      }  
    return (String)linked.get();
  }
  
  private static final MethodHandle bootstrapHandle() {
    Linkage linked = Linkage.cells.get(1);
    if (linked == null)
      try {
        linked = Linkage.keep(1, MethodHandles.lookup().findStatic(lIIIl.class, "", bootstrapType()), null);
      } catch (ReflectiveOperationException reflectiveOperationException) {
        linked = Linkage.keep(1, null, Linkage.failure(reflectiveOperationException));
      } catch (LinkageError linkageError) {
        linked = Linkage.keep(1, null, linkageError);
      }  
    return (MethodHandle)linked.get();
  }
  
  private static final MethodType bootstrapType() {
    Class<?>[] parameters = { MethodHandles.Lookup.class, String.class, Class.class, String.class };
    return MethodType.methodType(Object.class, parameters);
  }
  
  private static final String constant1() {
    Linkage linked = Linkage.cells.get(2);
    if (linked == null)
      try {
        linked = Linkage.keep(2, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
      } catch (LinkageError linkageError) {
        linked = Linkage.keep(2, null, linkageError);
      }  
    return (String)linked.get();
  }
  
  private static final String constant2() {
    Linkage linked = Linkage.cells.get(3);
    if (linked == null)
      try {
        linked = Linkage.keep(3, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
      } catch (LinkageError linkageError) {
        linked = Linkage.keep(3, null, linkageError);
      }  
    return (String)linked.get();
  }
  
  private static final String constant3() {
    Linkage linked = Linkage.cells.get(4);
    if (linked == null)
      try {
        linked = Linkage.keep(4, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
      } catch (LinkageError linkageError) {
        linked = Linkage.keep(4, null, linkageError);
      }  
    return (String)linked.get();
  }
  
  private static final String constant4() {
    Linkage linked = Linkage.cells.get(5);
    if (linked == null)
      try {
        linked = Linkage.keep(5, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
      } catch (LinkageError linkageError) {
        linked = Linkage.keep(5, null, linkageError);
      }  
    return (String)linked.get();
  }
  
  private static final String constant5() {
    Linkage linked = Linkage.cells.get(6);
    if (linked == null)
      try {
        linked = Linkage.keep(6, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
      } catch (LinkageError linkageError) {
        linked = Linkage.keep(6, null, linkageError);
      }  
    return (String)linked.get();
  }
  
  private static final String constant6() {
    Linkage linked = Linkage.cells.get(7);
    if (linked == null)
      try {
        linked = Linkage.keep(7, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
      } catch (LinkageError linkageError) {
        linked = Linkage.keep(7, null, linkageError);
      }  
    return (String)linked.get();
  }
  
  private static final String constant7() {
    Linkage linked = Linkage.cells.get(8);
    if (linked == null)
      try {
        linked = Linkage.keep(8, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
      } catch (LinkageError linkageError) {
        linked = Linkage.keep(8, null, linkageError);
      }  
    return (String)linked.get();
  }
  
  private static final String constant8() {
    Linkage linked = Linkage.cells.get(9);
    if (linked == null)
      try {
        linked = Linkage.keep(9, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
      } catch (LinkageError linkageError) {
        linked = Linkage.keep(9, null, linkageError);
      }  
    return (String)linked.get();
  }
  
  private static final String constant9() {
    Linkage linked = Linkage.cells.get(10);
    if (linked == null)
      try {
        linked = Linkage.keep(10, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
      } catch (LinkageError linkageError) {
        linked = Linkage.keep(10, null, linkageError);
      }  
    return (String)linked.get();
  }
  
  private static final String constant10() {
    Linkage linked = Linkage.cells.get(11);
    if (linked == null)
      try {
        linked = Linkage.keep(11, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
      } catch (LinkageError linkageError) {
        linked = Linkage.keep(11, null, linkageError);
      }  
    return (String)linked.get();
  }
  
  private static final String constant11() {
    Linkage linked = Linkage.cells.get(12);
    if (linked == null)
      try {
        linked = Linkage.keep(12, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
      } catch (LinkageError linkageError) {
        linked = Linkage.keep(12, null, linkageError);
      }  
    return (String)linked.get();
  }
  
  private static final String constant12() {
    Linkage linked = Linkage.cells.get(13);
    if (linked == null)
      try {
        linked = Linkage.keep(13, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
      } catch (LinkageError linkageError) {
        linked = Linkage.keep(13, null, linkageError);
      }  
    return (String)linked.get();
  }
  
  private static final String constant13() {
    Linkage linked = Linkage.cells.get(14);
    if (linked == null)
      try {
        linked = Linkage.keep(14, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
      } catch (LinkageError linkageError) {
        linked = Linkage.keep(14, null, linkageError);
      }  
    return (String)linked.get();
  }
  
  private static final String constant14() {
    Linkage linked = Linkage.cells.get(15);
    if (linked == null)
      try {
        linked = Linkage.keep(15, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
      } catch (LinkageError linkageError) {
        linked = Linkage.keep(15, null, linkageError);
      }  
    return (String)linked.get();
  }
  
  private static final String constant15() {
    Linkage linked = Linkage.cells.get(16);
    if (linked == null)
      try {
        linked = Linkage.keep(16, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
      } catch (LinkageError linkageError) {
        linked = Linkage.keep(16, null, linkageError);
      }  
    return (String)linked.get();
  }
  
  private static final String constant16() {
    Linkage linked = Linkage.cells.get(17);
    if (linked == null)
      try {
        linked = Linkage.keep(17, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
      } catch (LinkageError linkageError) {
        linked = Linkage.keep(17, null, linkageError);
      }  
    return (String)linked.get();
  }
  
  private static final String constant17() {
    Linkage linked = Linkage.cells.get(18);
    if (linked == null)
      try {
        linked = Linkage.keep(18, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
      } catch (LinkageError linkageError) {
        linked = Linkage.keep(18, null, linkageError);
      }  
    return (String)linked.get();
  }
  
  private static final String constant18() {
    Linkage linked = Linkage.cells.get(19);
    if (linked == null)
      try {
        linked = Linkage.keep(19, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
      } catch (LinkageError linkageError) {
        linked = Linkage.keep(19, null, linkageError);
      }  
    return (String)linked.get();
  }
  
  private static final String constant19() {
    Linkage linked = Linkage.cells.get(20);
    if (linked == null)
      try {
        linked = Linkage.keep(20, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
      } catch (LinkageError linkageError) {
        linked = Linkage.keep(20, null, linkageError);
      }  
    return (String)linked.get();
  }
  
  private static final String constant20() {
    Linkage linked = Linkage.cells.get(21);
    if (linked == null)
      try {
        linked = Linkage.keep(21, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
      } catch (LinkageError linkageError) {
        linked = Linkage.keep(21, null, linkageError);
      }  
    return (String)linked.get();
  }
  
  private static final String constant21() {
    Linkage linked = Linkage.cells.get(22);
    if (linked == null)
      try {
        linked = Linkage.keep(22, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
      } catch (LinkageError linkageError) {
        linked = Linkage.keep(22, null, linkageError);
      }  
    return (String)linked.get();
  }
  
  private static final String constant22() {
    Linkage linked = Linkage.cells.get(23);
    if (linked == null)
      try {
        linked = Linkage.keep(23, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
      } catch (LinkageError linkageError) {
        linked = Linkage.keep(23, null, linkageError);
      }  
    return (String)linked.get();
  }
  
  private static final String constant23() {
    Linkage linked = Linkage.cells.get(24);
    if (linked == null)
      try {
        linked = Linkage.keep(24, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
      } catch (LinkageError linkageError) {
        linked = Linkage.keep(24, null, linkageError);
      }  
    return (String)linked.get();
  }
  
  private static final String constant24() {
    Linkage linked = Linkage.cells.get(25);
    if (linked == null)
      try {
        linked = Linkage.keep(25, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
      } catch (LinkageError linkageError) {
        linked = Linkage.keep(25, null, linkageError);
      }  
    return (String)linked.get();
  }
  
  private static final String constant25() {
    Linkage linked = Linkage.cells.get(26);
    if (linked == null)
      try {
        linked = Linkage.keep(26, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
      } catch (LinkageError linkageError) {
        linked = Linkage.keep(26, null, linkageError);
      }  
    return (String)linked.get();
  }
  
  private static final String constant26() {
    Linkage linked = Linkage.cells.get(27);
    if (linked == null)
      try {
        linked = Linkage.keep(27, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
      } catch (LinkageError linkageError) {
        linked = Linkage.keep(27, null, linkageError);
      }  
    return (String)linked.get();
  }
  
  private static final String constant27() {
    Linkage linked = Linkage.cells.get(28);
    if (linked == null)
      try {
        linked = Linkage.keep(28, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
      } catch (LinkageError linkageError) {
        linked = Linkage.keep(28, null, linkageError);
      }  
    return (String)linked.get();
  }
  
  private static final String constant28() {
    Linkage linked = Linkage.cells.get(29);
    if (linked == null)
      try {
        linked = Linkage.keep(29, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
      } catch (LinkageError linkageError) {
        linked = Linkage.keep(29, null, linkageError);
      }  
    return (String)linked.get();
  }
  
  private static final String constant29() {
    Linkage linked = Linkage.cells.get(30);
    if (linked == null)
      try {
        linked = Linkage.keep(30, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
      } catch (LinkageError linkageError) {
        linked = Linkage.keep(30, null, linkageError);
      }  
    return (String)linked.get();
  }
  
  private static final String constant30() {
    Linkage linked = Linkage.cells.get(31);
    if (linked == null)
      try {
        linked = Linkage.keep(31, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
      } catch (LinkageError linkageError) {
        linked = Linkage.keep(31, null, linkageError);
      }  
    return (String)linked.get();
  }
  
  private static final String constant31() {
    Linkage linked = Linkage.cells.get(32);
    if (linked == null)
      try {
        linked = Linkage.keep(32, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
      } catch (LinkageError linkageError) {
        linked = Linkage.keep(32, null, linkageError);
      }  
    return (String)linked.get();
  }
  
  private static final String constant32() {
    Linkage linked = Linkage.cells.get(33);
    if (linked == null)
      try {
        linked = Linkage.keep(33, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
      } catch (LinkageError linkageError) {
        linked = Linkage.keep(33, null, linkageError);
      }  
    return (String)linked.get();
  }
  
  private static final String constant33() {
    Linkage linked = Linkage.cells.get(34);
    if (linked == null)
      try {
        linked = Linkage.keep(34, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
      } catch (LinkageError linkageError) {
        linked = Linkage.keep(34, null, linkageError);
      }  
    return (String)linked.get();
  }
  
  private static final String constant34() {
    Linkage linked = Linkage.cells.get(35);
    if (linked == null)
      try {
        linked = Linkage.keep(35, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
      } catch (LinkageError linkageError) {
        linked = Linkage.keep(35, null, linkageError);
      }  
    return (String)linked.get();
  }
  
  private static final String constant35() {
    Linkage linked = Linkage.cells.get(36);
    if (linked == null)
      try {
        linked = Linkage.keep(36, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
      } catch (LinkageError linkageError) {
        linked = Linkage.keep(36, null, linkageError);
      }  
    return (String)linked.get();
  }
  
  private static final String constant36() {
    Linkage linked = Linkage.cells.get(37);
    if (linked == null)
      try {
        linked = Linkage.keep(37, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
      } catch (LinkageError linkageError) {
        linked = Linkage.keep(37, null, linkageError);
      }  
    return (String)linked.get();
  }
  
  private static final String constant37() {
    Linkage linked = Linkage.cells.get(38);
    if (linked == null)
      try {
        linked = Linkage.keep(38, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
      } catch (LinkageError linkageError) {
        linked = Linkage.keep(38, null, linkageError);
      }  
    return (String)linked.get();
  }
  
  private static final String constant38() {
    Linkage linked = Linkage.cells.get(39);
    if (linked == null)
      try {
        linked = Linkage.keep(39, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
      } catch (LinkageError linkageError) {
        linked = Linkage.keep(39, null, linkageError);
      }  
    return (String)linked.get();
  }
  
  private static final String constant39() {
    Linkage linked = Linkage.cells.get(40);
    if (linked == null)
      try {
        linked = Linkage.keep(40, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
      } catch (LinkageError linkageError) {
        linked = Linkage.keep(40, null, linkageError);
      }  
    return (String)linked.get();
  }
  
  private static final String constant40() {
    Linkage linked = Linkage.cells.get(41);
    if (linked == null)
      try {
        linked = Linkage.keep(41, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
      } catch (LinkageError linkageError) {
        linked = Linkage.keep(41, null, linkageError);
      }  
    return (String)linked.get();
  }
  
  private static final String constant41() {
    Linkage linked = Linkage.cells.get(42);
    if (linked == null)
      try {
        linked = Linkage.keep(42, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
      } catch (LinkageError linkageError) {
        linked = Linkage.keep(42, null, linkageError);
      }  
    return (String)linked.get();
  }
  
  private static final String constant42() {
    Linkage linked = Linkage.cells.get(43);
    if (linked == null)
      try {
        linked = Linkage.keep(43, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
      } catch (LinkageError linkageError) {
        linked = Linkage.keep(43, null, linkageError);
      }  
    return (String)linked.get();
  }
  
  private static final String constant43() {
    Linkage linked = Linkage.cells.get(44);
    if (linked == null)
      try {
        linked = Linkage.keep(44, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
      } catch (LinkageError linkageError) {
        linked = Linkage.keep(44, null, linkageError);
      }  
    return (String)linked.get();
  }
  
  private static final String constant44() {
    Linkage linked = Linkage.cells.get(45);
    if (linked == null)
      try {
        linked = Linkage.keep(45, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
      } catch (LinkageError linkageError) {
        linked = Linkage.keep(45, null, linkageError);
      }  
    return (String)linked.get();
  }
  
  private static final String constant45() {
    Linkage linked = Linkage.cells.get(46);
    if (linked == null)
      try {
        linked = Linkage.keep(46, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
      } catch (LinkageError linkageError) {
        linked = Linkage.keep(46, null, linkageError);
      }  
    return (String)linked.get();
  }
  
  private static final String constant46() {
    Linkage linked = Linkage.cells.get(47);
    if (linked == null)
      try {
        linked = Linkage.keep(47, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
      } catch (LinkageError linkageError) {
        linked = Linkage.keep(47, null, linkageError);
      }  
    return (String)linked.get();
  }
  
  private static final String constant47() {
    Linkage linked = Linkage.cells.get(48);
    if (linked == null)
      try {
        linked = Linkage.keep(48, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
      } catch (LinkageError linkageError) {
        linked = Linkage.keep(48, null, linkageError);
      }  
    return (String)linked.get();
  }
  
  private static final String constant48() {
    Linkage linked = Linkage.cells.get(49);
    if (linked == null)
      try {
        linked = Linkage.keep(49, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
      } catch (LinkageError linkageError) {
        linked = Linkage.keep(49, null, linkageError);
      }  
    return (String)linked.get();
  }
  
  private static final String constant49() {
    Linkage linked = Linkage.cells.get(50);
    if (linked == null)
      try {
        linked = Linkage.keep(50, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
      } catch (LinkageError linkageError) {
        linked = Linkage.keep(50, null, linkageError);
      }  
    return (String)linked.get();
  }
  
  private static final String constant50() {
    Linkage linked = Linkage.cells.get(51);
    if (linked == null)
      try {
        linked = Linkage.keep(51, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
      } catch (LinkageError linkageError) {
        linked = Linkage.keep(51, null, linkageError);
      }  
    return (String)linked.get();
  }
  
  private static final String constant51() {
    Linkage linked = Linkage.cells.get(52);
    if (linked == null)
      try {
        linked = Linkage.keep(52, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
      } catch (LinkageError linkageError) {
        linked = Linkage.keep(52, null, linkageError);
      }  
    return (String)linked.get();
  }
  
  private static final String constant52() {
    Linkage linked = Linkage.cells.get(53);
    if (linked == null)
      try {
        linked = Linkage.keep(53, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
      } catch (LinkageError linkageError) {
        linked = Linkage.keep(53, null, linkageError);
      }  
    return (String)linked.get();
  }
  
  private static final String constant53() {
    Linkage linked = Linkage.cells.get(54);
    if (linked == null)
      try {
        linked = Linkage.keep(54, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
      } catch (LinkageError linkageError) {
        linked = Linkage.keep(54, null, linkageError);
      }  
    return (String)linked.get();
  }
  
  private static final String constant54() {
    Linkage linked = Linkage.cells.get(55);
    if (linked == null)
      try {
        linked = Linkage.keep(55, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
      } catch (LinkageError linkageError) {
        linked = Linkage.keep(55, null, linkageError);
      }  
    return (String)linked.get();
  }
  
  private static final String constant55() {
    Linkage linked = Linkage.cells.get(56);
    if (linked == null)
      try {
        linked = Linkage.keep(56, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
      } catch (LinkageError linkageError) {
        linked = Linkage.keep(56, null, linkageError);
      }  
    return (String)linked.get();
  }
  
  private static final String constant56() {
    Linkage linked = Linkage.cells.get(57);
    if (linked == null)
      try {
        linked = Linkage.keep(57, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
      } catch (LinkageError linkageError) {
        linked = Linkage.keep(57, null, linkageError);
      }  
    return (String)linked.get();
  }
  
  private static final String constant57() {
    Linkage linked = Linkage.cells.get(58);
    if (linked == null)
      try {
        linked = Linkage.keep(58, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
      } catch (LinkageError linkageError) {
        linked = Linkage.keep(58, null, linkageError);
      }  
    return (String)linked.get();
  }
  
  private static final String constant58() {
    Linkage linked = Linkage.cells.get(59);
    if (linked == null)
      try {
        linked = Linkage.keep(59, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
      } catch (LinkageError linkageError) {
        linked = Linkage.keep(59, null, linkageError);
      }  
    return (String)linked.get();
  }
  
  private static final String constant59() {
    Linkage linked = Linkage.cells.get(60);
    if (linked == null)
      try {
        linked = Linkage.keep(60, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
      } catch (LinkageError linkageError) {
        linked = Linkage.keep(60, null, linkageError);
      }  
    return (String)linked.get();
  }
  
  private static final String constant60() {
    Linkage linked = Linkage.cells.get(61);
    if (linked == null)
      try {
        linked = Linkage.keep(61, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
      } catch (LinkageError linkageError) {
        linked = Linkage.keep(61, null, linkageError);
      }  
    return (String)linked.get();
  }
  
  private static final String constant61() {
    Linkage linked = Linkage.cells.get(62);
    if (linked == null)
      try {
        linked = Linkage.keep(62, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
      } catch (LinkageError linkageError) {
        linked = Linkage.keep(62, null, linkageError);
      }  
    return (String)linked.get();
  }
  
  private static final String constant62() {
    Linkage linked = Linkage.cells.get(63);
    if (linked == null)
      try {
        linked = Linkage.keep(63, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
      } catch (LinkageError linkageError) {
        linked = Linkage.keep(63, null, linkageError);
      }  
    return (String)linked.get();
  }
  
  private static final String constant63() {
    Linkage linked = Linkage.cells.get(64);
    if (linked == null)
      try {
        linked = Linkage.keep(64, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
      } catch (LinkageError linkageError) {
        linked = Linkage.keep(64, null, linkageError);
      }  
    return (String)linked.get();
  }
  
  private static final String constant64() {
    Linkage linked = Linkage.cells.get(65);
    if (linked == null)
      try {
        linked = Linkage.keep(65, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
      } catch (LinkageError linkageError) {
        linked = Linkage.keep(65, null, linkageError);
      }  
    return (String)linked.get();
  }
  
  private static final String constant65() {
    Linkage linked = Linkage.cells.get(66);
    if (linked == null)
      try {
        linked = Linkage.keep(66, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
      } catch (LinkageError linkageError) {
        linked = Linkage.keep(66, null, linkageError);
      }  
    return (String)linked.get();
  }
  
  private static final String constant66() {
    Linkage linked = Linkage.cells.get(67);
    if (linked == null)
      try {
        linked = Linkage.keep(67, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
      } catch (LinkageError linkageError) {
        linked = Linkage.keep(67, null, linkageError);
      }  
    return (String)linked.get();
  }
  
  private static final String constant67() {
    Linkage linked = Linkage.cells.get(68);
    if (linked == null)
      try {
        linked = Linkage.keep(68, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
      } catch (LinkageError linkageError) {
        linked = Linkage.keep(68, null, linkageError);
      }  
    return (String)linked.get();
  }
  
  private static final String constant68() {
    Linkage linked = Linkage.cells.get(69);
    if (linked == null)
      try {
        linked = Linkage.keep(69, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
      } catch (LinkageError linkageError) {
        linked = Linkage.keep(69, null, linkageError);
      }  
    return (String)linked.get();
  }
  
  private static final String constant69() {
    Linkage linked = Linkage.cells.get(70);
    if (linked == null)
      try {
        linked = Linkage.keep(70, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
      } catch (LinkageError linkageError) {
        linked = Linkage.keep(70, null, linkageError);
      }  
    return (String)linked.get();
  }
  
  private static final String constant70() {
    Linkage linked = Linkage.cells.get(71);
    if (linked == null)
      try {
        linked = Linkage.keep(71, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
      } catch (LinkageError linkageError) {
        linked = Linkage.keep(71, null, linkageError);
      }  
    return (String)linked.get();
  }
  
  private static final String constant71() {
    Linkage linked = Linkage.cells.get(72);
    if (linked == null)
      try {
        linked = Linkage.keep(72, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
      } catch (LinkageError linkageError) {
        linked = Linkage.keep(72, null, linkageError);
      }  
    return (String)linked.get();
  }
  
  private static final String constant72() {
    Linkage linked = Linkage.cells.get(73);
    if (linked == null)
      try {
        linked = Linkage.keep(73, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
      } catch (LinkageError linkageError) {
        linked = Linkage.keep(73, null, linkageError);
      }  
    return (String)linked.get();
  }
  
  private static final String constant73() {
    Linkage linked = Linkage.cells.get(74);
    if (linked == null)
      try {
        linked = Linkage.keep(74, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
      } catch (LinkageError linkageError) {
        linked = Linkage.keep(74, null, linkageError);
      }  
    return (String)linked.get();
  }
  
  private static final String constant74() {
    Linkage linked = Linkage.cells.get(75);
    if (linked == null)
      try {
        linked = Linkage.keep(75, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
      } catch (LinkageError linkageError) {
        linked = Linkage.keep(75, null, linkageError);
      }  
    return (String)linked.get();
  }
  
  private static final String constant75() {
    Linkage linked = Linkage.cells.get(76);
    if (linked == null)
      try {
        linked = Linkage.keep(76, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
      } catch (LinkageError linkageError) {
        linked = Linkage.keep(76, null, linkageError);
      }  
    return (String)linked.get();
  }
  
  private static final String constant76() {
    Linkage linked = Linkage.cells.get(77);
    if (linked == null)
      try {
        linked = Linkage.keep(77, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
      } catch (LinkageError linkageError) {
        linked = Linkage.keep(77, null, linkageError);
      }  
    return (String)linked.get();
  }
  
  private static final String constant77() {
    Linkage linked = Linkage.cells.get(78);
    if (linked == null)
      try {
        linked = Linkage.keep(78, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
      } catch (LinkageError linkageError) {
        linked = Linkage.keep(78, null, linkageError);
      }  
    return (String)linked.get();
  }
  
  private static final String constant78() {
    Linkage linked = Linkage.cells.get(79);
    if (linked == null)
      try {
        linked = Linkage.keep(79, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
      } catch (LinkageError linkageError) {
        linked = Linkage.keep(79, null, linkageError);
      }  
    return (String)linked.get();
  }
  
  private static final String constant79() {
    Linkage linked = Linkage.cells.get(80);
    if (linked == null)
      try {
        linked = Linkage.keep(80, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
      } catch (LinkageError linkageError) {
        linked = Linkage.keep(80, null, linkageError);
      }  
    return (String)linked.get();
  }
  
  private static final String constant80() {
    Linkage linked = Linkage.cells.get(81);
    if (linked == null)
      try {
        linked = Linkage.keep(81, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
      } catch (LinkageError linkageError) {
        linked = Linkage.keep(81, null, linkageError);
      }  
    return (String)linked.get();
  }
  
  private static final String constant81() {
    Linkage linked = Linkage.cells.get(82);
    if (linked == null)
      try {
        linked = Linkage.keep(82, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
      } catch (LinkageError linkageError) {
        linked = Linkage.keep(82, null, linkageError);
      }  
    return (String)linked.get();
  }
  
  private static final String constant82() {
    Linkage linked = Linkage.cells.get(83);
    if (linked == null)
      try {
        linked = Linkage.keep(83, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
      } catch (LinkageError linkageError) {
        linked = Linkage.keep(83, null, linkageError);
      }  
    return (String)linked.get();
  }
  
  private static final String constant83() {
    Linkage linked = Linkage.cells.get(84);
    if (linked == null)
      try {
        linked = Linkage.keep(84, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
      } catch (LinkageError linkageError) {
        linked = Linkage.keep(84, null, linkageError);
      }  
    return (String)linked.get();
  }
  
  // Caches each lazily resolved value, or the linkage error it failed with, per slot.
  private static final class Linkage {
    static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(85);
    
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
      if (this.error != null)
        throw this.error; 
      return this.value;
    }
    
    static final Object site(MethodHandle bootstrap, Object... arguments) {
      try {
        Object made = bootstrap.invokeWithArguments(arguments);
        if (!(made instanceof CallSite))
          throw new ClassCastException(); 
        if (!((CallSite)made).getTarget().type().equals(arguments[2]))
          throw new WrongMethodTypeException(); 
        return made;
      } catch (Error error) {
        throw error;
      } catch (Throwable thrown) {
        throw new BootstrapMethodError(thrown);
      } 
    }
    
    static final Object constant(MethodHandle bootstrap, Object... arguments) {
      try {
        if (bootstrap.type().parameterCount() < 2 || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class)
          throw new BootstrapMethodError(); 
        return MethodHandles.identity((Class)arguments[2]).invoke(bootstrap.invokeWithArguments(arguments));
      } catch (Error error) {
        throw error;
      } catch (Throwable thrown) {
        throw new BootstrapMethodError(thrown);
      } 
    }
    
    static final LinkageError failure(ReflectiveOperationException thrown) {
      if (thrown.getCause() instanceof LinkageError)
        return (LinkageError)thrown.getCause(); 
      LinkageError linkageError = new IncompatibleClassChangeError(thrown.getMessage());
      if (thrown instanceof IllegalAccessException)
        linkageError = new IllegalAccessError(thrown.getMessage()); 
      if (thrown instanceof NoSuchMethodException)
        linkageError = new NoSuchMethodError(thrown.getMessage()); 
      if (thrown instanceof NoSuchFieldException)
        linkageError = new NoSuchFieldError(thrown.getMessage()); 
      linkageError.initCause((thrown.getCause() == null) ? thrown : thrown.getCause());
      return linkageError;
    }
    
    static final <T extends Throwable> RuntimeException pass(Throwable thrown) throws T {
      throw (T)thrown;
    }
  }
}
