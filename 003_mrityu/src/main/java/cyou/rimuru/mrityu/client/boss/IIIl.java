package cyou.rimuru.mrityu.client.boss;

import cyou.rimuru.mrityu.Il1lI.IIII1;
import cyou.rimuru.mrityu.Il1lI.IIIlI;
import cyou.rimuru.mrityu.MrityuDemo;
import cyou.rimuru.rimulib.client.render.PostFxRenderer;
import cyou.rimuru.rimulib.client.render.ScreenFx;
import cyou.rimuru.rimulib.client.render.ShaderProgram;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReferenceArray;

import net.fabricmc.fabric.api.client.rendering.v1.world.WorldRenderEvents;
import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_10868;
import net.minecraft.class_276;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_9779;

import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL13;
import org.lwjgl.opengl.GL15;
import org.lwjgl.opengl.GL20;
import org.lwjgl.opengl.GL30;
import org.lwjgl.opengl.GL33;

public final class IIIl {
   private static final PostFxRenderer postFx;
   private static final ScreenFx screenFx;
   private static final class_2960 afterEntitiesId;
   private static final int STAGE_0 = 0;
   private static final int STAGE_1 = 1;
   private static final int STAGE_2 = 2;
   private static final int STAGE_3 = 3;
   private static final int[] captureFbos;
   private static final int[] captureTextures;
   private static final long[] captureFrames;
   private static int mainFbo;
   private static int vao;
   private static int width;
   private static int height;
   private static int format;
   private static boolean packedDepth;
   private static ShaderProgram shader;
   private static boolean failed;
   private static long frame;
   private static boolean rendered;
   private static boolean ready;
   private static boolean enabled;

   private IIIl() {
   }

   public static void do_() {
      WorldRenderEvents.AFTER_ENTITIES.register(afterEntitiesId, (context) -> {
         capture(0);
      });
      WorldRenderEvents.AFTER_ENTITIES.addPhaseOrdering(afterEntitiesId, Event.DEFAULT_PHASE);
   }

   public static boolean do__2() {
      return enabled && rendered;
   }

   public static void do__3(String idStr) {
      if (idStr.equals(constant3()) || idStr.equals(constant4())) {
         postFx.warm(idStr);
      }
   }

   public static void if_() {
      capture(1);
   }

   public static void for_() {
      capture(2);
   }

   public static void do__4(class_9779 deltaTracker) {
      rendered = true;
      long stamp = frame++;
      if (enabled && BossEffects.isActive()) {
         class_310 client = class_310.method_1551();
         if (client.field_1687 == null) {
            return;
         }
         float delta = deltaTracker.method_60637(true);
         List passes = new ArrayList<>();
         BossEffects.addPostPasses(new IIII1(client, delta, client.field_1773.method_19418().method_71156()), passes);
         if (passes.isEmpty()) {
            return;
         }
         ready = captureFrames[1] == stamp && captureFrames[2] == stamp;
         boolean composited = captureFrames[0] == stamp && composite(ready);

         try {
            screenFx.reset();
            float time = ((float)(client.field_1687.method_75260() % constant5()) + delta) / 20.0F;
            postFx.render(passes, screenFx, IIIlI.if__2(), IIIlI.do__11(), time);
         } finally {
            if (composited) {
               restoreCapture();
            }
         }
      }
   }

   // Copies the current depth buffer of the main framebuffer into the capture slot of the given stage.
   private static void capture(int stage) {
      if (enabled && !failed) {
         if (BossEffects.isActive()) {
            class_276 framebuffer = class_310.method_1551().method_1522();
            if (framebuffer.method_30278() instanceof class_10868) {
               class_10868 colorTexture = (class_10868)framebuffer.method_30278();
               int previousDrawFbo = GL11.glGetInteger(36010);
               int previousReadFbo = GL11.glGetInteger(36006);
               int previousTexture = GL11.glGetInteger(32873);
               boolean scissor = GL11.glIsEnabled(3089);
               boolean depthMask = GL11.glGetBoolean(2930);

               try {
                  if (!prepare(framebuffer.field_1482, framebuffer.field_1481, colorTexture.method_68427())) {
                     return;
                  }

                  GL11.glDisable(3089);
                  GL11.glDepthMask(true);
                  blit(mainFbo, captureFbos[stage]);
                  captureFrames[stage] = frame;
               } finally {
                  GL11.glDepthMask(depthMask);
                  if (scissor) {
                     GL11.glEnable(3089);
                  }

                  GL30.glBindTexture(3553, previousTexture);
                  GL30.glBindFramebuffer(36008, previousDrawFbo);
                  GL30.glBindFramebuffer(36009, previousReadFbo);
               }

            }
         }
      }
   }

   // Saves the main depth buffer, then draws the combined captured depth into it with a fullscreen triangle.
   private static boolean composite(boolean usePrevious) {
      class_310 game = class_310.method_1551();
      class_276 framebuffer = game.method_1522();
      if (!failed && framebuffer.method_30278() instanceof class_10868) {
         PostFxRenderer.GlState state = PostFxRenderer.GlState.capture();
         int previousDepthFunc = GL11.glGetInteger(2932);
         boolean blend = GL11.glIsEnabled(2960);

         boolean result;
         try {
            if (prepare(framebuffer.field_1482, framebuffer.field_1481, ((class_10868)framebuffer.method_30278()).method_68427())
               && ensureShader()) {
               GL11.glDisable(3089);
               GL11.glDepthMask(true);
               blit(mainFbo, captureFbos[3]);
               GL30.glBindFramebuffer(36160, mainFbo);
               GL11.glViewport(0, 0, width, height);
               GL11.glColorMask(false, false, false, false);
               GL11.glEnable(2929);
               GL11.glDepthFunc(519);
               GL11.glDisable(3042);
               GL11.glDisable(2884);
               GL11.glDisable(2960);
               GL20.glUseProgram(shader.id);
               GL30.glBindVertexArray(vao);
               bindSampler(0, captureTextures[0], constant6());
               bindSampler(1, captureTextures[1], constant7());
               bindSampler(2, captureTextures[2], constant8());
               GL20.glUniform1f(shader.location(constant9()), usePrevious ? 1.0F : 0.0F);
               GL11.glDrawArrays(4, 0, 3);
               result = true;
               return result;
            }

            result = false;
         } finally {
            GL11.glDepthFunc(previousDepthFunc);
            if (blend) {
               GL11.glEnable(2960);
            }

            state.restore();
         }

         return result;
      } else {
         return false;
      }
   }

   private static void restoreCapture() {
      int previousDrawFbo = GL11.glGetInteger(36010);
      int previousReadFbo = GL11.glGetInteger(36006);
      boolean scissor = GL11.glIsEnabled(3089);
      boolean depthMask = GL11.glGetBoolean(2930);

      try {
         GL11.glDisable(3089);
         GL11.glDepthMask(true);
         blit(captureFbos[3], mainFbo);
      } finally {
         GL11.glDepthMask(depthMask);
         if (scissor) {
            GL11.glEnable(3089);
         }

         GL30.glBindFramebuffer(36008, previousDrawFbo);
         GL30.glBindFramebuffer(36009, previousReadFbo);
      }

   }

   private static void blit(int src, int dest) {
      GL30.glBindFramebuffer(36008, src);
      GL30.glBindFramebuffer(36009, dest);
      GL30.glBlitFramebuffer(0, 0, width, height, 0, 0, width, height, 256, 9728);
   }

   private static void bindSampler(int unit, int texture, String uniform) {
      GL13.glActiveTexture('蓀' + unit);
      GL11.glBindTexture(3553, texture);
      GL33.glBindSampler(unit, 0);
      GL20.glUniform1i(shader.location(uniform), unit);
   }

   private static boolean ensureShader() {
      if (shader == null) {
         try {
            shader = ShaderProgram.compile(constant10(), constant11());
         } catch (RuntimeException e) {
            failed = true;
            MrityuDemo.LOGGER.error(constant12(), new Object[]{e.getMessage()});
            return false;
         }
      }

      return true;
   }

   // Creates the GL objects on first use and reallocates the capture textures when size or depth format change.
   private static boolean prepare(int frameWidth, int frameHeight, int targetTexture) {
      if (mainFbo == 0) {
         mainFbo = GL30.glGenFramebuffers();
         vao = GL30.glGenVertexArrays();
         for (int i = 0; i < captureFbos.length; i++) {
            captureFbos[i] = GL30.glGenFramebuffers();
            captureTextures[i] = GL11.glGenTextures();
         }
      }

      GL11.glBindTexture(3553, targetTexture);
      int targetFormat = GL11.glGetTexLevelParameteri(3553, 0, 4099);
      if (frameWidth != width || frameHeight != height || targetFormat != format) {
         width = frameWidth;
         height = frameHeight;
         format = targetFormat;
         packedDepth = targetFormat == 35056 || targetFormat == 36013;
         int boundPbo = GL11.glGetInteger(35055);
         GL15.glBindBuffer(35052, 0);

         try {
            for (int i = 0; i < captureFbos.length; i++) {
               setupTexture(captureTextures[i]);
               GL30.glBindFramebuffer(36160, captureFbos[i]);
               attachColor(captureTextures[i]);
               if (!checkFramebuffer(constant13() + i)) {
                  return false;
               }
            }
         } finally {
            GL15.glBindBuffer(35052, boundPbo);
         }

         for (int i = 0; i < captureFrames.length; i++) {
            captureFrames[i] = 0L;
         }
      }

      GL30.glBindFramebuffer(36160, mainFbo);
      attachColor(targetTexture);
      return checkFramebuffer(constant14());
   }

   private static void setupTexture(int texture) {
      GL11.glBindTexture(3553, texture);
      GL11.glTexParameteri(3553, 10241, 9728);
      GL11.glTexParameteri(3553, 10240, 9728);
      GL11.glTexParameteri(3553, 10242, 33071);
      GL11.glTexParameteri(3553, 10243, 33071);
      GL11.glTexParameteri(3553, 34892, 0);
      if (packedDepth) {
         GL11.glTexImage2D(3553, 0, format, width, height, 0, 34041, format == 36013 ? 36269 : 34042, 0L);
      } else {
         GL11.glTexImage2D(3553, 0, format, width, height, 0, 6402, 5126, 0L);
      }

   }

   private static void attachColor(int texture) {
      if (packedDepth) {
         GL30.glFramebufferTexture2D(36160, 36096, 3553, 0, 0);
         GL30.glFramebufferTexture2D(36160, 33306, 3553, texture, 0);
      } else {
         GL30.glFramebufferTexture2D(36160, 33306, 3553, 0, 0);
         GL30.glFramebufferTexture2D(36160, 36096, 3553, texture, 0);
      }

      GL11.glDrawBuffer(0);
      GL11.glReadBuffer(0);
   }

   private static boolean checkFramebuffer(String name) {
      int status = GL30.glCheckFramebufferStatus(36160);
      if (status == 36053) {
         return true;
      } else {
         failed = true;
         MrityuDemo.LOGGER.error(constant15(), new Object[]{name, Integer.toHexString(status), Integer.toHexString(format)});
         return false;
      }
   }

   // Decodes an encoded constant into a long, an int or an interned string, depending on the requested type.
   private static Object qSb(MethodHandles.Lookup caller, String name, Class<?> type, String encoded) {
      int state = caller.lookupClass().getName().hashCode() * 31 + name.hashCode() ^ 0x47969d0a;
      char[] text = encoded.toCharArray();

      for(int i = 0; i < text.length; ++i) {
         state = state * 1103515245 + 12345;
         text[i] = (char)(text[i] ^ state >>> 16);
      }

      if (type == Long.TYPE) {
         return (long)text[0] << 48 | (long)text[1] << 32 | (long)text[2] << 16 | text[3];
      } else if (type == Integer.TYPE) {
         return text[0] << 16 | text[1];
      } else {
         return (new String(text)).intern();
      }
   }

   private static String constant0() {
      Object result;
      Linkage linked = Linkage.cells.get(0);
      if (linked == null) {
         try {
            linked = Linkage.keep(0, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
         } catch (LinkageError e) {
            linked = Linkage.keep(0, null, e);
         }
      }
      result = linked.get();
      return (String)result;
   }

   private static MethodHandle bootstrapHandle() {
      Object result;
      Linkage linked = Linkage.cells.get(1);
      if (linked == null) {
         try {
            linked = Linkage.keep(1, MethodHandles.lookup().findStatic(IIIl.class, "", bootstrapType()), null);
         } catch (ReflectiveOperationException e) {
            linked = Linkage.keep(1, null, Linkage.failure(e));
         } catch (LinkageError e) {
            linked = Linkage.keep(1, null, e);
         }
      }
      result = linked.get();
      return (MethodHandle)result;
   }

   private static MethodType bootstrapType() {
      return MethodType.methodType(Object.class, new Class<?>[]{MethodHandles.Lookup.class, String.class, Class.class, String.class});
   }

   private static String constant1() {
      Object result;
      Linkage linked = Linkage.cells.get(2);
      if (linked == null) {
         try {
            linked = Linkage.keep(2, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
         } catch (LinkageError e) {
            linked = Linkage.keep(2, null, e);
         }
      }
      result = linked.get();
      return (String)result;
   }

   private static String constant2() {
      Object result;
      Linkage linked = Linkage.cells.get(3);
      if (linked == null) {
         try {
            linked = Linkage.keep(3, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
         } catch (LinkageError e) {
            linked = Linkage.keep(3, null, e);
         }
      }
      result = linked.get();
      return (String)result;
   }

   private static String constant3() {
      Object result;
      Linkage linked = Linkage.cells.get(4);
      if (linked == null) {
         try {
            linked = Linkage.keep(4, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
         } catch (LinkageError e) {
            linked = Linkage.keep(4, null, e);
         }
      }
      result = linked.get();
      return (String)result;
   }

   private static String constant4() {
      Object result;
      Linkage linked = Linkage.cells.get(5);
      if (linked == null) {
         try {
            linked = Linkage.keep(5, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
         } catch (LinkageError e) {
            linked = Linkage.keep(5, null, e);
         }
      }
      result = linked.get();
      return (String)result;
   }

   private static long constant5() {
      Object result;
      Linkage linked = Linkage.cells.get(6);
      if (linked == null) {
         try {
            linked = Linkage.keep(6, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", long.class, ""), null);
         } catch (LinkageError e) {
            linked = Linkage.keep(6, null, e);
         }
      }
      result = linked.get();
      return (Long)result;
   }

   private static String constant6() {
      Object result;
      Linkage linked = Linkage.cells.get(7);
      if (linked == null) {
         try {
            linked = Linkage.keep(7, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
         } catch (LinkageError e) {
            linked = Linkage.keep(7, null, e);
         }
      }
      result = linked.get();
      return (String)result;
   }

   private static String constant7() {
      Object result;
      Linkage linked = Linkage.cells.get(8);
      if (linked == null) {
         try {
            linked = Linkage.keep(8, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
         } catch (LinkageError e) {
            linked = Linkage.keep(8, null, e);
         }
      }
      result = linked.get();
      return (String)result;
   }

   private static String constant8() {
      Object result;
      Linkage linked = Linkage.cells.get(9);
      if (linked == null) {
         try {
            linked = Linkage.keep(9, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
         } catch (LinkageError e) {
            linked = Linkage.keep(9, null, e);
         }
      }
      result = linked.get();
      return (String)result;
   }

   private static String constant9() {
      Object result;
      Linkage linked = Linkage.cells.get(10);
      if (linked == null) {
         try {
            linked = Linkage.keep(10, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
         } catch (LinkageError e) {
            linked = Linkage.keep(10, null, e);
         }
      }
      result = linked.get();
      return (String)result;
   }

   private static String constant10() {
      Object result;
      Linkage linked = Linkage.cells.get(11);
      if (linked == null) {
         try {
            linked = Linkage.keep(11, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
         } catch (LinkageError e) {
            linked = Linkage.keep(11, null, e);
         }
      }
      result = linked.get();
      return (String)result;
   }

   private static String constant11() {
      Object result;
      Linkage linked = Linkage.cells.get(12);
      if (linked == null) {
         try {
            linked = Linkage.keep(12, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
         } catch (LinkageError e) {
            linked = Linkage.keep(12, null, e);
         }
      }
      result = linked.get();
      return (String)result;
   }

   private static String constant12() {
      Object result;
      Linkage linked = Linkage.cells.get(13);
      if (linked == null) {
         try {
            linked = Linkage.keep(13, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
         } catch (LinkageError e) {
            linked = Linkage.keep(13, null, e);
         }
      }
      result = linked.get();
      return (String)result;
   }

   private static String constant13() {
      Object result;
      Linkage linked = Linkage.cells.get(14);
      if (linked == null) {
         try {
            linked = Linkage.keep(14, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
         } catch (LinkageError e) {
            linked = Linkage.keep(14, null, e);
         }
      }
      result = linked.get();
      return (String)result;
   }

   private static String constant14() {
      Object result;
      Linkage linked = Linkage.cells.get(15);
      if (linked == null) {
         try {
            linked = Linkage.keep(15, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
         } catch (LinkageError e) {
            linked = Linkage.keep(15, null, e);
         }
      }
      result = linked.get();
      return (String)result;
   }

   private static String constant15() {
      Object result;
      Linkage linked = Linkage.cells.get(16);
      if (linked == null) {
         try {
            linked = Linkage.keep(16, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
         } catch (LinkageError e) {
            linked = Linkage.keep(16, null, e);
         }
      }
      result = linked.get();
      return (String)result;
   }

   static {
      postFx = new PostFxRenderer(constant0());
      screenFx = new ScreenFx();
      afterEntitiesId = class_2960.method_60655(constant1(), constant2());
      captureFbos = new int[4];
      captureTextures = new int[4];
      captureFrames = new long[4];
      frame = 1L;
      enabled = true;
   }

   private static final class Linkage {
      static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(17);
      final Object value;
      final LinkageError error;

      Linkage(Object value, LinkageError error) {
         this.value = value;
         this.error = error;
      }

      static Linkage keep(int slot, Object value, LinkageError error) {
         cells.compareAndSet(slot, null, new Linkage(value, error));
         return cells.get(slot);
      }

      Object get() {
         if (this.error != null) {
            throw this.error;
         } else {
            return this.value;
         }
      }

      static Object site(MethodHandle bootstrap, Object... callerData) {
         try {
            Object callSite = bootstrap.invokeWithArguments(callerData);
            if (!(callSite instanceof CallSite)) {
               throw new ClassCastException();
            } else if (!((CallSite)callSite).getTarget().type().equals(callerData[2])) {
               throw new WrongMethodTypeException();
            } else {
               return callSite;
            }
         } catch (Error e) {
            throw e;
         } catch (Throwable t) {
            throw new BootstrapMethodError(t);
         }
      }

      static Object constant(MethodHandle bootstrap, Object... callerData) {
         try {
            if (bootstrap.type().parameterCount() < 2 || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class) {
               throw new BootstrapMethodError();
            } else {
               return MethodHandles.identity((Class<?>)callerData[2]).invoke(bootstrap.invokeWithArguments(callerData));
            }
         } catch (Error e) {
            throw e;
         } catch (Throwable t) {
            throw new BootstrapMethodError(t);
         }
      }

      static LinkageError failure(ReflectiveOperationException e) {
         if (e.getCause() instanceof LinkageError) {
            return (LinkageError)e.getCause();
         }

         LinkageError failure = new IncompatibleClassChangeError(e.getMessage());
         if (e instanceof IllegalAccessException) {
            failure = new IllegalAccessError(e.getMessage());
         }

         if (e instanceof NoSuchMethodException) {
            failure = new NoSuchMethodError(e.getMessage());
         }

         if (e instanceof NoSuchFieldException) {
            failure = new NoSuchFieldError(e.getMessage());
         }

         failure.initCause(e.getCause() == null ? e : e.getCause());
         return failure;
      }

      @SuppressWarnings("unchecked")
      static <T extends Throwable> RuntimeException pass(Throwable cause) throws T {
         throw (T)cause;
      }
   }
}
