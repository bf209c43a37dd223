package cyou.rimuru.mrityu.Il1lI;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReferenceArray;

import net.minecraft.class_1101;
import net.minecraft.class_1109;
import net.minecraft.class_1113;
import net.minecraft.class_1144;
import net.minecraft.class_243;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3414;
import net.minecraft.class_3419;

public final class SoundManager {
   private static final String[] suffixes = new String[]{constant0(), constant1(), constant2()};
    private String ownerKey = constant4();
   private IlIl owner;
   private final List<class_1113> activeSounds = new ArrayList<>();
   private final Map<String, Attached> attachedSounds = new HashMap<>();
   private final Map<String, Float> ranges = new HashMap<>();
   private static final Map<String, class_3414> soundEvents = new HashMap<>();
    private static final float DEFAULT_RANGE = 96.0F;
    private class_1113 lastSound;
    private long lastPlayTime = constant5();
    private int lastBucket = -1;
    private static final int MAX_PER_TICK = 6;
    private static long tickStamp = constant3();
    private static int tickCount;

   SoundManager() {}

   public void play(class_243 pos, IIl1 type, float distance) {
      class_310 client = class_310.method_1551();
      long now = client.field_1687 == null ? 0L : client.field_1687.method_8510();
      int bucket = distance < 3.0F ? 0 : (distance < 8.0F ? 1 : 2);
      boolean restart = now - this.lastPlayTime >= constant6();
      if (!restart && bucket <= this.lastBucket) {
         return;
      }

      String path = constant8() + type.name().toLowerCase(Locale.ROOT) + constant7() + suffixes[bucket];
      class_2960 id = class_2960.method_60655(constant9(), path);
      if (client.method_1483().method_4869(id) == null) {
         return;
      }
      if (!restart && this.lastSound != null) {
         client.method_1483().method_4870(this.lastSound);
      }
      if (restart) {
         this.lastPlayTime = now;
      }
      this.lastBucket = bucket;
        class_3414 event = soundEvents.computeIfAbsent(path + constant10() + 96, k -> class_3414.method_47909(id, 96.0F));
        this.lastSound = new class_1109(event, class_3419.field_15251, 1.0F, 1.0F, class_1113.method_43221(), pos.field_1352, pos.field_1351, pos.field_1350);
       this.track(this.lastSound);
   }

   void setOwner(IlIl owner) {
      this.owner = owner;
        this.ownerKey = owner == null ? constant11() : owner.do__8();
   }

   private float baseRange() {
        if (this.owner == null) return DEFAULT_RANGE;
        return this.owner.do_.do__13() == cyou.rimuru.mrityu.boss.attack.IlII.IlIl.for_ ? 160.0F : DEFAULT_RANGE;
   }

   private float rangeOf(String s) {
      Float f = this.ranges.get(s);
      return f == null ? this.baseRange() : f;
   }

   public SoundManager setRange(String s, float f) {
        this.ranges.put(s, Math.max(8.0F, f));
      return this;
   }

   private class_243 defaultPosition() {
      return this.owner == null ? class_243.field_1353 : this.owner.do__5.int_(this.owner.do__14.do__5(I111.IIII.for_));
   }

    public void play(String s) {
        this.play(s, 1.0F, 1.0F);
   }

    public void play(String s, float f, float f1) {
        this.playInternal(s, f, f1, this.defaultPosition());
   }

    public void play(String s, float f, float f1, class_243 pos) {
        this.playInternal(s, f, f1, this.owner == null ? pos : this.owner.do__5.int_(pos));
   }

    public void playAt(String s, float f, float f1, class_243 pos) {
        this.playInternal(s, f, f1, pos);
    }

    // plays relative to the listener instead of at a world position
    public void playLocal(String s, float f1, float f2) {
        if (this.isSuppressed()) return;
        this.track(new class_1109(soundEvent(this.ownerKey, s, this.rangeOf(s)).method_14833(),
                class_3419.field_15251, f1, f2, class_1113.method_43221(), false, 0,
                class_1113.class_1114.field_5478, 0.0D, 0.0D, 0.0D, true));
    }

    private void playInternal(String s, float f, float f1, class_243 pos) {
      if (this.isSuppressed()) {
            if (!withinBudget(pos)) return;
           f *= 0.32F;
      }
        this.track(new class_1109(soundEvent(this.ownerKey, s, this.rangeOf(s)), class_3419.field_15251, f, f1, class_1113.method_43221(), pos.field_1352, pos.field_1351, pos.field_1350));
   }

    private boolean isSuppressed() {
        return this.owner != null && !this.owner.new__3();
    }

    // limits suppressed sounds to those near the player and to a few per world tick
    private static boolean withinBudget(class_243 pos) {
        class_310 client = class_310.method_1551();
        if (client.field_1687 == null || client.field_1724 == null) return false;
        if (client.field_1724.method_19538().method_1022(pos) > 48.0D) return false;
        long t = client.field_1687.method_8510();
        if (t != tickStamp) {
            tickStamp = t;
            tickCount = 0;
        }
        return tickCount++ < MAX_PER_TICK;
    }

   private void track(class_1113 sound) {
      this.activeSounds.add(sound);
      if (this.activeSounds.size() > 64) {
         class_310.method_1551().method_1483().method_4870(this.activeSounds.remove(0));
      }
      class_310.method_1551().method_1483().method_4873(sound);
   }

   public void playIfInRange(float minDistance, String s, float f, float f1) {
        if (this.owner != null && this.owner.do__11(minDistance) && this.owner.do__10() - minDistance <= 6.0F) {
            this.play(s, f, f1);
        }
   }

   public void playIfInRange(float minDistance, String s) {
        this.playIfInRange(minDistance, s, 1.0F, 1.0F);
   }

   public void playAtIfInRange(float minDistance, String s, float f, float f1, class_243 pos) {
        if (this.owner != null && this.owner.do__11(minDistance) && this.owner.do__10() - minDistance <= 6.0F) {
            this.playAt(s, f, f1, pos);
        }
    }

    public void playLocalIfInRange(float minDistance, String s, float f, float f1) {
        if (this.owner != null && this.owner.do__11(minDistance) && this.owner.do__10() - minDistance <= 6.0F) {
            this.playLocal(s, f, f1);
        }
    }

    public void playIfInRangeAt(float minDistance, String s, float f, float f1, class_243 pos) {
        if (this.owner != null && this.owner.do__11(minDistance) && this.owner.do__10() - minDistance <= 6.0F) {
            this.play(s, f, f1, pos);
        }
    }

    public void attach(String s, float minimumDistance, float endDistance, float volume) {
        this.attach(s, minimumDistance, endDistance, volume, null);
   }

    public void attach(String s, float minimumDistance, float endDistance, float volume, class_243 pos) {
        if (this.isSuppressed()) return;
        if (this.owner == null) {
       return;
      }
        float distance = this.owner.do__10();
        String key = this.ownerKey + constant12() + s;
        Attached existing = this.attachedSounds.get(key);
        if (distance >= minimumDistance && distance < endDistance && (existing == null || existing.method_4793())) {
            Attached attached = new Attached(soundEvent(this.ownerKey, s, this.rangeOf(s)), this.owner, minimumDistance, endDistance, volume, pos);
        this.attachedSounds.put(key, attached);
        class_310.method_1551().method_1483().method_4873(attached);
      }
   }

   public void detach(String s) {
        Attached attached = this.attachedSounds.remove(this.ownerKey + constant13() + s);
      if (attached != null) {
         attached.stop();
      }
   }

   void detachAll() {
      for (Attached s : this.attachedSounds.values()) {
         s.stop();
      }
        this.attachedSounds.clear();
   }

   void stopAll() {
      class_1144 sounds = class_310.method_1551().method_1483();
      for (class_1113 sound : this.activeSounds) {
         sounds.method_4870(sound);
      }
        this.activeSounds.clear();
        this.detachAll();
   }

    static class_3414 soundEvent(String ownerKey, String s, float range) {
        String base = constant15() + ownerKey + constant14() + s;
        return soundEvents.computeIfAbsent(base + constant16() + (int) range, k -> class_3414.method_47909(class_2960.method_60655(constant17(), base), range));
    }

    // bootstrap that decodes this class's constants
    private static Object vb(MethodHandles.Lookup lookup, String name, Class type, String encoded) {
        int seed = lookup.lookupClass().getName().hashCode() * 31 + name.hashCode() ^ 0x644cbb1;
        char[] chars = encoded.toCharArray();
        for (int index = 0; index < chars.length; index++) {
            seed = seed * 1103515245 + 12345;
            chars[index] ^= seed >>> 16;
        }
        if (type == long.class) {
            return (long) chars[0] << 48 | (long) chars[1] << 32 | (long) chars[2] << 16 | chars[3];
        }
        if (type == int.class) {
            return chars[0] << 16 | chars[1];
        }
        return new String(chars).intern();
    }

    static final class Attached extends class_1101 {
       private final IlIl owner;
       private final float minDistance;
       private final float endTime;
       private final float volume;
       private final class_243 pos;

        Attached(class_3414 event, IlIl owner, float minDistance, float endTime, float volume, class_243 pos) {
          super(event, class_3419.field_15251, class_1113.method_43221());
         this.owner = owner;
         this.minDistance = minDistance;
         this.endTime = endTime;
         this.volume = volume;
            this.pos = pos;
         this.field_5446 = true;
         this.field_5451 = 0;
         this.field_5442 = 0.001F;
            this.syncPos();
      }

      void stop() {
         this.method_24876();
      }

        private void syncPos() {
            class_243 p = pos != null ? pos : owner.do__5.int_(owner.do__14.do__5(I111.IIII.for_));
            field_5439 = p.field_1352;
            field_5450 = p.field_1351;
            field_5449 = p.field_1350;
        }

      public void method_16896() {
         if (this.owner.new__2) {
            this.method_24876();
         } else {
            float distance = this.owner.do__10();
            if (distance >= this.endTime + 4.0F) {
               this.method_24876();
            } else {
                    syncPos();
               float fadeIn = IllI.do_((distance - this.minDistance) / 4.0F);
               float fadeOut = IllI.do_((this.endTime - distance) / 4.0F + 1.0F);
               this.field_5442 = Math.max(0.001F, this.volume * Math.min(fadeIn, fadeOut));
            }
         }
      }
   }
     private static String constant0() {Linkage linked = Linkage.cells.get(0);if (linked == null) {try {linked = Linkage.keep(0, Linkage.constant(handle0(), MethodHandles.lookup(), "", String.class, ""), null);} catch (LinkageError error) {linked = Linkage.keep(0, null, error);}}return (String)linked.get();}
     private static MethodHandle handle0() {Linkage linked = Linkage.cells.get(1);if (linked == null) {try {linked = Linkage.keep(1, MethodHandles.lookup().findStatic(SoundManager.class, "", type0()), null);} catch (ReflectiveOperationException error) {linked = Linkage.keep(1, null, Linkage.failure(error));} catch (LinkageError error) {linked = Linkage.keep(1, null, error);}}return (MethodHandle)linked.get();}
     private static MethodType type0() {Class<?>[] parameters = new Class<?>[]{MethodHandles.Lookup.class, String.class, Class.class, String.class};return MethodType.methodType(Object.class, parameters);}
     private static String constant1() {Linkage linked = Linkage.cells.get(2);if (linked == null) {try {linked = Linkage.keep(2, Linkage.constant(handle0(), MethodHandles.lookup(), "dex", String.class, ""), null);} catch (LinkageError error) {linked = Linkage.keep(2, null, error);}}return (String)linked.get();}
     private static String constant2() {Linkage linked = Linkage.cells.get(3);if (linked == null) {try {linked = Linkage.keep(3, Linkage.constant(handle0(), MethodHandles.lookup(), "", String.class, ""), null);} catch (LinkageError error) {linked = Linkage.keep(3, null, error);}}return (String)linked.get();}
     private static long constant3() {Linkage linked = Linkage.cells.get(4);if (linked == null) {try {linked = Linkage.keep(4, Linkage.constant(handle0(), MethodHandles.lookup(), "", long.class, ""), null);} catch (LinkageError error) {linked = Linkage.keep(4, null, error);}}return (long)linked.get();}
     private static String constant4() {Linkage linked = Linkage.cells.get(5);if (linked == null) {try {linked = Linkage.keep(5, Linkage.constant(handle0(), MethodHandles.lookup(), "", String.class, ""), null);} catch (LinkageError error) {linked = Linkage.keep(5, null, error);}}return (String)linked.get();}
     private static long constant5() {Linkage linked = Linkage.cells.get(6);if (linked == null) {try {linked = Linkage.keep(6, Linkage.constant(handle0(), MethodHandles.lookup(), "", long.class, ""), null);} catch (LinkageError error) {linked = Linkage.keep(6, null, error);}}return (long)linked.get();}
     private static long constant6() {Linkage linked = Linkage.cells.get(7);if (linked == null) {try {linked = Linkage.keep(7, Linkage.constant(handle0(), MethodHandles.lookup(), "", long.class, ""), null);} catch (LinkageError error) {linked = Linkage.keep(7, null, error);}}return (long)linked.get();}
     private static String constant7() {Linkage linked = Linkage.cells.get(8);if (linked == null) {try {linked = Linkage.keep(8, Linkage.constant(handle0(), MethodHandles.lookup(), "", String.class, ""), null);} catch (LinkageError error) {linked = Linkage.keep(8, null, error);}}return (String)linked.get();}
     private static String constant8() {Linkage linked = Linkage.cells.get(9);if (linked == null) {try {linked = Linkage.keep(9, Linkage.constant(handle0(), MethodHandles.lookup(), "", String.class, ""), null);} catch (LinkageError error) {linked = Linkage.keep(9, null, error);}}return (String)linked.get();}
     private static String constant9() {Linkage linked = Linkage.cells.get(10);if (linked == null) {try {linked = Linkage.keep(10, Linkage.constant(handle0(), MethodHandles.lookup(), "", String.class, ""), null);} catch (LinkageError error) {linked = Linkage.keep(10, null, error);}}return (String)linked.get();}
     private static String constant10() {Linkage linked = Linkage.cells.get(11);if (linked == null) {try {linked = Linkage.keep(11, Linkage.constant(handle0(), MethodHandles.lookup(), "", String.class, ""), null);} catch (LinkageError error) {linked = Linkage.keep(11, null, error);}}return (String)linked.get();}
     private static String constant11() {Linkage linked = Linkage.cells.get(12);if (linked == null) {try {linked = Linkage.keep(12, Linkage.constant(handle0(), MethodHandles.lookup(), "", String.class, ""), null);} catch (LinkageError error) {linked = Linkage.keep(12, null, error);}}return (String)linked.get();}
     private static String constant12() {Linkage linked = Linkage.cells.get(13);if (linked == null) {try {linked = Linkage.keep(13, Linkage.constant(handle0(), MethodHandles.lookup(), "", String.class, ""), null);} catch (LinkageError error) {linked = Linkage.keep(13, null, error);}}return (String)linked.get();}
     private static String constant13() {Linkage linked = Linkage.cells.get(14);if (linked == null) {try {linked = Linkage.keep(14, Linkage.constant(handle0(), MethodHandles.lookup(), "", String.class, ""), null);} catch (LinkageError error) {linked = Linkage.keep(14, null, error);}}return (String)linked.get();}
     private static String constant14() {Linkage linked = Linkage.cells.get(15);if (linked == null) {try {linked = Linkage.keep(15, Linkage.constant(handle0(), MethodHandles.lookup(), "", String.class, ""), null);} catch (LinkageError error) {linked = Linkage.keep(15, null, error);}}return (String)linked.get();}
     private static String constant15() {Linkage linked = Linkage.cells.get(16);if (linked == null) {try {linked = Linkage.keep(16, Linkage.constant(handle0(), MethodHandles.lookup(), "", String.class, ""), null);} catch (LinkageError error) {linked = Linkage.keep(16, null, error);}}return (String)linked.get();}
     private static String constant16() {Linkage linked = Linkage.cells.get(17);if (linked == null) {try {linked = Linkage.keep(17, Linkage.constant(handle0(), MethodHandles.lookup(), "", String.class, ""), null);} catch (LinkageError error) {linked = Linkage.keep(17, null, error);}}return (String)linked.get();}
     private static String constant17() {Linkage linked = Linkage.cells.get(18);if (linked == null) {try {linked = Linkage.keep(18, Linkage.constant(handle0(), MethodHandles.lookup(), "", String.class, ""), null);} catch (LinkageError error) {linked = Linkage.keep(18, null, error);}}return (String)linked.get();}

   private static final class Linkage {
      static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(19);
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
         if (this.error != null) throw this.error;
         return this.value;
      }

      static Object site(MethodHandle bootstrap, Object... arguments) {
            try {
                Object made = bootstrap.invokeWithArguments(arguments);
            if (!(made instanceof CallSite)) throw new ClassCastException();
                if (!((CallSite) made).getTarget().type().equals(arguments[2])) throw new WrongMethodTypeException();
            return made;
            } catch (Error e) { throw e;
            } catch (Throwable t) { throw new BootstrapMethodError(t); }
      }

      static Object constant(MethodHandle bootstrap, Object... arguments) {
         try {
                if (bootstrap.type().parameterCount() < 2 || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class) throw new BootstrapMethodError();
                return MethodHandles.identity((Class<?>)arguments[2]).invoke(bootstrap.invokeWithArguments(arguments));
            } catch (Error e) { throw e;
            } catch (Throwable t) { throw new BootstrapMethodError(t); }
      }

      static LinkageError failure(ReflectiveOperationException thrown) {
            if (thrown.getCause() instanceof LinkageError) return (LinkageError) thrown.getCause();
            LinkageError error = new IncompatibleClassChangeError(thrown.getMessage());
            if (thrown instanceof IllegalAccessException) error = new IllegalAccessError(thrown.getMessage());
            if (thrown instanceof NoSuchMethodException) error = new NoSuchMethodError(thrown.getMessage());
            if (thrown instanceof NoSuchFieldException) error = new NoSuchFieldError(thrown.getMessage());
            error.initCause(thrown.getCause() == null ? thrown : thrown.getCause());
         return error;
      }

         @SuppressWarnings("unchecked") static <T extends Throwable> RuntimeException pass(Throwable thrown) throws T {
            throw (T) thrown;
      }
   }
}
