package cyou.rimuru.mrityu.Il1lI;

import cyou.rimuru.rimulib.net.RimuPacket;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.concurrent.atomic.AtomicReferenceArray;

import net.minecraft.class_2540;
import net.minecraft.class_2960;

public record I1lll(boolean flag, int slot1, int slot2, int slot3, int slot4, int slot5, int slot6, int slot7, int slot8, int slot9, int slot10) {
   public static final RimuPacket<I1lll> PACKET = RimuPacket.of(class_2960.method_60655(namespace(), path()), I1lll.class, I1lll::write, I1lll::read);

   private static I1lll read(class_2540 buf) {
      return new I1lll(buf.readBoolean(), buf.method_10816(), buf.method_10816(), buf.method_10816(), buf.method_10816(), buf.method_10816(), buf.method_10816(), buf.method_10816(), buf.method_10816(), buf.method_10816(), buf.method_10816());
   }

   private void write(class_2540 buf) {
      buf.method_52964(this.flag);
      buf.method_10804(Math.max(0, this.slot1));
      buf.method_10804(Math.max(0, this.slot2));
      buf.method_10804(Math.max(0, this.slot3));
      buf.method_10804(Math.max(0, this.slot4));
      buf.method_10804(Math.max(0, this.slot5));
      buf.method_10804(Math.max(0, this.slot6));
      buf.method_10804(Math.max(0, this.slot7));
      buf.method_10804(Math.max(0, this.slot8));
      buf.method_10804(Math.max(0, this.slot9));
      buf.method_10804(Math.max(0, this.slot10));
   }

   public boolean isFlag() {
      return this.flag;
   }

   public int getSlot1() {
      return this.slot1;
   }

   // Decodes an encoded constant with a keystream seeded from the class and constant name.
   private static Object bootstrap(MethodHandles.Lookup lookup, String name, Class<?> type, String encoded) {
      int key = lookup.lookupClass().getName().hashCode() * 31 + name.hashCode() ^ 0x3b7e3941;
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

   private static String namespace() {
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
            linked = Linkage.keep(1, MethodHandles.lookup().findStatic(I1lll.class, "", bootstrapType()), null);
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

   private static String path() {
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

   // Caches each resolved constant or handle, or the error raised while resolving it.
    private static final class Linkage {
      static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray(3);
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
