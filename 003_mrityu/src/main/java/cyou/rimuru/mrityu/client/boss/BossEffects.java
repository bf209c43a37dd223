package cyou.rimuru.mrityu.client.boss;

import cyou.rimuru.mrityu.Il1lI.I1IIl;
import cyou.rimuru.mrityu.Il1lI.I1lI1;
import cyou.rimuru.mrityu.Il1lI.I1llI;
import cyou.rimuru.mrityu.Il1lI.I1lll;
import cyou.rimuru.rimulib.client.net.RimuNetClient;
import cyou.rimuru.rimulib.client.platform.ClientPlatform;
import cyou.rimuru.rimulib.client.render.ScreenFx;

import java.util.ArrayDeque;
import java.util.concurrent.atomic.AtomicReferenceArray;

import net.minecraft.class_156;
import net.minecraft.class_2960;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3675;

public final class BossEffects {

  private static final int MAX_EVENTS = 32;

  private static class_304 key;
  private static I1lll state = new I1lll(false, 0, 0, 0, 2, 0, 0, 0, 0, 0, 0);
  private static long stateTime;
  private static long hitTime = constant$5();
  private static long freezeUntil = constant$6();
  private static final ArrayDeque<TimedEvent> events = new ArrayDeque<>();

  private BossEffects() {}

  public static void registerKeys() {
    var category = class_304.class_11900.method_74698(
        class_2960.method_60655(constant$2(), constant$3()));
    key =
        ClientPlatform.get()
            .registerKey(
                new class_304(
                    constant$4(),
                    class_3675.class_307.field_1668,
                    86, // GLFW key code for V
                    category,
                    0));
  }

  public static void tick(class_310 client) {
    if (key == null) {
      return;
    }
    while (key.method_1436()) {
      if (client.field_1724 != null
          && client.field_1755 == null
          && state.do__3()) {
        RimuNetClient.sendToServer(new I1lI1(1));
      }
    }
  }

  public static void setState(I1lll newState) {
    state = newState;
    stateTime = class_156.method_658();
  }

  public static void onEvent(I1llI event) {
    long now = class_156.method_658();
    events.addLast(new TimedEvent(event, now));
    while (events.size() > MAX_EVENTS) {
      events.removeFirst();
    }

    class_310 client = class_310.method_1551();
    if (event.if_() == 6
        && client.field_1724 != null
        && client.field_1724.method_5628() == event.do__3()) {
      hitTime = now;
    }
  }

  public static void reset() {
    state = new I1lll(false, 0, 0, 0, 2, 0, 0, 0, 0, 0, 0);
    events.clear();
    hitTime = constant$7();
    freezeUntil = constant$8();
  }

  public static I1lll getState() {
    return state;
  }

  public static float getStateTicks() {
    return (class_156.method_658() - stateTime) / 50f;
  }

  public static void applyScreenEffects(ScreenFx fx) {
    long elapsed = class_156.method_658() - hitTime;
    if (elapsed < 0 || elapsed > constant$9()) {
      return;
    }
    float strength = Math.min(1f, elapsed / 60f) * (1f - elapsed / 500f);
    fx.desaturate = Math.max(fx.desaturate, 0.55f * strength);
    fx.zoomBlur = Math.max(fx.zoomBlur, 0.35f * strength);
  }

  public static void onFreezeEvent(I1IIl event) {
    if (event.do__3() == 1) {
      freezeUntil = class_156.method_658() + event.if_() * constant$10();
    }
  }

  public static boolean isFrozen() {
    return class_156.method_658() < freezeUntil;
  }

  public record TimedEvent(I1llI event, long time) {}

  private static Object Z(java.lang.invoke.MethodHandles.Lookup lookup, String name, Class type, String encoded) {
    int i = (lookup.lookupClass().getName().hashCode() * 31 + name.hashCode()) ^ 0x2b7fd0f1;
    char[] cs = encoded.toCharArray();
    for (int i1 = 0; i1 < cs.length; i1++) {
      i = i * 1103515245 + 12345;
      cs[i1] = (char) (cs[i1] ^ i >>> 16);
    }
    if (type == long.class) {
      return (long) cs[0] << 48 | (long) cs[1] << 32 | (long) cs[2] << 16 | cs[3];
    } else if (type == int.class) {
      return cs[0] << 16 | cs[1];
    }
    return new String(cs).intern();
  }

  private static final class Linkage {
    static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(10);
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

    static Object site(java.lang.invoke.MethodHandle bootstrap, Object... arguments) {
      try {
        Object made = bootstrap.invokeWithArguments(arguments);
        if (!(made instanceof java.lang.invoke.CallSite)) {
          throw new ClassCastException();
        }
        if (!((java.lang.invoke.CallSite) made).getTarget().type().equals(arguments[2])) {
          throw new java.lang.invoke.WrongMethodTypeException();
        }
        return made;
      } catch (Error e) {
        throw e;
      } catch (Throwable t) {
        throw new BootstrapMethodError(t);
      }
    }

    static Object constant(java.lang.invoke.MethodHandle bootstrap, Object... arguments) {
      try {
        if (bootstrap.type().parameterCount() < 2
            || bootstrap.type().parameterType(0) != java.lang.invoke.MethodHandles.Lookup.class) {
          throw new BootstrapMethodError();
        }
        return java.lang.invoke.MethodHandles.identity((Class<?>) arguments[2])
            .invoke(bootstrap.invokeWithArguments(arguments));
      } catch (Error e) {
        throw e;
      } catch (Throwable t) {
        throw new BootstrapMethodError(t);
      }
    }

    static LinkageError failure(ReflectiveOperationException e) {
      if (e.getCause() instanceof LinkageError) {
        return (LinkageError) e.getCause();
      }
      LinkageError linkage = new IncompatibleClassChangeError(e.getMessage());
      if (e instanceof IllegalAccessException) {
        linkage = new IllegalAccessError(e.getMessage());
      }
      if (e instanceof NoSuchMethodException) {
        linkage = new NoSuchMethodError(e.getMessage());
      }
      if (e instanceof NoSuchFieldException) {
        linkage = new NoSuchFieldError(e.getMessage());
      }
      linkage.initCause(e.getCause() == null ? e : e.getCause());
      return linkage;
    }

    @SuppressWarnings("unchecked")
    static <T extends Throwable> RuntimeException pass(Throwable t) throws T {
      throw (T) t;
    }
  }

  private static java.lang.invoke.MethodHandle bootstrapHandle() {
    Linkage linked = Linkage.cells.get(1); if (linked == null) { try { linked = Linkage.keep(1, java.lang.invoke.MethodHandles.lookup().findStatic(BossEffects.class, "", bootstrapType()), null); } catch (ReflectiveOperationException e) { linked = Linkage.keep(1, null, Linkage.failure(e)); } catch (LinkageError e) { linked = Linkage.keep(1, null, e); } }
    return (java.lang.invoke.MethodHandle) linked.get();
  }

  private static java.lang.invoke.MethodType bootstrapType() {
    Class<?>[] parameters = { java.lang.invoke.MethodHandles.Lookup.class, String.class, Class.class, String.class }; return java.lang.invoke.MethodType.methodType(Object.class, parameters);
  }

  private static long constant$10() { Linkage linked = Linkage.cells.get(9); if (linked == null) { try { linked = Linkage.keep(9, Linkage.constant(bootstrapHandle(), java.lang.invoke.MethodHandles.lookup(), "", long.class, ""), null); } catch (LinkageError e) { linked = Linkage.keep(9, null, e); } } return (long) linked.get(); }

  private static long constant$9() { Linkage linked = Linkage.cells.get(8); if (linked == null) { try { linked = Linkage.keep(8, Linkage.constant(bootstrapHandle(), java.lang.invoke.MethodHandles.lookup(), "", long.class, ""), null); } catch (LinkageError e) { linked = Linkage.keep(8, null, e); } } return (long) linked.get(); }

  private static long constant$8() { Linkage linked = Linkage.cells.get(7); if (linked == null) { try { linked = Linkage.keep(7, Linkage.constant(bootstrapHandle(), java.lang.invoke.MethodHandles.lookup(), "", long.class, ""), null); } catch (LinkageError e) { linked = Linkage.keep(7, null, e); } } return (long) linked.get(); }

  private static long constant$7() { Linkage linked = Linkage.cells.get(6); if (linked == null) { try { linked = Linkage.keep(6, Linkage.constant(bootstrapHandle(), java.lang.invoke.MethodHandles.lookup(), "", long.class, ""), null); } catch (LinkageError e) { linked = Linkage.keep(6, null, e); } } return (long) linked.get(); }

  private static long constant$6() { Linkage linked = Linkage.cells.get(2); if (linked == null) { try { linked = Linkage.keep(2, Linkage.constant(bootstrapHandle(), java.lang.invoke.MethodHandles.lookup(), "", long.class, ""), null); } catch (LinkageError e) { linked = Linkage.keep(2, null, e); } } return (long) linked.get(); }

  private static long constant$5() { Linkage linked = Linkage.cells.get(0); if (linked == null) { try { linked = Linkage.keep(0, Linkage.constant(bootstrapHandle(), java.lang.invoke.MethodHandles.lookup(), "", long.class, ""), null); } catch (LinkageError e) { linked = Linkage.keep(0, null, e); } } return (long) linked.get(); }

  private static String constant$4() { Linkage linked = Linkage.cells.get(5); if (linked == null) { try { linked = Linkage.keep(5, Linkage.constant(bootstrapHandle(), java.lang.invoke.MethodHandles.lookup(), "", String.class, ""), null); } catch (LinkageError e) { linked = Linkage.keep(5, null, e); } } return (String) linked.get(); }

  private static String constant$3() { Linkage linked = Linkage.cells.get(4); if (linked == null) { try { linked = Linkage.keep(4, Linkage.constant(bootstrapHandle(), java.lang.invoke.MethodHandles.lookup(), "", String.class, ""), null); } catch (LinkageError e) { linked = Linkage.keep(4, null, e); } } return (String) linked.get(); }

  private static String constant$2() { Linkage linked = Linkage.cells.get(3); if (linked == null) { try { linked = Linkage.keep(3, Linkage.constant(bootstrapHandle(), java.lang.invoke.MethodHandles.lookup(), "", String.class, ""), null); } catch (LinkageError e) { linked = Linkage.keep(3, null, e); } } return (String) linked.get(); }
}
