package cyou.rimuru.mrityu.boss.attack;

import cyou.rimuru.mrityu.boss.attack.moves.Il1I;
import cyou.rimuru.mrityu.boss.attack.moves.Ill1;
import cyou.rimuru.mrityu.boss.attack.moves.IllI;
import cyou.rimuru.mrityu.boss.attack.moves.Illl;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.util.concurrent.atomic.AtomicReferenceArray;
import java.util.function.Consumer;

public final class IIl1 {

    private IIl1() {}

    public static void do_(IlIl context) {
        runGuarded(context, stringConstant0(), BossAttacks::register);
        runGuarded(context, stringConstant1(), Il1I::do_);
        runGuarded(context, stringConstant2(), cyou.rimuru.mrityu.boss.attack.moves.SpiralMove::apply);
        runGuarded(context, stringConstant3(), cyou.rimuru.mrityu.boss.attack.moves.RingMove::apply);
        runGuarded(context, stringConstant4(), cyou.rimuru.mrityu.boss.attack.moves.IIlI::do_);
        runGuarded(context, stringConstant5(), cyou.rimuru.mrityu.boss.attack.moves.AttackPatterns::addAttack);
        runGuarded(context, stringConstant6(), IllI::do_);
        runGuarded(context, stringConstant7(), cyou.rimuru.mrityu.boss.attack.moves.OrbitalVolley::attack);
        runGuarded(context, stringConstant8(), Illl::do_);
        runGuarded(context, stringConstant9(), cyou.rimuru.mrityu.boss.attack.moves.II11::do_);
        runGuarded(context, stringConstant10(), Ill1::do_);
        runGuarded(context, stringConstant11(), cyou.rimuru.mrityu.boss.attack.moves.IIII::do_);
        runGuarded(context, stringConstant12(), cyou.rimuru.mrityu.boss.attack.moves.IIll::do_);
        runGuarded(context, stringConstant13(), cyou.rimuru.mrityu.boss.attack.moves.IIl1::do_);
        runGuarded(context, stringConstant14(), cyou.rimuru.mrityu.boss.attack.moves.AttackMove::attack);
        runGuarded(context, stringConstant15(), cyou.rimuru.mrityu.boss.attack.moves.OrbitMove::buildAttack);
        runGuarded(context, stringConstant16(), cyou.rimuru.mrityu.boss.attack.moves.IlI1::do_);
    }

    // Runs one move and reports any failure to the context instead of aborting the rest.
    private static void runGuarded(IlIl context, String label, Consumer<IlIl> move) {
        try {
            move.accept(context);
        } catch (Throwable error) {
            context.do__7(stringConstant18() + label + stringConstant17() + error);
        }
    }
    
   // Decodes an encrypted constant; the key depends on the calling class name and the constant name.
   private static Object t(MethodHandles.Lookup lookup, String name, Class type, String data) {
      int seed = lookup.lookupClass().getName().hashCode() * 31 + name.hashCode() ^ 0x1A94F3E3;
      char[] chars = data.toCharArray();
      for (int i = 0; i < chars.length; i++) {
         seed = seed * 1103515245 + 12345;
         chars[i] ^= seed >>> 16;
      }
      if (type == long.class) {
         return ((long) chars[0] << 48) | ((long) chars[1] << 32) |
                ((long) chars[2] << 16) | chars[3];
      }
      if (type == int.class) return (chars[0] << 16) | chars[1];
      return new String(chars).intern();
   }

   private static String stringConstant0() {
      Linkage linked = Linkage.cells.get(0);
      if (linked != null) return (String) linked.get();
      try {
         linked = Linkage.keep(0, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
      } catch (LinkageError e) {
         linked = Linkage.keep(0, null, e);
      }
      return (String) linked.get();
   }

   private static MethodHandle bootstrapHandle() {
      Linkage linked = Linkage.cells.get(1);
      if (linked != null) return (MethodHandle) linked.get();
      try {
         linked = Linkage.keep(1, MethodHandles.lookup().findStatic(IIl1.class, "", bootstrapType()), null);
      } catch (ReflectiveOperationException e) {
         linked = Linkage.keep(1, null, Linkage.failure(e));
      } catch (LinkageError e) {
         linked = Linkage.keep(1, null, e);
      }
      return (MethodHandle) linked.get();
   }

   private static MethodType bootstrapType() {
      Class<?>[] t = { java.lang.invoke.MethodHandles.Lookup.class, String.class, Class.class, String.class };
      return java.lang.invoke.MethodType.methodType(Object.class, t);
   }

    private static String stringConstant1() {
      Linkage linked = Linkage.cells.get(2);
      if (linked != null) return (String) linked.get();
      try {
         linked = Linkage.keep(2, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
      } catch (LinkageError e) {
         linked = Linkage.keep(2, null, e);
      }
      return (String) linked.get();
   }

   private static String stringConstant2() {
      Linkage linked = Linkage.cells.get(3);
      if (linked != null) return (String) linked.get();
      try {
         linked = Linkage.keep(3, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
      } catch (LinkageError e) {
         linked = Linkage.keep(3, null, e);
      }
      return (String) linked.get();
   }

   private static String stringConstant3() {
      Linkage linked = Linkage.cells.get(4);
      if (linked != null) return (String) linked.get();
      try {
         linked = Linkage.keep(4, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
      } catch (LinkageError e) {
         linked = Linkage.keep(4, null, e);
      }
      return (String) linked.get();
   }

   private static String stringConstant4() {
      Linkage linked = Linkage.cells.get(5);
      if (linked != null) return (String) linked.get();
      try {
         linked = Linkage.keep(5, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
      } catch (LinkageError e) {
         linked = Linkage.keep(5, null, e);
      }
      return (String) linked.get();
   }

   private static String stringConstant5() {
      Linkage linked = Linkage.cells.get(6);
      if (linked != null) return (String) linked.get();
      try {
         linked = Linkage.keep(6, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
      } catch (LinkageError e) {
         linked = Linkage.keep(6, null, e);
      }
      return (String) linked.get();
   }

   private static String stringConstant6() {
      Linkage linked = Linkage.cells.get(7);
      if (linked != null) return (String) linked.get();
      try {
         linked = Linkage.keep(7, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
      } catch (LinkageError e) {
         linked = Linkage.keep(7, null, e);
      }
      return (String) linked.get();
   }

   private static String stringConstant7() {
      Linkage linked = Linkage.cells.get(8);
      if (linked != null) return (String) linked.get();
      try {
         linked = Linkage.keep(8, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
      } catch (LinkageError e) {
         linked = Linkage.keep(8, null, e);
      }
      return (String) linked.get();
   }

   private static String stringConstant8() {
      Linkage linked = Linkage.cells.get(9);
      if (linked != null) return (String) linked.get();
      try {
         linked = Linkage.keep(9, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
      } catch (LinkageError e) {
         linked = Linkage.keep(9, null, e);
      }
      return (String) linked.get();
   }

   private static String stringConstant9() {
      Linkage linked = Linkage.cells.get(10);
      if (linked != null) return (String) linked.get();
      try {
         linked = Linkage.keep(10, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
      } catch (LinkageError e) {
         linked = Linkage.keep(10, null, e);
      }
      return (String) linked.get();
   }

   private static String stringConstant10() {
      Linkage linked = Linkage.cells.get(11);
      if (linked != null) return (String) linked.get();
      try {
         linked = Linkage.keep(11, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
      } catch (LinkageError e) {
         linked = Linkage.keep(11, null, e);
      }
      return (String) linked.get();
   }

   private static String stringConstant11() {
      Linkage linked = Linkage.cells.get(12);
      if (linked != null) return (String) linked.get();
      try {
         linked = Linkage.keep(12, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
      } catch (LinkageError e) {
         linked = Linkage.keep(12, null, e);
      }
      return (String) linked.get();
   }

   private static String stringConstant12() {
      Linkage linked = Linkage.cells.get(13);
      if (linked != null) return (String) linked.get();
      try {
         linked = Linkage.keep(13, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
      } catch (LinkageError e) {
         linked = Linkage.keep(13, null, e);
      }
      return (String) linked.get();
   }

   private static String stringConstant13() {
      Linkage linked = Linkage.cells.get(14);
      if (linked != null) return (String) linked.get();
      try {
         linked = Linkage.keep(14, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
      } catch (LinkageError e) {
         linked = Linkage.keep(14, null, e);
      }
      return (String) linked.get();
   }

   private static String stringConstant14() {
      Linkage linked = Linkage.cells.get(15);
      if (linked != null) return (String) linked.get();
      try {
         linked = Linkage.keep(15, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
      } catch (LinkageError e) {
         linked = Linkage.keep(15, null, e);
      }
      return (String) linked.get();
   }

   private static String stringConstant15() {
      Linkage linked = Linkage.cells.get(16);
      if (linked != null) return (String) linked.get();
      try {
         linked = Linkage.keep(16, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
      } catch (LinkageError e) {
         linked = Linkage.keep(16, null, e);
      }
      return (String) linked.get();
   }

   private static String stringConstant16() {
      Linkage linked = Linkage.cells.get(17);
      if (linked != null) return (String) linked.get();
      try {
         linked = Linkage.keep(17, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
      } catch (LinkageError e) {
         linked = Linkage.keep(17, null, e);
      }
      return (String) linked.get();
   }

   private static String stringConstant17() {
      Linkage linked = Linkage.cells.get(18);
      if (linked != null) return (String) linked.get();
      try {
         linked = Linkage.keep(18, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
      } catch (LinkageError e) {
         linked = Linkage.keep(18, null, e);
      }
      return (String) linked.get();
   }

   private static String stringConstant18() {
      Linkage linked = Linkage.cells.get(19);
      if (linked != null) return (String) linked.get();
      try {
         linked = Linkage.keep(19, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
      } catch (LinkageError e) {
         linked = Linkage.keep(19, null, e);
      }
      return (String) linked.get();
   }

// Caches each resolved constant, or the error that resolving it raised, per slot.
private static final class Linkage {

   static final AtomicReferenceArray<Linkage> cells =
      new AtomicReferenceArray<>(20);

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
      if (error != null) throw error;
      return value;
   }

   static Object site(MethodHandle bootstrap, Object... args) {
      try {
         Object made = bootstrap.invokeWithArguments(args);
         if (!(made instanceof java.lang.invoke.CallSite)) throw new ClassCastException();
         if (!((java.lang.invoke.CallSite) made).getTarget().type().equals(args[2])) {
            throw new java.lang.invoke.WrongMethodTypeException();
         }
         return made;
      } catch (Error e) {
         throw e;
      } catch (Throwable t) {
         throw new BootstrapMethodError(t);
      }
   }

   static Object constant(MethodHandle bootstrap, Object... args) {
      try {
         if (bootstrap.type().parameterCount() < 2
               || bootstrap.type().parameterType(0) != java.lang.invoke.MethodHandles.Lookup.class) {
            throw new BootstrapMethodError();
         }
         Object made = bootstrap.invokeWithArguments(args);
         return java.lang.invoke.MethodHandles.identity((Class<?>) args[2]).invoke(made);
      } catch (Error e) {
         throw e;
      } catch (Throwable t) {
         throw new BootstrapMethodError(t);
      }
   }

   static LinkageError failure(ReflectiveOperationException e) {
      if (e.getCause() instanceof LinkageError) return (LinkageError) e.getCause();
      LinkageError err = new IncompatibleClassChangeError(e.getMessage());
      if (e instanceof IllegalAccessException) err = new IllegalAccessError(e.getMessage());
      if (e instanceof NoSuchMethodException) err = new NoSuchMethodError(e.getMessage());
      if (e instanceof NoSuchFieldException) err = new NoSuchFieldError(e.getMessage());
      err.initCause(e.getCause() == null ? e : e.getCause());
      return err;
   }

   @SuppressWarnings("unchecked")
   static <T extends Throwable> RuntimeException pass(Throwable t) throws T {
      throw (T) t;
   }
}
}
