package cyou.rimuru.mrityu.boss.attack.moves;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.concurrent.atomic.AtomicReferenceArray;

import cyou.rimuru.mrityu.boss.attack.II1l;
import cyou.rimuru.mrityu.boss.attack.IIII;
import cyou.rimuru.mrityu.boss.attack.IIIl;
import cyou.rimuru.mrityu.boss.attack.IIll;
import cyou.rimuru.mrityu.boss.attack.IlII;
import cyou.rimuru.mrityu.boss.attack.IlIl;
import net.minecraft.class_243;

public final class OrbitMove {

  public static final int SEGMENTS;
  public static final int DELAY;
  public static final int DURATION;
  public static final int FADE;
  public static final int STEPS;

  public static final double RADIUS = 10.0D;
  public static final double GROWTH = 1.4D;
  public static final double SHRINK = 1.5D;
  public static final double HEIGHT = 24.0D;
  public static final double WIDTH = 1.5D;
  public static final double TRY_SCALE = 1.1D;
  public static final double BYTE_LIMIT = 256.0D;
  public static final double CASE_ANGLE;
  private static final float DRAG = 0.04F;
  private static final float SPIN = 0.02F;
  private static final float SIZE = 8F;
  private static final double CHAR_SCALE = 1.5D;
  private static final double ELEMENT_SIZE = 4.0D;
  private static final double ENUM_SIZE = 12.0D;
  private static final double GOTO_SIZE = 22.0D;
  private static final double LONG_SCALE = 1.5D;
  private static final double NULL_SIZE = 6.0D;

  private OrbitMove() {
  }

  /**
   * Builds the orbit move's phase sequence and hands it to the attack.
   *
   * @param attack the boss attack that receives the move
   */
  public static void perform(final IlIl attack) {
    final IlII.IIIl builder = IlII.do__21(IlII.IllI.for_, 9, loadString3())
        .do__2(loadString1(), loadString2())
        .do__3(loadString0())
        .do__4(50)
        .if_(60)
        .do__5(rotation(-50));
    addRings(builder,
        new int[]{9, 17, 25},
        new float[]{4, 4, 4});
    builder
        .for_(15 - 13)
        .do__4(46)
        .do__5(rotation(-46));
    addRings(builder,
        new int[]{9, 16, 23, 30},
        new float[]{3, 3, 3, 3});
    builder
        .do__7();
    for (int part = 0; part < 2; part++) {
      if (part == 0) {
        builder.for__2();
      } else {
        builder.if__2();
      }
      builder.do__14(13 - 4, OrbitMove::emitPoint);
    }
    attack.do__6(builder
        .do__7()
        .if__4(3, 4)
        .try_()
        .byte_()
        .do__17(IlII.IIll.int_,
            0F,
            (float) HEIGHT,
            (float) WIDTH,
            SIZE,
            SIZE,
            -40F,
            0F,
            DRAG,
            SPIN)
        .case_());
  }

  private static IIII rotation(final int degree) {
    return IIII.do__2(degree, 0F)
        .if__2(0D, GROWTH, -RADIUS);
  }

  /**
   * Returns the angle step, with its sign picked from the index hash.
   */
  public static double randomSign(final long index) {
    return IIll
        .do__2(0, 0, IIll.do__3(index), 1) < 0.5D ? -CASE_ANGLE : CASE_ANGLE;
  }

  /**
   * Fills {@code result} with three angles spread around the circle for the given index.
   */
  public static double[] computePositions(
      final long index,
      final int subIndex,
      final double[] result) {
    final int hash = IIll.do__3(index);
    final double angle = 360D * IIll.do__2(0, 0, hash, 0);
    final double offset = randomSign(index) * subIndex;
    for (int point = 0; point < 20 - 17; point++) {
      result[point] = II1l.do__17(
          angle + point * 360D / (15 - 12)
              + (IIll.do__2(point + 1, 0, hash, 2) - 0.5D)
              * 2D
              * GOTO_SIZE
              + offset);
    }
    return result;
  }

  private static void addRings(
      final IlII.IIIl builder,
      final int[] delays,
      final float[] angles) {
    for (int strand = 0; strand < 2; strand++) {
      if (strand == 0) {
        builder.for__2();
      } else {
        builder.if__2();
      }
      for (int index = 0; index < delays.length; index++) {
        final int strandIndex = index;
        builder.do__12(delays[index],
            232,
            strand_ -> buildShape(strand_, strandIndex),
            angles[index],
            0D,
            0);
      }
    }
  }

  private static II1l buildShape(final IlII.II11 strand, final int index) {
    final double[] positions = computePositions(
        strand.do__7() * loadLong0() + loadLong1(),
        index,
        new double[3]);
    final II1l shape = new II1l.IlII(1 - 1,
        WIDTH,
        TRY_SCALE,
        BYTE_LIMIT,
        WIDTH,
        ELEMENT_SIZE,
        ENUM_SIZE,
        positions,
        CASE_ANGLE);
    if (index > 0) {
      return shape;
    }
    return new II1l.IlI1(new II1l[]{
        shape,
        new II1l.IIl1(0, WIDTH)
    });
  }

  private static void emitPoint(final IlII.II11 strand) {
    final class_243[] points = strand.do__3();
    if (points == null || points.length == 0 || points[0] == null) {
      return;
    }
    IIIl.do__5(
        strand.do_(),
        points[0],
        NULL_SIZE,
        4);
  }

  /**
   * Decodes a constant of the requested type from its encoded token.
   */
  private static Object bootstrap(
      final MethodHandles.Lookup caller,
      final String name,
      final Class type,
      final String decodeToken) {
    int seed = (caller.lookupClass().getName().hashCode() * 31
        + name.hashCode()) ^ 0x6006c59f;
    final char[] encoded = decodeToken.toCharArray();
    for (int index = 0; index < encoded.length; index++) {
      seed = seed * 1103515245 + 12345;
      encoded[index] ^= seed >>> 16;
    }
    if (type == long.class) {
      return (long) encoded[0] << 48
          | (long) encoded[1] << 32
          | (long) encoded[2] << 16
          | encoded[3];
    }
    if (type == int.class) {
      return encoded[0] << 16 | encoded[1];
    }
    return new String(encoded).intern();
  }

  private static final class Linkage {

    static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(12);
    final Object value;
    final LinkageError error;

    Linkage(final Object value, final LinkageError error) {
      this.value = value;
      this.error = error;
    }

    static Linkage keep(final int slot, final Object value, final LinkageError error) {
      cells.compareAndSet(slot, null, new Linkage(value, error));
      return cells.get(slot);
    }

    Object get() {
      if (error != null) {
        throw error;
      }
      return value;
    }

    static Object site(final MethodHandle bootstrap, final Object... args) {
      try {
        final Object made = bootstrap.invokeWithArguments(args);
        if (!(made instanceof CallSite)) {
          throw new ClassCastException();
        }
        if (!((CallSite) made).getTarget().type().equals(args[2])) {
          throw new WrongMethodTypeException();
        }
        return made;
      } catch (Error e) {
        throw e;
      } catch (Throwable t) {
        throw new BootstrapMethodError(t);
      }
    }

    static Object constant(final MethodHandle bootstrap, final Object... args) {
      try {
        if (bootstrap.type().parameterCount() < 2
            || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class) {
          throw new BootstrapMethodError();
        }
        return MethodHandles.identity((Class<?>) args[2]).invoke(bootstrap.invokeWithArguments(args));
      } catch (Error e) {
        throw e;
      } catch (Throwable t) {
        throw new BootstrapMethodError(t);
      }
    }

    static LinkageError failure(final ReflectiveOperationException cause) {
      if (cause.getCause() instanceof LinkageError) {
        return (LinkageError) cause.getCause();
      }
      LinkageError link = new IncompatibleClassChangeError(cause.getMessage());
      if (cause instanceof IllegalAccessException) {
        link = new IllegalAccessError(cause.getMessage());
      }
      if (cause instanceof NoSuchMethodException) {
        link = new NoSuchMethodError(cause.getMessage());
      }
      if (cause instanceof NoSuchFieldException) {
        link = new NoSuchFieldError(cause.getMessage());
      }
      link.initCause(cause.getCause() == null ? cause : cause.getCause());
      return link;
    }

    @SuppressWarnings("unchecked")
    static <T extends Throwable> RuntimeException pass(final Throwable body) throws T {
      throw (T) body;
    }
  }

  private static int loadInt0() {
    Linkage link0 = Linkage.cells.get(0);
    if (link0 == null) {
      try {
        link0 = Linkage.keep(0, Linkage.constant(bootstrapHandle(),
            MethodHandles.lookup(), "", int.class, ""), null);
      } catch (final LinkageError e) {
        link0 = Linkage.keep(0, null, e);
      }
    }
    return (int) link0.get();
  }

  private static MethodHandle bootstrapHandle() {
    Linkage link1 = Linkage.cells.get(1);
    if (link1 == null) {
      try {
        link1 = Linkage.keep(1, MethodHandles.lookup().findStatic(OrbitMove.class,
            "", bootstrapType()), null);
      } catch (final ReflectiveOperationException e1) {
        link1 = Linkage.keep(1, null, Linkage.failure(e1));
      } catch (final LinkageError e1) {
        link1 = Linkage.keep(1, null, e1);
      }
    }
    return (MethodHandle) link1.get();
  }

  private static MethodType bootstrapType() {
    final Class<?>[] types = new Class<?>[]{MethodHandles.Lookup.class, String.class, Class.class, String.class};
    return MethodType.methodType(Object.class, types);
  }

  private static int loadInt1() {
    Linkage link0 = Linkage.cells.get(2);
    if (link0 == null) {
      try {
        link0 = Linkage.keep(2, Linkage.constant(bootstrapHandle(),
            MethodHandles.lookup(), "", int.class, ""), null);
      } catch (final LinkageError e) {
        link0 = Linkage.keep(2, null, e);
      }
    }
    return (int) link0.get();
  }

  private static int loadInt2() {
    Linkage link0 = Linkage.cells.get(3);
    if (link0 == null) {
      try {
        link0 = Linkage.keep(3, Linkage.constant(bootstrapHandle(),
            MethodHandles.lookup(), "", int.class, ""), null);
      } catch (final LinkageError e) {
        link0 = Linkage.keep(3, null, e);
      }
    }
    return (int) link0.get();
  }

  private static int loadInt3() {
    Linkage link0 = Linkage.cells.get(4);
    if (link0 == null) {
      try {
        link0 = Linkage.keep(4, Linkage.constant(bootstrapHandle(),
            MethodHandles.lookup(), "", int.class, ""), null);
      } catch (final LinkageError e) {
        link0 = Linkage.keep(4, null, e);
      }
    }
    return (int) link0.get();
  }

  private static int loadInt4() {
    Linkage link0 = Linkage.cells.get(5);
    if (link0 == null) {
      try {
        link0 = Linkage.keep(5, Linkage.constant(bootstrapHandle(),
            MethodHandles.lookup(), "", int.class, ""), null);
      } catch (final LinkageError e) {
        link0 = Linkage.keep(5, null, e);
      }
    }
    return (int) link0.get();
  }

  private static String loadString0() {
    Linkage link0 = Linkage.cells.get(6);
    if (link0 == null) {
      try {
        link0 = Linkage.keep(6, Linkage.constant(bootstrapHandle(),
            MethodHandles.lookup(), "", String.class, ""), null);
      } catch (final LinkageError e) {
        link0 = Linkage.keep(6, null, e);
      }
    }
    return (String) link0.get();
  }

  private static String loadString1() {
    Linkage link0 = Linkage.cells.get(7);
    if (link0 == null) {
      try {
        link0 = Linkage.keep(7, Linkage.constant(bootstrapHandle(),
            MethodHandles.lookup(), "", String.class, ""), null);
      } catch (final LinkageError e) {
        link0 = Linkage.keep(7, null, e);
      }
    }
    return (String) link0.get();
  }

  private static String loadString2() {
    Linkage link0 = Linkage.cells.get(8);
    if (link0 == null) {
      try {
        link0 = Linkage.keep(8, Linkage.constant(bootstrapHandle(),
            MethodHandles.lookup(), "", String.class, ""), null);
      } catch (final LinkageError e) {
        link0 = Linkage.keep(8, null, e);
      }
    }
    return (String) link0.get();
  }

  private static String loadString3() {
    Linkage link0 = Linkage.cells.get(9);
    if (link0 == null) {
      try {
        link0 = Linkage.keep(9, Linkage.constant(bootstrapHandle(),
            MethodHandles.lookup(), "", String.class, ""), null);
      } catch (final LinkageError e) {
        link0 = Linkage.keep(9, null, e);
      }
    }
    return (String) link0.get();
  }

  private static long loadLong0() {
    Linkage link0 = Linkage.cells.get(10);
    if (link0 == null) {
      try {
        link0 = Linkage.keep(10, Linkage.constant(bootstrapHandle(),
            MethodHandles.lookup(), "", long.class, ""), null);
      } catch (final LinkageError e) {
        link0 = Linkage.keep(10, null, e);
      }
    }
    return (long) link0.get();
  }

  private static long loadLong1() {
    Linkage link0 = Linkage.cells.get(11);
    if (link0 == null) {
      try {
        link0 = Linkage.keep(11, Linkage.constant(bootstrapHandle(),
            MethodHandles.lookup(), "", long.class, ""), null);
      } catch (final LinkageError e) {
        link0 = Linkage.keep(11, null, e);
      }
    }
    return (long) link0.get();
  }

  static {
    SEGMENTS = loadInt0();
    DELAY = loadInt1();
    DURATION = loadInt2();
    FADE = loadInt3();
    STEPS = loadInt4();
    CASE_ANGLE = Math.toDegrees(0.2D);
  }
}
