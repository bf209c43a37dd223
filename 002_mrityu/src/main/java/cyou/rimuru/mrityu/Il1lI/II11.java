package cyou.rimuru.mrityu.Il1lI;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReferenceArray;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class II11 {
   static final Logger do_ = LoggerFactory.getLogger(loggerName());
   private static Map<Integer, lII1> entries;
   private static final Set<Integer> reported = new HashSet();
   private static IlIl current;

   private II11() {
   }

   private static Map<Integer, lII1> entries() {
      if (entries == null) {
         I1l1 collector = new I1l1();
         Il1l.do_(collector);
         entries = collector.do_;
         do_.info(infoMessage(), entries.size());
      }
      return entries;
   }

   public static lII1 find(int id) {
      if (reported.contains(id)) {
         return Illl.do_;
      }
      lII1 entry = (lII1)entries().get(id);
      return entry == null ? Illl.do_ : entry;
   }

   static void report(int id, Throwable e) {
      if (reported.add(id)) {
         cyou.rimuru.mrityu.boss.attack.IlII attack = cyou.rimuru.mrityu.boss.attack.IlIl.do__2(id);
         do_.error(errorMessage(), attack == null ? Integer.valueOf(id) : attack.do__2, e);
      }
   }

   static void runFirst(IlIl context) {
      current = context;
      try {
         context.do__2.if_(context);
      } catch (RuntimeException e) {
         report(context.do_.int_, e);
      } finally {
         current = null;
      }
   }

   static void runSecond(IlIl context) {
      current = context;
      try {
         context.do__2.do__2(context);
      } catch (RuntimeException e) {
         report(context.do_.int_, e);
      } finally {
         current = null;
      }
   }

   static void runWithInput(IlIl context, I11I input) {
      current = context;
      try {
         context.do__2.do_(context, input);
      } catch (RuntimeException e) {
         report(context.do_.int_, e);
      } finally {
         current = null;
      }
   }

   static int safeDelay(lII1 entry) {
      try {
         return entry.do__4();
      } catch (RuntimeException e) {
         return 20;
      }
   }

   // Decodes an encoded constant with a keystream seeded from the class and constant name.
   private static Object bootstrap(MethodHandles.Lookup lookup, String name, Class<?> type, String encoded) {
      int key = lookup.lookupClass().getName().hashCode() * 31 + name.hashCode() ^ 0x7714b48f;
      char[] chars = encoded.toCharArray();
      for (int i = 0; i < chars.length; i++) {
         key = key * 1103515245 + 12345;
         chars[i] ^= key >>> 16;
      }
      if (type == long.class) {
         return (long)chars[0] << 48 | (long)chars[1] << 32 | (long)chars[2] << 16 | (long)chars[3];
      }
      if (type == int.class) {
         return chars[0] << 16 | chars[1];
      }
      return new String(chars).intern();
   }

   private static String loggerName() {
      Linkage linked = Linkage.cells.get(0);
      if (linked == null) {
         try {
            linked = Linkage.keep(0, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(0, null, error);
         }
      }
      return (String)linked.get();
   }

   private static MethodHandle bootstrapHandle() {
      Linkage linked = Linkage.cells.get(1);
      if (linked == null) {
         try {
            linked = Linkage.keep(1, MethodHandles.lookup().findStatic(II11.class, "", bootstrapType()), null);
         } catch (ReflectiveOperationException error) {
            linked = Linkage.keep(1, null, Linkage.failure(error));
         } catch (LinkageError error) {
            linked = Linkage.keep(1, null, error);
         }
      }
      return (MethodHandle)linked.get();
   }

   private static MethodType bootstrapType() {
      Class[] parameters = new Class[]{MethodHandles.Lookup.class, String.class, Class.class, String.class};
      return MethodType.methodType(Object.class, parameters);
   }

   private static String infoMessage() {
      Linkage linked = Linkage.cells.get(2);
      if (linked == null) {
         try {
            linked = Linkage.keep(2, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(2, null, error);
         }
      }
      return (String)linked.get();
   }

   private static String errorMessage() {
      Linkage linked = Linkage.cells.get(3);
      if (linked == null) {
         try {
            linked = Linkage.keep(3, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(3, null, error);
         }
      }
      return (String)linked.get();
   }

   // Caches each resolved constant or handle, or the error raised while resolving it.
    private static final class Linkage {
      static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray(4);
      final Object value;
      final LinkageError error;

      Linkage(Object value, LinkageError error) {
         this.value = value;
         this.error = error;
      }

      static Linkage keep(int cell, Object value, LinkageError error) {
         cells.compareAndSet(cell, null, new Linkage(value, error));
         return (Linkage)cells.get(cell);
      }

      Object get() {
         if (this.error != null) {
            throw this.error;
         }
         return this.value;
      }

      static Object site(MethodHandle bootstrap, Object... arguments) {
         try {
            Object made = bootstrap.invokeWithArguments(arguments);
            if (!(made instanceof CallSite)) {
               throw new ClassCastException();
            }
            if (!((CallSite)made).getTarget().type().equals(arguments[2])) {
               throw new WrongMethodTypeException();
            }
            return made;
         } catch (Error error) {
            throw error;
         } catch (Throwable thrown) {
            throw new BootstrapMethodError(thrown);
         }
      }

      static Object constant(MethodHandle bootstrap, Object... arguments) {
         try {
            if (bootstrap.type().parameterCount() < 2 || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class) {
               throw new BootstrapMethodError();
            }
            return MethodHandles.identity((Class)arguments[2]).invoke(bootstrap.invokeWithArguments(arguments));
         } catch (Error error) {
            throw error;
         } catch (Throwable thrown) {
            throw new BootstrapMethodError(thrown);
         }
      }

      static LinkageError failure(ReflectiveOperationException thrown) {
         if (thrown.getCause() instanceof LinkageError) {
            return (LinkageError)thrown.getCause();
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
         throw (T)thrown;
      }
   }
}
