package cyou.rimuru.mrityu.Il1lI;

import com.mojang.blaze3d.pipeline.RenderTarget;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.renderpearl.backend.opengl.GlTexture;

import cyou.rimuru.mrityu.MrityuDemo;
import cyou.rimuru.mrityu.client.boss.IlI1;
import cyou.rimuru.rimulib.client.render.PostFxRenderer;
import cyou.rimuru.rimulib.client.render.ShaderProgram;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReferenceArray;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;

import org.joml.Matrix3x2f;
import org.joml.Vector2f;
import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL14;
import org.lwjgl.opengl.GL15;
import org.lwjgl.opengl.GL20;
import org.lwjgl.opengl.GL21;
import org.lwjgl.opengl.GL30;
import org.lwjgl.opengl.GL33;

// Collects glow rectangles queued during GUI rendering and draws them as a bloom and light pass over the main target.
public final class II1II {
	private static final int MAX_FLARES = 32;
	private static final int PROBE_COLS = 32;
	private static final int PROBE_ROWS = 18;
	private static final double PIXEL_BUDGET = 2_300_000.0;
	private static final float[] LAYER_WEIGHTS = {0f, 0.30f, 0.24f, 0.17f, 0.12f, 0.08f, 0.05f, 0.04f};
	private static final float[] PARAMS_A = {
		-0.32f, 0.04f, 0.55f, 1.0f, -0.7f, 0.105f, 0.2f, 0.8f, -1.15f, 0.065f, 0.26f, 1.0f,
		0.48f, 0.028f, 0.32f, 1.0f, -1.75f, 0.19f, 0.07f, 0.6f, 1.38f, 0.052f, 0.18f, 1.0f
	};
	private static final float[] PARAMS_B = {
		1.0f, 0.78f, 0.38f, 0f, 0.45f, 0.78f, 1.0f, 0f, 0.75f, 0.55f, 1.0f, 0f,
		0.75f, 1.0f, 0.62f, 0f, 0.8f, 0.85f, 1.0f, 0f, 1.0f, 0.62f, 0.72f, 0f
	};

	/** Preset glow intensity levels. **/
	public static final float FULL = 1.0f;
	public static final float HIGH = 0.8f;
	public static final float MID = 0.5f;
	public static final float LOW = 0.2f;

	private static final List<Flare> flares = new ArrayList<>();
	private static float peakMain, peakSide, peakAux;

	private record Flare(float x0, float y0, float x1, float y1, float r, float g, float b, float intensity,
						boolean flag) {
	}

	private static IIl1I.IIIl sceneTarget;
	private static IIl1I.IIIl bloomHalf;
	private static final IIl1I.IIIl[] downChain = new IIl1I.IIIl[8];
	private static final IIl1I.IIIl[] upChain = new IIl1I.IIIl[7];
	private static IIl1I.IIIl probeTarget;
	private static IIl1I.IIIl probe1x1;
	private static int viewWidth, viewHeight, bufWidth, bufHeight;
	private static int vao, fbo, linearSampler, nearestSampler;
	private static final float[] instanceData = new float[MAX_FLARES * 8];
	private static final float[] topGlows = new float[12];
	private static final float[] secondaryGlows = new float[32];
	private static boolean failed;

	private II1II() {
	}

	/**
	 * Queues a glow rectangle given by its corner, width and height in GUI coordinates.<br>
	 * <strong>color</strong>: RGB glow color.<br>
	 * <strong>alpha</strong>: glow strength, clamped to 1.0.
	 */
	public static void drawRect(GuiGraphicsExtractor g, float x0, float y0, float width, float height, int color, float alpha) {
		addFlare(g, x0, y0, x0 + width, y0 + height, color, alpha, false);
	}

	/** Queues a square glow of the given radius around a centre point. **/
	public static void drawGlow(GuiGraphicsExtractor g, float cx, float cy, float radius, float alpha) {
		addFlare(g, cx - radius, cy - radius, cx + radius, cy + radius, 0xFFFAF0, alpha, true);
	}

	public static void pushMain(float alpha) {
		peakMain = Math.max(peakMain, Math.min(1f, alpha));
	}

	public static void pushSide(float alpha) {
		peakSide = Math.max(peakSide, Math.min(1f, alpha));
	}

	public static void pushAux(float alpha) {
		peakAux = Math.max(peakAux, Math.min(1f, alpha));
	}

	public static void pushGlow(float distance, float solidRadius, float fadeRadius, float alpha) {
		if (distance < 0f || alpha <= 0f) return;
		if (distance < solidRadius) {
			pushAux(alpha * 0.6f * distance / Math.max(solidRadius, 0.001f));
			return;
		}
		float fade = 1f - (distance - solidRadius) / Math.max(fadeRadius, 0.001f);
		if (fade > 0f) pushMain(alpha * fade * fade);
	}

	private static void addFlare(GuiGraphicsExtractor g, float x0, float y0, float x1, float y1, int color, float alpha, boolean flag) {
		if (alpha <= 0f || flares.size() >= MAX_FLARES) return;
		Minecraft minecraft = Minecraft.getInstance();
		float scale = minecraft.getWindow().getGuiScale();
		Matrix3x2f m = g.pose();
		Vector2f p0 = m.transformPosition(x0, y0, new Vector2f()), p1 = m.transformPosition(x1, y1, new Vector2f());
		float height = minecraft.gameRenderer.mainRenderTarget().height;
		flares.add(new Flare(Math.min(p0.x, p1.x) * scale, height - Math.max(p0.y, p1.y) * scale, Math.max(p0.x, p1.x) * scale, height - Math.min(p0.y, p1.y) * scale,
			toLinear(((color >> 16) & 255) / 255f), toLinear(((color >> 8) & 255) / 255f), toLinear((color & 255) / 255f), Math.min(alpha, 1f), flag));
	}

	private static float toLinear(float value) {
		return value <= 0.04045f ? value / 12.92f : (float) Math.pow((value + 0.055f) / 1.055f, 2.4f);
	}

	private static float weightFor(float intensity) {
		return intensity >= 0.75f ? 60f * intensity : intensity >= 0.4f ? 18f * intensity : 6f * intensity;
	}

	public static void render(Runnable drawer) {
		try {
			if (failed || (flares.isEmpty() && peakMain <= 0f && peakSide <= 0f && peakAux <= 0f)) return;
			if (IlI1.do__3()) return;
			drawer.run();
			renderFlares();
		} finally {
			flares.clear();
			peakMain = peakSide = peakAux = 0f;
		}
	}

	private static void renderFlares() {
		Minecraft minecraft = Minecraft.getInstance();
		RenderTarget source = minecraft.gameRenderer.mainRenderTarget();
		if (!(source.getColorTexture() instanceof GlTexture gl)) return;
		RenderSystem.assertOnRenderThread();
		ShaderProgram flare = IIl1I.do__2(text0());
		ShaderProgram light = IIl1I.do__2(text1());
		ShaderProgram down = IIl1I.do__2(text2());
		ShaderProgram up = IIl1I.do__2(text3());
		ShaderProgram probe = IIl1I.do__2(text4());
		ShaderProgram average = IIl1I.do__2(text5());
		if (flare == null || light == null || down == null || up == null || probe == null || average == null) {
			failed = true;
			return;
		}
		float luminance = IIl1I.do__3(minecraft, minecraft.gameRenderer.mainCamera().position());

		// Save the blend and buffer state this pass changes so it can be put back afterwards.
		PostFxRenderer.GlState state = PostFxRenderer.GlState.capture();
		int oldBlendSrc = GL11.glGetInteger(GL14.GL_BLEND_SRC_RGB);
		int oldBlendDst = GL11.glGetInteger(GL14.GL_BLEND_DST_RGB);
		int oldBlendSrcAlpha = GL11.glGetInteger(GL14.GL_BLEND_SRC_ALPHA);
		int oldBlendDstAlpha = GL11.glGetInteger(GL14.GL_BLEND_DST_ALPHA);
		int oldBlendEquationRgb = GL11.glGetInteger(GL20.GL_BLEND_EQUATION_RGB);
		int oldBlendEquationAlpha = GL11.glGetInteger(GL20.GL_BLEND_EQUATION_ALPHA);
		int oldArrayBuffer = GL11.glGetInteger(GL15.GL_ARRAY_BUFFER_BINDING);
		int oldPixelBuffer = GL11.glGetInteger(GL21.GL_PIXEL_UNPACK_BUFFER_BINDING);
		try {
			GL15.glBindBuffer(GL21.GL_PIXEL_UNPACK_BUFFER, 0);
			ensureTargets(source.width, source.height);
			GL11.glDisable(GL11.GL_SCISSOR_TEST);
			GL11.glDisable(GL11.GL_DEPTH_TEST);
			GL11.glDepthMask(false);
			GL11.glDisable(GL11.GL_CULL_FACE);
			GL11.glDisable(GL11.GL_BLEND);
			GL11.glColorMask(true, true, true, true);
			GL30.glBindVertexArray(vao);
			GL30.glBindFramebuffer(GL30.GL_FRAMEBUFFER, fbo);
			GL30.glFramebufferTexture2D(GL30.GL_FRAMEBUFFER, GL30.GL_COLOR_ATTACHMENT0, GL11.GL_TEXTURE_2D, gl.glId(), 0);
			// Copy the finished scene into the scene target used as shader input.
			GL30.glBindFramebuffer(GL30.GL_READ_FRAMEBUFFER, fbo);
			GL30.glBindFramebuffer(GL30.GL_DRAW_FRAMEBUFFER, sceneTarget.if_);
			GL30.glBlitFramebuffer(0, 0, viewWidth, viewHeight, 0, 0, viewWidth, viewHeight, GL11.GL_COLOR_BUFFER_BIT, GL11.GL_NEAREST);
			drawFlareInstances(flare, luminance);
			drawBloomChain(down, up, probe, average, luminance);
			drawComposite(light, luminance);
		} catch (RuntimeException exception) {
			failed = true;
			MrityuDemo.LOGGER.error(text6(), new Object[]{exception});
		} finally {
			for (int unit = 0; unit < 8; unit++) {
				GL33.glBindSampler(unit, 0);
			}
			GL14.glBlendFuncSeparate(oldBlendSrc, oldBlendDst, oldBlendSrcAlpha, oldBlendDstAlpha);
			GL20.glBlendEquationSeparate(oldBlendEquationRgb, oldBlendEquationAlpha);
			GL15.glBindBuffer(GL15.GL_ARRAY_BUFFER, oldArrayBuffer);
			GL15.glBindBuffer(GL21.GL_PIXEL_UNPACK_BUFFER, oldPixelBuffer);
			state.restore();
		}
	}

	private static void drawFlareInstances(ShaderProgram flare, float luminance) {
		float scaleX = (float) bloomHalf.for_ / viewWidth, scaleY = (float) bloomHalf.int_ / viewHeight;
		int visible = 0;
		for (Flare glow : flares) {
			float weight = weightFor(glow.intensity()) * (1f + peakMain * 1.5f);
			int i = visible++ * 8;
			instanceData[i] = glow.x0() * scaleX; instanceData[i + 1] = glow.y0() * scaleY;
			instanceData[i + 2] = glow.x1() * scaleX; instanceData[i + 3] = glow.y1() * scaleY;
			instanceData[i + 4] = glow.r() * weight; instanceData[i + 5] = glow.g() * weight;
			instanceData[i + 6] = glow.b() * weight; instanceData[i + 7] = glow.flag() ? 1f : 0f;
		}
		IIl1I.do__19(flare, bloomHalf, luminance);
		int location = flare.location(text7());
		if (location >= 0) GL20.glUniform4fv(location, Arrays.copyOf(instanceData, Math.max(visible, 1) * 8));
		IIl1I.do__22(flare, text8(), visible);
		GL11.glDrawArrays(GL11.GL_TRIANGLES, 0, 3);
	}

	private static void drawBloomChain(ShaderProgram down, ShaderProgram up, ShaderProgram probe, ShaderProgram average, float luminance) {
		drawLayer(down, downChain[2], 1f, bloomHalf.do_, luminance);
		for (int level = 3; level <= 7; level++) {
			drawLayer(down, downChain[level], 0f, downChain[level - 1].do_, luminance);
		}
		for (int level = 6; level >= 1; level--) {
			IIl1I.do__19(up, upChain[level], luminance);
			int low = level == 1 ? bloomHalf.do_ : downChain[level].do_;
			int high = level == 6 ? downChain[7].do_ : upChain[level + 1].do_;
			IIl1I.do__20(up, text9(), 0, low, linearSampler);
			IIl1I.do__20(up, text10(), 1, high, linearSampler);
			float[] colour = IIl1I.do__15(level, luminance);
			IIl1I.do__23(up, text11(), colour[0] * LAYER_WEIGHTS[level], colour[1] * LAYER_WEIGHTS[level], colour[2] * LAYER_WEIGHTS[level], 0f);
			if (level == 6) {
				float[] senior = IIl1I.do__15(7, luminance);
				IIl1I.do__23(up, text12(), senior[0] * LAYER_WEIGHTS[7], senior[1] * LAYER_WEIGHTS[7], senior[2] * LAYER_WEIGHTS[7], 0f);
			} else IIl1I.do__23(up, text13(), 1f, 1f, 1f, 0f);
			GL11.glDrawArrays(GL11.GL_TRIANGLES, 0, 3);
		}

		IIl1I.do__19(probe, probeTarget, luminance);
		IIl1I.do__20(probe, text14(), 0, downChain[3].do_, linearSampler);
		IIl1I.do__22(probe, text15(), 5);
		GL11.glDrawArrays(GL11.GL_TRIANGLES, 0, 3);
		IIl1I.do__19(average, probe1x1, luminance);
		IIl1I.do__20(average, text16(), 0, probeTarget.do_, nearestSampler);
		GL20.glUniform2i(average.location(text17()), PROBE_COLS, PROBE_ROWS);
		GL11.glDrawArrays(GL11.GL_TRIANGLES, 0, 3);
	}

	private static void drawComposite(ShaderProgram light, float luminance) {
		List<Flare> shafts = new ArrayList<>(), auxiliary = new ArrayList<>();
		for (Flare glow : flares) {
			if (glow.intensity() >= 0.75f) shafts.add(glow);
			else if (glow.intensity() >= 0.4f && auxiliary.size() < 8) auxiliary.add(glow);
		}
		shafts.sort((a, b) -> Float.compare(b.intensity(), a.intensity()));
		int shaftCount = Math.min(3, shafts.size());
		float shaftCutoff = shafts.size() > 3 ? shafts.get(3).intensity() : 0f;
		for (int i = 0; i < shaftCount; i++) {
			Flare glow = shafts.get(i);
			topGlows[i * 4] = (glow.x0() + glow.x1()) * 0.5f;
			topGlows[i * 4 + 1] = (glow.y0() + glow.y1()) * 0.5f;
			topGlows[i * 4 + 2] = glow.intensity() * Math.min(1f, (glow.intensity() - shaftCutoff) / Math.max(glow.intensity(), 0.001f) * 4f);
			topGlows[i * 4 + 3] = 0f;
		}
		for (int i = 0; i < auxiliary.size(); i++) {
			Flare glow = auxiliary.get(i);
			secondaryGlows[i * 4] = (glow.x0() + glow.x1()) * 0.5f;
			secondaryGlows[i * 4 + 1] = (glow.y0() + glow.y1()) * 0.5f;
			secondaryGlows[i * 4 + 2] = glow.intensity(); secondaryGlows[i * 4 + 3] = 0f;
		}
		GL30.glBindFramebuffer(GL30.GL_DRAW_FRAMEBUFFER, fbo);
		GL11.glViewport(0, 0, viewWidth, viewHeight);
		GL20.glUseProgram(light.id);
		int resolution = light.location(text18());
		if (resolution >= 0) GL20.glUniform2f(resolution, viewWidth, viewHeight);
		int exposureLocation = light.location(text19());
		if (exposureLocation >= 0) GL20.glUniform1f(exposureLocation, luminance);
		IIl1I.do__20(light, text20(), 0, sceneTarget.do_, linearSampler);
		IIl1I.do__20(light, text21(), 1, bloomHalf.do_, linearSampler);
		IIl1I.do__20(light, text22(), 2, upChain[1].do_, linearSampler);
		IIl1I.do__20(light, text23(), 3, downChain[3].do_, linearSampler);
		IIl1I.do__20(light, text24(), 4, probe1x1.do_, nearestSampler);
		uploadVec4s(light, text25(), topGlows, 3);
		IIl1I.do__22(light, text26(), shaftCount);
		uploadVec4s(light, text27(), secondaryGlows, 8);
		IIl1I.do__22(light, text28(), auxiliary.size());
		// Scale the glow size with the GUI scale relative to the screen height, clamped to [0.25, 1].
		float diameterScale = Math.max(0.25f, Math.min(1f, Minecraft.getInstance().getWindow().getGuiScale() * 270f / viewHeight));
		IIl1I.do__23(light, text29(), peakMain, peakSide, peakAux, diameterScale);
		uploadVec4s(light, text30(), PARAMS_A, 6); uploadVec4s(light, text31(), PARAMS_B, 6);
		IIl1I.do__22(light, text32(), 6);
		GL11.glDrawArrays(GL11.GL_TRIANGLES, 0, 3);
	}

	private static void drawLayer(ShaderProgram program, IIl1I.IIIl target, float prefilter, int texel, float luminance) {
		IIl1I.do__19(program, target, luminance);
		IIl1I.do__20(program, text33(), 0, texel, linearSampler);
		int location = program.location(text34());
		if (location >= 0) GL20.glUniform1f(location, prefilter);
		GL11.glDrawArrays(GL11.GL_TRIANGLES, 0, 3);
	}

	private static void uploadVec4s(ShaderProgram program, String name, float[] values, int bindingCount) {
		int location = program.location(name);
		if (location < 0) location = program.location(name + text35());
		if (location >= 0) GL20.glUniform4fv(location, Arrays.copyOf(values, bindingCount * 4));
	}

	private static void ensureTargets(int width, int height) {
		if (vao == 0) {
			vao = GL30.glGenVertexArrays(); fbo = GL30.glGenFramebuffers();
			linearSampler = IIl1I.do__29(GL11.GL_LINEAR); nearestSampler = IIl1I.do__29(GL11.GL_NEAREST);
		}
		if (width == viewWidth && height == viewHeight && bloomHalf != null) return;
		releaseTargets();
		viewWidth = width; viewHeight = height;
		sceneTarget = IIl1I.do__27(width, height, GL11.GL_RGBA8, GL11.GL_LINEAR);
		double scale = Math.min(1.0, Math.sqrt(PIXEL_BUDGET / Math.max(1.0, (double) width * height)));
		bufWidth = Math.max(2, (int) (width * scale)); bufHeight = Math.max(2, (int) (height * scale));
		bloomHalf = IIl1I.do__27(bufWidth >> 1, bufHeight >> 1, GL30.GL_RGBA16F, GL11.GL_LINEAR);
		for (int level = 2; level <= 7; level++) downChain[level] = IIl1I.do__27(bufWidth >> level, bufHeight >> level, GL30.GL_RGBA16F, GL11.GL_LINEAR);
		for (int level = 1; level <= 6; level++) upChain[level] = IIl1I.do__27(bufWidth >> level, bufHeight >> level, GL30.GL_RGBA16F, GL11.GL_LINEAR);
		probeTarget = IIl1I.do__27(PROBE_COLS, PROBE_ROWS, GL30.GL_RGBA32F, GL11.GL_NEAREST);
		probe1x1 = IIl1I.do__27(1, 1, GL30.GL_RGBA32F, GL11.GL_NEAREST);
	}

	private static void releaseTargets() {
		IIl1I.do__26(sceneTarget); IIl1I.do__26(bloomHalf); IIl1I.do__26(probeTarget); IIl1I.do__26(probe1x1);
		for (int i = 0; i < downChain.length; i++) {
			IIl1I.do__26(downChain[i]); downChain[i] = null;
		}
		for (int i = 0; i < upChain.length; i++) {
			IIl1I.do__26(upChain[i]); upChain[i] = null;
		}
		bloomHalf = null;
	}

	// Bootstrap that decodes the class's encoded constants; resolved reflectively by bootstrapHandle().
	@SuppressWarnings("unused")
	private static Object oS(MethodHandles.Lookup lookup, String name, Class<?> type, String encoded) {
		int state = (lookup.lookupClass().getName().hashCode() * 31 + name.hashCode()) ^ 0x9baf2be7;
		char[] data = encoded.toCharArray();
		for (int index = 0; index < data.length; index++) {
			state = state * 1103515245 + 12345;
			data[index] ^= (char) (state >>> 16);
		}
		if (type == long.class) return ((long) data[0] << 48) | ((long) data[1] << 32) | ((long) data[2] << 16) | data[3];
		if (type == int.class) return (data[0] << 16) | data[1];
		return new String(data).intern();
	}

	private static String text0() {
		Linkage linked = Linkage.cells.get(0); if (linked == null) try { linked = Linkage.keep(0, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null); } catch (LinkageError error) { linked = Linkage.keep(0, null, error); }
		return (String) linked.get();
	}

	private static MethodHandle bootstrapHandle() {
		Linkage linked = Linkage.cells.get(1); if (linked == null) try { linked = Linkage.keep(1, MethodHandles.lookup().findStatic(II1II.class, "", bootstrapType()), null); } catch (ReflectiveOperationException error) { linked = Linkage.keep(1, null, Linkage.failure(error)); } catch (LinkageError error) { linked = Linkage.keep(1, null, error); }
		return (MethodHandle) linked.get();
	}

	private static MethodType bootstrapType() {
		Class<?>[] parameters = {MethodHandles.Lookup.class, String.class, Class.class, String.class};
		return MethodType.methodType(Object.class, parameters);
	}
	private static String text1() {
		Linkage linked = Linkage.cells.get(2); if (linked == null) try { linked = Linkage.keep(2, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null); } catch (LinkageError error) { linked = Linkage.keep(2, null, error); }
		return (String) linked.get();
	}
	private static String text2() {
		Linkage linked = Linkage.cells.get(3); if (linked == null) try { linked = Linkage.keep(3, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null); } catch (LinkageError error) { linked = Linkage.keep(3, null, error); }
		return (String) linked.get();
	}
	private static String text3() {
		Linkage linked = Linkage.cells.get(4); if (linked == null) try { linked = Linkage.keep(4, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null); } catch (LinkageError error) { linked = Linkage.keep(4, null, error); }
		return (String) linked.get();
	}
	private static String text4() {
		Linkage linked = Linkage.cells.get(5); if (linked == null) try { linked = Linkage.keep(5, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null); } catch (LinkageError error) { linked = Linkage.keep(5, null, error); }
		return (String) linked.get();
	}
	private static String text5() {
		Linkage linked = Linkage.cells.get(6); if (linked == null) try { linked = Linkage.keep(6, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null); } catch (LinkageError error) { linked = Linkage.keep(6, null, error); }
		return (String) linked.get();
	}
	private static String text6() {
		Linkage linked = Linkage.cells.get(7); if (linked == null) try { linked = Linkage.keep(7, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null); } catch (LinkageError error) { linked = Linkage.keep(7, null, error); }
		return (String) linked.get();
	}
	private static String text7() {
		Linkage linked = Linkage.cells.get(8); if (linked == null) try { linked = Linkage.keep(8, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null); } catch (LinkageError error) { linked = Linkage.keep(8, null, error); }
		return (String) linked.get();
	}
	private static String text8() {
		Linkage linked = Linkage.cells.get(9); if (linked == null) try { linked = Linkage.keep(9, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null); } catch (LinkageError error) { linked = Linkage.keep(9, null, error); }
		return (String) linked.get();
	}
	private static String text9() {
		Linkage linked = Linkage.cells.get(10); if (linked == null) try { linked = Linkage.keep(10, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null); } catch (LinkageError error) { linked = Linkage.keep(10, null, error); }
		return (String) linked.get();
	}
	private static String text10() {
		Linkage linked = Linkage.cells.get(11); if (linked == null) try { linked = Linkage.keep(11, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null); } catch (LinkageError error) { linked = Linkage.keep(11, null, error); }
		return (String) linked.get();
	}
	private static String text11() {
		Linkage linked = Linkage.cells.get(12); if (linked == null) try { linked = Linkage.keep(12, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null); } catch (LinkageError error) { linked = Linkage.keep(12, null, error); }
		return (String) linked.get();
	}
	private static String text12() {
		Linkage linked = Linkage.cells.get(13); if (linked == null) try { linked = Linkage.keep(13, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null); } catch (LinkageError error) { linked = Linkage.keep(13, null, error); }
		return (String) linked.get();
	}
	private static String text13() {
		Linkage linked = Linkage.cells.get(14); if (linked == null) try { linked = Linkage.keep(14, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null); } catch (LinkageError error) { linked = Linkage.keep(14, null, error); }
		return (String) linked.get();
	}
	private static String text14() {
		Linkage linked = Linkage.cells.get(15); if (linked == null) try { linked = Linkage.keep(15, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null); } catch (LinkageError error) { linked = Linkage.keep(15, null, error); }
		return (String) linked.get();
	}
	private static String text15() {
		Linkage linked = Linkage.cells.get(16); if (linked == null) try { linked = Linkage.keep(16, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null); } catch (LinkageError error) { linked = Linkage.keep(16, null, error); }
		return (String) linked.get();
	}
	private static String text16() {
		Linkage linked = Linkage.cells.get(17); if (linked == null) try { linked = Linkage.keep(17, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null); } catch (LinkageError error) { linked = Linkage.keep(17, null, error); }
		return (String) linked.get();
	}
	private static String text17() {
		Linkage linked = Linkage.cells.get(18); if (linked == null) try { linked = Linkage.keep(18, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null); } catch (LinkageError error) { linked = Linkage.keep(18, null, error); }
		return (String) linked.get();
	}
	private static String text18() {
		Linkage linked = Linkage.cells.get(19); if (linked == null) try { linked = Linkage.keep(19, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null); } catch (LinkageError error) { linked = Linkage.keep(19, null, error); }
		return (String) linked.get();
	}
	private static String text19() {
		Linkage linked = Linkage.cells.get(20); if (linked == null) try { linked = Linkage.keep(20, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null); } catch (LinkageError error) { linked = Linkage.keep(20, null, error); }
		return (String) linked.get();
	}
	private static String text20() {
		Linkage linked = Linkage.cells.get(21); if (linked == null) try { linked = Linkage.keep(21, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null); } catch (LinkageError error) { linked = Linkage.keep(21, null, error); }
		return (String) linked.get();
	}
	private static String text21() {
		Linkage linked = Linkage.cells.get(22); if (linked == null) try { linked = Linkage.keep(22, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null); } catch (LinkageError error) { linked = Linkage.keep(22, null, error); }
		return (String) linked.get();
	}
	private static String text22() {
		Linkage linked = Linkage.cells.get(23); if (linked == null) try { linked = Linkage.keep(23, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null); } catch (LinkageError error) { linked = Linkage.keep(23, null, error); }
		return (String) linked.get();
	}
	private static String text23() {
		Linkage linked = Linkage.cells.get(24); if (linked == null) try { linked = Linkage.keep(24, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null); } catch (LinkageError error) { linked = Linkage.keep(24, null, error); }
		return (String) linked.get();
	}
	private static String text24() {
		Linkage linked = Linkage.cells.get(25); if (linked == null) try { linked = Linkage.keep(25, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null); } catch (LinkageError error) { linked = Linkage.keep(25, null, error); }
		return (String) linked.get();
	}
	private static String text25() {
		Linkage linked = Linkage.cells.get(26); if (linked == null) try { linked = Linkage.keep(26, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null); } catch (LinkageError error) { linked = Linkage.keep(26, null, error); }
		return (String) linked.get();
	}
	private static String text26() {
		Linkage linked = Linkage.cells.get(27); if (linked == null) try { linked = Linkage.keep(27, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null); } catch (LinkageError error) { linked = Linkage.keep(27, null, error); }
		return (String) linked.get();
	}
	private static String text27() {
		Linkage linked = Linkage.cells.get(28); if (linked == null) try { linked = Linkage.keep(28, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null); } catch (LinkageError error) { linked = Linkage.keep(28, null, error); }
		return (String) linked.get();
	}
	private static String text28() {
		Linkage linked = Linkage.cells.get(29); if (linked == null) try { linked = Linkage.keep(29, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null); } catch (LinkageError error) { linked = Linkage.keep(29, null, error); }
		return (String) linked.get();
	}
	private static String text29() {
		Linkage linked = Linkage.cells.get(30); if (linked == null) try { linked = Linkage.keep(30, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null); } catch (LinkageError error) { linked = Linkage.keep(30, null, error); }
		return (String) linked.get();
	}
	private static String text30() {
		Linkage linked = Linkage.cells.get(31); if (linked == null) try { linked = Linkage.keep(31, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null); } catch (LinkageError error) { linked = Linkage.keep(31, null, error); }
		return (String) linked.get();
	}
	private static String text31() {
		Linkage linked = Linkage.cells.get(32); if (linked == null) try { linked = Linkage.keep(32, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null); } catch (LinkageError error) { linked = Linkage.keep(32, null, error); }
		return (String) linked.get();
	}
	private static String text32() {
		Linkage linked = Linkage.cells.get(33); if (linked == null) try { linked = Linkage.keep(33, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null); } catch (LinkageError error) { linked = Linkage.keep(33, null, error); }
		return (String) linked.get();
	}
	private static String text33() {
		Linkage linked = Linkage.cells.get(34); if (linked == null) try { linked = Linkage.keep(34, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null); } catch (LinkageError error) { linked = Linkage.keep(34, null, error); }
		return (String) linked.get();
	}
	private static String text34() {
		Linkage linked = Linkage.cells.get(35); if (linked == null) try { linked = Linkage.keep(35, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null); } catch (LinkageError error) { linked = Linkage.keep(35, null, error); }
		return (String) linked.get();
	}
	private static String text35() {
		Linkage linked = Linkage.cells.get(36); if (linked == null) try { linked = Linkage.keep(36, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null); } catch (LinkageError error) { linked = Linkage.keep(36, null, error); }
		return (String) linked.get();
	}

	private static final class Linkage {
		private static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(37);
		private final Object value; private final LinkageError error;
		private Linkage(Object value, LinkageError error) { this.value = value; this.error = error; }
		private static Linkage keep(int slot, Object value, LinkageError error) {
			cells.compareAndSet(slot, null, new Linkage(value, error)); return cells.get(slot);
		}
		private Object get() { if (error != null) throw error; return value; }
		private static Object site(MethodHandle bootstrap, Object... arguments) {
			try {
				Object callSite = bootstrap.invokeWithArguments(arguments);
				if (!(callSite instanceof CallSite linked)) throw new ClassCastException();
				if (!linked.getTarget().type().equals(arguments[2])) throw new WrongMethodTypeException();
				return callSite;
			} catch (Error thrown) {
				throw thrown;
			} catch (Throwable thrown) {
				throw new BootstrapMethodError(thrown);
			}
		}
		private static Object constant(MethodHandle bootstrap, Object... arguments) {
			try {
				if (bootstrap.type().parameterCount() < 2 || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class) throw new BootstrapMethodError();
				return MethodHandles.identity((Class<?>) arguments[2]).invoke(bootstrap.invokeWithArguments(arguments));
			} catch (Error thrown) {
				throw thrown;
			} catch (Throwable thrown) {
				throw new BootstrapMethodError(thrown);
			}
		}
		private static LinkageError failure(ReflectiveOperationException exception) {
			if (exception.getCause() instanceof LinkageError linkage) return linkage;
			LinkageError error = new IncompatibleClassChangeError(exception.getMessage());
			if (exception instanceof IllegalAccessException) error = new IllegalAccessError(exception.getMessage());
			if (exception instanceof NoSuchMethodException) error = new NoSuchMethodError(exception.getMessage());
			if (exception instanceof NoSuchFieldException) error = new NoSuchFieldError(exception.getMessage());
			error.initCause(exception.getCause() == null ? exception : exception.getCause()); return error;
		}
		private static <T extends Throwable> RuntimeException pass(Throwable thrown) throws T { throw (T) thrown; }
	}
}
