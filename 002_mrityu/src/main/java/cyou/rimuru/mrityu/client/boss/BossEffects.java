package cyou.rimuru.mrityu.client.boss;

import cyou.rimuru.mrityu.Il1lI.I1II1;
import cyou.rimuru.mrityu.Il1lI.II1lI;
import cyou.rimuru.mrityu.Il1lI.IIII1;
import cyou.rimuru.mrityu.Il1lI.IIIlI;
import cyou.rimuru.mrityu.Il1lI.lIIIl;
import cyou.rimuru.mrityu.boss.II1l;
import cyou.rimuru.mrityu.boss.IlIl;
import cyou.rimuru.rimulib.client.render.PostPass;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReferenceArray;

import net.minecraft.class_1109;
import net.minecraft.class_1113;
import net.minecraft.class_156;
import net.minecraft.class_243;
import net.minecraft.class_310;
import net.minecraft.class_3414;
import net.minecraft.class_3419;
import net.minecraft.class_3532;

public final class BossEffects {
   private static final int RESET_TICKS = 60;
   private static final double ANGLE_SPEED = 0.06D;
   private static final Map<Integer, BossEffects.BossFlash> flashes = new HashMap<>();
   private static long lastSpawnTick = constant$0();
   private static long tickCounter;

   private BossEffects() {
   }

   public static void update(I1II1 payload) {
      class_310 client = class_310.method_1551();
      BossEffects.BossFlash flash = flashes.get(payload.do__3());
      II1l boss = II1lI.do__3(client, payload.do__3());
      if (flash == null) {
         if (payload.do__4() <= 0.0F && payload.if_() <= 0 && !payload.do__5()) {
            return;
         }

         flash = new BossEffects.BossFlash();
         flashes.put(payload.do__3(), flash);
         if (boss != null) {
            playSound(lIIIl.short_, boss.do__11(), 4.0F, 0.7F);
            playSound(lIIIl.try_, boss.do__11(), 3.0F, 0.6F);
         }
      }

      flash.strength = payload.do__4();
      flash.prevStrength = payload.do__4();
      flash.cooldown = payload.if_();
      flash.age = 0;
      if (flash.cooldown > 0) {
         flash.fired = false;
      }

      if (payload.do__5()) {
         long now = class_156.method_658();
         boolean recent = now - lastSpawnTick < constant$1();
         lastSpawnTick = now;
         class_243 pos = new class_243((double)payload.if__2(), (double)payload.for_(), (double)payload.int_());
         if (boss != null) {
            class_243 centre = IlIl.do__3(boss.do__11());
            class_243 delta = pos.method_1020(centre);
            double target = IlIl.do__2((double)flash.strength);
            pos = delta.method_1027() < 1.0E-4D ? centre.method_1031(0.0D, target, 0.0D) : centre.method_1019(delta.method_1029().method_1021(Math.max(target, 2.0D)));
         }

         flash.position = pos;
         flash.lastSeenTick = tickCounter;
         I1Il.do__6(pos);
         if (recent) {
            playSound(lIIIl.double_, pos, 4.0F, 0.94F + (float)Math.random() * 0.12F);
         } else {
            playSound(lIIIl.while_, pos, 5.0F, 0.97F + (float)Math.random() * 0.06F);
         }

         IIIlI.do__9(pos, 0.25F, 90.0D);
      }

   }

   public static void tick(class_310 client) {
      ++tickCounter;
      if (client.field_1687 == null) {
         flashes.clear();
      } else {
         Iterator<Map.Entry<Integer, BossEffects.BossFlash>> it = flashes.entrySet().iterator();

         while(it.hasNext()) {
            Map.Entry<Integer, BossEffects.BossFlash> entry = it.next();
            BossEffects.BossFlash flash = entry.getValue();
            flash.prevStrength = flash.strength;
            ++flash.age;
            if (flash.age > 60) {
               flash.cooldown = 0;
            }

            if (flash.cooldown > 0) {
               --flash.cooldown;
            } else {
               if (!flash.fired) {
                  flash.fired = true;
                  II1l boss = II1lI.do__3(client, (Integer)entry.getKey());
                  if (boss != null && flash.strength > 0.0F) {
                     playSound(lIIIl.throw_, boss.do__11(), 4.0F, 0.6F);
                  }
               }

               flash.strength = Math.max(0.0F, flash.strength - 0.01F);
            }

            if (flash.strength <= 0.0F && flash.cooldown <= 0) {
               it.remove();
            }
         }

      }
   }

   public static void clear() {
      flashes.clear();
   }

   public static boolean isActive() {
      return !flashes.isEmpty() || class_156.method_658() - lastSpawnTick < constant$2();
   }

   public static boolean hasFlashes() {
      return !flashes.isEmpty();
   }

   public static float getFlashProgress(int bossId, float partialTicks) {
      BossEffects.BossFlash flash = flashes.get(bossId);
      return flash == null ? 0.0F : class_3532.method_16439(partialTicks, flash.prevStrength, flash.strength);
   }

   public static void addPostPasses(IIII1 ctx, List<PostPass> passes) {
      if (flashes.isEmpty()) {
         return;
      }

      class_310 client = ctx.do__2();
      for (Map.Entry<Integer, BossEffects.BossFlash> entry : flashes.entrySet()) {
         II1l boss = II1lI.do__3(client, (Integer)entry.getKey());
         BossEffects.BossFlash flash = entry.getValue();
         if (boss == null) {
            continue;
         }

         float progress = class_3532.method_16439(ctx.do__3(), flash.prevStrength, flash.strength);
         float strength = (float)IlIl.do__2((double)progress);
         if (strength < 0.05F) {
            continue;
         }

         class_243 boss_clip = ctx.do_(IlIl.do__3(boss.do__12(ctx.do__3())));
         class_243 zone_clip = ctx.do_(flash.position);
         float flash_age = flash.lastSeenTick < 0L ? -1.0F : ((float)(tickCounter - flash.lastSeenTick) + ctx.do__3()) / 20.0F;
         float[] uniforms = new float[64];
         uniforms[0] = (float)boss_clip.field_1352;
         uniforms[1] = (float)boss_clip.field_1351;
         uniforms[2] = (float)boss_clip.field_1350;
         uniforms[3] = strength;
         uniforms[4] = (float)zone_clip.field_1352;
         uniforms[5] = (float)zone_clip.field_1351;
         uniforms[6] = (float)zone_clip.field_1350;
         uniforms[7] = flash_age;
         float phase = (float)(((double)((float)tickCounter + ctx.do__3()) / 20.0D * 0.06D) % 6.283185307179586D);
         float ring = 1.0F - progress;
         passes.add(new PostPass(constant$3(), (u) -> {
            u.vec4s(constant$4(), uniforms);
            u.f4(constant$5(), phase, ring, 0.0F, 0.0F);
            u.texture(constant$6(), constant$7());
         }));
      }
   }

   private static void playSound(class_3414 sound, class_243 pos, float volume, float pitch) {
      class_310.method_1551().method_1483().method_4873(new class_1109(sound.method_14833(), class_3419.field_15251, volume, pitch, class_1113.method_43221(), false, 0, class_1113.class_1114.field_5476, pos.field_1352, pos.field_1351, pos.field_1350, false));
   }

   // Bootstrap that decodes the encoded constants of this class.
   private static Object decode(MethodHandles.Lookup lookup, String name, Class type, String encoded) {
      int seed = lookup.lookupClass().getName().hashCode() * 31 + name.hashCode() ^ 0xa9b9be25;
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

   private static long constant$0() {
      BossEffects.Linkage linked = BossEffects.Linkage.cells.get(0);
      if (linked == null) {
         try {
            linked = BossEffects.Linkage.keep(0, BossEffects.Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", long.class, ""), null);
         } catch (LinkageError error) {
            linked = BossEffects.Linkage.keep(0, null, error);
         }
      }
      return (long) linked.get();
   }

   private static MethodHandle bootstrapHandle() {
      BossEffects.Linkage linked = BossEffects.Linkage.cells.get(1);
      if (linked == null) {
         try {
            linked = BossEffects.Linkage.keep(1, MethodHandles.lookup().findStatic(BossEffects.class, "", bootstrapType()), null);
         } catch (ReflectiveOperationException error) {
            linked = BossEffects.Linkage.keep(1, null, BossEffects.Linkage.failure(error));
         } catch (LinkageError error) {
            linked = BossEffects.Linkage.keep(1, null, error);
         }
      }
      return (MethodHandle) linked.get();
   }

   private static MethodType bootstrapType() {
      Class<?>[] parameters = {MethodHandles.Lookup.class, String.class, Class.class, String.class};
      return MethodType.methodType(Object.class, parameters);
   }

   private static long constant$1() {
      BossEffects.Linkage linked = BossEffects.Linkage.cells.get(2);
      if (linked == null) {
         try {
            linked = BossEffects.Linkage.keep(2, BossEffects.Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", long.class, ""), null);
         } catch (LinkageError error) {
            linked = BossEffects.Linkage.keep(2, null, error);
         }
      }
      return (long) linked.get();
   }

   private static long constant$2() {
      BossEffects.Linkage linked = BossEffects.Linkage.cells.get(3);
      if (linked == null) {
         try {
            linked = BossEffects.Linkage.keep(3, BossEffects.Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", long.class, ""), null);
         } catch (LinkageError error) {
            linked = BossEffects.Linkage.keep(3, null, error);
         }
      }
      return (long) linked.get();
   }

   private static String constant$3() {
      BossEffects.Linkage linked = BossEffects.Linkage.cells.get(4);
      if (linked == null) {
         try {
            linked = BossEffects.Linkage.keep(4, BossEffects.Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
         } catch (LinkageError error) {
            linked = BossEffects.Linkage.keep(4, null, error);
         }
      }
      return (String) linked.get();
   }

   private static String constant$4() {
      BossEffects.Linkage linked = BossEffects.Linkage.cells.get(5);
      if (linked == null) {
         try {
            linked = BossEffects.Linkage.keep(5, BossEffects.Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
         } catch (LinkageError error) {
            linked = BossEffects.Linkage.keep(5, null, error);
         }
      }
      return (String) linked.get();
   }

   private static String constant$5() {
      BossEffects.Linkage linked = BossEffects.Linkage.cells.get(6);
      if (linked == null) {
         try {
            linked = BossEffects.Linkage.keep(6, BossEffects.Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
         } catch (LinkageError error) {
            linked = BossEffects.Linkage.keep(6, null, error);
         }
      }
      return (String) linked.get();
   }

   private static String constant$6() {
      BossEffects.Linkage linked = BossEffects.Linkage.cells.get(7);
      if (linked == null) {
         try {
            linked = BossEffects.Linkage.keep(7, BossEffects.Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
         } catch (LinkageError error) {
            linked = BossEffects.Linkage.keep(7, null, error);
         }
      }
      return (String) linked.get();
   }

   private static String constant$7() {
      BossEffects.Linkage linked = BossEffects.Linkage.cells.get(8);
      if (linked == null) {
         try {
            linked = BossEffects.Linkage.keep(8, BossEffects.Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
         } catch (LinkageError error) {
            linked = BossEffects.Linkage.keep(8, null, error);
         }
      }
      return (String) linked.get();
   }

   private static final class BossFlash {
      float strength;
      float prevStrength;
      int cooldown;
      int age;
      long lastSeenTick = constant$8();
      class_243 position = class_243.field_1353;
      boolean fired;

      // Bootstrap that decodes the encoded constants of this class.
      private static Object decode(MethodHandles.Lookup lookup, String name, Class type, String encoded) {
         int seed = lookup.lookupClass().getName().hashCode() * 31 + name.hashCode() ^ 0x9d01aa12;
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

      private static long constant$8() {
         BossEffects.Linkage linked = BossEffects.Linkage.cells.get(9);
         if (linked == null) {
            try {
               linked = BossEffects.Linkage.keep(9, BossEffects.Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", long.class, ""), null);
            } catch (LinkageError error) {
               linked = BossEffects.Linkage.keep(9, null, error);
            }
         }
         return (long) linked.get();
      }

      private static MethodHandle bootstrapHandle() {
         BossEffects.Linkage linked = BossEffects.Linkage.cells.get(10);
         if (linked == null) {
            try {
               linked = BossEffects.Linkage.keep(10, MethodHandles.lookup().findStatic(BossEffects.BossFlash.class, "", bootstrapType()), null);
            } catch (ReflectiveOperationException error) {
               linked = BossEffects.Linkage.keep(10, null, BossEffects.Linkage.failure(error));
            } catch (LinkageError error) {
               linked = BossEffects.Linkage.keep(10, null, error);
            }
         }
         return (MethodHandle) linked.get();
      }

      private static MethodType bootstrapType() {
         Class<?>[] parameters = {MethodHandles.Lookup.class, String.class, Class.class, String.class};
         return MethodType.methodType(Object.class, parameters);
      }
   }

   // Caches each lazily resolved constant or its linkage failure per slot.
   private static final class Linkage {
      static final AtomicReferenceArray<BossEffects.Linkage> cells = new AtomicReferenceArray<>(11);
      final Object value;
      final LinkageError error;

      Linkage(Object value, LinkageError error) {
         this.value = value;
         this.error = error;
      }

      static BossEffects.Linkage keep(int slot, Object value, LinkageError error) {
         cells.compareAndSet(slot, null, new BossEffects.Linkage(value, error));
         return cells.get(slot);
      }

      Object get() {
         if (this.error != null) {
            throw this.error;
         } else {
            return this.value;
         }
      }

      static Object site(MethodHandle bootstrap, Object... args) {
         try {
            Object made = bootstrap.invokeWithArguments(args);
            if (!(made instanceof CallSite)) {
               throw new ClassCastException();
            } else if (!((CallSite)made).getTarget().type().equals(args[2])) {
               throw new WrongMethodTypeException();
            } else {
               return made;
            }
         } catch (Error error) {
            throw error;
         } catch (Throwable thrown) {
            throw new BootstrapMethodError(thrown);
         }
      }

      static Object constant(MethodHandle bootstrap, Object... args) {
         try {
            if (bootstrap.type().parameterCount() < 2 || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class) {
               throw new BootstrapMethodError();
            }

            return MethodHandles.identity((Class<?>)args[2]).invoke(bootstrap.invokeWithArguments(args));
         } catch (Error error) {
            throw error;
         } catch (Throwable thrown) {
            throw new BootstrapMethodError(thrown);
         }
      }

      static LinkageError failure(ReflectiveOperationException cause) {
         if (cause.getCause() instanceof LinkageError) {
            return (LinkageError)cause.getCause();
         } else {
            LinkageError error = new IncompatibleClassChangeError(cause.getMessage());
            if (cause instanceof IllegalAccessException) {
               error = new IllegalAccessError(cause.getMessage());
            }

            if (cause instanceof NoSuchMethodException) {
               error = new NoSuchMethodError(cause.getMessage());
            }

            if (cause instanceof NoSuchFieldException) {
               error = new NoSuchFieldError(cause.getMessage());
            }

            error.initCause(cause.getCause() == null ? cause : cause.getCause());
            return error;
         }
      }

      static <T extends Throwable> RuntimeException pass(Throwable cause) throws T {
         throw (T)cause;
      }
   }
}
