package cyou.rimuru.mrityu.boss;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import cyou.rimuru.mrityu.Il1lI.lIlIl;
import cyou.rimuru.mrityu.MrityuDemo;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.WrongMethodTypeException;
import java.nio.ByteBuffer;
import java.util.Optional;
import java.util.UUID;

import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2902;
import net.minecraft.class_3218;
import net.minecraft.class_3532;
import net.minecraft.class_4844;
import net.minecraft.class_5321;
import net.minecraft.server.MinecraftServer;

final class I111 {
 private static final MapCodec<Extra> EXTRA_CODEC = RecordCodecBuilder.mapCodec(i -> i.group(
  Codec.BOOL.optionalFieldOf(text0(), false).forGetter(Extra::flag),
  Codec.INT.optionalFieldOf(text1(), 0).forGetter(Extra::count)
 ).apply(i, Extra::new));
 static final Codec<I111> do__2 = RecordCodecBuilder.create(i -> i.group(
  class_4844.field_25122.fieldOf(text2()).forGetter(v -> v.do__4),
  class_1937.field_25178.fieldOf(text3()).forGetter(v -> v.do__5),
  class_243.field_38277.fieldOf(text4()).forGetter(v -> v.do__6),
  Codec.FLOAT.optionalFieldOf(text5(), 0F).forGetter(v -> v.do__7),
  Codec.FLOAT.fieldOf(text6()).forGetter(v -> v.minY),
  Codec.FLOAT.fieldOf(text7()).forGetter(v -> v.for__2),
  Codec.INT.fieldOf(text8()).forGetter(v -> v.radius),
  class_2338.field_25064.optionalFieldOf(text9()).forGetter(v -> Optional.ofNullable(v.anchor)),
  Codec.BOOL.optionalFieldOf(text10()).forGetter(v -> Optional.of(v.do__10)),
  Codec.BOOL.optionalFieldOf(text11(), false).forGetter(v -> v.if__3),
  class_2487.field_25128.optionalFieldOf(text12()).forGetter(v -> Optional.empty()),
  Codec.INT.optionalFieldOf(text13(), 0).forGetter(v -> v.if__4),
  Codec.INT.optionalFieldOf(text14(), 0).forGetter(v -> v.for__3),
  Codec.BOOL.optionalFieldOf(text15(), false).forGetter(v -> v.dirty),
  Codec.BYTE_BUFFER.optionalFieldOf(text16()).forGetter(v -> v.do__11.length == 0 ? Optional.empty() : Optional.of(ByteBuffer.wrap(v.do__11))),
  EXTRA_CODEC.forGetter(v -> new Extra(v.int_, v.int__2))
 ).apply(i, I111::new));

 private static final double LIMIT = 2.9999E07;
 private static final double DEFAULT_RANGE = 4096D;
 private static final double SEARCH_RANGE = 4096D;
 final UUID do__4;
 class_5321<class_1937> do__5;
 class_243 do__6 = class_243.field_1353;
 float do__7;
 float minY;
 float for__2;
 int radius = 1;
 class_2338 anchor;
 boolean do__10;
 boolean if__3;
 int if__4;
 int for__3;
 boolean dirty;
 byte[] do__11 = new byte[0];
 boolean int_;
 int int__2;

 I111(UUID do__4) {
  this.do__4 = do__4;
 }

 private I111(
  UUID do__4,
  class_5321<class_1937> do__5,
  class_243 do__6,
  float do__7,
  float minY,
  float for__2,
  int radius,
  Optional<class_2338> anchor,
  Optional<Boolean> do__10,
  boolean if__3,
  Optional<class_2487> customData,
  int if__4,
  int for__3,
  boolean dirty,
  Optional<ByteBuffer> do__11,
  Extra extra
 ) {
  this.do__4 = do__4;
  this.do__5 = do__5;
  this.do__6 = do__6;
  this.do__7 = do__7;
  this.minY = minY;
  this.for__2 = for__2;
  this.radius = radius;
  this.anchor = anchor.orElse(null);
  this.do__10 = do__10.orElse(radius > 1 || minY < for__2);
  this.if__3 = if__3;
  customData.ifPresent(tag -> {
   this.anchor = tag.method_10537(text17()).map(class_2338::method_10092).orElse(this.anchor);
   this.do__10 = tag.method_68566(text18(), true);
   this.if__3 = tag.method_68566(text19(), this.if__3);
   this.do__7 = tag.method_68569(text20()).method_68575(0, this.do__7);
  });
  this.if__4 = if__4;
  this.for__3 = for__3;
  this.dirty = dirty;
  this.int_ = extra.flag();
  this.int__2 = extra.count();
  do__11.ifPresent(buffer -> {
   this.do__11 = new byte[buffer.remaining()];
   buffer.duplicate().get(this.do__11);
  });
 }

 byte[] do_() {
  var output = new java.io.ByteArrayOutputStream();
  try (var data = new java.io.DataOutputStream(output)) {
   data.writeUTF(do__5 == null ? text21() : do__5.method_29177().toString());
   data.writeDouble(do__6.field_1352 + 0.0D);
   data.writeDouble(do__6.field_1351 + 0.0D);
   data.writeDouble(do__6.field_1350 + 0.0D);
   data.writeBoolean(anchor != null);
   data.writeLong(anchor == null ? 0L : anchor.method_10063());
   data.writeBoolean(do__10);
   data.writeBoolean(if__3);
   data.writeInt(if__4);
   data.writeInt(for__3);
   if (int_) {
    data.writeBoolean(true);
   }
  } catch (java.io.IOException ignored) {
  }
  return output.toByteArray();
 }

 void do__2(MinecraftServer server) {
  class_3218 world = server.method_30002();
  class_243 spawn = class_243.method_24955(world.method_43126());
  if (do__5 == class_1937.field_25179 && withinRange(do__6, spawn, DEFAULT_RANGE)) {
   return;
  }
  moveTo(world, spawn.field_1352, spawn.field_1350);
 }

 void if_(MinecraftServer server) {
  for (class_3218 world : server.method_3738()) {
   double[] location = cyou.rimuru.mrityu.tamper.II11.do__8.do__16(do__4, world);
   if (location == null) {
    continue;
   }
   if (do__5 != world.method_27983() || !withinRange(do__6, new class_243(location[0], 0D, location[1]), SEARCH_RANGE)) {
    moveTo(world, location[0], location[1]);
   }
   return;
  }
 }

 private static boolean withinRange(class_243 left, class_243 right, double maxDistance) {
  double dx = left.field_1352 - right.field_1352;
  double dz = left.field_1350 - right.field_1350;
  return Double.isFinite(dx) && Double.isFinite(dz) && dx * dx + dz * dz <= maxDistance * maxDistance;
 }

 private void moveTo(class_3218 world, double x, double z) {
  // Load the target chunk so the surface height can be read
  world.method_8497(class_3532.method_15357(x) >> 4, class_3532.method_15357(z) >> 4);
  double y = world.method_8624(class_2902.class_2903.field_13203, class_3532.method_15357(x), class_3532.method_15357(z)) + 2D;
  MrityuDemo.LOGGER.warn(text22(), do__4, do__5 == null ? text23() : do__5.method_29177(), do__6, x, y, z, world.method_27983().method_29177());
  do__5 = world.method_27983();
  do__6 = new class_243(x, y, z);
 }

 class_3218 do__5(MinecraftServer server) {
  boolean illegalDimension = do__5 == IIII1.do_;
  class_3218 world = do__5 == null || illegalDimension ? null : server.method_3847(do__5);
  boolean missingWorld = world == null;
  if (missingWorld) {
   world = server.method_30002();
  }
  class_243 target = do__6;
  boolean illegalHorizontal = !Double.isFinite(target.field_1352)
   || !Double.isFinite(target.field_1350)
   || Math.abs(target.field_1352) > LIMIT
   || Math.abs(target.field_1350) > LIMIT;
  if (illegalHorizontal) {
   world = server.method_30002();
   target = class_243.method_24955(world.method_43126());
  }
  boolean illegalVertical = !Double.isFinite(target.field_1351)
   || target.field_1351 < world.method_31607() - 64D
   || target.field_1351 > world.method_31600() - 1 + 512D;
  boolean outOfBounds = missingWorld
   || illegalHorizontal
   || illegalVertical;
  if (outOfBounds) {
   double x = Double.isFinite(target.field_1352) ? class_3532.method_15350(target.field_1352, -LIMIT, LIMIT) : 0D;
   double z = Double.isFinite(target.field_1350) ? class_3532.method_15350(target.field_1350, -LIMIT, LIMIT) : 0D;
   world.method_8497(class_3532.method_15357(x) >> 4, class_3532.method_15357(z) >> 4);
   double y = world.method_8624(class_2902.class_2903.field_13203, class_3532.method_15357(x), class_3532.method_15357(z)) + 2D;
   MrityuDemo.LOGGER.warn(
    text24(),
    do__4,
    do__5 == null ? text25() : do__5.method_29177(),
    do__6,
    x,
    y,
    z,
    world.method_27983().method_29177()
   );
   do__5 = world.method_27983();
   do__6 = new class_243(x, y, z);
  }
  return world;
 }
 // Decodes an obfuscated constant, keyed by the calling class and the constant's name
 private static Object FXp(MethodHandles.Lookup caller, String name, Class<?> type, String encoded) {
  int seed = caller.lookupClass().getName().hashCode() * 31 + name.hashCode() ^ 0x48089297;
  char[] chars = encoded.toCharArray();
  for (int index = 0; index < chars.length; index++) {
   seed = seed * 1103515245 + 12345;
   chars[index] = (char) (chars[index] ^ (seed >>> 16));
  }
  if (type == long.class) {
   return ((long) chars[0] << 48) | ((long) chars[1] << 32) | ((long) chars[2] << 16) | chars[3];
  }
  if (type == int.class) {
   return (chars[0] << 16) | chars[1];
  }
  return new String(chars).intern();
 }
 private static String text0() {
  var local = Linkage.cells.get(0);
  if (local == null) {
   try {
    local = Linkage.keep(0, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
   } catch (LinkageError fault) {
    local = Linkage.keep(0, null, fault);
   }
  }
  return (String) local.get();
 }
 private static java.lang.invoke.MethodHandle bootstrapHandle() {
  var local = Linkage.cells.get(1);
  if (local == null) {
   try {
    local = Linkage.keep(1, MethodHandles.lookup().findStatic(I111.class, "", bootstrapType()), null);
   } catch (ReflectiveOperationException fault) {
    local = Linkage.keep(1, null, Linkage.failure(fault));
   } catch (LinkageError fault) {
    local = Linkage.keep(1, null, fault);
   }
  }
  return (java.lang.invoke.MethodHandle) local.get();
 }
 private static java.lang.invoke.MethodType bootstrapType() {
  Class<?>[] args = {MethodHandles.Lookup.class, String.class, Class.class, String.class};
  return java.lang.invoke.MethodType.methodType(Object.class, args);
 }
 private static String text1() {
  var local = Linkage.cells.get(2);
  if (local == null) {
   try {
    local = Linkage.keep(2, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
   } catch (LinkageError fault) {
    local = Linkage.keep(2, null, fault);
   }
  }
  return (String) local.get();
 }
 private static String text2() {
  var local = Linkage.cells.get(3);
  if (local == null) {
   try {
    local = Linkage.keep(3, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
   } catch (LinkageError fault) {
    local = Linkage.keep(3, null, fault);
   }
  }
  return (String) local.get();
 }
 private static String text3() {
  var local = Linkage.cells.get(4);
  if (local == null) {
   try {
    local = Linkage.keep(4, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
   } catch (LinkageError fault) {
    local = Linkage.keep(4, null, fault);
   }
  }
  return (String) local.get();
 }
 private static String text4() {
  var local = Linkage.cells.get(5);
  if (local == null) {
   try {
    local = Linkage.keep(5, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
   } catch (LinkageError fault) {
    local = Linkage.keep(5, null, fault);
   }
  }
  return (String) local.get();
 }
 private static String text5() {
  var local = Linkage.cells.get(6);
  if (local == null) {
   try {
    local = Linkage.keep(6, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
   } catch (LinkageError fault) {
    local = Linkage.keep(6, null, fault);
   }
  }
  return (String) local.get();
 }
 private static String text6() {
  var local = Linkage.cells.get(7);
  if (local == null) {
   try {
    local = Linkage.keep(7, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
   } catch (LinkageError fault) {
    local = Linkage.keep(7, null, fault);
   }
  }
  return (String) local.get();
 }
 private static String text7() {
  var local = Linkage.cells.get(8);
  if (local == null) {
   try {
    local = Linkage.keep(8, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
   } catch (LinkageError fault) {
    local = Linkage.keep(8, null, fault);
   }
  }
  return (String) local.get();
 }
 private static String text8() {
  var local = Linkage.cells.get(9);
  if (local == null) {
   try {
    local = Linkage.keep(9, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
   } catch (LinkageError fault) {
    local = Linkage.keep(9, null, fault);
   }
  }
  return (String) local.get();
 }
 private static String text9() {
  var local = Linkage.cells.get(10);
  if (local == null) {
   try {
    local = Linkage.keep(10, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
   } catch (LinkageError fault) {
    local = Linkage.keep(10, null, fault);
   }
  }
  return (String) local.get();
 }
 private static String text10() {
  var local = Linkage.cells.get(11);
  if (local == null) {
   try {
    local = Linkage.keep(11, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
   } catch (LinkageError fault) {
    local = Linkage.keep(11, null, fault);
   }
  }
  return (String) local.get();
 }
 private static String text11() {
  var local = Linkage.cells.get(12);
  if (local == null) {
   try {
    local = Linkage.keep(12, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
   } catch (LinkageError fault) {
    local = Linkage.keep(12, null, fault);
   }
  }
  return (String) local.get();
 }
 private static String text12() {
  var local = Linkage.cells.get(13);
  if (local == null) {
   try {
    local = Linkage.keep(13, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
   } catch (LinkageError fault) {
    local = Linkage.keep(13, null, fault);
   }
  }
  return (String) local.get();
 }
 private static String text13() {
  var local = Linkage.cells.get(14);
  if (local == null) {
   try {
    local = Linkage.keep(14, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
   } catch (LinkageError fault) {
    local = Linkage.keep(14, null, fault);
   }
  }
  return (String) local.get();
 }
 private static String text14() {
  var local = Linkage.cells.get(15);
  if (local == null) {
   try {
    local = Linkage.keep(15, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
   } catch (LinkageError fault) {
    local = Linkage.keep(15, null, fault);
   }
  }
  return (String) local.get();
 }
 private static String text15() {
  var local = Linkage.cells.get(16);
  if (local == null) {
   try {
    local = Linkage.keep(16, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
   } catch (LinkageError fault) {
    local = Linkage.keep(16, null, fault);
   }
  }
  return (String) local.get();
 }
 private static String text16() {
  var local = Linkage.cells.get(17);
  if (local == null) {
   try {
    local = Linkage.keep(17, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
   } catch (LinkageError fault) {
    local = Linkage.keep(17, null, fault);
   }
  }
  return (String) local.get();
 }
 private static String text17() {
  var local = Linkage.cells.get(18);
  if (local == null) {
   try {
    local = Linkage.keep(18, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
   } catch (LinkageError fault) {
    local = Linkage.keep(18, null, fault);
   }
  }
  return (String) local.get();
 }
 private static String text18() {
  var local = Linkage.cells.get(19);
  if (local == null) {
   try {
    local = Linkage.keep(19, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
   } catch (LinkageError fault) {
    local = Linkage.keep(19, null, fault);
   }
  }
  return (String) local.get();
 }
 private static String text19() {
  var local = Linkage.cells.get(20);
  if (local == null) {
   try {
    local = Linkage.keep(20, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
   } catch (LinkageError fault) {
    local = Linkage.keep(20, null, fault);
   }
  }
  return (String) local.get();
 }
 private static String text20() {
  var local = Linkage.cells.get(21);
  if (local == null) {
   try {
    local = Linkage.keep(21, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
   } catch (LinkageError fault) {
    local = Linkage.keep(21, null, fault);
   }
  }
  return (String) local.get();
 }
 private static String text21() {
  var local = Linkage.cells.get(22);
  if (local == null) {
   try {
    local = Linkage.keep(22, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
   } catch (LinkageError fault) {
    local = Linkage.keep(22, null, fault);
   }
  }
  return (String) local.get();
 }
 private static String text22() {
  var local = Linkage.cells.get(23);
  if (local == null) {
   try {
    local = Linkage.keep(23, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
   } catch (LinkageError fault) {
    local = Linkage.keep(23, null, fault);
   }
  }
  return (String) local.get();
 }
 private static String text23() {
  var local = Linkage.cells.get(24);
  if (local == null) {
   try {
    local = Linkage.keep(24, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
   } catch (LinkageError fault) {
    local = Linkage.keep(24, null, fault);
   }
  }
  return (String) local.get();
 }
 private static String text24() {
  var local = Linkage.cells.get(25);
  if (local == null) {
   try {
    local = Linkage.keep(25, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
   } catch (LinkageError fault) {
    local = Linkage.keep(25, null, fault);
   }
  }
  return (String) local.get();
 }
 private static String text25() {
  var local = Linkage.cells.get(26);
  if (local == null) {
   try {
    local = Linkage.keep(26, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
   } catch (LinkageError fault) {
    local = Linkage.keep(26, null, fault);
   }
  }
  return (String) local.get();
 }


 private static final class Linkage {
  static final java.util.concurrent.atomic.AtomicReferenceArray<Linkage> cells = new java.util.concurrent.atomic.AtomicReferenceArray<>(27);
  final Object value;
  final LinkageError error;

  Linkage(Object value, LinkageError error) {
   this.value = value;
   this.error = error;
  }

  static Linkage keep(int index, Object value, LinkageError error) {
   cells.compareAndSet(index, null, new Linkage(value, error));
   return cells.get(index);
  }

  Object get() {
   if (error != null) {
    throw error;
   }
   return value;
  }

  static Object constant(java.lang.invoke.MethodHandle bootstrap, Object... args) {
   try {
    if (bootstrap.type().parameterCount() < 2 || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class) {
     throw new BootstrapMethodError();
    }
    return MethodHandles.identity((Class<?>) args[2]).invoke(bootstrap.invokeWithArguments(args));
   } catch (Error fault) {
    throw fault;
   } catch (Throwable fault) {
    throw new BootstrapMethodError(fault);
   }
  }

  static Object site(java.lang.invoke.MethodHandle bootstrap, Object... args) {
   try {
    Object value = bootstrap.invokeWithArguments(args);
    if (!(value instanceof CallSite)) {
     throw new ClassCastException();
    }
    if (!((CallSite) value).getTarget().type().equals(args[2])) {
     throw new WrongMethodTypeException();
    }
    return value;
   } catch (Error fault) {
    throw fault;
   } catch (Throwable fault) {
    throw new BootstrapMethodError(fault);
   }
  }

  static LinkageError failure(ReflectiveOperationException fault) {
   if (fault.getCause() instanceof LinkageError linkage) {
    return linkage;
   }
   LinkageError converted = new IncompatibleClassChangeError(fault.getMessage());
   if (fault instanceof IllegalAccessException) {
    converted = new IllegalAccessError(fault.getMessage());
   }
   if (fault instanceof NoSuchMethodException) {
    converted = new NoSuchMethodError(fault.getMessage());
   }
   if (fault instanceof NoSuchFieldException) {
    converted = new NoSuchFieldError(fault.getMessage());
   }
   converted.initCause(fault.getCause() == null ? fault : fault.getCause());
   return converted;
  }

  @SuppressWarnings("unchecked")
  static <T extends Throwable> RuntimeException pass(Throwable fault) throws T {
   throw (T) fault;
  }
 }

 private record Extra(boolean flag, int count) {}
}
