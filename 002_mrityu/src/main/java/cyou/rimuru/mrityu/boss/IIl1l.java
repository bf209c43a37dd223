/*
 * Runs a timed pattern on a 5-by-5 grid of 16-unit cells anchored two cells before the world
 * centre's cell, driven once per tick through if__5. Players who stay away from cell edges long
 * enough get a GroupSpawn at their feet; 16 ticks later, for 3 ticks, mobs near it are each passed
 * once to Il1l.do__4. At the telegraph ticks in lI1I.IIII.do__3 the grid lines nearest the players
 * become PlaneSpawn slabs, which act the same way 18 ticks later for 4 ticks. Both lists are
 * pruned 30 ticks after their window, and if__6 packs their latest state into a fixed int array.
 * Static constants are decoded lazily by bootstrap and cached in Linkage cells.
 * No file shows when the boss starts a grid stage: nothing in any part makes one.
 */
package cyou.rimuru.mrityu.boss;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicReferenceArray;

import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_3532;

final class IIl1l extends lll1 {
   /**
    * World x of the grid's corner. For a centre at x 37.5 the cell is floor(37.5 / 16) = 2, so
    * minX = (2 - 2) * 16 = 0 and the grid spans x 0 to 80.
    */
   private final int minX;
   private final int minZ;
   private final double groundY;
   private final int variant;
   /**
    * Last tick passed to if__5 or set by for__2; hasGroupNear reads it, so if__5 must store it
    * before spawnPlayerGroups runs.
    */
   private int tick;
   /**
    * Keyed by player UUID; an entry is created the first time a player is scanned, and nothing in
    * this class removes it.
    */
   private final Map<UUID, IIII> playerStates = new HashMap<>();
   private final List<GroupSpawn> groups = new ArrayList<>();
   private final List<PlaneSpawn> planes = new ArrayList<>();

   /**
    * Derives the grid anchor and ground height from the world centre, then appends four ints to
    * the inherited do__10 list in a fixed order: corner x, corner z, groundY times 8 rounded (64.3
    * becomes 514), then variant.
    */
   IIl1l(II1l world, long seed) {
      super(lI1I.true_, world, seed);
      class_243 center = world.do__11();
      int cx = class_3532.method_15357(center.field_1352 / 16.0);
      int cz = class_3532.method_15357(center.field_1350 / 16.0);
      this.minX = (cx - 2) * 16;
      this.minZ = (cz - 2) * 16;
      this.groundY = this.do__12(center.field_1352, center.field_1350);
      // The seed's bits are folded down, then cut to an int; floorMod keeps the result between 0
      // and 10 even when that int is negative.
      this.variant = Math.floorMod((int)(seed ^ seed >>> 29), 11);
      this.do__10.add(this.minX);
      this.do__10.add(this.minZ);
      this.do__10.add((int)Math.round(this.groundY * 8.0));
      this.do__10.add(this.variant);
   }

   /**
    * Grid cell index along x: minX + 20 gives 1. Flooring rather than truncating makes minX - 1
    * give -1, not 0.
    */
   int toLocalX(double x) {
      return class_3532.method_15357((x - minX) / 16.0);
   }

   int toLocalZ(double z) {
      return class_3532.method_15357((z - minZ) / 16.0);
   }

   private List<class_1657> currentPlayers() {
      return this.do__15(this.do__2, this.do__3);
   }

   /**
    * Order per tick: group detection (only from tick 60), group effects, plane placement on
    * telegraph ticks, plane effects, then pruning. A group made at tick 100 acts on ticks 116 to
    * 118 and is dropped at tick 150; a plane made at tick 100 acts on ticks 118 to 121 and is
    * dropped at tick 153.
    */
   @Override
   protected void if__5(int tick) {
      this.tick = tick;
      List<class_1657> players = this.currentPlayers();
      if (tick >= 60) {
         this.spawnPlayerGroups(tick, players);
      }
      this.spawnGroupMobs(tick);
      // Each listed telegraph tick is compared separately, so a tick listed twice would place
      // planes twice.
      for (int telegraph : lI1I.IIII.do__3) {
         if (tick == telegraph) {
            this.placePlanes(tick, players);
         }
      }
      this.spawnFromPlanes(tick);
      this.groups.removeIf(g -> tick > g.tick + 16 + 3 + 30);
      this.planes.removeIf(p -> tick > p.tick + 18 + 4 + 30);
   }

   /**
    * if__5 here is an inherited int field, not the method above; the local tick becomes that base
    * plus phase, and only phase 0 triggers if__7.
    */
   @Override
   protected void for__2(int phase) {
      this.tick = if__5 + phase;
      if (phase == 0) {
         this.if__7();
      }
   }

   /**
    * Counts, per player, the consecutive scanned ticks spent in one cell at least 2.5 units from
    * every edge. Because scanning starts at tick 60, a player who stays still from then on reaches
    * 40 at tick 99.
    */
   private void spawnPlayerGroups(int tick, List<class_1657> players) {
      for (class_1657 player : players) {
         IIII state = this.playerStates.computeIfAbsent(player.method_5667(), uuid -> new IIII());
         int cx = this.toLocalX(player.method_23317());
         int cz = this.toLocalZ(player.method_23321());
         double relX = player.method_23317() - this.minX - cx * 16;
         double relZ = player.method_23321() - this.minZ - cz * 16;
         // Distance to the nearest cell boundary: relX 3 and relZ 10 give min(3, 13, 10, 6) = 3,
         // which is above 2.5 and so counts.
         double edge = Math.min(Math.min(relX, 16.0 - relX), Math.min(relZ, 16.0 - relZ));
         // Packs cx into the high 32 bits and cz, masked by the decoded long from
         // resolveConstant10, into the low bits, so each cell gets its own cooldown key.
         long cell = (long)cx << 32 | (long)cz & IIl1l.resolveConstant10();
         Integer cooldownUntil = state.cooldowns.get(cell);
         boolean cooling = cooldownUntil != null && tick < cooldownUntil;
         // Standing near an edge or in a cell still cooling down resets the count but keeps
         // tracking the cell, so counting restarts from zero there.
         if (edge <= 2.5 || cooling) {
            state.count = 0;
            state.x = cx;
            state.z = cz;
            continue;
         }
         // Moving to another cell restarts the count even if the old count was close to 40.
         if (cx != state.x || cz != state.z) {
            state.x = cx;
            state.z = cz;
            state.count = 0;
         }
         ++state.count;
         // A group needs 40 counted ticks, tick 280 or earlier, fewer than 8 groups in the list,
         // and no group of this player still pending or in its window.
         if (state.count >= 40 && tick <= 280 && this.groups.size() < 8 && !this.hasGroupNear(player.method_5667())) {
            // The group's height comes from do__12 at the player's x and z, not from the player's
            // own height.
            class_243 pos = new class_243(player.method_23317(), this.do__12(player.method_23317(), player.method_23321()), player.method_23321());
            this.groups.add(new GroupSpawn(player.method_5667(), pos, tick));
            state.count = 0;
            // Blocks this cell for this player until 56 ticks later, 16 ticks of delay plus 40
            // more.
            state.cooldowns.put(cell, tick + 16 + 40);
            this.if__7();
         }
      }
   }

   /**
    * True only while one of this player's groups is within group.tick + 19. After that window an
    * older group still in the list does not block a new one.
    */
   private boolean hasGroupNear(UUID uuid) {
      for (GroupSpawn group : this.groups) {
         if (group.uuid.equals(uuid) && this.tick <= group.tick + 16 + 3) {
            return true;
         }
      }
      return false;
   }

   /**
    * age runs 0 to 2 across the 3 active ticks; the spawned set makes sure a mob found on several
    * of those ticks is passed to Il1l.do__4 only once per group.
    */
   private void spawnGroupMobs(int tick) {
      II1l world = this.do_();
      for (GroupSpawn group : this.groups) {
         int age = tick - group.tick - 16;
         if (age < 0 || age >= 3) {
            continue;
         }
         for (class_1309 mob : this.do__14(group.pos, 2.8, 64.0, 4096.0)) {
            if (group.spawned.add(mob.method_5667())) {
               Il1l.do__4(this.do__2, mob, world, 5.0F, group.pos, 0.4);
            }
         }
      }
   }

   /**
    * With no players nothing is placed and if__7 is not called. The epicenter falls back to do__3
    * when do_() returns null.
    */
   private void placePlanes(int tick, List<class_1657> players) {
      if (players.isEmpty()) {
         return;
      }
      class_243 epicenter = this.do_() != null ? this.do_().do__11() : this.do__3;
      double bestScore = -1.0;
      double secondScore = -1.0;
      int bestLine = -1;
      int secondLine = -1;
      // Lines 0-5 run along X, lines 6-11 along Z; pick the two lines closest to the most players.
      for (int i = 0; i < 12; ++i) {
         int axis = i < 6 ? 0 : 1;
         double line = axis == 0 ? (double)(this.minX + 16 * i) : (double)(this.minZ + 16 * (i - 5 - 1));
         double score = 0.0;
         for (class_1657 player : players) {
            double distance = Math.abs((axis == 0 ? player.method_23317() : player.method_23321()) - line);
            // Every player within 6 units adds 1000, so the count of close players dominates and
            // closeness only breaks ties. Two players at distances 1 and 3 give 2000.75, which
            // beats one player at 0 with 1001.
            score += (distance <= 6.0 ? 1000.0 : 0.0) + 1.0 / (1.0 + distance);
         }
         // A strict comparison keeps the lower index on equal scores. With 12 candidates the
         // second slot is always filled by the end of the loop.
         if (score > bestScore) {
            secondScore = bestScore;
            secondLine = bestLine;
            bestScore = score;
            bestLine = i;
         } else if (score > secondScore) {
            secondScore = score;
            secondLine = i;
         }
      }
      this.addPlane(bestLine, epicenter, tick);
      // The second-best line only gets a plane when at least three players are present.
      if (players.size() >= 3 && secondLine >= 0) {
         this.addPlane(secondLine, epicenter, tick);
      }
      this.if__7();
   }

   private void addPlane(int line, class_243 epicenter, int tick) {
      int axis = line < 6 ? 0 : 1;
      double coord = axis == 0 ? (double)(this.minX + 16 * line) : (double)(this.minZ + 16 * (line - 5 - 1));
      this.planes.add(new PlaneSpawn(axis, coord, axis == 0 ? epicenter.field_1350 : epicenter.field_1352, tick));
   }

   private void spawnFromPlanes(int tick) {
      II1l world = this.do_();
      for (PlaneSpawn plane : this.planes) {
         // Active for ages 0 to 3; the hit set stops a mob from being handled twice by the same
         // plane.
         int age = tick - plane.tick - 18;
         if (age < 0 || age >= 4) {
            continue;
         }
         class_238 box;
         if (plane.axis == 0) {
            // The slab is 3.6 units thick around the line, reaches from 6 below groundY to 30
            // above it, and runs 200 units each way from the epicenter's coordinate.
            box = new class_238(plane.coord - 1.8, this.groundY - 6.0, plane.other - PLANE_HALF_LENGTH, plane.coord + 1.8, this.groundY + PLANE_HEIGHT, plane.other + PLANE_HALF_LENGTH);
         } else {
            box = new class_238(plane.other - PLANE_HALF_LENGTH, this.groundY - 6.0, plane.coord - 1.8, plane.other + PLANE_HALF_LENGTH, this.groundY + PLANE_HEIGHT, plane.coord + 1.8);
         }
         for (class_1309 mob : lIll.do__10(this.do__2, box)) {
            if (plane.hit.add(mob.method_5667())) {
               // The target copies the mob's own height and along-line coordinate, so only the
               // coordinate across the plane changes, pulling the mob onto the line.
               class_243 target = plane.axis == 0 ? new class_243(plane.coord, mob.method_23318(), mob.method_23321()) : new class_243(mob.method_23317(), mob.method_23318(), plane.coord);
               Il1l.do__4(this.do__2, mob, world, 6.0F, target, 0.6);
            }
         }
      }
   }

   @Override
   protected float do__21(UUID mobUuid) {
      return this.if__9(mobUuid);
   }

   @Override
   protected void do__20(List<class_1309> spawned) {
      II1l world = this.do_();
      for (class_1309 mob : spawned) {
         Il1l.do__8(this.do__2, mob, world);
      }
   }

   /**
    * Fills 40 ints: 8 group slots of 4 values, then 2 plane slots of 4. Positions are multiplied
    * by 8 and rounded, and an empty slot holds -1 in its tick position.
    */
   @Override
   protected int[] if__6() {
      int[] out = new int[40];
      int k = 0;
      // Groups go out in list order; spawnPlayerGroups caps the list at 8, so every group fits.
      for (int i = 0; i < 8; ++i) {
         if (i < this.groups.size()) {
            GroupSpawn group = this.groups.get(i);
            out[k++] = (int)Math.round(group.pos.field_1352 * 8.0);
            out[k++] = (int)Math.round(group.pos.field_1351 * 8.0);
            out[k++] = (int)Math.round(group.pos.field_1350 * 8.0);
            out[k++] = group.tick;
         } else {
            out[k++] = 0;
            out[k++] = 0;
            out[k++] = 0;
            out[k++] = -1;
         }
      }
      for (int i = 0; i < 2; ++i) {
         if (i < this.planes.size()) {
            // Planes go out newest first, read from the end of the list, and only the two most
            // recent are included. Here the tick sits third, after axis and coord, while groups
            // put it fourth.
            PlaneSpawn plane = this.planes.get(this.planes.size() - 1 - i);
            out[k++] = plane.axis;
            out[k++] = (int)Math.round(plane.coord * 8.0);
            out[k++] = plane.tick;
            out[k++] = (int)Math.round(plane.other * 8.0);
         } else {
            out[k++] = 0;
            out[k++] = 0;
            out[k++] = -1;
            out[k++] = 0;
         }
      }
      return out;
   }

   /**
    * One queued group: who triggered it, where it acts, the tick it was made, and which mob UUIDs
    * it has already handled.
    */
   private static final class GroupSpawn {
      final UUID uuid;
      final class_243 pos;
      final int tick;
      final Set<UUID> spawned = new HashSet<>();

      GroupSpawn(UUID uuid, class_243 pos, int tick) {
         this.uuid = uuid;
         this.pos = pos;
         this.tick = tick;
      }
   }

   /**
    * One queued slab: axis 0 means the line lies at a fixed x, axis 1 at a fixed z; other is the
    * epicenter's coordinate on the remaining horizontal axis.
    */
   private static final class PlaneSpawn {
      final int axis;
      final double coord;
      final double other;
      final int tick;
      final Set<UUID> hit = new HashSet<>();

      PlaneSpawn(int axis, double coord, double other, int tick) {
         this.axis = axis;
         this.coord = coord;
         this.other = other;
         this.tick = tick;
      }
   }

   // Per-player state; the class name is part of the key used to decode its constants.
   private static final class IIII {
      /**
       * x and z start from decoded constants rather than a real cell index, so the first scan of a
       * player always counts as entering a new cell.
       */
      int x = resolveConstant11();
      int z = resolveConstant12();
      int count;
      /**
       * Maps a packed cell key to the tick before which that cell cannot start a new group for
       * this player.
       */
      final Map<Long, Integer> cooldowns = new HashMap<>();

      // Decodes an encoded constant, keyed by the lookup class name and the constant's name.
      private static Object bootstrap(MethodHandles.Lookup lookup, String name, Class<?> type, String raw) {
         int seed = lookup.lookupClass().getName().hashCode() * 31 + name.hashCode() ^ 0x45da4bbd;
         char[] data = raw.toCharArray();
         // Steps a linear congruential sequence once per char and XORs the char with bits 16 and
         // up of that step. The seed mixes in the lookup class name, so this copy and the outer
         // one give different results for the same input.
         for(int index = 0; index < data.length; ++index) {
            seed = seed * 1103515245 + 12345;
            data[index] ^= (char)(seed >>> 16);
         }
         // A long is built from four chars, high to low, and an int from two; any other type
         // returns the decoded chars as an interned string.
         if (type == long.class) {
            return (long)data[0] << 48 | (long)data[1] << 32 | (long)data[2] << 16 | (long)data[3];
         } else if (type == int.class) {
            return data[0] << 16 | data[1];
         } else {
            return new String(data).intern();
         }
      }

      /**
       * Reads slot 12, decoding and storing on first use. A failure is stored too, so every later
       * call rethrows the same LinkageError.
       */
      private static int resolveConstant11() {
         Linkage linkage = Linkage.cells.get(12);
         if (linkage == null) {
            try {
               linkage = Linkage.keep(12, Linkage.constant(resolveHandle1(), MethodHandles.lookup(), "Hwy", int.class, "\u0549\ud01f"), null);
            } catch (LinkageError error) {
               linkage = Linkage.keep(12, null, error);
            }
         }
         return (int)linkage.get();
      }

      /**
       * Finds this nested class's own bootstrap, whose name and signature come from resolveType1,
       * and caches the handle in slot 13; reflective failures are turned into matching
       * LinkageErrors.
       */
      private static MethodHandle resolveHandle1() {
         Linkage linkage = Linkage.cells.get(13);
         if (linkage == null) {
            try {
               linkage = Linkage.keep(13, MethodHandles.lookup().findStatic(IIII.class, "bootstrap", resolveType1()), null);
            } catch (ReflectiveOperationException error) {
               linkage = Linkage.keep(13, null, Linkage.failure(error));
            } catch (LinkageError error) {
               linkage = Linkage.keep(13, null, error);
            }
         }
         return (MethodHandle)linkage.get();
      }

      private static MethodType resolveType1() {
         Class<?>[] parameters = {MethodHandles.Lookup.class, String.class, Class.class, String.class};
         return MethodType.methodType(Object.class, parameters);
      }

      /**
       * Same scheme as resolveConstant11, using slot 14 and its own name and encoded string.
       */
      private static int resolveConstant12() {
         Linkage linkage = Linkage.cells.get(14);
         if (linkage == null) {
            try {
               linkage = Linkage.keep(14, Linkage.constant(resolveHandle1(), MethodHandles.lookup(), "eB", int.class, "\u925d\u34d8"), null);
            } catch (LinkageError error) {
               linkage = Linkage.keep(14, null, error);
            }
         }
         return (int)linkage.get();
      }
   }

   /**
    * These are decoded while the class initializes, in the order written, so a decoding failure
    * surfaces during that initialization.
    */
   static final int GROUP_SPAWN_INTERVAL = IIl1l.resolveConstant0();
   static final int PLANE_SPAWN_INTERVAL = IIl1l.resolveConstant1();
   static final double MIN_EDGE_DISTANCE = 2.5;
   static final int MAX_ACTIVE = IIl1l.resolveConstant2();
   static final int PLANE_TTL = IIl1l.resolveConstant3();
   static final int GROUP_DURATION = IIl1l.resolveConstant4();
   static final int PLANE_DURATION = IIl1l.resolveConstant5();
   static final float GROUP_SPAWN_POWER = 5.0F;
   static final int MAX_PLANES = IIl1l.resolveConstant6();
   static final int GROUP_RANGE = IIl1l.resolveConstant7();
   static final double EDGE_MARGIN = 1.5;
   static final double PLANE_HALF_LENGTH = 200.0;
   static final double PLANE_HEIGHT = 30.0;
   static final float PLANE_POWER = 6.0F;
   static final double ZONE_RADIUS = 2.5;
   static final int SPAWN_PERIOD = IIl1l.resolveConstant8();
   static final int PLANE_PERIOD = IIl1l.resolveConstant9();

   // Decodes an encoded constant, keyed by the lookup class name and the constant's name.
   private static Object bootstrap(MethodHandles.Lookup lookup, String name, Class<?> type, String raw) {
      int seed = lookup.lookupClass().getName().hashCode() * 31 + name.hashCode() ^ 0x4664dc50;
      char[] data = raw.toCharArray();
      for(int index = 0; index < data.length; ++index) {
         seed = seed * 1103515245 + 12345;
         data[index] ^= (char)(seed >>> 16);
      }
      if (type == long.class) {
         return (long)data[0] << 48 | (long)data[1] << 32 | (long)data[2] << 16 | (long)data[3];
      } else if (type == int.class) {
         return data[0] << 16 | data[1];
      } else {
         return new String(data).intern();
      }
   }

   /**
    * Slot 0. Every outer constant goes through resolveHandle0, whose handle is cached in slot 1.
    */
   private static int resolveConstant0() {
      Linkage linkage = Linkage.cells.get(0);
      if (linkage == null) {
         try {
            linkage = Linkage.keep(0, Linkage.constant(IIl1l.resolveHandle0(), MethodHandles.lookup(), "SLxD", int.class, "\u42fc\u5361"), null);
         } catch (LinkageError error) {
            linkage = Linkage.keep(0, null, error);
         }
      }
      return (int)linkage.get();
   }

   private static MethodHandle resolveHandle0() {
      Linkage linkage = Linkage.cells.get(1);
      if (linkage == null) {
         try {
            linkage = Linkage.keep(1, MethodHandles.lookup().findStatic(IIl1l.class, "bootstrap", IIl1l.resolveType0()), null);
         } catch (ReflectiveOperationException error) {
            linkage = Linkage.keep(1, null, Linkage.failure(error));
         } catch (LinkageError error) {
            linkage = Linkage.keep(1, null, error);
         }

      }
      return (MethodHandle)linkage.get();
   }

   private static MethodType resolveType0() {
      Class<?>[] parameters = {MethodHandles.Lookup.class, String.class, Class.class, String.class};
      return MethodType.methodType(Object.class, parameters);
   }

   private static int resolveConstant1() {
      Linkage linkage = Linkage.cells.get(2);
      if (linkage == null) {
         try {
            linkage = Linkage.keep(2, Linkage.constant(IIl1l.resolveHandle0(), MethodHandles.lookup(), "vYU", int.class, "\ufb3a\u8f9e"), null);
         } catch (LinkageError error) {
            linkage = Linkage.keep(2, null, error);
         }
      }
      return (int)linkage.get();
   }

   private static int resolveConstant2() {
      Linkage linkage = Linkage.cells.get(3);
      if (linkage == null) {
         try {
            linkage = Linkage.keep(3, Linkage.constant(IIl1l.resolveHandle0(), MethodHandles.lookup(), "FhT", int.class, "\u9c2a\ud70a"), null);
         } catch (LinkageError error) {
            linkage = Linkage.keep(3, null, error);
         }
      }
      return (int)linkage.get();
   }

   private static int resolveConstant3() {
      Linkage linkage = Linkage.cells.get(4);
      if (linkage == null) {
         try {
            linkage = Linkage.keep(4, Linkage.constant(IIl1l.resolveHandle0(), MethodHandles.lookup(), "AB", int.class, "\u9610\u416a"), null);
         } catch (LinkageError error) {
            linkage = Linkage.keep(4, null, error);
         }
      }
      return (int)linkage.get();
   }

   private static int resolveConstant4() {
      Linkage linkage = Linkage.cells.get(5);
      if (linkage == null) {
         try {
            linkage = Linkage.keep(5, Linkage.constant(IIl1l.resolveHandle0(), MethodHandles.lookup(), "XcJ", int.class, "\u2b5e\uebe2"), null);
         } catch (LinkageError error) {
            linkage = Linkage.keep(5, null, error);
         }
      }
      return (int)linkage.get();
   }

   private static int resolveConstant5() {
      Linkage linkage = Linkage.cells.get(6);
      if (linkage == null) {
         try {
            linkage = Linkage.keep(6, Linkage.constant(IIl1l.resolveHandle0(), MethodHandles.lookup(), "rdJR", int.class, "\u76eb\u5e68"), null);
         } catch (LinkageError error) {
            linkage = Linkage.keep(6, null, error);
         }
      }
      return (int)linkage.get();
   }

   private static int resolveConstant6() {
      Linkage linkage = Linkage.cells.get(7);
      if (linkage == null) {
         try {
            linkage = Linkage.keep(7, Linkage.constant(IIl1l.resolveHandle0(), MethodHandles.lookup(), "eU", int.class, "\u748e\ub474"), null);
         } catch (LinkageError error) {
            linkage = Linkage.keep(7, null, error);
         }
      }
      return (int)linkage.get();
   }

   private static int resolveConstant7() {
      Linkage linkage = Linkage.cells.get(8);
      if (linkage == null) {
         try {
            linkage = Linkage.keep(8, Linkage.constant(IIl1l.resolveHandle0(), MethodHandles.lookup(), "UYl", int.class, "\uffcd\ub716"), null);
         } catch (LinkageError error) {
            linkage = Linkage.keep(8, null, error);
         }
      }
      return (int)linkage.get();
   }

   private static int resolveConstant8() {
      Linkage linkage = Linkage.cells.get(9);
      if (linkage == null) {
         try {
            linkage = Linkage.keep(9, Linkage.constant(IIl1l.resolveHandle0(), MethodHandles.lookup(), "VUE", int.class, "\ud582\u5917"), null);
         } catch (LinkageError error) {
            linkage = Linkage.keep(9, null, error);
         }
      }
      return (int)linkage.get();
   }

   private static int resolveConstant9() {
      Linkage linkage = Linkage.cells.get(10);
      if (linkage == null) {
         try {
            linkage = Linkage.keep(10, Linkage.constant(IIl1l.resolveHandle0(), MethodHandles.lookup(), "dpSH", int.class, "\ufb38\ua291"), null);
         } catch (LinkageError error) {
            linkage = Linkage.keep(10, null, error);
         }
      }
      return (int)linkage.get();
   }

   /**
    * The only long constant: four encoded chars make up its 64 bits, and spawnPlayerGroups uses it
    * as the mask when packing cell keys.
    */
   private static long resolveConstant10() {
      Linkage linkage = Linkage.cells.get(11);
      if (linkage == null) {
         try {
            linkage = Linkage.keep(11, Linkage.constant(IIl1l.resolveHandle0(), MethodHandles.lookup(), "BztC", long.class, "\u27d4\ua58c\ub170\u02b5"), null);
         } catch (LinkageError error) {
            linkage = Linkage.keep(11, null, error);
         }
      }
      return (long)linkage.get();
   }

   /**
    * Shared cache of decoded values and errors in 15 slots. Indexes 0 to 11 belong to the outer
    * class and 12 to 14 to IIII.
    */
   private static final class Linkage {
      static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(15);
      final Object value;
      final LinkageError error;

      Linkage(Object value, LinkageError error) {
         this.value = value;
         this.error = error;
      }

      /**
       * compareAndSet keeps whichever result was stored first, so threads racing on one slot all
       * read back the same Linkage.
       */
      static Linkage keep(int index, Object value, LinkageError error) {
         cells.compareAndSet(index, null, new Linkage(value, error));
         return cells.get(index);
      }

      /**
       * Holding an error means every call throws it again instead of retrying the decode.
       */
      Object get() {
         if (error != null) {
            throw error;
         }
         return value;
      }

      /**
       * Invokes a bootstrap handle and accepts only a CallSite whose target type equals args[2].
       * Errors pass through unchanged; other throwables are wrapped in BootstrapMethodError.
       */
      static Object site(MethodHandle bootstrap, Object... args) {
         try {
            Object result = bootstrap.invokeWithArguments(args);
            if (!(result instanceof CallSite)) {
               throw new ClassCastException();
            }
            if (!((CallSite)result).getTarget().type().equals(args[2])) {
               throw new WrongMethodTypeException();
            }
            return result;
         } catch (Error error) {
            throw error;
         } catch (Throwable error) {
            throw new BootstrapMethodError(error);
         }
      }

      /**
       * Requires a handle whose first parameter is a Lookup. Passing the result through identity
       * of the requested type makes it convert to that type, an Integer for int.class; otherwise
       * the exception becomes BootstrapMethodError.
       */
      static Object constant(MethodHandle bootstrap, Object... args) {
         try {
            if (bootstrap.type().parameterCount() >= 2 && bootstrap.type().parameterType(0) == MethodHandles.Lookup.class) {
               return MethodHandles.identity((Class<?>)args[2]).invoke(bootstrap.invokeWithArguments(args));
            }
            throw new BootstrapMethodError();
         } catch (Error error) {
            throw error;
         } catch (Throwable error) {
            throw new BootstrapMethodError(error);
         }
      }

      /**
       * Returns a LinkageError cause as is; otherwise picks the error matching the reflective
       * exception, falling back to IncompatibleClassChangeError, and keeps the original as its
       * cause.
       */
      static LinkageError failure(ReflectiveOperationException error) {
         if (error.getCause() instanceof LinkageError) {
            return (LinkageError)error.getCause();
         }
         LinkageError result = new IncompatibleClassChangeError(error.getMessage());
         if (error instanceof IllegalAccessException) {
            result = new IllegalAccessError(error.getMessage());
         }
         if (error instanceof NoSuchMethodException) {
            result = new NoSuchMethodError(error.getMessage());
         }
         if (error instanceof NoSuchFieldException) {
            result = new NoSuchFieldError(error.getMessage());
         }
         result.initCause(error.getCause() == null ? error : error.getCause());
         return result;
      }

      /**
       * The unchecked generic cast lets any throwable be rethrown without declaring it; the method
       * never returns normally.
       */
      static <T extends Throwable> RuntimeException pass(Throwable error) throws T {
         throw (T)error;
      }
   }
}
