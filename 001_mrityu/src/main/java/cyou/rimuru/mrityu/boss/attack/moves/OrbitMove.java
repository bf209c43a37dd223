package cyou.rimuru.mrityu.boss.attack.moves;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.concurrent.atomic.AtomicReferenceArray;

import net.minecraft.world.phys.Vec3;

public final class OrbitMove {
  public static final int CHARGE_TICKS = linkedInt0();
  public static final double HIT_RADIUS = 5.0;
  public static final double HIT_KNOCKBACK = 0.8;
  public static final double MAX_RANGE = 256;
  public static final int LIFETIME = linkedInt1();
  private static final double ORBIT_SPEED = 1.2;
  private static final double MIN_SPEED = 4;
  private static final double MAX_SPEED = 12;
  private static final double WIDE_ANGLE = Math.toDegrees(0.17);
  private static final double NARROW_ANGLE = Math.toDegrees(0.14);
  private static final double SPREAD = 22.0;
  private static final double PUSH_STRENGTH = 0.75;

  private OrbitMove() {}

  // Decodes an encoded constant, keyed by the calling class and the constant's name.
  private static Object bootstrap(MethodHandles.Lookup lookup, String name, Class type, String encoded) {
    int key = (lookup.lookupClass().getName().hashCode() * 31 + name.hashCode()) ^ 0x174dc564;
    char[] chars = encoded.toCharArray();
    for (int i = 0; i < chars.length; i++) {
      key = key * 1103515245 + 12345;
      chars[i] ^= (char)(key >>> 16);
    }
    if (type == long.class) {
      return (long)chars[0] << 48 | (long)chars[1] << 32 | (long)chars[2] << 16 | (long)chars[3];
    }
    if (type == int.class) {
      return chars[0] << 16 | chars[1];
    }
    return new String(chars).intern();
  }

  // Caches each linked value (or the error raised while linking it) in its own cell.
  private static final class Linkage {
    static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(9);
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
      if (error != null) {
        throw error;
      }
      return value;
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
        if (
          bootstrap.type().parameterCount() < 2
          || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class
        ) {
          throw new BootstrapMethodError();
        }
        return MethodHandles.identity((Class<?>)arguments[2]).invoke(bootstrap.invokeWithArguments(arguments));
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

  public static void buildAttack(cyou.rimuru.mrityu.boss.attack.IlIl boss) {
    cyou.rimuru.mrityu.boss.attack.IlII.IIIl attack = cyou.rimuru.mrityu.boss.attack.IlII.do__21(cyou.rimuru.mrityu.boss.attack.IlII.IllI.if_, 3, linkedString5()).do__2(linkedString3(), linkedString4()).do__3(linkedString2())
      .do__4(30).if_(50).do__5(cyou.rimuru.mrityu.boss.attack.IIII.if_(-30));
    addRings(attack, new int[] { 0 }, new float[] { 17.0f }, WIDE_ANGLE);
    attack.for_(2).do__4(28).do__5(cyou.rimuru.mrityu.boss.attack.IIII.if_(-28));
    addRings(
      attack,
      new int[] { 0, 16 },
      new float[] { 8.5f, 8.5f },
      WIDE_ANGLE
    );
    attack.for_(3).do__4(26).if_(62).do__5(cyou.rimuru.mrityu.boss.attack.IIII.if_(-26));
    addRings(
      attack,
      new int[] { 0, 14, 28 },
      new float[] { 6.0f, 6.0f, 5.0f },
      WIDE_ANGLE
    );
    attack.for_(4).do__4(24).do__5(cyou.rimuru.mrityu.boss.attack.IIII.if_(-24));
    addRings(
      attack,
      new int[] { 0, 12, 24 },
      new float[] { 6.0f, 6.0f, 5.0f },
      NARROW_ANGLE
    );
    attack.do__7();
    for (int i = 0; i < 2; i++) {
      if (i == 0) {
        attack.for__2();
      } else {
        attack.if__2();
      }
      attack.do__14(0, OrbitMove::applyHit);
    }
    boss.do__6(
      attack.do__7().if__4(1, 2, 3, 4).int__2().byte_().case_()
    );
  }

  public static double angleFor(cyou.rimuru.mrityu.boss.attack.IlII orbit) {
    return orbit.long_ >= 4 ? NARROW_ANGLE : WIDE_ANGLE;
  }

  public static double randomSign(long seed, double value) {
    return cyou.rimuru.mrityu.boss.attack.IIll.do__2(0, 0, cyou.rimuru.mrityu.boss.attack.IIll.do__3(seed), 1) < 0.5 ? -value : value;
  }

  public static double[] fillAngles(
    long seed,
    int ring,
    double spread,
    double[] angles
  ) {
    int hash = cyou.rimuru.mrityu.boss.attack.IIll.do__3(seed);
    double base = 360.0 * cyou.rimuru.mrityu.boss.attack.IIll.do__2(0, 0, hash, 0);
    double clockwise = randomSign(seed, spread) * ring;
    for (int i = 0; i < 3; i++) {
      angles[i] = cyou.rimuru.mrityu.boss.attack.II1l.do__17(
        base
          + i * 360.0 / 3
          + (cyou.rimuru.mrityu.boss.attack.IIll.do__2(i + 1, 0, hash, 2) - 0.5) * 2.0 * SPREAD
          + clockwise
      );
    }
    return angles;
  }

  private static void addRings(cyou.rimuru.mrityu.boss.attack.IlII.IIIl attack, int[] mobs, float[] scales, double spread) {
    for (int batch = 0; batch < 2; batch++) {
      if (batch == 0) {
        attack.for__2();
      } else {
        attack.if__2();
      }
      for (int i = 0; i < mobs.length; i++) {
        final int ring = i;
        attack.do__12(
          mobs[i], 314,
          ctx -> createRing(ctx, ring, spread),
          scales[i], 0.0, 0
        );
      }
    }
  }

  private static cyou.rimuru.mrityu.boss.attack.II1l createRing(cyou.rimuru.mrityu.boss.attack.IlII.II11 ctx, int ring, double spread) {
    double[] angles = fillAngles(ctx.do__7() * linkedLong6() + linkedLong7(), ring, spread, new double[3]);
    return new cyou.rimuru.mrityu.boss.attack.II1l.IlII(
      0, HIT_RADIUS, HIT_KNOCKBACK, MAX_RANGE,
      ORBIT_SPEED, MIN_SPEED, MAX_SPEED, angles, spread
    );
  }

  private static void applyHit(cyou.rimuru.mrityu.boss.attack.IlII.II11 ctx) {
    Vec3[] extra = ctx.do__3();
    Vec3 position = extra == null || extra.length <= 0 || extra[0] == null
      ? ctx.do__2().for__2()
      : extra[0];
    cyou.rimuru.mrityu.boss.attack.IIIl.do__6(
      ctx.do_(), position, HIT_RADIUS, PUSH_STRENGTH, 2
    );
  }

  private static int linkedInt0() {
    Linkage l = Linkage.cells.get(0);
    if (l == null) {
      try {
        l = Linkage.keep(0, Linkage.constant(linkedHandle(), MethodHandles.lookup(), "", int.class, ""), null);
      } catch (LinkageError error) {
        l = Linkage.keep(0, null, error);
      }
    }
    return (int)l.get();
  }

  private static MethodHandle linkedHandle() {
    Linkage l = Linkage.cells.get(1);
    if (l == null) {
      try {
        l = Linkage.keep(1, MethodHandles.lookup().findStatic(OrbitMove.class, "", linkedType()), null);
      } catch (ReflectiveOperationException error) {
        l = Linkage.keep(1, null, Linkage.failure(error));
      } catch (LinkageError error) {
        l = Linkage.keep(1, null, error);
      }
    }
    return (MethodHandle)l.get();
  }

  private static MethodType linkedType() {
    Class<?>[] parameters = { MethodHandles.Lookup.class, String.class, Class.class, String.class };
    return MethodType.methodType(Object.class, parameters);
  }

  private static int linkedInt1() {
    Linkage l = Linkage.cells.get(2);
    if (l == null) {
      try {
        l = Linkage.keep(2, Linkage.constant(linkedHandle(), MethodHandles.lookup(), "", int.class, ""), null);
      } catch (LinkageError error) {
        l = Linkage.keep(2, null, error);
      }
    }
    return (int)l.get();
  }

  private static String linkedString2() {
    Linkage l = Linkage.cells.get(3);
    if (l == null) {
      try {
        l = Linkage.keep(3, Linkage.constant(linkedHandle(), MethodHandles.lookup(), "", String.class, ""), null);
      } catch (LinkageError error) {
        l = Linkage.keep(3, null, error);
      }
    }
    return (String)l.get();
  }

  private static String linkedString3() {
    Linkage l = Linkage.cells.get(4);
    if (l == null) {
      try {
        l = Linkage.keep(4, Linkage.constant(linkedHandle(), MethodHandles.lookup(), "", String.class, ""), null);
      } catch (LinkageError error) {
        l = Linkage.keep(4, null, error);
      }
    }
    return (String)l.get();
  }

  private static String linkedString4() {
    Linkage l = Linkage.cells.get(5);
    if (l == null) {
      try {
        l = Linkage.keep(5, Linkage.constant(linkedHandle(), MethodHandles.lookup(), "", String.class, ""), null);
      } catch (LinkageError error) {
        l = Linkage.keep(5, null, error);
      }
    }
    return (String)l.get();
  }

  private static String linkedString5() {
    Linkage l = Linkage.cells.get(6);
    if (l == null) {
      try {
        l = Linkage.keep(6, Linkage.constant(linkedHandle(), MethodHandles.lookup(), "", String.class, ""), null);
      } catch (LinkageError error) {
        l = Linkage.keep(6, null, error);
      }
    }
    return (String)l.get();
  }

  private static long linkedLong6() {
    Linkage l = Linkage.cells.get(7);
    if (l == null) {
      try {
        l = Linkage.keep(7, Linkage.constant(linkedHandle(), MethodHandles.lookup(), "", long.class, ""), null);
      } catch (LinkageError error) {
        l = Linkage.keep(7, null, error);
      }
    }
    return (long)l.get();
  }

  private static long linkedLong7() {
    Linkage l = Linkage.cells.get(8);
    if (l == null) {
      try {
        l = Linkage.keep(8, Linkage.constant(linkedHandle(), MethodHandles.lookup(), "", long.class, ""), null);
      } catch (LinkageError error) {
        l = Linkage.keep(8, null, error);
      }
    }
    return (long)l.get();
  }
}
