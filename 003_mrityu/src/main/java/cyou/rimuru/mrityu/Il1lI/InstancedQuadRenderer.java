package cyou.rimuru.mrityu.Il1lI;

import cyou.rimuru.mrityu.MrityuDemo;

import java.io.IOException;
import java.io.InputStream;
import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.nio.FloatBuffer;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.atomic.AtomicReferenceArray;

import net.minecraft.class_243;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3298;

import org.joml.Matrix4f;
import org.lwjgl.BufferUtils;
import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL12;
import org.lwjgl.opengl.GL13;
import org.lwjgl.opengl.GL20;
import org.lwjgl.opengl.GL30;
import org.lwjgl.opengl.GL31;
import org.lwjgl.opengl.GL33;

final class InstancedQuadRenderer
{
	static final String sharedString = sharedStringConstant();

	private static final int TEX_WIDTH = 1024;
	private static final int VERTEX_COUNT = 6;
	private static final int ZERO = 0;
	private static final int ONE = 1;

	private static final FloatBuffer matrixBuffer = BufferUtils.createFloatBuffer(16);
	private static FloatBuffer dataBuffer = BufferUtils.createFloatBuffer(TEX_WIDTH * 4);

	private static int program;
	private static boolean initFailed;

	private static int sampler0Location;
	private static int sampler1Location;
	private static int projectionLocation;
	private static int modelViewLocation;
	private static int cameraPosLocation;
	private static int radiusLocation;
	private static int halfSizeLocation;
	private static int screenSizeLocation;
	private static int scaleLocation;
	private static int timeLocation;
	private static int modeLocation;
	private static int offsetLocation;
	private static int colorLocation;
	private static int fadeLocation;
	private static int tintLocation;
	private static int flagLocation;

	private InstancedQuadRenderer()
	{
	}

	static boolean isAvailable()
	{
		return ensureInitialized();
	}

	static boolean isSupported()
	{
		return ensureInitialized();
	}

	static void drawFirstPass(
		int workTex,
		int samplerTex,
		Matrix4f projection,
		Matrix4f modelView,
		float quadSize,
		class_243 cameraPos,
		int viewportWidth,
		int viewportHeight,
		float time)
	{
		draw(
			ZERO,
			workTex,
			samplerTex,
			projection,
			modelView,
			quadSize,
			cameraPos,
			viewportWidth,
			viewportHeight,
			time);
	}

	static void drawSecondPass(
		int workTex,
		int samplerTex,
		Matrix4f projection,
		Matrix4f modelView,
		float quadSize,
		class_243 cameraPos,
		int viewportWidth,
		int viewportHeight,
		float time)
	{
		draw(
			ONE,
			workTex,
			samplerTex,
			projection,
			modelView,
			quadSize,
			cameraPos,
			viewportWidth,
			viewportHeight,
			time);
	}

	private static void draw(
		int mode,
		int workTex,
		int samplerTex,
		Matrix4f projection,
		Matrix4f modelView,
		float quadSize,
		class_243 cameraPos,
		int viewportWidth,
		int viewportHeight,
		float time)
	{
		List<IIl1l> instances = IIl1l.do__13();
		if (!instances.isEmpty())
		{
			if (ensureInitialized())
			{
				GL20.glUseProgram(program);

				uploadMatrix(projectionLocation, projection);
				uploadMatrix(modelViewLocation, modelView);

				GL20.glUniform1f(halfSizeLocation, (float) viewportHeight * quadSize * 0.5f);
				GL20.glUniform2f(screenSizeLocation, (float) viewportWidth, (float) viewportHeight);
				GL20.glUniform1f(timeLocation, time);
				GL20.glUniform1i(modeLocation, mode);

				GL20.glUniform1i(sampler0Location, 0);
				GL20.glUniform1i(sampler1Location, 1);

				GL13.glActiveTexture(GL13.GL_TEXTURE1);
				GL11.glBindTexture(GL11.GL_TEXTURE_2D, workTex);
				GL33.glBindSampler(1, samplerTex);

				for (IIl1l instance : instances)
				{
					if (instance.new_ <= 0 || instance.long_ <= 0.0f)
					{
						continue;
					}

					uploadTexture(instance);

					GL13.glActiveTexture(GL13.GL_TEXTURE0);
					GL11.glBindTexture(GL11.GL_TEXTURE_2D, instance.try__2);
					GL33.glBindSampler(0, ZERO);

					GL20.glUniform3f(cameraPosLocation,
						(float) (instance.do__7 - cameraPos.field_1352),
						(float) (instance.if__4 - cameraPos.field_1351),
						(float) (instance.for__3 - cameraPos.field_1350));
					GL20.glUniform1f(radiusLocation, instance.goto_);
					GL20.glUniform1f(scaleLocation, instance.long_);
					GL20.glUniform2f(offsetLocation, instance.try_, instance.byte_);
					GL20.glUniform3f(colorLocation, instance.char_, instance.else_, instance.enum_);
					GL20.glUniform1f(fadeLocation, instance.new__2);
					GL20.glUniform3f(tintLocation, instance.if__2, instance.for__2, instance.int__2);
					GL20.glUniform1f(flagLocation, instance.do__6 ? ONE_FLOAT : ZERO_FLOAT);
					GL31.glDrawArraysInstanced(GL11.GL_TRIANGLES, ZERO, VERTEX_COUNT, instance.new_);
				}

				GL13.glActiveTexture(GL13.GL_TEXTURE0);
			}
		}
	}

	private static final float ZERO_FLOAT = 0.0f;
	private static final float ONE_FLOAT = 1.0f;

	// Packs the instance data into an RGBA32F texture, three texels per instance.
	private static void uploadTexture(IIl1l instance)
	{
		if (!instance.if__3 && instance.try__2 != 0)
		{
			return;
		}

		int height = Math.max(ONE, (instance.new_ * 3 + TEX_WIDTH - 1) / TEX_WIDTH);
		int floats = TEX_WIDTH * height * 4;
		if (dataBuffer.capacity() < floats)
		{
			dataBuffer = BufferUtils.createFloatBuffer(floats);
		}

		dataBuffer.clear();
		dataBuffer.put(instance.do__5, 0, instance.new_ * 12);
		while (dataBuffer.position() < floats)
		{
			dataBuffer.put(0.0f);
		}
		dataBuffer.flip();

		final int GL_UNPACK_ALIGNMENT = 0xCF5;
		final int GL_UNPACK_ROW_LENGTH = 0xCF2;
		final int GL_UNPACK_SKIP_ROWS = 0xCF3;
		final int GL_UNPACK_SKIP_PIXELS = 0xCF4;

		int oldAlignment = GL11.glGetInteger(GL_UNPACK_ALIGNMENT);
		int oldRowLength = GL11.glGetInteger(GL_UNPACK_ROW_LENGTH);
		int oldSkipRows = GL11.glGetInteger(GL_UNPACK_SKIP_ROWS);
		int oldSkipPixels = GL11.glGetInteger(GL_UNPACK_SKIP_PIXELS);

		try
		{
			GL11.glPixelStorei(GL_UNPACK_ALIGNMENT, 4);
			GL11.glPixelStorei(GL_UNPACK_ROW_LENGTH, 0);
			GL11.glPixelStorei(GL_UNPACK_SKIP_ROWS, 0);
			GL11.glPixelStorei(GL_UNPACK_SKIP_PIXELS, 0);

			GL13.glActiveTexture(GL13.GL_TEXTURE0);

			if (instance.try__2 != 0 && height <= instance.byte__2)
			{
				GL11.glBindTexture(GL11.GL_TEXTURE_2D, instance.try__2);
				GL11.glTexSubImage2D(
					GL11.GL_TEXTURE_2D,
					ZERO,
					ZERO,
					ZERO,
					TEX_WIDTH,
					height,
					GL11.GL_RGBA,
					GL11.GL_FLOAT,
					dataBuffer);
			}
			else
			{
				if (instance.try__2 == 0)
				{
					instance.try__2 = GL11.glGenTextures();
				}

				GL11.glBindTexture(GL11.GL_TEXTURE_2D, instance.try__2);
				GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MIN_FILTER, GL11.GL_NEAREST);
				GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MAG_FILTER, GL11.GL_NEAREST);
				GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_WRAP_S, GL12.GL_CLAMP_TO_EDGE);
				GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_WRAP_T, GL12.GL_CLAMP_TO_EDGE);
				GL11.glTexImage2D(
					GL11.GL_TEXTURE_2D,
					ZERO,
					GL30.GL_RGBA32F,
					TEX_WIDTH,
					height,
					ZERO,
					GL11.GL_RGBA,
					GL11.GL_FLOAT,
					dataBuffer);
				instance.byte__2 = height;
			}

			instance.if__3 = false;
		}
		finally
		{
			GL11.glPixelStorei(GL_UNPACK_ALIGNMENT, oldAlignment);
			GL11.glPixelStorei(GL_UNPACK_ROW_LENGTH, oldRowLength);
			GL11.glPixelStorei(GL_UNPACK_SKIP_ROWS, oldSkipRows);
			GL11.glPixelStorei(GL_UNPACK_SKIP_PIXELS, oldSkipPixels);
		}
	}

	static void deleteTexture(IIl1l instance)
	{
		if (instance.try__2 != 0)
		{
			GL11.glDeleteTextures(instance.try__2);
			instance.try__2 = 0;
			instance.byte__2 = 0;
			instance.if__3 = true;
		}
	}

	private static void uploadMatrix(int location, Matrix4f matrix)
	{
		if (location >= 0)
		{
			matrixBuffer.clear();
			matrix.get(matrixBuffer);
			GL20.glUniformMatrix4fv(location, false, matrixBuffer);
		}
	}

	private static boolean ensureInitialized()
	{
		if (program != 0)
		{
			return true;
		}
		if (initFailed)
		{
			return false;
		}

		long startNs = System.nanoTime();
		try
		{
			int createdProgram = createProgram();
			sampler0Location = GL20.glGetUniformLocation(createdProgram, uniformName0());
			sampler1Location = GL20.glGetUniformLocation(createdProgram, uniformName1());
			projectionLocation = GL20.glGetUniformLocation(createdProgram, uniformName2());
			modelViewLocation = GL20.glGetUniformLocation(createdProgram, uniformName3());
			cameraPosLocation = GL20.glGetUniformLocation(createdProgram, uniformName4());
			radiusLocation = GL20.glGetUniformLocation(createdProgram, uniformName5());
			halfSizeLocation = GL20.glGetUniformLocation(createdProgram, uniformName6());
			screenSizeLocation = GL20.glGetUniformLocation(createdProgram, uniformName7());
			scaleLocation = GL20.glGetUniformLocation(createdProgram, uniformName8());
			timeLocation = GL20.glGetUniformLocation(createdProgram, uniformName9());
			modeLocation = GL20.glGetUniformLocation(createdProgram, uniformName10());
			offsetLocation = GL20.glGetUniformLocation(createdProgram, uniformName11());
			colorLocation = GL20.glGetUniformLocation(createdProgram, uniformName12());
			fadeLocation = GL20.glGetUniformLocation(createdProgram, uniformName13());
			tintLocation = GL20.glGetUniformLocation(createdProgram, uniformName14());
			flagLocation = GL20.glGetUniformLocation(createdProgram, uniformName15());
			program = createdProgram;

			MrityuDemo.LOGGER.info(
				initLogFormat(),
				initLogArgument(),
				(System.nanoTime() - startNs) / nanosDivisor());
			return true;
		}
		catch (Exception exception)
		{
			initFailed = true;
			MrityuDemo.LOGGER.error(
				errorLogFormat(),
				errorLogArgument(),
				exception.getMessage());
			return false;
		}
	}

	private static int createProgram() throws IOException
	{
		int vertexShader = ZERO;
		int fragmentShader = ZERO;
		int program = ZERO;

		try
		{
			vertexShader = compileShader(
				GL20.GL_VERTEX_SHADER,
				readShaderSource(vertexShaderPath()),
				vertexShaderLabel());
			fragmentShader = compileShader(
				GL20.GL_FRAGMENT_SHADER,
				readShaderSource(fragmentShaderPath()),
				fragmentShaderLabel());

			program = GL20.glCreateProgram();
			GL20.glAttachShader(program, vertexShader);
			GL20.glAttachShader(program, fragmentShader);
			GL30.glBindFragDataLocation(program, ZERO, fragOutputName());
			GL20.glLinkProgram(program);

			boolean linked = GL20.glGetProgrami(program, GL20.GL_LINK_STATUS) != 0;
			String infoLog = GL20.glGetProgramInfoLog(program, 32768);
			GL20.glDetachShader(program, vertexShader);
			GL20.glDetachShader(program, fragmentShader);

			if (!linked)
			{
				throw new IllegalStateException(
					linkErrorPrefix() + infoLog);
			}

			int result = program;
			program = ZERO;
			return result;
		}
		finally
		{
			if (vertexShader != ZERO)
			{
				GL20.glDeleteShader(vertexShader);
			}
			if (fragmentShader != ZERO)
			{
				GL20.glDeleteShader(fragmentShader);
			}
			if (program != ZERO)
			{
				GL20.glDeleteProgram(program);
			}
		}
	}

	private static String readShaderSource(String shaderName) throws IOException
	{
		class_2960 location = class_2960.method_60655(resourceNamespace(),
			shaderPathPrefix() + shaderName);
		try (InputStream stream = ((class_3298) class_310.method_1551()
			.method_1478()
			.method_14486(location)
			.orElseThrow(() -> new IOException(
				missingResourcePrefix() + location)))
			.method_14482())
		{
			return new String(stream.readAllBytes(), StandardCharsets.UTF_8);
		}
	}

	private static int compileShader(int shaderType, String source, String memberName)
	{
		int shader = GL20.glCreateShader(shaderType);
		GL20.glShaderSource(shader, source);
		GL20.glCompileShader(shader);

		if (GL20.glGetShaderi(shader, GL20.GL_COMPILE_STATUS) == 0)
		{
			String infoLog = GL20.glGetShaderInfoLog(shader, 32768);
			GL20.glDeleteShader(shader);
			throw new IllegalStateException(memberName + compileErrorSeparator()
				+ infoLog);
		}

		return shader;
	}

	// Bootstrap target that decodes the encoded constants used by this class.
	private static Object YE(MethodHandles.Lookup caller, String name,
		Class<?> type, String encoded)
	{
		int state = (caller.lookupClass().getName().hashCode() * 31 + name.hashCode())
			^ 0xa6888f5f;
		char[] encodedChars = encoded.toCharArray();

		for (int index = 0; index < encodedChars.length; ++index)
		{
			state = state * 1103515245 + 12345;
			encodedChars[index] = (char)(encodedChars[index] ^ (state >>> 16));
		}

		if (type == long.class)
		{
			return (long) encodedChars[0] << 48 | (long) encodedChars[1] << 32
				| (long) encodedChars[2] << 16 | encodedChars[3];
		}

		if (type == int.class)
		{
			return encodedChars[0] << 16 | encodedChars[1];
		}

		return new String(encodedChars).intern();
	}

	private static String sharedStringConstant() { Linkage m = Linkage.cells.get(0); if (m == null) try { m = Linkage.keep(0, Linkage.resolveConstant(decoderHandle(), MethodHandles.lookup(), "", String.class, ""), null); } catch (LinkageError e) { m = Linkage.keep(0, null, e); } return (String) m.get(); }
	private static MethodHandle decoderHandle() { Linkage m = Linkage.cells.get(1); if (m == null) try { m = Linkage.keep(1, MethodHandles.lookup().findStatic(InstancedQuadRenderer.class, "", decoderType()), null); } catch (ReflectiveOperationException e) { m = Linkage.keep(1, null, Linkage.failure(e)); } catch (LinkageError e) { m = Linkage.keep(1, null, e); } return (MethodHandle) m.get(); }
	private static MethodType decoderType() { Class<?>[] parameters = { MethodHandles.Lookup.class, String.class, Class.class, String.class };return MethodType.methodType(Object.class, parameters); }
	private static String uniformName0() { Linkage m = Linkage.cells.get(2); if (m == null) try { m = Linkage.keep(2, Linkage.resolveConstant(decoderHandle(), MethodHandles.lookup(), "", String.class, ""), null); } catch (LinkageError e) { m = Linkage.keep(2, null, e); } return (String) m.get(); }
	private static String uniformName1() { Linkage m = Linkage.cells.get(3); if (m == null) try { m = Linkage.keep(3, Linkage.resolveConstant(decoderHandle(), MethodHandles.lookup(), "", String.class, ""), null); } catch (LinkageError e) { m = Linkage.keep(3, null, e); } return (String) m.get(); }
	private static String uniformName2() { Linkage m = Linkage.cells.get(4); if (m == null) try { m = Linkage.keep(4, Linkage.resolveConstant(decoderHandle(), MethodHandles.lookup(), "", String.class, ""), null); } catch (LinkageError e) { m = Linkage.keep(4, null, e); } return (String) m.get(); }
	private static String uniformName3() { Linkage m = Linkage.cells.get(5); if (m == null) try { m = Linkage.keep(5, Linkage.resolveConstant(decoderHandle(), MethodHandles.lookup(), "", String.class, ""), null); } catch (LinkageError e) { m = Linkage.keep(5, null, e); } return (String) m.get(); }
	private static String uniformName4() { Linkage m = Linkage.cells.get(6); if (m == null) try { m = Linkage.keep(6, Linkage.resolveConstant(decoderHandle(), MethodHandles.lookup(), "", String.class, ""), null); } catch (LinkageError e) { m = Linkage.keep(6, null, e); } return (String) m.get(); }
	private static String uniformName5() { Linkage m = Linkage.cells.get(7); if (m == null) try { m = Linkage.keep(7, Linkage.resolveConstant(decoderHandle(), MethodHandles.lookup(), "", String.class, ""), null); } catch (LinkageError e) { m = Linkage.keep(7, null, e); } return (String) m.get(); }
	private static String uniformName6() { Linkage m = Linkage.cells.get(8); if (m == null) try { m = Linkage.keep(8, Linkage.resolveConstant(decoderHandle(), MethodHandles.lookup(), "", String.class, ""), null); } catch (LinkageError e) { m = Linkage.keep(8, null, e); } return (String) m.get(); }
	private static String uniformName7() { Linkage m = Linkage.cells.get(9); if (m == null) try { m = Linkage.keep(9, Linkage.resolveConstant(decoderHandle(), MethodHandles.lookup(), "", String.class, ""), null); } catch (LinkageError e) { m = Linkage.keep(9, null, e); } return (String) m.get(); }
	private static String uniformName8() { Linkage m = Linkage.cells.get(10); if (m == null) try { m = Linkage.keep(10, Linkage.resolveConstant(decoderHandle(), MethodHandles.lookup(), "", String.class, ""), null); } catch (LinkageError e) { m = Linkage.keep(10, null, e); } return (String) m.get(); }
	private static String uniformName9() { Linkage m = Linkage.cells.get(11); if (m == null) try { m = Linkage.keep(11, Linkage.resolveConstant(decoderHandle(), MethodHandles.lookup(), "", String.class, ""), null); } catch (LinkageError e) { m = Linkage.keep(11, null, e); } return (String) m.get(); }
	private static String uniformName10() { Linkage m = Linkage.cells.get(12); if (m == null) try { m = Linkage.keep(12, Linkage.resolveConstant(decoderHandle(), MethodHandles.lookup(), "", String.class, ""), null); } catch (LinkageError e) { m = Linkage.keep(12, null, e); } return (String) m.get(); }
	private static String uniformName11() { Linkage m = Linkage.cells.get(13); if (m == null) try { m = Linkage.keep(13, Linkage.resolveConstant(decoderHandle(), MethodHandles.lookup(), "", String.class, ""), null); } catch (LinkageError e) { m = Linkage.keep(13, null, e); } return (String) m.get(); }
	private static String uniformName12() { Linkage m = Linkage.cells.get(14); if (m == null) try { m = Linkage.keep(14, Linkage.resolveConstant(decoderHandle(), MethodHandles.lookup(), "", String.class, ""), null); } catch (LinkageError e) { m = Linkage.keep(14, null, e); } return (String) m.get(); }
	private static String uniformName13() { Linkage m = Linkage.cells.get(15); if (m == null) try { m = Linkage.keep(15, Linkage.resolveConstant(decoderHandle(), MethodHandles.lookup(), "", String.class, ""), null); } catch (LinkageError e) { m = Linkage.keep(15, null, e); } return (String) m.get(); }
	private static String uniformName14() { Linkage m = Linkage.cells.get(16); if (m == null) try { m = Linkage.keep(16, Linkage.resolveConstant(decoderHandle(), MethodHandles.lookup(), "", String.class, ""), null); } catch (LinkageError e) { m = Linkage.keep(16, null, e); } return (String) m.get(); }
	private static String uniformName15() { Linkage m = Linkage.cells.get(17); if (m == null) try { m = Linkage.keep(17, Linkage.resolveConstant(decoderHandle(), MethodHandles.lookup(), "", String.class, ""), null); } catch (LinkageError e) { m = Linkage.keep(17, null, e); } return (String) m.get(); }
	private static String initLogFormat() { Linkage m = Linkage.cells.get(18); if (m == null) try { m = Linkage.keep(18, Linkage.resolveConstant(decoderHandle(), MethodHandles.lookup(), "", String.class, ""), null); } catch (LinkageError e) { m = Linkage.keep(18, null, e); } return (String) m.get(); }
	private static String initLogArgument() { Linkage m = Linkage.cells.get(19); if (m == null) try { m = Linkage.keep(19, Linkage.resolveConstant(decoderHandle(), MethodHandles.lookup(), "", String.class, ""), null); } catch (LinkageError e) { m = Linkage.keep(19, null, e); } return (String) m.get(); }
	private static long nanosDivisor() { Linkage m = Linkage.cells.get(20); if (m == null) try { m = Linkage.keep(20, Linkage.resolveConstant(decoderHandle(), MethodHandles.lookup(), "", long.class, ""), null); } catch (LinkageError e) { m = Linkage.keep(20, null, e); } return (long) m.get(); }
	private static String errorLogFormat() { Linkage m = Linkage.cells.get(21); if (m == null) try { m = Linkage.keep(21, Linkage.resolveConstant(decoderHandle(), MethodHandles.lookup(), "", String.class, ""), null); } catch (LinkageError e) { m = Linkage.keep(21, null, e); } return (String) m.get(); }
	private static String errorLogArgument() { Linkage m = Linkage.cells.get(22); if (m == null) try { m = Linkage.keep(22, Linkage.resolveConstant(decoderHandle(), MethodHandles.lookup(), "", String.class, ""), null); } catch (LinkageError e) { m = Linkage.keep(22, null, e); } return (String) m.get(); }
	private static String vertexShaderPath() { Linkage m = Linkage.cells.get(23); if (m == null) try { m = Linkage.keep(23, Linkage.resolveConstant(decoderHandle(), MethodHandles.lookup(), "", String.class, ""), null); } catch (LinkageError e) { m = Linkage.keep(23, null, e); } return (String) m.get(); }
	private static String vertexShaderLabel() { Linkage m = Linkage.cells.get(24); if (m == null) try { m = Linkage.keep(24, Linkage.resolveConstant(decoderHandle(), MethodHandles.lookup(), "", String.class, ""), null); } catch (LinkageError e) { m = Linkage.keep(24, null, e); } return (String) m.get(); }
	private static String fragmentShaderPath() { Linkage m = Linkage.cells.get(25); if (m == null) try { m = Linkage.keep(25, Linkage.resolveConstant(decoderHandle(), MethodHandles.lookup(), "", String.class, ""), null); } catch (LinkageError e) { m = Linkage.keep(25, null, e); } return (String) m.get(); }
	private static String fragmentShaderLabel() { Linkage m = Linkage.cells.get(26); if (m == null) try { m = Linkage.keep(26, Linkage.resolveConstant(decoderHandle(), MethodHandles.lookup(), "", String.class, ""), null); } catch (LinkageError e) { m = Linkage.keep(26, null, e); } return (String) m.get(); }
	private static String fragOutputName() { Linkage m = Linkage.cells.get(27); if (m == null) try { m = Linkage.keep(27, Linkage.resolveConstant(decoderHandle(), MethodHandles.lookup(), "", String.class, ""), null); } catch (LinkageError e) { m = Linkage.keep(27, null, e); } return (String) m.get(); }
	private static String linkErrorPrefix() { Linkage m = Linkage.cells.get(28); if (m == null) try { m = Linkage.keep(28, Linkage.resolveConstant(decoderHandle(), MethodHandles.lookup(), "", String.class, ""), null); } catch (LinkageError e) { m = Linkage.keep(28, null, e); } return (String) m.get(); }
	private static String resourceNamespace() { Linkage m = Linkage.cells.get(29); if (m == null) try { m = Linkage.keep(29, Linkage.resolveConstant(decoderHandle(), MethodHandles.lookup(), "", String.class, ""), null); } catch (LinkageError e) { m = Linkage.keep(29, null, e); } return (String) m.get(); }
	private static String shaderPathPrefix() { Linkage m = Linkage.cells.get(30); if (m == null) try { m = Linkage.keep(30, Linkage.resolveConstant(decoderHandle(), MethodHandles.lookup(), "", String.class, ""), null); } catch (LinkageError e) { m = Linkage.keep(30, null, e); } return (String) m.get(); }
	private static String missingResourcePrefix() { Linkage m = Linkage.cells.get(31); if (m == null) try { m = Linkage.keep(31, Linkage.resolveConstant(decoderHandle(), MethodHandles.lookup(), "", String.class, ""), null); } catch (LinkageError e) { m = Linkage.keep(31, null, e); } return (String) m.get(); }
	private static String compileErrorSeparator() { Linkage m = Linkage.cells.get(32); if (m == null) try { m = Linkage.keep(32, Linkage.resolveConstant(decoderHandle(), MethodHandles.lookup(), "", String.class, ""), null); } catch (LinkageError e) { m = Linkage.keep(32, null, e); } return (String) m.get(); }

	// Caches each resolved constant (or the error from resolving it) once per slot.
	private static final class Linkage
	{
		static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(33);

		static Linkage keep(int index, Object value, LinkageError error)
		{
			cells.compareAndSet(index, null, new Linkage(value, error));
			return cells.get(index);
		}

		final Object value;

		final LinkageError error;

		Linkage(Object value, LinkageError error)
		{
			this.value = value;
			this.error = error;
		}

		Object get()
		{
			if (error != null)
			{
				throw error;
			}
			return value;
		}

		static Object resolveSite(MethodHandle bootstrap, Object... args)
		{
			try
			{
				Object result = bootstrap.invokeWithArguments(args);

				if (!(result instanceof CallSite site))
				{
					throw new ClassCastException();
				}

				if (!site.getTarget().type().equals(args[2]))
				{
					throw new WrongMethodTypeException();
				}

				return site;
			}
			catch (Error e)
			{
				throw e;
			}
			catch (Throwable t)
			{
				throw new BootstrapMethodError(t);
			}
		}

		static Object resolveConstant(MethodHandle bootstrap, Object... args)
		{
			try
			{
				if (bootstrap.type().parameterCount() < 2
					|| bootstrap.type().parameterType(0) != MethodHandles.Lookup.class)
				{
					throw new BootstrapMethodError();
				}

				return MethodHandles.identity((Class<?>) args[2])
					.invoke(bootstrap.invokeWithArguments(args));
			}
			catch (Error e)
			{
				throw e;
			}
			catch (Throwable t)
			{
				throw new BootstrapMethodError(t);
			}
		}

		static LinkageError failure(ReflectiveOperationException exception)
		{
			if (exception.getCause() instanceof LinkageError linkageError)
			{
				return linkageError;
			}

			LinkageError error = new IncompatibleClassChangeError(exception.getMessage());

			if (exception instanceof IllegalAccessException)
			{
				error = new IllegalAccessError(exception.getMessage());
			}
			if (exception instanceof NoSuchMethodException)
			{
				error = new NoSuchMethodError(exception.getMessage());
			}
			if (exception instanceof NoSuchFieldException)
			{
				error = new NoSuchFieldError(exception.getMessage());
			}

			error.initCause(exception.getCause() == null ? exception : exception.getCause());
			return error;
		}

		@SuppressWarnings("unchecked")
		static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T
		{
			throw (T) throwable;
		}
	}
}
