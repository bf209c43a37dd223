package cyou.rimuru.mrityu.Il1lI;

import com.mojang.blaze3d.pipeline.RenderTarget;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.renderpearl.backend.opengl.GlTexture;

import cyou.rimuru.mrityu.MrityuDemo;
import cyou.rimuru.rimulib.client.render.FxTextures;
import cyou.rimuru.rimulib.client.render.PostFxRenderer;
import cyou.rimuru.rimulib.client.render.PostPass;
import cyou.rimuru.rimulib.client.render.ShaderProgram;
import cyou.rimuru.rimulib.client.render.Uniforms;

import java.io.InputStream;
import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReferenceArray;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.Identifier;
import net.minecraft.server.packs.resources.Resource;
import net.minecraft.util.Mth;
import net.minecraft.world.attribute.EnvironmentAttributes;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LightLayer;
import net.minecraft.world.phys.Vec3;

import org.joml.Matrix4f;
import org.joml.Vector4f;
import org.lwjgl.BufferUtils;
import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL13;
import org.lwjgl.opengl.GL14;
import org.lwjgl.opengl.GL15;
import org.lwjgl.opengl.GL20;
import org.lwjgl.opengl.GL30;
import org.lwjgl.opengl.GL33;

public final class SkyFxPipeline {
	private static final double PIXEL_BUDGET = 2_300_000.0;
	private static final float QUARTER = 0.25f;
	private static final float HALF = 0.5f;
	private static final float FULL_TURN = 360.0f;
	private static final int ENUM_WIDTH = 32;
	private static final int ENUM_HEIGHT = 18;
	private static final Set<String> BUILTIN_NAMES = Set.of(SkyFxPipeline.text0(), SkyFxPipeline.text1(), SkyFxPipeline.text2(), SkyFxPipeline.text3(), SkyFxPipeline.text4(), SkyFxPipeline.text5(), SkyFxPipeline.text6(), SkyFxPipeline.text7(), SkyFxPipeline.text8(), SkyFxPipeline.text9(), SkyFxPipeline.text10());
	private static final boolean PROFILING = System.getenv(SkyFxPipeline.text11()) != null;
	private static final double CLOUD_Y = 65.0;
	private static final float SKY_LIGHT_MIN = 0.24f;
	private static final float[] MIP_WEIGHTS = new float[]{0.0f, 0.3f, 0.24f, 0.17f, 0.12f, 0.08f, 0.05f, 0.04f};
	private static final float[][] BLOOM_PASSES = new float[][]{{0.0f, 1.0f, 220.0f, 0.0f}, {0.0f, 7.0f, 220.0f, 0.0f}, {0.0f, 49.0f, 220.0f, 0.0f}, {0.0f, 343.0f, 220.0f, 0.03f}};
	private static final float[][] STREAK_SAMPLES = new float[][]{{20.0f, 68.0f}, {80.0f, 80.0f}, {140.0f, 68.0f}};
	private static final float[] TINT_A = new float[]{-0.32f, 0.03f, 0.36f, 1.0f, -0.7f, 0.07f, 0.11f, 0.8f, -1.15f, 0.048f, 0.16f, 1.0f, 0.48f, 0.022f, 0.22f, 1.0f, -1.75f, 0.11f, 0.035f, 0.6f, 1.38f, 0.04f, 0.11f, 1.0f};
	private static final float[] TINT_B = new float[]{1.0f, 0.78f, 0.38f, 0.0f, 0.45f, 0.78f, 1.0f, 0.0f, 0.75f, 0.55f, 1.0f, 0.0f, 0.75f, 1.0f, 0.62f, 0.0f, 0.8f, 0.85f, 1.0f, 0.0f, 1.0f, 0.62f, 0.72f, 0.0f};
	private static final Map<String, ShaderProgram> programs = new HashMap<String, ShaderProgram>();
	private static final Set<String> failedPrograms = new HashSet<String>();
	private static final Map<String, Boolean> resourceFlags = new HashMap<String, Boolean>();
	private static final UniformWriter uniforms = new UniformWriter();
	private static final FloatBuffer matrixBuf = BufferUtils.createFloatBuffer((int)16);
	private static final FloatBuffer clearColorBuf = BufferUtils.createFloatBuffer((int)4);
	private static ScratchTarget half;
	private static ScratchTarget halfAux;
	private static ScratchTarget quarterAux;
	private static ScratchTarget eighth;
	private static ScratchTarget quarterA;
	private static ScratchTarget quarterB;
	private static ScratchTarget quarterC;
	private static ScratchTarget quarterD;
	private static ScratchTarget quarterE;
	private static ScratchTarget halfB;
	private static ScratchTarget grid;
	private static ScratchTarget tiny;
	private static ScratchTarget accum;
	private static boolean accumCleared;
	private static ScratchTarget streak;
	private static final ScratchTarget[] mips = new ScratchTarget[8];
	private static final ScratchTarget[] upMips = new ScratchTarget[7];
	private static int emptyVao;
	private static int linearSampler;
	private static int nearestSampler;
	private static int fbo;
	private static int fboTex;
	private static float skyFactor;
	private static double prevX;
	private static double prevY;
	private static double prevZ;
	private static float pendingOuter;
	private static float pendingInner;
	private static final float[] screenRect = new float[4];
	private static final float MAX_SPREAD = 3.0f;
	private static final Matrix4f tmpMatrix = new Matrix4f();
	private static final Vector4f tmpVec = new Vector4f();
	private static final String[] TIMED_PASSES = new String[]{SkyFxPipeline.text12(), SkyFxPipeline.text13(), SkyFxPipeline.text14(), SkyFxPipeline.text15()};
	private static final int[][] queries = new int[2][TIMED_PASSES.length + 1];
	private static final boolean[] queryPending = new boolean[2];
	private static int queryFrame;
	private static final Map<String, double[]> timings = new LinkedHashMap<String, double[]>();
	private static long lastLogNanos;
	private static int lastEnumCount;
	private static int lastWidth;
	private static int lastHeight;

	private SkyFxPipeline() {
	}

	public static boolean isKnownProgram(String name) {
		return BUILTIN_NAMES.contains(name) || SkyFxPipeline.text16().equals(name) || SkyFxPipeline.resourceFlag(name);
	}

	private static boolean resourceFlag(String name) {
		if (!name.startsWith(SkyFxPipeline.text17()) && !name.startsWith(SkyFxPipeline.text18()) && !name.startsWith(SkyFxPipeline.text19())) {
			return false;
		}
		return resourceFlags.computeIfAbsent(name, n -> {
			Identifier id = Identifier.fromNamespaceAndPath(SkyFxPipeline.text20(), SkyFxPipeline.text22() + n + SkyFxPipeline.text21());
			Optional res = Minecraft.getInstance().getResourceManager().getResource(id);
			if (res.isEmpty()) {
				return false;
			}
			try (InputStream stream = ((Resource)res.get()).open()) {
				String[] lines = new String(stream.readAllBytes(), StandardCharsets.UTF_8).split(SkyFxPipeline.text23());
				for (String line : lines) {
					String trimmed = line.trim();
					if (trimmed.isEmpty() || trimmed.startsWith(SkyFxPipeline.text24())) continue;
					return trimmed.equals(SkyFxPipeline.text25());
				}
			}
			catch (Exception e) {
				return false;
			}
			return false;
		}).booleanValue();
	}

	public static boolean runProbe(String name) {
		if (SkyFxPipeline.text26().equals(name)) {
			return IIl1l.do_();
		}
		PostFxRenderer.GlState state = PostFxRenderer.GlState.capture();
		try {
			ShaderProgram probe = SkyFxPipeline.loadProgram(name);
			if (probe == null) {
				return false;
			}
			if (fbo == 0) {
				fbo = GL30.glGenFramebuffers();
				fboTex = GL11.glGenTextures();
				SkyFxPipeline.setupTexture(fboTex, 1, 1, 34842, 9729);
				GL30.glBindFramebuffer((int)36160, (int)fbo);
				GL30.glFramebufferTexture2D((int)36160, (int)36064, (int)3553, (int)fboTex, (int)0);
				GL11.glDrawBuffer((int)36064);
			}
			if (emptyVao == 0) {
				emptyVao = GL30.glGenVertexArrays();
			}
			GL11.glDisable((int)2929);
			GL11.glDepthMask((boolean)false);
			GL11.glDisable((int)3042);
			GL11.glDisable((int)2884);
			GL11.glDisable((int)3089);
			GL11.glColorMask((boolean)true, (boolean)true, (boolean)true, (boolean)true);
			GL30.glBindFramebuffer((int)36009, (int)fbo);
			GL11.glViewport((int)0, (int)0, (int)1, (int)1);
			GL30.glBindVertexArray((int)emptyVao);
			GL20.glUseProgram((int)probe.id);
			GL11.glDrawArrays((int)4, (int)0, (int)3);
			GL11.glFinish();
			return true;
		}
		finally {
			state.restore();
		}
	}

	static ShaderProgram loadProgram(String name) {
		ShaderProgram program = programs.get(name);
		if (program != null || failedPrograms.contains(name)) {
			return program;
		}
		try {
			long nanoTime = System.nanoTime();
			String path = SkyFxPipeline.text27() + name;
			program = ShaderProgram.compile(path, ShaderProgram.readSource(path));
			programs.put(name, program);
			MrityuDemo.LOGGER.info(SkyFxPipeline.text28(), (Object)name, (Object)((System.nanoTime() - nanoTime) / SkyFxPipeline.text29()));
		}
		catch (Exception e) {
			failedPrograms.add(name);
			MrityuDemo.LOGGER.error(SkyFxPipeline.text30(), (Object)name, (Object)e.getMessage());
		}
		return program;
	}

	public static float skyFactor(Minecraft minecraft, Vec3 vec) {
		if (minecraft.level == null || I1ll.if__2()) {
			return 0.0f;
		}
		Float value = (Float)minecraft.level.environmentAttributes().getValue(EnvironmentAttributes.SKY_LIGHT_FACTOR, vec);
		float brightness = Math.max(0.0f, Math.min(1.0f, ((value == null ? 1.0f : value.floatValue()) - SKY_LIGHT_MIN) / (1.0f - SKY_LIGHT_MIN)));
		if (Ill11.do__4() || Il1lI.do__5()) {
			brightness *= SkyFxPipeline.skyLightAt(minecraft.level, vec);
		}
		return brightness;
	}

	private static float skyLightAt(Level level, Vec3 vec) {
		double ox = vec.x - 0.5;
		double oy = vec.y - 0.5;
		double oz = vec.z - 0.5;
		int bx = Mth.floor((double)ox);
		int by = Mth.floor((double)oy);
		int bz = Mth.floor((double)oz);
		double fx = ox - (double)bx;
		double fy = oy - (double)by;
		double fz = oz - (double)bz;
		double sum = 0.0;
		BlockPos.MutableBlockPos pos = new BlockPos.MutableBlockPos();
		for (int corner = 0; corner < 8; ++corner) {
			int dxBit = corner & 1;
			int dyBit = corner >> 1 & 1;
			int dzBit = corner >> 2 & 1;
			double w = (dxBit == 1 ? fx : 1.0 - fx) * (dyBit == 1 ? fy : 1.0 - fy) * (dzBit == 1 ? fz : 1.0 - fz);
			pos.set(bx + dxBit, by + dyBit, bz + dzBit);
			sum += w * (double)level.getBrightness(LightLayer.SKY, (BlockPos)pos);
		}
		return (float)Math.max(0.0, Math.min(1.0, sum / 15.0));
	}

	public static PostPass render(Matrix4f proj, Matrix4f view, Vec3 camPos, float partial) {
		SkyFxPipeline.computeScreenRect(proj, view, camPos);
		float sx = screenRect[0];
		float sy = screenRect[1];
		float rx = screenRect[2];
		float ry = screenRect[3];
		if (!IIlll.do__6()) {
			return null;
		}
		Minecraft minecraft = Minecraft.getInstance();
		RenderTarget target = minecraft.gameRenderer.mainRenderTarget();
		if (!(target.getColorTexture() instanceof GlTexture colorTexture) || !(target.getDepthTexture() instanceof GlTexture depthTexture)) {
			IIlll.if_();
			return null;
		}
		RenderSystem.assertOnRenderThread();
		skyFactor = SkyFxPipeline.skyFactor(minecraft, camPos);
		float flag = I1ll.if__2() ? 1.0f : 0.0f;
		float ambient = IIll1.do__6();
		float strength = SkyFxPipeline.hasSpecialPass() ? 0.0f : 1.0f;
		accumCleared = false;
		PostFxRenderer.GlState state = PostFxRenderer.GlState.capture();
		// blend functions, blend equations and buffer bindings restored afterwards
		int[] saved = new int[]{GL11.glGetInteger((int)32969), GL11.glGetInteger((int)32968), GL11.glGetInteger((int)32971), GL11.glGetInteger((int)32970), GL11.glGetInteger((int)32777), GL11.glGetInteger((int)34877), GL11.glGetInteger((int)34964), GL11.glGetInteger((int)35055)};
		int ok = 0;
		try {
			GL15.glBindBuffer((int)35052, (int)0);
			double scale = Math.min(1.0, Math.sqrt(2300000.0 / Math.max(1.0, (double)target.width * (double)target.height)));
			int width = Math.max(2, (int)((double)target.width * scale));
			int height = Math.max(2, (int)((double)target.height * scale));
			SkyFxPipeline.ensureSize(width, height);
			GL11.glDisable((int)3089);
			GL11.glDisable((int)2929);
			GL11.glDepthMask((boolean)false);
			GL11.glDisable((int)2884);
			GL11.glColorMask((boolean)true, (boolean)true, (boolean)true, (boolean)true);
			GL30.glBindVertexArray((int)emptyVao);
			IIllI.if__3(camPos);
			if (PROFILING) {
				SkyFxPipeline.collectQueries();
				lastEnumCount = IIlll.do__7().size() + IIlll.if__2().size();
				SkyFxPipeline.queryMark(0);
			}
			SkyFxPipeline.compositeFrame(colorTexture.glId(), depthTexture.glId(), proj, view, camPos, partial, flag);
			SkyFxPipeline.runBloomChain(accumCleared);
			if (PROFILING) {
				queryPending[queryFrame] = true;
				queryFrame ^= 1;
				SkyFxPipeline.logTimings();
			}
			ok = 1;
		}
		catch (RuntimeException e) {
			MrityuDemo.LOGGER.error(SkyFxPipeline.text31(), (Object)e);
		}
		finally {
			IIlll.if_();
			for (int unit = 0; unit < 16; ++unit) {
				GL33.glBindSampler((int)unit, (int)0);
			}
			GL14.glBlendFuncSeparate((int)saved[0], (int)saved[1], (int)saved[2], (int)saved[3]);
			GL20.glBlendEquationSeparate((int)saved[4], (int)saved[5]);
			GL15.glBindBuffer((int)34962, (int)saved[6]);
			GL15.glBindBuffer((int)35052, (int)saved[7]);
			state.restore();
		}
		return ok != 0 ? SkyFxPipeline.finalPass(ambient, strength, sx, sy, rx, ry) : null;
	}

	public static void setPending(Vec3 pos, float outer, float inner) {
		if (pos == null || !(inner > 0.0f) || !(outer > inner) || inner <= pendingInner) {
			return;
		}
		prevX = pos.x;
		prevY = pos.y;
		prevZ = pos.z;
		pendingOuter = outer;
		pendingInner = inner;
	}

	private static void computeScreenRect(Matrix4f proj, Matrix4f view, Vec3 camPos) {
		screenRect[0] = 0.0f;
		screenRect[1] = 0.0f;
		screenRect[2] = 0.0f;
		screenRect[3] = 0.0f;
		float inner = pendingInner;
		float outer = pendingOuter;
		pendingInner = 0.0f;
		pendingOuter = 0.0f;
		if (inner <= 0.0f) {
			return;
		}
		tmpMatrix.set(proj).mul(view);
		tmpVec.set((float)(prevX - camPos.x), (float)(prevY - camPos.y), (float)(prevZ - camPos.z), 1.0f);
		tmpMatrix.transform(tmpVec);
		if (tmpVec.w <= 0.05f) {
			return;
		}
		float pxScale = proj.m11() / tmpVec.w * 0.5f;
		float innerPx = inner * pxScale;
		float outerPx = outer * pxScale;
		if (outerPx > 3.0f) {
			innerPx *= 3.0f / outerPx;
			outerPx = 3.0f;
		}
		screenRect[0] = tmpVec.x / tmpVec.w * 0.5f + 0.5f;
		screenRect[1] = tmpVec.y / tmpVec.w * 0.5f + 0.5f;
		screenRect[2] = innerPx;
		screenRect[3] = outerPx;
	}

	private static boolean hasSpecialPass() {
		for (PostPass p : IIlll.do__7()) {
			if (!p.program().startsWith(SkyFxPipeline.text32())) continue;
			return true;
		}
		for (PostPass p : IIlll.if__2()) {
			if (!p.program().startsWith(SkyFxPipeline.text33())) continue;
			return true;
		}
		return false;
	}

	private static PostPass finalPass(float ambient, float strength, float x, float y, float rx, float ry) {
		int halfTex = half.tex;
		boolean cleared = accumCleared;
		int tex = cleared ? accum.tex : half.tex;
		int upTex1 = upMips[1].tex;
		int mip1Tex = mips[1].tex;
		int eighthTex = eighth.tex;
		int quarterDTex = quarterD.tex;
		int quarterETex = quarterE.tex;
		int halfBTex = halfB.tex;
		int tinyTex = tiny.tex;
		float sky = skyFactor;
		return new PostPass(SkyFxPipeline.text34(), u -> {
			u.glTexture(SkyFxPipeline.text35(), halfTex);
			u.glTexture(SkyFxPipeline.text36(), upTex1);
			u.glTexture(SkyFxPipeline.text37(), mip1Tex);
			u.glTexture(SkyFxPipeline.text38(), eighthTex);
			u.glTexture(SkyFxPipeline.text39(), quarterDTex);
			u.glTexture(SkyFxPipeline.text40(), quarterETex);
			u.glTexture(SkyFxPipeline.text41(), halfBTex);
			u.glTexture(SkyFxPipeline.text42(), tinyTex);
			u.glTexture(SkyFxPipeline.text43(), tex);
			u.f1(SkyFxPipeline.text44(), sky);
			u.f1(SkyFxPipeline.text45(), 7.0f);
			u.f1(SkyFxPipeline.text46(), ambient);
			u.f1(SkyFxPipeline.text47(), strength);
			u.f1(SkyFxPipeline.text48(), cleared ? 1.0f : 0.0f);
			u.f4(SkyFxPipeline.text49(), x, y, rx, ry);
		});
	}

	private static void compositeFrame(int colorTex, int depthTex, Matrix4f proj, Matrix4f view, Vec3 camPos, float partial, float flag) {
		Matrix4f invProj = new Matrix4f(proj).invert();
		Matrix4f invView = new Matrix4f(view).invert();
		Matrix4f viewProj = new Matrix4f(proj).mul(view);
		GL30.glBindFramebuffer((int)36009, (int)half.fbo);
		GL11.glViewport((int)0, (int)0, (int)half.width, (int)half.height);
		GL30.glClearBufferfv((int)6144, (int)0, (FloatBuffer)clearColorBuf);
		GL11.glEnable((int)3042);
		GL20.glBlendEquationSeparate((int)32774, (int)32774);
		GL14.glBlendFuncSeparate((int)1, (int)1, (int)1, (int)1);
		for (PostPass pass : IIlll.do__7()) {
			SkyFxPipeline.runPass(pass, half, colorTex, depthTex, invProj, invView, viewProj, camPos, partial, flag);
		}
		if (!IIlll.if__2().isEmpty()) {
			SkyFxPipeline.bindAccum();
			for (PostPass pass : IIlll.if__2()) {
				SkyFxPipeline.runPass(pass, accum, colorTex, depthTex, invProj, invView, viewProj, camPos, partial, flag);
			}
		}
		ShaderProgram program = IIl11.do__12() ? SkyFxPipeline.loadProgram(SkyFxPipeline.text50()) : null;
		if (program != null && IIl1l.if_()) {
			SkyFxPipeline.bindAccum();
			if (streak == null) {
				streak = SkyFxPipeline.createTarget(lastWidth, lastHeight, 34842, 9728);
			}
			GL30.glBindFramebuffer((int)36009, (int)streak.fbo);
			GL11.glViewport((int)0, (int)0, (int)streak.width, (int)streak.height);
			GL30.glClearBufferfv((int)6144, (int)0, (FloatBuffer)clearColorBuf);
			float projM11 = proj.m11();
			IIl1l.do__2(depthTex, nearestSampler, viewProj, invProj, projM11, camPos, streak.width, streak.height, skyFactor);
			GL30.glBindFramebuffer((int)36009, (int)accum.fbo);
			GL11.glViewport((int)0, (int)0, (int)accum.width, (int)accum.height);
			GL20.glUseProgram((int)program.id);
			SkyFxPipeline.bindTexture(program, SkyFxPipeline.text51(), 0, streak.tex, nearestSampler);
			int location = program.location(SkyFxPipeline.text52());
			if (location >= 0) {
				GL20.glUniform1f((int)location, (float)IIl11.do__14());
			}
			GL11.glDrawArrays((int)4, (int)0, (int)3);
			IIl1l.if__2(depthTex, nearestSampler, viewProj, invProj, projM11, camPos, accum.width, accum.height, skyFactor);
		}
		GL11.glDisable((int)3042);
		SkyFxPipeline.queryMark(1);
	}

	private static void bindAccum() {
		if (accum == null) {
			accum = SkyFxPipeline.createTarget(lastWidth, lastHeight, 34842, 9729);
		}
		GL30.glBindFramebuffer((int)36009, (int)accum.fbo);
		GL11.glViewport((int)0, (int)0, (int)accum.width, (int)accum.height);
		if (!accumCleared) {
			GL30.glClearBufferfv((int)6144, (int)0, (FloatBuffer)clearColorBuf);
			accumCleared = true;
		}
	}

	private static void runPass(PostPass pass, ScratchTarget target, int colorTex, int depthTex, Matrix4f invProj, Matrix4f invView, Matrix4f viewProj, Vec3 camPos, float partial, float flag) {
		ShaderProgram program = SkyFxPipeline.loadProgram(pass.program());
		if (program == null) {
			return;
		}
		GL20.glUseProgram((int)program.id);
		uniforms.program = program;
		uniforms.nextUnit = 3;
		SkyFxPipeline.activateTexture(0, colorTex, linearSampler);
		SkyFxPipeline.activateTexture(1, depthTex, nearestSampler);
		SkyFxPipeline.setSampler(program, SkyFxPipeline.text53(), 0);
		SkyFxPipeline.setSampler(program, SkyFxPipeline.text54(), 1);
		int extTex = IIllI.do_();
		if (extTex != 0) {
			SkyFxPipeline.activateTexture(2, extTex, nearestSampler);
			SkyFxPipeline.setSampler(program, SkyFxPipeline.text55(), 2);
		}
		int offX = IIllI.if_();
		int offZ = IIllI.for_();
		uniforms.f4(SkyFxPipeline.text56(), (float)((double)offX - camPos.x), (float)((double)offZ - camPos.z), (float)Math.floorMod(offX, 512), (float)Math.floorMod(offZ, 512));
		uniforms.f2(SkyFxPipeline.text57(), IIllI.do__2() && extTex != 0 ? 1.0f : 0.0f, (float)camPos.y);
		SkyFxPipeline.setMatrix(program, SkyFxPipeline.text58(), invProj);
		uniforms.f1(SkyFxPipeline.text59(), RenderSystem.getDevice().getDeviceInfo().isZZeroToOne() ? 1.0f : 0.0f);
		SkyFxPipeline.setMatrix(program, SkyFxPipeline.text60(), invView);
		SkyFxPipeline.setMatrix(program, SkyFxPipeline.text61(), viewProj);
		uniforms.f2(SkyFxPipeline.text62(), (float)target.width, (float)target.height);
		uniforms.f1(SkyFxPipeline.text63(), partial);
		uniforms.f1(SkyFxPipeline.text64(), skyFactor);
		uniforms.f4(SkyFxPipeline.text65(), (float)(CLOUD_Y - camPos.y), flag, 0.0f, 0.0f);
		uniforms.f1(SkyFxPipeline.text66(), 0.0f);
		pass.setup().accept(uniforms);
		GL11.glDrawArrays((int)4, (int)0, (int)3);
	}

	private static void runBloomChain(boolean withAccum) {
		ShaderProgram blurProg = SkyFxPipeline.loadProgram(SkyFxPipeline.text67());
		ShaderProgram mixProg = SkyFxPipeline.loadProgram(SkyFxPipeline.text68());
		ShaderProgram upProg = SkyFxPipeline.loadProgram(SkyFxPipeline.text69());
		ShaderProgram eighthProg = SkyFxPipeline.loadProgram(SkyFxPipeline.text70());
		ShaderProgram streakProg = SkyFxPipeline.loadProgram(SkyFxPipeline.text71());
		ShaderProgram gridProg = SkyFxPipeline.loadProgram(SkyFxPipeline.text72());
		ShaderProgram tinyProg = SkyFxPipeline.loadProgram(SkyFxPipeline.text73());
		ShaderProgram tintProg = SkyFxPipeline.loadProgram(SkyFxPipeline.text74());
		if (blurProg == null || mixProg == null || upProg == null || eighthProg == null || streakProg == null || gridProg == null || tinyProg == null || tintProg == null) {
			throw new IllegalStateException(SkyFxPipeline.text99());
		}
		SkyFxPipeline.drawWithWeight(blurProg, mips[1], 1.0f, SkyFxPipeline.text75(), half.tex);
		if (withAccum) {
			GL11.glEnable((int)3042);
			GL20.glBlendEquationSeparate((int)32774, (int)32774);
			GL14.glBlendFuncSeparate((int)1, (int)1, (int)1, (int)1);
			SkyFxPipeline.drawWithWeight(blurProg, mips[1], 1.0f, SkyFxPipeline.text76(), accum.tex);
			GL11.glDisable((int)3042);
		}
		SkyFxPipeline.drawWithWeight(mixProg, halfAux, 0.0f, SkyFxPipeline.text77(), mips[1].tex);
		SkyFxPipeline.drawWithWeight(blurProg, mips[2], 0.0f, SkyFxPipeline.text78(), halfAux.tex);
		for (int i = 3; i <= 7; ++i) {
			SkyFxPipeline.drawWithWeight(blurProg, mips[i], 0.0f, SkyFxPipeline.text79(), mips[i - 1].tex);
		}
		for (int i = 6; i >= 1; --i) {
			SkyFxPipeline.bindTarget(upProg, upMips[i]);
			int below = i == 1 ? halfAux.tex : mips[i].tex;
			int above = i == 6 ? mips[7].tex : upMips[i + 1].tex;
			SkyFxPipeline.bindTexture(upProg, SkyFxPipeline.text80(), 0, below, linearSampler);
			SkyFxPipeline.bindTexture(upProg, SkyFxPipeline.text81(), 1, above, linearSampler);
			float[] tint = SkyFxPipeline.tintFor(i);
			SkyFxPipeline.setVec4(upProg, SkyFxPipeline.text82(), tint[0] * MIP_WEIGHTS[i], tint[1] * MIP_WEIGHTS[i], tint[2] * MIP_WEIGHTS[i], 0.0f);
			if (i == 6) {
				float[] tint7 = SkyFxPipeline.tintFor(7);
				SkyFxPipeline.setVec4(upProg, SkyFxPipeline.text83(), tint7[0] * MIP_WEIGHTS[7], tint7[1] * MIP_WEIGHTS[7], tint7[2] * MIP_WEIGHTS[7], 0.0f);
			} else {
				SkyFxPipeline.setVec4(upProg, SkyFxPipeline.text84(), 1.0f, 1.0f, 1.0f, 0.0f);
			}
			GL11.glDrawArrays((int)4, (int)0, (int)3);
		}
		SkyFxPipeline.drawWithWeight(blurProg, quarterAux, 0.0f, SkyFxPipeline.text85(), mips[1].tex);
		SkyFxPipeline.drawWithWeight(blurProg, eighth, 0.0f, SkyFxPipeline.text86(), quarterAux.tex);
		SkyFxPipeline.queryMark(2);
		SkyFxPipeline.bindTarget(eighthProg, quarterA);
		SkyFxPipeline.bindTexture(eighthProg, SkyFxPipeline.text87(), 0, mips[1].tex, linearSampler);
		SkyFxPipeline.bindTexture(eighthProg, SkyFxPipeline.text88(), 1, eighth.tex, linearSampler);
		GL11.glDrawArrays((int)4, (int)0, (int)3);
		float angle = (float)quarterA.height / 360.0f;
		int prev = quarterA.tex;
		for (int i = 0; i < BLOOM_PASSES.length; ++i) {
			ScratchTarget next = i == BLOOM_PASSES.length - 1 ? quarterD : (i % 2 == 0 ? quarterB : quarterC);
			SkyFxPipeline.blitTo(streakProg, next, prev, BLOOM_PASSES[i][0], BLOOM_PASSES[i][1] * angle, BLOOM_PASSES[i][2] * angle, BLOOM_PASSES[i][3]);
			prev = next.tex;
		}
		GL30.glBindFramebuffer((int)36009, (int)quarterE.fbo);
		GL30.glClearBufferfv((int)6144, (int)0, (FloatBuffer)clearColorBuf);
		for (float[] sample : STREAK_SAMPLES) {
			SkyFxPipeline.blitTo(streakProg, quarterB, quarterA.tex, sample[0], angle, sample[1] * angle, 0.0f);
			SkyFxPipeline.blitTo(streakProg, quarterC, quarterB.tex, sample[0], 7.0f * angle, sample[1] * angle, 0.0f);
			GL11.glEnable((int)3042);
			GL20.glBlendEquationSeparate((int)32774, (int)32774);
			GL14.glBlendFuncSeparate((int)1, (int)1, (int)1, (int)1);
			SkyFxPipeline.blitTo(streakProg, quarterE, quarterC.tex, sample[0], 49.0f * angle, sample[1] * angle, 0.11f);
			GL11.glDisable((int)3042);
		}
		SkyFxPipeline.queryMark(3);
		SkyFxPipeline.bindTarget(gridProg, grid);
		SkyFxPipeline.bindTexture(gridProg, SkyFxPipeline.text89(), 0, eighth.tex, linearSampler);
		GL20.glUniform1i((int)gridProg.location(SkyFxPipeline.text90()), (int)5);
		GL11.glDrawArrays((int)4, (int)0, (int)3);
		SkyFxPipeline.bindTarget(tinyProg, tiny);
		SkyFxPipeline.bindTexture(tinyProg, SkyFxPipeline.text91(), 0, grid.tex, nearestSampler);
		SkyFxPipeline.bindTexture(tinyProg, SkyFxPipeline.text92(), 1, eighth.tex, linearSampler);
		GL20.glUniform2i((int)tinyProg.location(SkyFxPipeline.text93()), (int)32, (int)18);
		GL11.glDrawArrays((int)4, (int)0, (int)3);
		SkyFxPipeline.bindTarget(tintProg, halfB);
		SkyFxPipeline.bindTexture(tintProg, SkyFxPipeline.text94(), 0, tiny.tex, nearestSampler);
		GL20.glUniform4fv((int)tintProg.location(SkyFxPipeline.text95()), (float[])TINT_A);
		GL20.glUniform4fv((int)tintProg.location(SkyFxPipeline.text96()), (float[])TINT_B);
		GL20.glUniform1i((int)tintProg.location(SkyFxPipeline.text97()), (int)(TINT_A.length / 4));
		SkyFxPipeline.setVec4(tintProg, SkyFxPipeline.text98(), IIll1.if_(), IIll1.for_(), IIll1.int_(), 0.0f);
		GL11.glDrawArrays((int)4, (int)0, (int)3);
		SkyFxPipeline.queryMark(4);
	}

	private static float[] tintFor(int i) {
		return SkyFxPipeline.tintColor(i, skyFactor);
	}

	static float[] tintColor(int i, float f) {
		float r = 0.9f;
		float g = 0.99f;
		float b = 1.12f;
		if (i == 1) {
			r = 1.16f;
			g = 0.97f;
			b = 0.74f;
		} else if (i == 2) {
			r = 1.1f;
			g = 0.99f;
			b = 0.82f;
		} else if (i == 3) {
			r = 1.0f;
			g = 1.0f;
			b = 0.98f;
		}
		float k = f * 0.7f;
		return new float[]{r + (1.0f - r) * k, g + (1.0f - g) * k, b + (1.0f - b) * k};
	}

	private static void blitTo(ShaderProgram program, ScratchTarget target, int srcTex, float f, float f1, float f2, float f3) {
		SkyFxPipeline.bindTarget(program, target);
		SkyFxPipeline.bindTexture(program, SkyFxPipeline.text100(), 0, srcTex, linearSampler);
		SkyFxPipeline.setVec4(program, SkyFxPipeline.text101(), f, f1, f2, f3);
		GL20.glUniform1i((int)program.location(SkyFxPipeline.text102()), (int)6);
		GL11.glDrawArrays((int)4, (int)0, (int)3);
	}

	private static void drawWithWeight(ShaderProgram program, ScratchTarget target, float weight, String name, int srcTex) {
		SkyFxPipeline.bindTarget(program, target);
		SkyFxPipeline.bindTexture(program, name, 0, srcTex, linearSampler);
		int location = program.location(SkyFxPipeline.text103());
		if (location >= 0) {
			GL20.glUniform1f((int)location, (float)weight);
		}
		GL11.glDrawArrays((int)4, (int)0, (int)3);
	}

	private static void bindTarget(ShaderProgram program, ScratchTarget target) {
		SkyFxPipeline.bindTargetSized(program, target, skyFactor);
	}

	static void bindTargetSized(ShaderProgram program, ScratchTarget target, float scale) {
		GL30.glBindFramebuffer((int)36009, (int)target.fbo);
		GL11.glViewport((int)0, (int)0, (int)target.width, (int)target.height);
		GL20.glUseProgram((int)program.id);
		int location = program.location(SkyFxPipeline.text104());
		if (location >= 0) {
			GL20.glUniform2f((int)location, (float)target.width, (float)target.height);
		}
		int location2 = program.location(SkyFxPipeline.text105());
		if (location2 >= 0) {
			GL20.glUniform1f((int)location2, (float)scale);
		}
	}

	static void bindTexture(ShaderProgram program, String name, int unit, int tex, int sampler) {
		SkyFxPipeline.activateTexture(unit, tex, sampler);
		SkyFxPipeline.setSampler(program, name, unit);
	}

	private static void activateTexture(int unit, int tex, int sampler) {
		GL13.glActiveTexture((int)(33984 + unit));
		GL11.glBindTexture((int)3553, (int)tex);
		GL33.glBindSampler((int)unit, (int)sampler);
		GL13.glActiveTexture((int)33984);
	}

	static void setSampler(ShaderProgram program, String name, int unit) {
		int location = program.location(name);
		if (location >= 0) {
			GL20.glUniform1i((int)location, (int)unit);
		}
	}

	static void setVec4(ShaderProgram program, String name, float a, float b, float c, float d) {
		int location = program.location(name);
		if (location >= 0) {
			GL20.glUniform4f((int)location, (float)a, (float)b, (float)c, (float)d);
		}
	}

	private static void setMatrix(ShaderProgram program, String name, Matrix4f matrix) {
		int location = program.location(name);
		if (location >= 0) {
			matrixBuf.clear();
			matrix.get(matrixBuf);
			GL20.glUniformMatrix4fv((int)location, (boolean)false, (FloatBuffer)matrixBuf);
		}
	}

	private static void ensureSize(int width, int height) {
		if (emptyVao == 0) {
			emptyVao = GL30.glGenVertexArrays();
		}
		if (linearSampler == 0) {
			linearSampler = SkyFxPipeline.createSampler(9729);
			nearestSampler = SkyFxPipeline.createSampler(9728);
		}
		if (width == lastWidth && height == lastHeight && half != null) {
			return;
		}
		SkyFxPipeline.releaseTargets();
		lastWidth = width;
		lastHeight = height;
		half = SkyFxPipeline.createTarget(Math.max(2, Math.round((float)width * 0.5f)), Math.max(2, Math.round((float)height * 0.5f)), 34842, 9729);
		for (int i = 1; i <= 7; ++i) {
			mips[i] = SkyFxPipeline.createTarget(width >> i, height >> i, 34842, 9729);
		}
		halfAux = SkyFxPipeline.createTarget(width >> 1, height >> 1, 34842, 9729);
		for (int i = 1; i <= 6; ++i) {
			upMips[i] = SkyFxPipeline.createTarget(width >> i, height >> i, 34842, 9729);
		}
		quarterAux = SkyFxPipeline.createTarget(width >> 2, height >> 2, 34842, 9729);
		eighth = SkyFxPipeline.createTarget(width >> 3, height >> 3, 34842, 9729);
		int qw = Math.round((float)width * 0.25f);
		int qh = Math.round((float)height * 0.25f);
		quarterA = SkyFxPipeline.createTarget(qw, qh, 34842, 9729);
		quarterB = SkyFxPipeline.createTarget(qw, qh, 34842, 9729);
		quarterC = SkyFxPipeline.createTarget(qw, qh, 34842, 9729);
		quarterD = SkyFxPipeline.createTarget(qw, qh, 34842, 9729);
		quarterE = SkyFxPipeline.createTarget(qw, qh, 34842, 9729);
		halfB = SkyFxPipeline.createTarget(width >> 1, height >> 1, 34842, 9729);
		grid = SkyFxPipeline.createTarget(ENUM_WIDTH, ENUM_HEIGHT, 34836, 9728);
		tiny = SkyFxPipeline.createTarget(2, 1, 34836, 9728);
	}

	private static void releaseTargets() {
		ScratchTarget[] all = new ScratchTarget[]{half, halfAux, quarterAux, eighth, quarterA, quarterB, quarterC, quarterD, quarterE, halfB, grid, tiny, accum, streak};
		for (ScratchTarget t : all) {
			SkyFxPipeline.release(t);
		}
		for (int i = 0; i < mips.length; ++i) {
			SkyFxPipeline.release(mips[i]);
			mips[i] = null;
		}
		for (int i = 0; i < upMips.length; ++i) {
			SkyFxPipeline.release(upMips[i]);
			upMips[i] = null;
		}
		half = null;
		accum = null;
		streak = null;
	}

	static void release(ScratchTarget t) {
		if (t != null) {
			GL11.glDeleteTextures((int)t.tex);
			GL30.glDeleteFramebuffers((int)t.fbo);
		}
	}

	static ScratchTarget createTarget(int w, int h, int format, int filter) {
		ScratchTarget t = new ScratchTarget();
		t.width = Math.max(1, w);
		t.height = Math.max(1, h);
		t.tex = GL11.glGenTextures();
		SkyFxPipeline.setupTexture(t.tex, t.width, t.height, format, filter);
		t.fbo = GL30.glGenFramebuffers();
		GL30.glBindFramebuffer((int)36160, (int)t.fbo);
		GL30.glFramebufferTexture2D((int)36160, (int)36064, (int)3553, (int)t.tex, (int)0);
		GL11.glDrawBuffer((int)36064);
		int status = GL30.glCheckFramebufferStatus((int)36160);
		if (status != 36053) {
			throw new IllegalStateException(SkyFxPipeline.text106() + status);
		}
		GL30.glClearBufferfv((int)6144, (int)0, (FloatBuffer)clearColorBuf);
		return t;
	}

	private static void setupTexture(int tex, int w, int h, int format, int filter) {
		GL11.glBindTexture((int)3553, (int)tex);
		GL11.glTexParameteri((int)3553, (int)10241, (int)filter);
		GL11.glTexParameteri((int)3553, (int)10240, (int)filter);
		GL11.glTexParameteri((int)3553, (int)10242, (int)33071);
		GL11.glTexParameteri((int)3553, (int)10243, (int)33071);
		GL11.glTexImage2D((int)3553, (int)0, (int)format, (int)w, (int)h, (int)0, (int)6408, (int)5126, (long)0L);
	}

	static int createSampler(int filter) {
		int sampler = GL33.glGenSamplers();
		GL33.glSamplerParameteri((int)sampler, (int)10241, (int)filter);
		GL33.glSamplerParameteri((int)sampler, (int)10240, (int)filter);
		GL33.glSamplerParameteri((int)sampler, (int)10242, (int)33071);
		GL33.glSamplerParameteri((int)sampler, (int)10243, (int)33071);
		GL33.glSamplerParameteri((int)sampler, (int)34892, (int)0);
		return sampler;
	}

	private static void queryMark(int slot) {
		if (!PROFILING) {
			return;
		}
		if (queries[0][0] == 0) {
			for (int[] ids : queries) {
				GL15.glGenQueries((int[])ids);
			}
		}
		GL33.glQueryCounter((int)queries[queryFrame][slot], (int)36392);
	}

	private static void collectQueries() {
		int done = queryFrame ^ 1;
		if (!queryPending[done]) {
			return;
		}
		int[] ids = queries[done];
		if (GL15.glGetQueryObjecti((int)ids[ids.length - 1], (int)34919) == 0) {
			return;
		}
		queryPending[done] = false;
		long[] times = new long[ids.length];
		for (int k = 0; k < ids.length; ++k) {
			times[k] = GL33.glGetQueryObjecti64((int)ids[k], (int)34918);
		}
		for (int k = 0; k < TIMED_PASSES.length; ++k) {
			SkyFxPipeline.recordTiming(TIMED_PASSES[k], (double)(times[k + 1] - times[k]) / 1.0E6);
		}
		SkyFxPipeline.recordTiming(SkyFxPipeline.text107(), (double)(times[ids.length - 1] - times[0]) / 1.0E6);
	}

	private static void recordTiming(String name, double ms) {
		double[] stats = timings.computeIfAbsent(name, s -> new double[3]);
		stats[0] = stats[0] + ms;
		stats[1] = stats[1] + 1.0;
		stats[2] = Math.max(stats[2], ms);
	}

	private static void logTimings() {
		long nanoTime = System.nanoTime();
		if (nanoTime - lastLogNanos < SkyFxPipeline.text108()) {
			return;
		}
		lastLogNanos = nanoTime;
		StringBuilder builder = new StringBuilder(String.format(Locale.ROOT, SkyFxPipeline.text109(), lastWidth, lastHeight, lastEnumCount));
		timings.forEach((name, stats) -> builder.append(String.format(Locale.ROOT, SkyFxPipeline.text110(), name, stats[0] / Math.max(stats[1], 1.0), stats[2])));
		MrityuDemo.LOGGER.info(builder.toString(), new Object[0]);
		timings.clear();
	}

	// Decodes an encoded constant; reached only through the linkage bootstrap handle.
	private static Object SHB(MethodHandles.Lookup lookup, String name, Class type, String text) {
		int key = lookup.lookupClass().getName().hashCode() * 31 + name.hashCode() ^ 0x5315af18;
		char[] chars = text.toCharArray();
		for (int k = 0; k < chars.length; ++k) {
			key = key * 1103515245 + 12345;
			chars[k] ^= key >>> 16;
		}
		if (type == Long.TYPE) {
			return ((long)chars[0] << 48) + ((long)chars[1] << 32) + ((long)chars[2] << 16) + (long)chars[3];
		}
		if (type == Integer.TYPE) {
			return chars[0] << 16 | chars[1];
		}
		return new String(chars).intern();
	}

	private static String text0() {
		Linkage linked = Linkage.cells.get(0);
		if (linked == null) {
			try {
				linked = Linkage.keep(0, Linkage.constant(SkyFxPipeline.bootstrapHandle0(), MethodHandles.lookup(), "", String.class, ""), null);
			}
			catch (LinkageError error) {
				linked = Linkage.keep(0, null, error);
			}
		}
		return (String)linked.get();
	}

	private static MethodHandle bootstrapHandle0() {
		Linkage linked = Linkage.cells.get(1);
		if (linked == null) {
			try {
				linked = Linkage.keep(1, MethodHandles.lookup().findStatic(SkyFxPipeline.class, "", SkyFxPipeline.bootstrapType0()), null);
			}
			catch (ReflectiveOperationException error) {
				linked = Linkage.keep(1, null, Linkage.failure(error));
			}
			catch (LinkageError error) {
				linked = Linkage.keep(1, null, error);
			}
		}
		return (MethodHandle)linked.get();
	}

	private static MethodType bootstrapType0() {
		Class<?>[] parameters = new Class[]{MethodHandles.Lookup.class, String.class, Class.class, String.class};
		return MethodType.methodType(Object.class, parameters);
	}

	private static String text1() {
		Linkage linked = Linkage.cells.get(2);
		if (linked == null) {
			try {
				linked = Linkage.keep(2, Linkage.constant(SkyFxPipeline.bootstrapHandle0(), MethodHandles.lookup(), "", String.class, ""), null);
			}
			catch (LinkageError error) {
				linked = Linkage.keep(2, null, error);
			}
		}
		return (String)linked.get();
	}

	private static String text2() {
		Linkage linked = Linkage.cells.get(3);
		if (linked == null) {
			try {
				linked = Linkage.keep(3, Linkage.constant(SkyFxPipeline.bootstrapHandle0(), MethodHandles.lookup(), "", String.class, ""), null);
			}
			catch (LinkageError error) {
				linked = Linkage.keep(3, null, error);
			}
		}
		return (String)linked.get();
	}

	private static String text3() {
		Linkage linked = Linkage.cells.get(4);
		if (linked == null) {
			try {
				linked = Linkage.keep(4, Linkage.constant(SkyFxPipeline.bootstrapHandle0(), MethodHandles.lookup(), "", String.class, ""), null);
			}
			catch (LinkageError error) {
				linked = Linkage.keep(4, null, error);
			}
		}
		return (String)linked.get();
	}

	private static String text4() {
		Linkage linked = Linkage.cells.get(5);
		if (linked == null) {
			try {
				linked = Linkage.keep(5, Linkage.constant(SkyFxPipeline.bootstrapHandle0(), MethodHandles.lookup(), "", String.class, ""), null);
			}
			catch (LinkageError error) {
				linked = Linkage.keep(5, null, error);
			}
		}
		return (String)linked.get();
	}

	private static String text5() {
		Linkage linked = Linkage.cells.get(6);
		if (linked == null) {
			try {
				linked = Linkage.keep(6, Linkage.constant(SkyFxPipeline.bootstrapHandle0(), MethodHandles.lookup(), "", String.class, ""), null);
			}
			catch (LinkageError error) {
				linked = Linkage.keep(6, null, error);
			}
		}
		return (String)linked.get();
	}

	private static String text6() {
		Linkage linked = Linkage.cells.get(7);
		if (linked == null) {
			try {
				linked = Linkage.keep(7, Linkage.constant(SkyFxPipeline.bootstrapHandle0(), MethodHandles.lookup(), "", String.class, ""), null);
			}
			catch (LinkageError error) {
				linked = Linkage.keep(7, null, error);
			}
		}
		return (String)linked.get();
	}

	private static String text7() {
		Linkage linked = Linkage.cells.get(8);
		if (linked == null) {
			try {
				linked = Linkage.keep(8, Linkage.constant(SkyFxPipeline.bootstrapHandle0(), MethodHandles.lookup(), "", String.class, ""), null);
			}
			catch (LinkageError error) {
				linked = Linkage.keep(8, null, error);
			}
		}
		return (String)linked.get();
	}

	private static String text8() {
		Linkage linked = Linkage.cells.get(9);
		if (linked == null) {
			try {
				linked = Linkage.keep(9, Linkage.constant(SkyFxPipeline.bootstrapHandle0(), MethodHandles.lookup(), "", String.class, ""), null);
			}
			catch (LinkageError error) {
				linked = Linkage.keep(9, null, error);
			}
		}
		return (String)linked.get();
	}

	private static String text9() {
		Linkage linked = Linkage.cells.get(10);
		if (linked == null) {
			try {
				linked = Linkage.keep(10, Linkage.constant(SkyFxPipeline.bootstrapHandle0(), MethodHandles.lookup(), "", String.class, ""), null);
			}
			catch (LinkageError error) {
				linked = Linkage.keep(10, null, error);
			}
		}
		return (String)linked.get();
	}

	private static String text10() {
		Linkage linked = Linkage.cells.get(11);
		if (linked == null) {
			try {
				linked = Linkage.keep(11, Linkage.constant(SkyFxPipeline.bootstrapHandle0(), MethodHandles.lookup(), "", String.class, ""), null);
			}
			catch (LinkageError error) {
				linked = Linkage.keep(11, null, error);
			}
		}
		return (String)linked.get();
	}

	private static String text11() {
		Linkage linked = Linkage.cells.get(12);
		if (linked == null) {
			try {
				linked = Linkage.keep(12, Linkage.constant(SkyFxPipeline.bootstrapHandle0(), MethodHandles.lookup(), "", String.class, ""), null);
			}
			catch (LinkageError error) {
				linked = Linkage.keep(12, null, error);
			}
		}
		return (String)linked.get();
	}

	private static String text12() {
		Linkage linked = Linkage.cells.get(13);
		if (linked == null) {
			try {
				linked = Linkage.keep(13, Linkage.constant(SkyFxPipeline.bootstrapHandle0(), MethodHandles.lookup(), "", String.class, ""), null);
			}
			catch (LinkageError error) {
				linked = Linkage.keep(13, null, error);
			}
		}
		return (String)linked.get();
	}

	private static String text13() {
		Linkage linked = Linkage.cells.get(14);
		if (linked == null) {
			try {
				linked = Linkage.keep(14, Linkage.constant(SkyFxPipeline.bootstrapHandle0(), MethodHandles.lookup(), "", String.class, ""), null);
			}
			catch (LinkageError error) {
				linked = Linkage.keep(14, null, error);
			}
		}
		return (String)linked.get();
	}

	private static String text14() {
		Linkage linked = Linkage.cells.get(15);
		if (linked == null) {
			try {
				linked = Linkage.keep(15, Linkage.constant(SkyFxPipeline.bootstrapHandle0(), MethodHandles.lookup(), "", String.class, ""), null);
			}
			catch (LinkageError error) {
				linked = Linkage.keep(15, null, error);
			}
		}
		return (String)linked.get();
	}

	private static String text15() {
		Linkage linked = Linkage.cells.get(16);
		if (linked == null) {
			try {
				linked = Linkage.keep(16, Linkage.constant(SkyFxPipeline.bootstrapHandle0(), MethodHandles.lookup(), "", String.class, ""), null);
			}
			catch (LinkageError error) {
				linked = Linkage.keep(16, null, error);
			}
		}
		return (String)linked.get();
	}

	private static String text16() {
		Linkage linked = Linkage.cells.get(17);
		if (linked == null) {
			try {
				linked = Linkage.keep(17, Linkage.constant(SkyFxPipeline.bootstrapHandle0(), MethodHandles.lookup(), "", String.class, ""), null);
			}
			catch (LinkageError error) {
				linked = Linkage.keep(17, null, error);
			}
		}
		return (String)linked.get();
	}

	private static String text17() {
		Linkage linked = Linkage.cells.get(18);
		if (linked == null) {
			try {
				linked = Linkage.keep(18, Linkage.constant(SkyFxPipeline.bootstrapHandle0(), MethodHandles.lookup(), "", String.class, ""), null);
			}
			catch (LinkageError error) {
				linked = Linkage.keep(18, null, error);
			}
		}
		return (String)linked.get();
	}

	private static String text18() {
		Linkage linked = Linkage.cells.get(19);
		if (linked == null) {
			try {
				linked = Linkage.keep(19, Linkage.constant(SkyFxPipeline.bootstrapHandle0(), MethodHandles.lookup(), "", String.class, ""), null);
			}
			catch (LinkageError error) {
				linked = Linkage.keep(19, null, error);
			}
		}
		return (String)linked.get();
	}

	private static String text19() {
		Linkage linked = Linkage.cells.get(20);
		if (linked == null) {
			try {
				linked = Linkage.keep(20, Linkage.constant(SkyFxPipeline.bootstrapHandle0(), MethodHandles.lookup(), "", String.class, ""), null);
			}
			catch (LinkageError error) {
				linked = Linkage.keep(20, null, error);
			}
		}
		return (String)linked.get();
	}

	private static String text20() {
		Linkage linked = Linkage.cells.get(21);
		if (linked == null) {
			try {
				linked = Linkage.keep(21, Linkage.constant(SkyFxPipeline.bootstrapHandle0(), MethodHandles.lookup(), "", String.class, ""), null);
			}
			catch (LinkageError error) {
				linked = Linkage.keep(21, null, error);
			}
		}
		return (String)linked.get();
	}

	private static String text21() {
		Linkage linked = Linkage.cells.get(22);
		if (linked == null) {
			try {
				linked = Linkage.keep(22, Linkage.constant(SkyFxPipeline.bootstrapHandle0(), MethodHandles.lookup(), "", String.class, ""), null);
			}
			catch (LinkageError error) {
				linked = Linkage.keep(22, null, error);
			}
		}
		return (String)linked.get();
	}

	private static String text22() {
		Linkage linked = Linkage.cells.get(23);
		if (linked == null) {
			try {
				linked = Linkage.keep(23, Linkage.constant(SkyFxPipeline.bootstrapHandle0(), MethodHandles.lookup(), "", String.class, ""), null);
			}
			catch (LinkageError error) {
				linked = Linkage.keep(23, null, error);
			}
		}
		return (String)linked.get();
	}

	private static String text23() {
		Linkage linked = Linkage.cells.get(24);
		if (linked == null) {
			try {
				linked = Linkage.keep(24, Linkage.constant(SkyFxPipeline.bootstrapHandle0(), MethodHandles.lookup(), "", String.class, ""), null);
			}
			catch (LinkageError error) {
				linked = Linkage.keep(24, null, error);
			}
		}
		return (String)linked.get();
	}

	private static String text24() {
		Linkage linked = Linkage.cells.get(25);
		if (linked == null) {
			try {
				linked = Linkage.keep(25, Linkage.constant(SkyFxPipeline.bootstrapHandle0(), MethodHandles.lookup(), "", String.class, ""), null);
			}
			catch (LinkageError error) {
				linked = Linkage.keep(25, null, error);
			}
		}
		return (String)linked.get();
	}

	private static String text25() {
		Linkage linked = Linkage.cells.get(26);
		if (linked == null) {
			try {
				linked = Linkage.keep(26, Linkage.constant(SkyFxPipeline.bootstrapHandle0(), MethodHandles.lookup(), "", String.class, ""), null);
			}
			catch (LinkageError error) {
				linked = Linkage.keep(26, null, error);
			}
		}
		return (String)linked.get();
	}

	private static String text26() {
		Linkage linked = Linkage.cells.get(27);
		if (linked == null) {
			try {
				linked = Linkage.keep(27, Linkage.constant(SkyFxPipeline.bootstrapHandle0(), MethodHandles.lookup(), "", String.class, ""), null);
			}
			catch (LinkageError error) {
				linked = Linkage.keep(27, null, error);
			}
		}
		return (String)linked.get();
	}

	private static String text27() {
		Linkage linked = Linkage.cells.get(28);
		if (linked == null) {
			try {
				linked = Linkage.keep(28, Linkage.constant(SkyFxPipeline.bootstrapHandle0(), MethodHandles.lookup(), "", String.class, ""), null);
			}
			catch (LinkageError error) {
				linked = Linkage.keep(28, null, error);
			}
		}
		return (String)linked.get();
	}

	private static String text28() {
		Linkage linked = Linkage.cells.get(29);
		if (linked == null) {
			try {
				linked = Linkage.keep(29, Linkage.constant(SkyFxPipeline.bootstrapHandle0(), MethodHandles.lookup(), "", String.class, ""), null);
			}
			catch (LinkageError error) {
				linked = Linkage.keep(29, null, error);
			}
		}
		return (String)linked.get();
	}

	private static long text29() {
		Linkage linked = Linkage.cells.get(30);
		if (linked == null) {
			try {
				linked = Linkage.keep(30, Linkage.constant(SkyFxPipeline.bootstrapHandle0(), MethodHandles.lookup(), "", Long.TYPE, ""), null);
			}
			catch (LinkageError error) {
				linked = Linkage.keep(30, null, error);
			}
		}
		return (Long)linked.get();
	}

	private static String text30() {
		Linkage linked = Linkage.cells.get(31);
		if (linked == null) {
			try {
				linked = Linkage.keep(31, Linkage.constant(SkyFxPipeline.bootstrapHandle0(), MethodHandles.lookup(), "", String.class, ""), null);
			}
			catch (LinkageError error) {
				linked = Linkage.keep(31, null, error);
			}
		}
		return (String)linked.get();
	}

	private static String text31() {
		Linkage linked = Linkage.cells.get(32);
		if (linked == null) {
			try {
				linked = Linkage.keep(32, Linkage.constant(SkyFxPipeline.bootstrapHandle0(), MethodHandles.lookup(), "", String.class, ""), null);
			}
			catch (LinkageError error) {
				linked = Linkage.keep(32, null, error);
			}
		}
		return (String)linked.get();
	}

	private static String text32() {
		Linkage linked = Linkage.cells.get(33);
		if (linked == null) {
			try {
				linked = Linkage.keep(33, Linkage.constant(SkyFxPipeline.bootstrapHandle0(), MethodHandles.lookup(), "", String.class, ""), null);
			}
			catch (LinkageError error) {
				linked = Linkage.keep(33, null, error);
			}
		}
		return (String)linked.get();
	}

	private static String text33() {
		Linkage linked = Linkage.cells.get(34);
		if (linked == null) {
			try {
				linked = Linkage.keep(34, Linkage.constant(SkyFxPipeline.bootstrapHandle0(), MethodHandles.lookup(), "", String.class, ""), null);
			}
			catch (LinkageError error) {
				linked = Linkage.keep(34, null, error);
			}
		}
		return (String)linked.get();
	}

	private static String text34() {
		Linkage linked = Linkage.cells.get(35);
		if (linked == null) {
			try {
				linked = Linkage.keep(35, Linkage.constant(SkyFxPipeline.bootstrapHandle0(), MethodHandles.lookup(), "", String.class, ""), null);
			}
			catch (LinkageError error) {
				linked = Linkage.keep(35, null, error);
			}
		}
		return (String)linked.get();
	}

	private static String text35() {
		Linkage linked = Linkage.cells.get(36);
		if (linked == null) {
			try {
				linked = Linkage.keep(36, Linkage.constant(SkyFxPipeline.bootstrapHandle0(), MethodHandles.lookup(), "spN", String.class, ""), null);
			}
			catch (LinkageError error) {
				linked = Linkage.keep(36, null, error);
			}
		}
		return (String)linked.get();
	}

	private static String text36() {
		Linkage linked = Linkage.cells.get(37);
		if (linked == null) {
			try {
				linked = Linkage.keep(37, Linkage.constant(SkyFxPipeline.bootstrapHandle0(), MethodHandles.lookup(), "", String.class, ""), null);
			}
			catch (LinkageError error) {
				linked = Linkage.keep(37, null, error);
			}
		}
		return (String)linked.get();
	}

	private static String text37() {
		Linkage linked = Linkage.cells.get(38);
		if (linked == null) {
			try {
				linked = Linkage.keep(38, Linkage.constant(SkyFxPipeline.bootstrapHandle0(), MethodHandles.lookup(), "", String.class, ""), null);
			}
			catch (LinkageError error) {
				linked = Linkage.keep(38, null, error);
			}
		}
		return (String)linked.get();
	}

	private static String text38() {
		Linkage linked = Linkage.cells.get(39);
		if (linked == null) {
			try {
				linked = Linkage.keep(39, Linkage.constant(SkyFxPipeline.bootstrapHandle0(), MethodHandles.lookup(), "", String.class, ""), null);
			}
			catch (LinkageError error) {
				linked = Linkage.keep(39, null, error);
			}
		}
		return (String)linked.get();
	}

	private static String text39() {
		Linkage linked = Linkage.cells.get(40);
		if (linked == null) {
			try {
				linked = Linkage.keep(40, Linkage.constant(SkyFxPipeline.bootstrapHandle0(), MethodHandles.lookup(), "", String.class, ""), null);
			}
			catch (LinkageError error) {
				linked = Linkage.keep(40, null, error);
			}
		}
		return (String)linked.get();
	}

	private static String text40() {
		Linkage linked = Linkage.cells.get(41);
		if (linked == null) {
			try {
				linked = Linkage.keep(41, Linkage.constant(SkyFxPipeline.bootstrapHandle0(), MethodHandles.lookup(), "", String.class, ""), null);
			}
			catch (LinkageError error) {
				linked = Linkage.keep(41, null, error);
			}
		}
		return (String)linked.get();
	}

	private static String text41() {
		Linkage linked = Linkage.cells.get(42);
		if (linked == null) {
			try {
				linked = Linkage.keep(42, Linkage.constant(SkyFxPipeline.bootstrapHandle0(), MethodHandles.lookup(), "", String.class, ""), null);
			}
			catch (LinkageError error) {
				linked = Linkage.keep(42, null, error);
			}
		}
		return (String)linked.get();
	}

	private static String text42() {
		Linkage linked = Linkage.cells.get(43);
		if (linked == null) {
			try {
				linked = Linkage.keep(43, Linkage.constant(SkyFxPipeline.bootstrapHandle0(), MethodHandles.lookup(), "", String.class, ""), null);
			}
			catch (LinkageError error) {
				linked = Linkage.keep(43, null, error);
			}
		}
		return (String)linked.get();
	}

	private static String text43() {
		Linkage linked = Linkage.cells.get(44);
		if (linked == null) {
			try {
				linked = Linkage.keep(44, Linkage.constant(SkyFxPipeline.bootstrapHandle0(), MethodHandles.lookup(), "", String.class, ""), null);
			}
			catch (LinkageError error) {
				linked = Linkage.keep(44, null, error);
			}
		}
		return (String)linked.get();
	}

	private static String text44() {
		Linkage linked = Linkage.cells.get(45);
		if (linked == null) {
			try {
				linked = Linkage.keep(45, Linkage.constant(SkyFxPipeline.bootstrapHandle0(), MethodHandles.lookup(), "", String.class, ""), null);
			}
			catch (LinkageError error) {
				linked = Linkage.keep(45, null, error);
			}
		}
		return (String)linked.get();
	}

	private static String text45() {
		Linkage linked = Linkage.cells.get(46);
		if (linked == null) {
			try {
				linked = Linkage.keep(46, Linkage.constant(SkyFxPipeline.bootstrapHandle0(), MethodHandles.lookup(), "", String.class, ""), null);
			}
			catch (LinkageError error) {
				linked = Linkage.keep(46, null, error);
			}
		}
		return (String)linked.get();
	}

	private static String text46() {
		Linkage linked = Linkage.cells.get(47);
		if (linked == null) {
			try {
				linked = Linkage.keep(47, Linkage.constant(SkyFxPipeline.bootstrapHandle0(), MethodHandles.lookup(), "", String.class, ""), null);
			}
			catch (LinkageError error) {
				linked = Linkage.keep(47, null, error);
			}
		}
		return (String)linked.get();
	}

	private static String text47() {
		Linkage linked = Linkage.cells.get(48);
		if (linked == null) {
			try {
				linked = Linkage.keep(48, Linkage.constant(SkyFxPipeline.bootstrapHandle0(), MethodHandles.lookup(), "", String.class, ""), null);
			}
			catch (LinkageError error) {
				linked = Linkage.keep(48, null, error);
			}
		}
		return (String)linked.get();
	}

	private static String text48() {
		Linkage linked = Linkage.cells.get(49);
		if (linked == null) {
			try {
				linked = Linkage.keep(49, Linkage.constant(SkyFxPipeline.bootstrapHandle0(), MethodHandles.lookup(), "", String.class, ""), null);
			}
			catch (LinkageError error) {
				linked = Linkage.keep(49, null, error);
			}
		}
		return (String)linked.get();
	}

	private static String text49() {
		Linkage linked = Linkage.cells.get(50);
		if (linked == null) {
			try {
				linked = Linkage.keep(50, Linkage.constant(SkyFxPipeline.bootstrapHandle0(), MethodHandles.lookup(), "", String.class, ""), null);
			}
			catch (LinkageError error) {
				linked = Linkage.keep(50, null, error);
			}
		}
		return (String)linked.get();
	}

	private static String text50() {
		Linkage linked = Linkage.cells.get(51);
		if (linked == null) {
			try {
				linked = Linkage.keep(51, Linkage.constant(SkyFxPipeline.bootstrapHandle0(), MethodHandles.lookup(), "", String.class, ""), null);
			}
			catch (LinkageError error) {
				linked = Linkage.keep(51, null, error);
			}
		}
		return (String)linked.get();
	}

	private static String text51() {
		Linkage linked = Linkage.cells.get(52);
		if (linked == null) {
			try {
				linked = Linkage.keep(52, Linkage.constant(SkyFxPipeline.bootstrapHandle0(), MethodHandles.lookup(), "", String.class, ""), null);
			}
			catch (LinkageError error) {
				linked = Linkage.keep(52, null, error);
			}
		}
		return (String)linked.get();
	}

	private static String text52() {
		Linkage linked = Linkage.cells.get(53);
		if (linked == null) {
			try {
				linked = Linkage.keep(53, Linkage.constant(SkyFxPipeline.bootstrapHandle0(), MethodHandles.lookup(), "", String.class, ""), null);
			}
			catch (LinkageError error) {
				linked = Linkage.keep(53, null, error);
			}
		}
		return (String)linked.get();
	}

	private static String text53() {
		Linkage linked = Linkage.cells.get(54);
		if (linked == null) {
			try {
				linked = Linkage.keep(54, Linkage.constant(SkyFxPipeline.bootstrapHandle0(), MethodHandles.lookup(), "", String.class, ""), null);
			}
			catch (LinkageError error) {
				linked = Linkage.keep(54, null, error);
			}
		}
		return (String)linked.get();
	}

	private static String text54() {
		Linkage linked = Linkage.cells.get(55);
		if (linked == null) {
			try {
				linked = Linkage.keep(55, Linkage.constant(SkyFxPipeline.bootstrapHandle0(), MethodHandles.lookup(), "", String.class, ""), null);
			}
			catch (LinkageError error) {
				linked = Linkage.keep(55, null, error);
			}
		}
		return (String)linked.get();
	}

	private static String text55() {
		Linkage linked = Linkage.cells.get(56);
		if (linked == null) {
			try {
				linked = Linkage.keep(56, Linkage.constant(SkyFxPipeline.bootstrapHandle0(), MethodHandles.lookup(), "", String.class, ""), null);
			}
			catch (LinkageError error) {
				linked = Linkage.keep(56, null, error);
			}
		}
		return (String)linked.get();
	}

	private static String text56() {
		Linkage linked = Linkage.cells.get(57);
		if (linked == null) {
			try {
				linked = Linkage.keep(57, Linkage.constant(SkyFxPipeline.bootstrapHandle0(), MethodHandles.lookup(), "", String.class, ""), null);
			}
			catch (LinkageError error) {
				linked = Linkage.keep(57, null, error);
			}
		}
		return (String)linked.get();
	}

	private static String text57() {
		Linkage linked = Linkage.cells.get(58);
		if (linked == null) {
			try {
				linked = Linkage.keep(58, Linkage.constant(SkyFxPipeline.bootstrapHandle0(), MethodHandles.lookup(), "", String.class, ""), null);
			}
			catch (LinkageError error) {
				linked = Linkage.keep(58, null, error);
			}
		}
		return (String)linked.get();
	}

	private static String text58() {
		Linkage linked = Linkage.cells.get(59);
		if (linked == null) {
			try {
				linked = Linkage.keep(59, Linkage.constant(SkyFxPipeline.bootstrapHandle0(), MethodHandles.lookup(), "", String.class, ""), null);
			}
			catch (LinkageError error) {
				linked = Linkage.keep(59, null, error);
			}
		}
		return (String)linked.get();
	}

	private static String text59() {
		Linkage linked = Linkage.cells.get(60);
		if (linked == null) {
			try {
				linked = Linkage.keep(60, Linkage.constant(SkyFxPipeline.bootstrapHandle0(), MethodHandles.lookup(), "", String.class, ""), null);
			}
			catch (LinkageError error) {
				linked = Linkage.keep(60, null, error);
			}
		}
		return (String)linked.get();
	}

	private static String text60() {
		Linkage linked = Linkage.cells.get(61);
		if (linked == null) {
			try {
				linked = Linkage.keep(61, Linkage.constant(SkyFxPipeline.bootstrapHandle0(), MethodHandles.lookup(), "", String.class, ""), null);
			}
			catch (LinkageError error) {
				linked = Linkage.keep(61, null, error);
			}
		}
		return (String)linked.get();
	}

	private static String text61() {
		Linkage linked = Linkage.cells.get(62);
		if (linked == null) {
			try {
				linked = Linkage.keep(62, Linkage.constant(SkyFxPipeline.bootstrapHandle0(), MethodHandles.lookup(), "", String.class, ""), null);
			}
			catch (LinkageError error) {
				linked = Linkage.keep(62, null, error);
			}
		}
		return (String)linked.get();
	}

	private static String text62() {
		Linkage linked = Linkage.cells.get(63);
		if (linked == null) {
			try {
				linked = Linkage.keep(63, Linkage.constant(SkyFxPipeline.bootstrapHandle0(), MethodHandles.lookup(), "", String.class, ""), null);
			}
			catch (LinkageError error) {
				linked = Linkage.keep(63, null, error);
			}
		}
		return (String)linked.get();
	}

	private static String text63() {
		Linkage linked = Linkage.cells.get(64);
		if (linked == null) {
			try {
				linked = Linkage.keep(64, Linkage.constant(SkyFxPipeline.bootstrapHandle0(), MethodHandles.lookup(), "", String.class, ""), null);
			}
			catch (LinkageError error) {
				linked = Linkage.keep(64, null, error);
			}
		}
		return (String)linked.get();
	}

	private static String text64() {
		Linkage linked = Linkage.cells.get(65);
		if (linked == null) {
			try {
				linked = Linkage.keep(65, Linkage.constant(SkyFxPipeline.bootstrapHandle0(), MethodHandles.lookup(), "", String.class, ""), null);
			}
			catch (LinkageError error) {
				linked = Linkage.keep(65, null, error);
			}
		}
		return (String)linked.get();
	}

	private static String text65() {
		Linkage linked = Linkage.cells.get(66);
		if (linked == null) {
			try {
				linked = Linkage.keep(66, Linkage.constant(SkyFxPipeline.bootstrapHandle0(), MethodHandles.lookup(), "", String.class, ""), null);
			}
			catch (LinkageError error) {
				linked = Linkage.keep(66, null, error);
			}
		}
		return (String)linked.get();
	}

	private static String text66() {
		Linkage linked = Linkage.cells.get(67);
		if (linked == null) {
			try {
				linked = Linkage.keep(67, Linkage.constant(SkyFxPipeline.bootstrapHandle0(), MethodHandles.lookup(), "", String.class, ""), null);
			}
			catch (LinkageError error) {
				linked = Linkage.keep(67, null, error);
			}
		}
		return (String)linked.get();
	}

	private static String text67() {
		Linkage linked = Linkage.cells.get(68);
		if (linked == null) {
			try {
				linked = Linkage.keep(68, Linkage.constant(SkyFxPipeline.bootstrapHandle0(), MethodHandles.lookup(), "", String.class, ""), null);
			}
			catch (LinkageError error) {
				linked = Linkage.keep(68, null, error);
			}
		}
		return (String)linked.get();
	}

	private static String text68() {
		Linkage linked = Linkage.cells.get(69);
		if (linked == null) {
			try {
				linked = Linkage.keep(69, Linkage.constant(SkyFxPipeline.bootstrapHandle0(), MethodHandles.lookup(), "", String.class, ""), null);
			}
			catch (LinkageError error) {
				linked = Linkage.keep(69, null, error);
			}
		}
		return (String)linked.get();
	}

	private static String text69() {
		Linkage linked = Linkage.cells.get(70);
		if (linked == null) {
			try {
				linked = Linkage.keep(70, Linkage.constant(SkyFxPipeline.bootstrapHandle0(), MethodHandles.lookup(), "", String.class, ""), null);
			}
			catch (LinkageError error) {
				linked = Linkage.keep(70, null, error);
			}
		}
		return (String)linked.get();
	}

	private static String text70() {
		Linkage linked = Linkage.cells.get(71);
		if (linked == null) {
			try {
				linked = Linkage.keep(71, Linkage.constant(SkyFxPipeline.bootstrapHandle0(), MethodHandles.lookup(), "", String.class, ""), null);
			}
			catch (LinkageError error) {
				linked = Linkage.keep(71, null, error);
			}
		}
		return (String)linked.get();
	}

	private static String text71() {
		Linkage linked = Linkage.cells.get(72);
		if (linked == null) {
			try {
				linked = Linkage.keep(72, Linkage.constant(SkyFxPipeline.bootstrapHandle0(), MethodHandles.lookup(), "", String.class, ""), null);
			}
			catch (LinkageError error) {
				linked = Linkage.keep(72, null, error);
			}
		}
		return (String)linked.get();
	}

	private static String text72() {
		Linkage linked = Linkage.cells.get(73);
		if (linked == null) {
			try {
				linked = Linkage.keep(73, Linkage.constant(SkyFxPipeline.bootstrapHandle0(), MethodHandles.lookup(), "", String.class, ""), null);
			}
			catch (LinkageError error) {
				linked = Linkage.keep(73, null, error);
			}
		}
		return (String)linked.get();
	}

	private static String text73() {
		Linkage linked = Linkage.cells.get(74);
		if (linked == null) {
			try {
				linked = Linkage.keep(74, Linkage.constant(SkyFxPipeline.bootstrapHandle0(), MethodHandles.lookup(), "", String.class, ""), null);
			}
			catch (LinkageError error) {
				linked = Linkage.keep(74, null, error);
			}
		}
		return (String)linked.get();
	}

	private static String text74() {
		Linkage linked = Linkage.cells.get(75);
		if (linked == null) {
			try {
				linked = Linkage.keep(75, Linkage.constant(SkyFxPipeline.bootstrapHandle0(), MethodHandles.lookup(), "", String.class, ""), null);
			}
			catch (LinkageError error) {
				linked = Linkage.keep(75, null, error);
			}
		}
		return (String)linked.get();
	}

	private static String text75() {
		Linkage linked = Linkage.cells.get(76);
		if (linked == null) {
			try {
				linked = Linkage.keep(76, Linkage.constant(SkyFxPipeline.bootstrapHandle0(), MethodHandles.lookup(), "", String.class, ""), null);
			}
			catch (LinkageError error) {
				linked = Linkage.keep(76, null, error);
			}
		}
		return (String)linked.get();
	}

	private static String text76() {
		Linkage linked = Linkage.cells.get(77);
		if (linked == null) {
			try {
				linked = Linkage.keep(77, Linkage.constant(SkyFxPipeline.bootstrapHandle0(), MethodHandles.lookup(), "", String.class, ""), null);
			}
			catch (LinkageError error) {
				linked = Linkage.keep(77, null, error);
			}
		}
		return (String)linked.get();
	}

	private static String text77() {
		Linkage linked = Linkage.cells.get(78);
		if (linked == null) {
			try {
				linked = Linkage.keep(78, Linkage.constant(SkyFxPipeline.bootstrapHandle0(), MethodHandles.lookup(), "", String.class, ""), null);
			}
			catch (LinkageError error) {
				linked = Linkage.keep(78, null, error);
			}
		}
		return (String)linked.get();
	}

	private static String text78() {
		Linkage linked = Linkage.cells.get(79);
		if (linked == null) {
			try {
				linked = Linkage.keep(79, Linkage.constant(SkyFxPipeline.bootstrapHandle0(), MethodHandles.lookup(), "", String.class, ""), null);
			}
			catch (LinkageError error) {
				linked = Linkage.keep(79, null, error);
			}
		}
		return (String)linked.get();
	}

	private static String text79() {
		Linkage linked = Linkage.cells.get(80);
		if (linked == null) {
			try {
				linked = Linkage.keep(80, Linkage.constant(SkyFxPipeline.bootstrapHandle0(), MethodHandles.lookup(), "", String.class, ""), null);
			}
			catch (LinkageError error) {
				linked = Linkage.keep(80, null, error);
			}
		}
		return (String)linked.get();
	}

	private static String text80() {
		Linkage linked = Linkage.cells.get(81);
		if (linked == null) {
			try {
				linked = Linkage.keep(81, Linkage.constant(SkyFxPipeline.bootstrapHandle0(), MethodHandles.lookup(), "", String.class, ""), null);
			}
			catch (LinkageError error) {
				linked = Linkage.keep(81, null, error);
			}
		}
		return (String)linked.get();
	}

	private static String text81() {
		Linkage linked = Linkage.cells.get(82);
		if (linked == null) {
			try {
				linked = Linkage.keep(82, Linkage.constant(SkyFxPipeline.bootstrapHandle0(), MethodHandles.lookup(), "", String.class, ""), null);
			}
			catch (LinkageError error) {
				linked = Linkage.keep(82, null, error);
			}
		}
		return (String)linked.get();
	}

	private static String text82() {
		Linkage linked = Linkage.cells.get(83);
		if (linked == null) {
			try {
				linked = Linkage.keep(83, Linkage.constant(SkyFxPipeline.bootstrapHandle0(), MethodHandles.lookup(), "", String.class, ""), null);
			}
			catch (LinkageError error) {
				linked = Linkage.keep(83, null, error);
			}
		}
		return (String)linked.get();
	}

	private static String text83() {
		Linkage linked = Linkage.cells.get(84);
		if (linked == null) {
			try {
				linked = Linkage.keep(84, Linkage.constant(SkyFxPipeline.bootstrapHandle0(), MethodHandles.lookup(), "", String.class, ""), null);
			}
			catch (LinkageError error) {
				linked = Linkage.keep(84, null, error);
			}
		}
		return (String)linked.get();
	}

	private static String text84() {
		Linkage linked = Linkage.cells.get(85);
		if (linked == null) {
			try {
				linked = Linkage.keep(85, Linkage.constant(SkyFxPipeline.bootstrapHandle0(), MethodHandles.lookup(), "", String.class, ""), null);
			}
			catch (LinkageError error) {
				linked = Linkage.keep(85, null, error);
			}
		}
		return (String)linked.get();
	}

	private static String text85() {
		Linkage linked = Linkage.cells.get(86);
		if (linked == null) {
			try {
				linked = Linkage.keep(86, Linkage.constant(SkyFxPipeline.bootstrapHandle0(), MethodHandles.lookup(), "", String.class, ""), null);
			}
			catch (LinkageError error) {
				linked = Linkage.keep(86, null, error);
			}
		}
		return (String)linked.get();
	}

	private static String text86() {
		Linkage linked = Linkage.cells.get(87);
		if (linked == null) {
			try {
				linked = Linkage.keep(87, Linkage.constant(SkyFxPipeline.bootstrapHandle0(), MethodHandles.lookup(), "", String.class, ""), null);
			}
			catch (LinkageError error) {
				linked = Linkage.keep(87, null, error);
			}
		}
		return (String)linked.get();
	}

	private static String text87() {
		Linkage linked = Linkage.cells.get(88);
		if (linked == null) {
			try {
				linked = Linkage.keep(88, Linkage.constant(SkyFxPipeline.bootstrapHandle0(), MethodHandles.lookup(), "", String.class, ""), null);
			}
			catch (LinkageError error) {
				linked = Linkage.keep(88, null, error);
			}
		}
		return (String)linked.get();
	}

	private static String text88() {
		Linkage linked = Linkage.cells.get(89);
		if (linked == null) {
			try {
				linked = Linkage.keep(89, Linkage.constant(SkyFxPipeline.bootstrapHandle0(), MethodHandles.lookup(), "", String.class, ""), null);
			}
			catch (LinkageError error) {
				linked = Linkage.keep(89, null, error);
			}
		}
		return (String)linked.get();
	}

	private static String text89() {
		Linkage linked = Linkage.cells.get(90);
		if (linked == null) {
			try {
				linked = Linkage.keep(90, Linkage.constant(SkyFxPipeline.bootstrapHandle0(), MethodHandles.lookup(), "", String.class, ""), null);
			}
			catch (LinkageError error) {
				linked = Linkage.keep(90, null, error);
			}
		}
		return (String)linked.get();
	}

	private static String text90() {
		Linkage linked = Linkage.cells.get(91);
		if (linked == null) {
			try {
				linked = Linkage.keep(91, Linkage.constant(SkyFxPipeline.bootstrapHandle0(), MethodHandles.lookup(), "", String.class, ""), null);
			}
			catch (LinkageError error) {
				linked = Linkage.keep(91, null, error);
			}
		}
		return (String)linked.get();
	}

	private static String text91() {
		Linkage linked = Linkage.cells.get(92);
		if (linked == null) {
			try {
				linked = Linkage.keep(92, Linkage.constant(SkyFxPipeline.bootstrapHandle0(), MethodHandles.lookup(), "", String.class, ""), null);
			}
			catch (LinkageError error) {
				linked = Linkage.keep(92, null, error);
			}
		}
		return (String)linked.get();
	}

	private static String text92() {
		Linkage linked = Linkage.cells.get(93);
		if (linked == null) {
			try {
				linked = Linkage.keep(93, Linkage.constant(SkyFxPipeline.bootstrapHandle0(), MethodHandles.lookup(), "", String.class, ""), null);
			}
			catch (LinkageError error) {
				linked = Linkage.keep(93, null, error);
			}
		}
		return (String)linked.get();
	}

	private static String text93() {
		Linkage linked = Linkage.cells.get(94);
		if (linked == null) {
			try {
				linked = Linkage.keep(94, Linkage.constant(SkyFxPipeline.bootstrapHandle0(), MethodHandles.lookup(), "", String.class, ""), null);
			}
			catch (LinkageError error) {
				linked = Linkage.keep(94, null, error);
			}
		}
		return (String)linked.get();
	}

	private static String text94() {
		Linkage linked = Linkage.cells.get(95);
		if (linked == null) {
			try {
				linked = Linkage.keep(95, Linkage.constant(SkyFxPipeline.bootstrapHandle0(), MethodHandles.lookup(), "", String.class, ""), null);
			}
			catch (LinkageError error) {
				linked = Linkage.keep(95, null, error);
			}
		}
		return (String)linked.get();
	}

	private static String text95() {
		Linkage linked = Linkage.cells.get(96);
		if (linked == null) {
			try {
				linked = Linkage.keep(96, Linkage.constant(SkyFxPipeline.bootstrapHandle0(), MethodHandles.lookup(), "", String.class, ""), null);
			}
			catch (LinkageError error) {
				linked = Linkage.keep(96, null, error);
			}
		}
		return (String)linked.get();
	}

	private static String text96() {
		Linkage linked = Linkage.cells.get(97);
		if (linked == null) {
			try {
				linked = Linkage.keep(97, Linkage.constant(SkyFxPipeline.bootstrapHandle0(), MethodHandles.lookup(), "", String.class, ""), null);
			}
			catch (LinkageError error) {
				linked = Linkage.keep(97, null, error);
			}
		}
		return (String)linked.get();
	}

	private static String text97() {
		Linkage linked = Linkage.cells.get(98);
		if (linked == null) {
			try {
				linked = Linkage.keep(98, Linkage.constant(SkyFxPipeline.bootstrapHandle0(), MethodHandles.lookup(), "", String.class, ""), null);
			}
			catch (LinkageError error) {
				linked = Linkage.keep(98, null, error);
			}
		}
		return (String)linked.get();
	}

	private static String text98() {
		Linkage linked = Linkage.cells.get(99);
		if (linked == null) {
			try {
				linked = Linkage.keep(99, Linkage.constant(SkyFxPipeline.bootstrapHandle0(), MethodHandles.lookup(), "", String.class, ""), null);
			}
			catch (LinkageError error) {
				linked = Linkage.keep(99, null, error);
			}
		}
		return (String)linked.get();
	}

	private static String text99() {
		Linkage linked = Linkage.cells.get(100);
		if (linked == null) {
			try {
				linked = Linkage.keep(100, Linkage.constant(SkyFxPipeline.bootstrapHandle0(), MethodHandles.lookup(), "", String.class, ""), null);
			}
			catch (LinkageError error) {
				linked = Linkage.keep(100, null, error);
			}
		}
		return (String)linked.get();
	}

	private static String text100() {
		Linkage linked = Linkage.cells.get(101);
		if (linked == null) {
			try {
				linked = Linkage.keep(101, Linkage.constant(SkyFxPipeline.bootstrapHandle0(), MethodHandles.lookup(), "", String.class, ""), null);
			}
			catch (LinkageError error) {
				linked = Linkage.keep(101, null, error);
			}
		}
		return (String)linked.get();
	}

	private static String text101() {
		Linkage linked = Linkage.cells.get(102);
		if (linked == null) {
			try {
				linked = Linkage.keep(102, Linkage.constant(SkyFxPipeline.bootstrapHandle0(), MethodHandles.lookup(), "", String.class, ""), null);
			}
			catch (LinkageError error) {
				linked = Linkage.keep(102, null, error);
			}
		}
		return (String)linked.get();
	}

	private static String text102() {
		Linkage linked = Linkage.cells.get(103);
		if (linked == null) {
			try {
				linked = Linkage.keep(103, Linkage.constant(SkyFxPipeline.bootstrapHandle0(), MethodHandles.lookup(), "", String.class, ""), null);
			}
			catch (LinkageError error) {
				linked = Linkage.keep(103, null, error);
			}
		}
		return (String)linked.get();
	}

	private static String text103() {
		Linkage linked = Linkage.cells.get(104);
		if (linked == null) {
			try {
				linked = Linkage.keep(104, Linkage.constant(SkyFxPipeline.bootstrapHandle0(), MethodHandles.lookup(), "", String.class, ""), null);
			}
			catch (LinkageError error) {
				linked = Linkage.keep(104, null, error);
			}
		}
		return (String)linked.get();
	}

	private static String text104() {
		Linkage linked = Linkage.cells.get(105);
		if (linked == null) {
			try {
				linked = Linkage.keep(105, Linkage.constant(SkyFxPipeline.bootstrapHandle0(), MethodHandles.lookup(), "", String.class, ""), null);
			}
			catch (LinkageError error) {
				linked = Linkage.keep(105, null, error);
			}
		}
		return (String)linked.get();
	}

	private static String text105() {
		Linkage linked = Linkage.cells.get(106);
		if (linked == null) {
			try {
				linked = Linkage.keep(106, Linkage.constant(SkyFxPipeline.bootstrapHandle0(), MethodHandles.lookup(), "", String.class, ""), null);
			}
			catch (LinkageError error) {
				linked = Linkage.keep(106, null, error);
			}
		}
		return (String)linked.get();
	}

	private static String text106() {
		Linkage linked = Linkage.cells.get(107);
		if (linked == null) {
			try {
				linked = Linkage.keep(107, Linkage.constant(SkyFxPipeline.bootstrapHandle0(), MethodHandles.lookup(), "", String.class, ""), null);
			}
			catch (LinkageError error) {
				linked = Linkage.keep(107, null, error);
			}
		}
		return (String)linked.get();
	}

	private static String text107() {
		Linkage linked = Linkage.cells.get(108);
		if (linked == null) {
			try {
				linked = Linkage.keep(108, Linkage.constant(SkyFxPipeline.bootstrapHandle0(), MethodHandles.lookup(), "", String.class, ""), null);
			}
			catch (LinkageError error) {
				linked = Linkage.keep(108, null, error);
			}
		}
		return (String)linked.get();
	}

	private static long text108() {
		Linkage linked = Linkage.cells.get(109);
		if (linked == null) {
			try {
				linked = Linkage.keep(109, Linkage.constant(SkyFxPipeline.bootstrapHandle0(), MethodHandles.lookup(), "", Long.TYPE, ""), null);
			}
			catch (LinkageError error) {
				linked = Linkage.keep(109, null, error);
			}
		}
		return (Long)linked.get();
	}

	private static String text109() {
		Linkage linked = Linkage.cells.get(110);
		if (linked == null) {
			try {
				linked = Linkage.keep(110, Linkage.constant(SkyFxPipeline.bootstrapHandle0(), MethodHandles.lookup(), "", String.class, ""), null);
			}
			catch (LinkageError error) {
				linked = Linkage.keep(110, null, error);
			}
		}
		return (String)linked.get();
	}

	private static String text110() {
		Linkage linked = Linkage.cells.get(111);
		if (linked == null) {
			try {
				linked = Linkage.keep(111, Linkage.constant(SkyFxPipeline.bootstrapHandle0(), MethodHandles.lookup(), "", String.class, ""), null);
			}
			catch (LinkageError error) {
				linked = Linkage.keep(111, null, error);
			}
		}
		return (String)linked.get();
	}

	static final class ScratchTarget {
		int tex;
		int fbo;
		int width;
		int height;

		ScratchTarget() {
		}
	}

	private static final class UniformWriter
	implements Uniforms {
		private static final Map<ShaderProgram, Map<String, Integer>> LOCATIONS = new HashMap<ShaderProgram, Map<String, Integer>>();
		private static final IntBuffer sizeBuf = BufferUtils.createIntBuffer((int)1);
		private static final IntBuffer typeBuf = BufferUtils.createIntBuffer((int)1);
		private static FloatBuffer scratch = BufferUtils.createFloatBuffer((int)64);
		ShaderProgram program;
		int nextUnit;

		private UniformWriter() {
		}

		private int location(String name) {
			return this.program.location(name);
		}

		// Array size of the named uniform, 0 when unknown.
		private static int cachedLocation(ShaderProgram program, String name) {
			Integer size;
			Map<String, Integer> map = LOCATIONS.get(program);
			if (map == null) {
				map = new HashMap<String, Integer>();
				int count = GL20.glGetProgrami((int)program.id, (int)35718);
				for (int i = 0; i < count; ++i) {
					sizeBuf.clear();
					typeBuf.clear();
					String name2 = GL20.glGetActiveUniform((int)program.id, (int)i, (int)256, (IntBuffer)sizeBuf, (IntBuffer)typeBuf);
					int bracket = name2.indexOf(91);
					map.put(bracket >= 0 ? name2.substring(0, bracket) : name2, sizeBuf.get(0));
				}
				LOCATIONS.put(program, map);
			}
			return (size = map.get(name)) == null ? 0 : size;
		}

		@Override
		public void f1(String name, float x) {
			int loc = this.location(name);
			if (loc >= 0) {
				GL20.glUniform1f((int)loc, (float)x);
			}
		}

		public void f2(String name, float x, float y) {
			int loc = this.location(name);
			if (loc >= 0) {
				GL20.glUniform2f((int)loc, (float)x, (float)y);
			}
		}

		public void f3(String name, float x, float y, float z) {
			int loc = this.location(name);
			if (loc >= 0) {
				GL20.glUniform3f((int)loc, (float)x, (float)y, (float)z);
			}
		}

		@Override
		public void f4(String name, float x, float y, float z, float w) {
			int loc = this.location(name);
			if (loc >= 0) {
				GL20.glUniform4f((int)loc, (float)x, (float)y, (float)z, (float)w);
			}
		}

		@Override
		public void vec4s(String name, float[] values) {
			int loc = this.location(name + UniformWriter.text111());
			if (loc < 0) {
				loc = this.location(name);
			}
			if (loc < 0) {
				return;
			}
			int size = UniformWriter.cachedLocation(this.program, name);
			if (size > 0 && values.length / 4 > size) {
				if (scratch.capacity() < size * 4) {
					scratch = BufferUtils.createFloatBuffer((int)(size * 4));
				}
				scratch.clear();
				scratch.put(values, 0, size * 4).flip();
				GL20.glUniform4fv((int)loc, (FloatBuffer)scratch);
			} else {
				GL20.glUniform4fv((int)loc, (float[])values);
			}
		}

		@Override
		public void texture(String sampler, String name) {
			this.glTexture(sampler, FxTextures.get(FxTextures.qualify(UniformWriter.text112(), name)));
		}

		@Override
		public void glTexture(String sampler, int tex) {
			int loc = this.location(sampler);
			if (loc < 0 || this.nextUnit >= 16 || tex == 0) {
				return;
			}
			int unit = this.nextUnit++;
			SkyFxPipeline.activateTexture(unit, tex, 0);
			GL20.glUniform1i((int)loc, (int)unit);
		}

		// Decodes an encoded constant; reached only through the linkage bootstrap handle.
		private static Object tBA(MethodHandles.Lookup lookup, String name, Class type, String text) {
			int key = lookup.lookupClass().getName().hashCode() * 31 + name.hashCode() ^ 0xa2287e19;
			char[] chars = text.toCharArray();
			for (int k = 0; k < chars.length; ++k) {
				key = key * 1103515245 + 12345;
				chars[k] ^= key >>> 16;
			}
			if (type == Long.TYPE) {
				return ((long)chars[0] << 48) + ((long)chars[1] << 32) + ((long)chars[2] << 16) + (long)chars[3];
			}
			if (type == Integer.TYPE) {
				return chars[0] << 16 | chars[1];
			}
			return new String(chars).intern();
		}

		private static String text111() {
			Linkage linked = Linkage.cells.get(112);
			if (linked == null) {
				try {
					linked = Linkage.keep(112, Linkage.constant(UniformWriter.bootstrapHandle1(), MethodHandles.lookup(), "", String.class, ""), null);
				}
				catch (LinkageError error) {
					linked = Linkage.keep(112, null, error);
				}
			}
			return (String)linked.get();
		}

		private static MethodHandle bootstrapHandle1() {
			Linkage linked = Linkage.cells.get(113);
			if (linked == null) {
				try {
					linked = Linkage.keep(113, MethodHandles.lookup().findStatic(UniformWriter.class, "", UniformWriter.bootstrapType1()), null);
				}
				catch (ReflectiveOperationException error) {
					linked = Linkage.keep(113, null, Linkage.failure(error));
				}
				catch (LinkageError error) {
					linked = Linkage.keep(113, null, error);
				}
			}
			return (MethodHandle)linked.get();
		}

		private static MethodType bootstrapType1() {
			Class<?>[] parameters = new Class[]{MethodHandles.Lookup.class, String.class, Class.class, String.class};
			return MethodType.methodType(Object.class, parameters);
		}

		private static String text112() {
			Linkage linked = Linkage.cells.get(114);
			if (linked == null) {
				try {
					linked = Linkage.keep(114, Linkage.constant(UniformWriter.bootstrapHandle1(), MethodHandles.lookup(), "", String.class, ""), null);
				}
				catch (LinkageError error) {
					linked = Linkage.keep(114, null, error);
				}
			}
			return (String)linked.get();
		}
	}

	// Lazily resolved constants and handles, one cell each; a failed resolution is kept and rethrown.
	private static final class Linkage {
		static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(115);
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
			if (this.error != null) {
				throw this.error;
			}
			return this.value;
		}

		static Object site(MethodHandle bootstrap, Object ... arguments) {
			try {
				Object made = bootstrap.invokeWithArguments(arguments);
				if (!(made instanceof CallSite)) {
					throw new ClassCastException();
				}
				if (((CallSite)made).getTarget().type().equals(arguments[2])) {
					return made;
				}
				throw new WrongMethodTypeException();
			}
			catch (Error error) {
				throw error;
			}
			catch (Throwable thrown) {
				throw new BootstrapMethodError(thrown);
			}
		}

		static Object constant(MethodHandle bootstrap, Object ... arguments) {
			try {
				if (bootstrap.type().parameterCount() < 2 || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class) {
					throw new BootstrapMethodError();
				}
				return MethodHandles.identity((Class<?>)arguments[2]).invoke(bootstrap.invokeWithArguments(arguments));
			}
			catch (Error error) {
				throw error;
			}
			catch (Throwable thrown) {
				throw new BootstrapMethodError(thrown);
			}
		}

		static LinkageError failure(ReflectiveOperationException thrown) {
			LinkageError error;
			if (thrown.getCause() instanceof LinkageError) {
				return (LinkageError)thrown.getCause();
			}
			error = new IncompatibleClassChangeError(thrown.getMessage());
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
