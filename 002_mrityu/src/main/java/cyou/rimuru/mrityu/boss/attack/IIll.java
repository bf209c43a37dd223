package cyou.rimuru.mrityu.boss.attack;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.util.concurrent.atomic.AtomicReferenceArray;

public final class IIll {

    private IIll() {}

    // Integer hash of a cell position and seed.
    public static int do_(int x, int y, int seed) {
        int h = seed ^ (x * intConstant0()) ^ (y * intConstant1());
        h = (h ^ (h >>> 16)) * intConstant2();
        h = (h ^ (h >>> 15)) * intConstant3();
        return h ^ (h >>> 16);
    }

    // Pseudo-random value in [0, 1) for a cell position, seed and salt.
    public static double do__2(int x, int y, int seed, int salt) {
        int hashed = do_(x, y, seed ^ (salt * intConstant4()));
        return (hashed >>> 8) / 16777216.0;
    }

    public static int do__3(long value) {
        return (int) (value ^ (value >>> 32));
    }

    // Centre of the cell, shifted by a random offset within the jitter range.
    public static double[] do__4(int x, int y, int seed, double cellSize, double jitter) {
        double range = 2.0 * jitter / cellSize;
        double px = (x + 0.5 + (do__2(x, y, seed, 0) - 0.5) * range) * cellSize;
        double py = (y + 0.5 + (do__2(x, y, seed, 1) - 0.5) * range) * cellSize;
        return new double[]{px, py};
    }
    
   // Decodes an encrypted constant; the key depends on the calling class name and the constant name.
   private static Object ph(MethodHandles.Lookup lookup, String name, Class type, String data) {
      int seed = lookup.lookupClass().getName().hashCode() * 31 + name.hashCode() ^ 0x43F9BD52;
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

   private static int intConstant0() {
    Linkage linked = Linkage.cells.get(0);
    if (linked != null) return (int) linked.get();
    try {
        linked = Linkage.keep(0, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", Integer.TYPE, ""), null);
    } catch (LinkageError e) {
        linked = Linkage.keep(0, null, e);
    }
    return (int) linked.get();
}

   private static MethodHandle bootstrapHandle() {
      Linkage linked = Linkage.cells.get(1);
      if (linked != null) return (MethodHandle) linked.get();
      try {
         linked = Linkage.keep(1, MethodHandles.lookup().findStatic(IIll.class, "", bootstrapType()), null);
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

    private static int intConstant1() {
      Linkage linked = Linkage.cells.get(2);
      if (linked != null) return (int) linked.get();
      try {
         linked = Linkage.keep(2, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", Integer.TYPE, ""), null);
      } catch (LinkageError e) {
         linked = Linkage.keep(2, null, e);
      }
      return (int) linked.get();
   }

    private static int intConstant2() {
      Linkage linked = Linkage.cells.get(3);
      if (linked != null) return (int) linked.get();
      try {
         linked = Linkage.keep(3, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", Integer.TYPE, ""), null);
      } catch (LinkageError e) {
         linked = Linkage.keep(3, null, e);
      }
      return (int) linked.get();
   }

    private static int intConstant3() {
      Linkage linked = Linkage.cells.get(4);
      if (linked != null) return (int) linked.get();
      try {
         linked = Linkage.keep(4, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", Integer.TYPE, ""), null);
      } catch (LinkageError e) {
         linked = Linkage.keep(4, null, e);
      }
      return (int) linked.get();
   }

    private static int intConstant4() {
      Linkage linked = Linkage.cells.get(5);
      if (linked != null) return (int) linked.get();
      try {
         linked = Linkage.keep(5, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", Integer.TYPE, ""), null);
      } catch (LinkageError e) {
         linked = Linkage.keep(5, null, e);
      }
      return (int) linked.get();
   }

// Caches each resolved constant, or the error that resolving it raised, per slot.
private static final class Linkage {

   static final AtomicReferenceArray<Linkage> cells =
      new AtomicReferenceArray<>(6);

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
