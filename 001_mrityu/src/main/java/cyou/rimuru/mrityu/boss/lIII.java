package cyou.rimuru.mrityu.boss;

import cyou.rimuru.mrityu.Il1lI.I111I;
import cyou.rimuru.mrityu.tamper.TamperMixinPlugin;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.UUID;
import java.util.WeakHashMap;
import java.util.concurrent.atomic.AtomicReferenceArray;

import net.fabricmc.fabric.api.attachment.v1.AttachmentRegistry;
import net.fabricmc.fabric.api.attachment.v1.AttachmentType;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerChunkEvents;
import net.minecraft.class_1937;
import net.minecraft.class_5321;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtAccounter;
import net.minecraft.nbt.NbtIo;
import net.minecraft.nbt.NbtOps;
import net.minecraft.nbt.Tag;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraft.world.level.dimension.DimensionType;
import net.minecraft.world.level.saveddata.SavedData;
import net.minecraft.world.level.saveddata.SavedDataType;
import net.minecraft.world.level.storage.LevelResource;
import net.minecraft.world.level.storage.PrimaryLevelData;
import net.minecraft.world.level.storage.SavedDataStorage;
import net.minecraft.world.phys.Vec3;

public final class lIII {
   static final AttachmentType<List<CompoundTag>> attachment = AttachmentRegistry.<List<CompoundTag>>createPersistent(
      Identifier.fromNamespaceAndPath(stringConstant3(), stringConstant4()), CompoundTag.CODEC.listOf()
   );
   private static final Map<UUID, Integer> brandExpiry = new LinkedHashMap<>();
   private static boolean saveFailed;
   private static boolean noKnownBrand;
   private static MinecraftServer server;
   private static lIIl activeData;
   private static final List<LevelChunk> pendingChunks = new ArrayList<>();
   private static final Map<Object, CompoundTag> storedTags = new WeakHashMap<>();
   private static final Map<SavedDataStorage, lIIl> storageData = new WeakHashMap<>();
   static final int intConst0 = intConstant0();
   static final int intConst1 = intConstant1();
   static final int intConst2 = intConstant2();

   private lIII() {
   }

   static void registerChunkLoad() {
      ServerChunkEvents.CHUNK_LOAD
         .register((level, chunk, generated) -> lIII.handleChunk(level, chunk));
   }

   static Collection<I111> load(MinecraftServer newServer) {
      server = newServer;
      cyou.rimuru.mrityu.tamper.II11.do__8.do_(newServer);
      if (cyou.rimuru.mrityu.tamper.II11.do__8.do__29() != newServer) {
         server = null;
         return List.of();
      } else {
         lIIl overworldData = (lIIl)newServer.overworld().getDataStorage().computeIfAbsent(lIIl.do__2);
         List sources = new ArrayList();
         sources.add(overworldData);

         for (ServerLevel level : newServer.getAllLevels()) {
            sources.add((lIIl)level.getDataStorage().computeIfAbsent(lIIl.if_));
         }

         CompoundTag worldTag = storedTags.get(newServer.getWorldData());
         lIIl worldData = worldTag == null ? null : lIIl.do_.parse(NbtOps.INSTANCE, worldTag).result().orElse(null);
         if (worldData != null) {
            sources.add(worldData);
         }

         lIIl legacyData = loadLegacy(newServer);
         if (legacyData != null) {
            sources.add(legacyData);
         }

         Map<UUID, byte[]> tombstones = new LinkedHashMap();
         Iterator sourceIterator = sources.iterator();

         while (sourceIterator.hasNext()) {
            for (byte[] record : ((lIIl)sourceIterator.next()).do__4) {
               UUID uuid = cyou.rimuru.mrityu.tamper.II11.do__8.do__32(record);
               if (uuid != null) {
                  tombstones.put(uuid, record);
               }
            }
         }

         // Stored records carry the UUID in bytes 1..16
         for (byte[] record : cyou.rimuru.mrityu.tamper.II11.do__8.if__8()) {
            if (record.length >= 17) {
               ByteBuffer buffer = ByteBuffer.wrap(record, 1, 16);
               tombstones.putIfAbsent(new UUID(buffer.getLong(), buffer.getLong()), record);
            }
         }

         Map<UUID, I111> players = new LinkedHashMap();
         Map<UUID, Long> stamps = new HashMap();
         Iterator playerIterator = sources.iterator();

         while (playerIterator.hasNext()) {
            for (I111 player : ((lIIl)playerIterator.next()).do__3.values()) {
               if (!tombstones.containsKey(player.do__4)) {
                  long stamp = cyou.rimuru.mrityu.tamper.II11.do__8.do__28(player.do__4, player.do__11, player.do_());
                  Long known = stamps.get(player.do__4);
                  if (known == null || stamp > known) {
                     stamps.put(player.do__4, stamp);
                     players.put(player.do__4, player);
                  }
               }
            }
         }

         brandExpiry.clear();
         noKnownBrand = true;

         for (String brand : List.copyOf(newServer.getWorldData().getKnownServerBrands())) {
            noKnownBrand &= brandUuid(brand) == null;
            UUID uuid = brandUuid(brand);
            if (uuid != null && !players.containsKey(uuid) && !tombstones.containsKey(uuid)) {
               brandExpiry.put(uuid, newServer.getTickCount() + 200);
            }
         }

         for (Map.Entry entry : players.entrySet()) {
            I111 current = overworldData.do__3.get(entry.getKey());
            if (current == null) {
               TamperWatch.do__20(stringConstant5(), (UUID)entry.getKey());
            } else if (current != entry.getValue()) {
               TamperWatch.do__20(stringConstant6(), (UUID)entry.getKey());
            }
         }

         overworldData.do__3 = players;
         overworldData.do__4 = new ArrayList(tombstones.values());
         activeData = overworldData;

         for (ServerLevel level : newServer.getAllLevels()) {
            syncLevel(level);
         }

         return List.copyOf(players.values());
      }
   }

   private static lIIl loadLegacy(MinecraftServer minecraftServer) {
      byte[][] records = cyou.rimuru.mrityu.tamper.II11.do__8.for__5();
      if (records.length == 0) {
         return null;
      } else {
         lIIl data = new lIIl();

         for (byte[] record : records) {
            I111 player;
            if (record.length == 16) {
               ByteBuffer buffer = ByteBuffer.wrap(record);
               player = new I111(new UUID(buffer.getLong(), buffer.getLong()));
               player.do__5 = class_1937.field_25179;
               player.do__6 = Vec3.atBottomCenterOf(minecraftServer.overworld().getRespawnData().pos());
            } else {
               player = readPlayer(record);
            }

            if (player != null) {
               data.do__3.put(player.do__4, player);
            }
         }

         return data;
      }
   }

   private static void expireBrands(int tick) {
      for (Map.Entry<UUID, Integer> entry : new ArrayList<>(brandExpiry.entrySet())) {
         UUID uuid = (UUID)entry.getKey();
         if (activeData.do__3.containsKey(uuid)
            || cyou.rimuru.mrityu.tamper.II11.do__8.new_(uuid)
            || cyou.rimuru.mrityu.tamper.II11.do__8.for__4(uuid).length > 0) {
            brandExpiry.remove(uuid);
         } else if (tick >= (Integer)entry.getValue()) {
            brandExpiry.remove(uuid);
            I111 player = new I111(uuid);
            player.do__5 = class_1937.field_25179;
            player.do__6 = Vec3.atBottomCenterOf(server.overworld().getRespawnData().pos());
            activeData.do__3.put(uuid, player);
            TamperWatch.do__20(stringConstant7(), uuid);
            IllI.do__4(player);
         }
      }
   }

   private static UUID brandUuid(String brand) {
      if (brand != null && brand.startsWith(stringConstant8())) {
         try {
            return UUID.fromString(brand.substring(stringConstant9().length()));
         } catch (IllegalArgumentException e) {
            return null;
         }
      } else {
         return null;
      }
   }

   static void replayPendingChunks() {
      List<LevelChunk> chunks = List.copyOf(pendingChunks);
      pendingChunks.clear();

      for (LevelChunk chunk : chunks) {
         if (chunk.getLevel() instanceof ServerLevel level && level.getServer() == server) {
            handleChunk(level, chunk);
         }
      }
   }

   static void reset() {
      server = null;
      activeData = null;
      pendingChunks.clear();
      brandExpiry.clear();
   }

   static boolean isActive() {
      return activeData != null;
   }

   static void syncLevel(ServerLevel level) {
      if (activeData != null) {
         SavedDataStorage dataStorage = level.getDataStorage();
         if (level.dimension() == Level.OVERWORLD && dataStorage.get(lIIl.do__2) != activeData) {
            dataStorage.set(lIIl.do__2, activeData);
         }

         lIIl data = (lIIl)dataStorage.computeIfAbsent(lIIl.if_);
         data.do__3 = activeData.do__3;
         data.do__4 = activeData.do__4;
         storageData.put(dataStorage, data);
      }
   }

   static void tick(int tick) {
      if (!brandExpiry.isEmpty()) {
         expireBrands(tick);
      }

      SavedDataStorage dataStorage = server.overworld().getDataStorage();
      if (dataStorage.get(lIIl.do__2) != activeData) {
         dataStorage.set(lIIl.do__2, activeData);
         TamperWatch.trespass(stringConstant10());
      }

      if (tick % 100 == 0) {
         if (saveFailed) {
            save(0);
         }

         if (TamperMixinPlugin.putBack()) {
            TamperWatch.trespass(stringConstant11());
         }

         for (ServerLevel level : server.getAllLevels()) {
            lIIl data = (lIIl)level.getDataStorage().get(lIIl.if_);
            if (data == null || data.do__3 != activeData.do__3 || data.do__4 != activeData.do__4) {
               syncLevel(level);
               TamperWatch.trespass(stringConstant12());
            }
         }
      }
   }

   public static void do__8(SavedDataStorage storage, Map<SavedDataType<?>, Optional<SavedData>> map) {
      MinecraftServer current = cyou.rimuru.mrityu.tamper.II11.do__8.do__29();
      if (current != null && current.isSameThread()) {
         ServerLevel owner = null;

         for (ServerLevel level : current.getAllLevels()) {
            if (level.getDataStorage() == storage) {
               owner = level;
            }
         }

         if (owner == null) {
            return;
         }

         if (activeData == null) {
            lIIl fresh = snapshot();
            map.keySet().removeIf(type -> type.id().equals(lIIl.if_.id()));
            map.put(lIIl.if_, Optional.of(fresh));
            if (owner.dimension() == Level.OVERWORLD) {
               map.keySet().removeIf(type -> type.id().equals(lIIl.do__2.id()));
               map.put(lIIl.do__2, Optional.of(snapshot()));
            }
         } else {
            refreshFromStorage();
            lIIl data = storageData.get(storage);
            if (data == null) {
               data = new lIIl();
               storageData.put(storage, data);
            }

            data.do__3 = activeData.do__3;
            data.do__4 = activeData.do__4;
            map.keySet().removeIf(type -> type.id().equals(lIIl.do__2.id()) || type.id().equals(lIIl.if_.id()));
            map.put(lIIl.if_, Optional.of(data));
            if (owner.dimension() == Level.OVERWORLD) {
               map.put(lIIl.do__2, Optional.of(activeData));
            }

            checkSaveState();
         }
      }
   }

   private static void checkSaveState() {
      if (!cyou.rimuru.mrityu.tamper.II11.do__8.int__2()) {
         if (!saveFailed) {
            TamperWatch.do_.warn(stringConstant13());
         }

         saveFailed = true;
      }
   }

   private static void refreshFromStorage() {
      for (UUID uuid : cyou.rimuru.mrityu.tamper.II11.do__8.do__20()) {
         I111 player = activeData.do__3.get(uuid);
         if (player == null) {
            restore(uuid);
         } else {
            byte[] signature = cyou.rimuru.mrityu.tamper.II11.do__8.do__30(uuid);
            if (signature != null && !Arrays.equals(player.do__11, signature)) {
               I111 stored = readStored(uuid);
               if (stored != null && Arrays.equals(stored.do__11, signature)) {
                  activeData.do__3.put(uuid, stored);
                  TamperWatch.do__20(stringConstant14(), uuid);
               }
            }
         }
      }

      activeData.do__4.clear();

      for (byte[] record : cyou.rimuru.mrityu.tamper.II11.do__8.if__8()) {
         activeData.do__4.add(record);
      }
   }

   static List<I111> collectPlayers(lIIl data) {
      MinecraftServer current = cyou.rimuru.mrityu.tamper.II11.do__8.do__29();
      if (current != null && current.isSameThread() && isCurrent(data)) {
         List<I111> players = new ArrayList();
         Set<UUID> seen = new HashSet();

         for (UUID uuid : cyou.rimuru.mrityu.tamper.II11.do__8.do__20()) {
            seen.add(uuid);
            players.add(resolvePlayer(uuid, data));
         }

         try {
            for (I111 player : List.copyOf(data.do__3.values())) {
               if (player != null && player.do__4 != null && seen.add(player.do__4)
                  && cyou.rimuru.mrityu.tamper.II11.do__8.for__4(player.do__4).length == 0) {
                  players.add(freshPlayer(player.do__4, player));
               }
            }
         } catch (RuntimeException e) {
         }

         return players;
      } else {
         return List.copyOf(data.do__3.values());
      }
   }

   static List<ByteBuffer> serializedBytes(lIIl data) {
      MinecraftServer current = cyou.rimuru.mrityu.tamper.II11.do__8.do__29();
      if (current != null && current.isSameThread() && isCurrent(data)) {
         List<ByteBuffer> buffers = new ArrayList();

         for (byte[] record : cyou.rimuru.mrityu.tamper.II11.do__8.if__8()) {
            buffers.add(ByteBuffer.wrap(record));
         }

         return buffers;
      } else {
         return data.do_();
      }
   }

   private static boolean isCurrent(lIIl data) {
      return data == activeData
         || storageData.containsValue(data)
         || activeData != null && data.do__3 == activeData.do__3;
   }

   private static I111 resolvePlayer(UUID uuid, lIIl data) {
      byte[] signature = cyou.rimuru.mrityu.tamper.II11.do__8.do__30(uuid);
      I111 player = readStored(uuid);
      if (player == null || signature == null || !Arrays.equals(player.do__11, signature)) {
         I111 held = null;

         try {
            held = data.do__3.get(uuid);
         } catch (RuntimeException e) {
         }

         if (held != null && !uuid.equals(held.do__4)) {
            held = null;
         }

         if (signature == null) {
            return held != null ? held : freshPlayer(uuid, player);
         }

         boolean valid = held != null
            && Arrays.equals(held.do__11, signature)
            && cyou.rimuru.mrityu.tamper.II11.do__8.do__28(uuid, held.do__11, held.do_()) >= 0L;
         if (!valid) {
            return freshPlayer(uuid, held != null ? held : player);
         }

         player = held;
      }

      if (cyou.rimuru.mrityu.tamper.II11.do__8.for__3(uuid)) {
         return player;
      } else {
         TamperWatch.do__20(stringConstant15(), uuid);
         return freshPlayer(uuid, player);
      }
   }

   private static I111 freshPlayer(UUID uuid, I111 source) {
      CompoundTag tag = source == null ? null : toTag(source);
      I111 player = null;
      if (tag != null) {
         tag.remove(stringConstant16());
         player = fromTag(tag);
      }

      if (player == null) {
         player = new I111(uuid);
         player.do__5 = class_1937.field_25179;
         player.do__6 = Vec3.atBottomCenterOf(server.overworld().getRespawnData().pos());
      }

      return player;
   }

   private static lIIl snapshot() {
      lIIl data = new lIIl();

      for (UUID uuid : cyou.rimuru.mrityu.tamper.II11.do__8.do__20()) {
         I111 player = readStored(uuid);
         if (player != null) {
            data.do__3.put(uuid, player);
         }
      }

      for (byte[] record : cyou.rimuru.mrityu.tamper.II11.do__8.if__8()) {
         data.do__4.add(record);
      }

      return data;
   }

   public static void do__14(Object worldData, Tag tag) {
      if (tag instanceof CompoundTag compound) {
         storedTags.put(worldData, compound);
      }
   }

   public static void do__15(Object worldData, CompoundTag tag) {
      MinecraftServer current = cyou.rimuru.mrityu.tamper.II11.do__8.do__29();
      if (current != null && current.getWorldData() == worldData && current.isSameThread()) {
         lIIl data = lIII.activeData;
         if (data != null) {
            refreshFromStorage();
         } else {
            data = snapshot();
         }

         lIIl.do_
            .encodeStart(NbtOps.INSTANCE, data)
            .result()
            .ifPresent(encoded -> tag.put(stringConstant17(), encoded));
         checkSaveState();
      } else {
         CompoundTag stored = storedTags.get(worldData);
         if (stored != null) {
            tag.put(stringConstant18(), stored.copy());
         }
      }
   }

   public static String do__16() {
      return stringConstant19();
   }

   static Collection<I111> players() {
      return List.copyOf(activeData.do__3.values());
   }

   static I111 getOrCreate(UUID uuid) {
      if (l11I.do__6(stringConstant20())) {
         return new I111(uuid);
      } else {
         I111 player = activeData.do__3.computeIfAbsent(uuid, I111::new);
         return player;
      }
   }

   static I111 restore(UUID uuid) {
      I111 existing = activeData.do__3.get(uuid);
      if (existing != null) {
         return existing;
      } else {
         Object player = readStored(uuid);
         if (player == null) {
            player = new I111(uuid);
            ((I111)player).do__5 = class_1937.field_25179;
            ((I111)player).do__6 = Vec3.atBottomCenterOf(server.overworld().getRespawnData().pos());
         }

         activeData.do__3.put(uuid, (I111)player);
         return (I111)player;
      }
   }

   // Reads the externally stored copy; only accepted when it belongs to the UUID and passes validation
   private static I111 readStored(UUID uuid) {
      byte[] bytes = cyou.rimuru.mrityu.tamper.II11.do__8.if__7(uuid);
      Object player = bytes == null ? null : fromTag(fromBytes(bytes));
      return player != null
            && ((I111)player).do__4.equals(uuid)
            && cyou.rimuru.mrityu.tamper.II11.do__8.do__28(uuid, ((I111)player).do__11, ((I111)player).do_()) >= 0L
         ? (I111)player
         : null;
   }

   static void remove(UUID uuid) {
      activeData.do__3.remove(uuid);
   }

   private static boolean allFilesSince(MinecraftServer minecraftServer, long since) {
      Path worldPath = minecraftServer.getWorldPath(LevelResource.ROOT);
      List<Path> paths = new ArrayList();
      paths.add(worldPath.resolve(stringConstant21()));
      paths.add(worldPath.resolve(stringConstant22()));

      for (ServerLevel level : minecraftServer.getAllLevels()) {
         Path dataFolder = DimensionType.getStorageFolder(level.dimension(), worldPath).resolve(stringConstant23());
         if (level.dimension() == Level.OVERWORLD) {
            paths.add(
               dataFolder.resolve(
                  lIIl.do__2.id().getNamespace() + stringConstant25() + lIIl.do__2.id().getPath() + stringConstant24()
               )
            );
         }

         paths.add(
            dataFolder.resolve(
               lIIl.if_.id().getNamespace() + stringConstant27() + lIIl.if_.id().getPath() + stringConstant26()
            )
         );
      }

      try {
         for (Path path : paths) {
            if (!Files.isRegularFile(path) || Files.getLastModifiedTime(path).toMillis() < since) {
               return false;
            }
         }

         return true;
      } catch (IOException e) {
         return false;
      }
   }

   static boolean if__4() {
      return noKnownBrand;
   }

   static boolean for__4() {
      return saveFailed;
   }

   private static boolean filesWritable(MinecraftServer minecraftServer) {
      Path worldPath = minecraftServer.getWorldPath(LevelResource.ROOT);
      List<Path> paths = new ArrayList();
      paths.add(worldPath.resolve(stringConstant28()));
      paths.add(worldPath.resolve(stringConstant29()));
      boolean writable = true;

      for (ServerLevel level : minecraftServer.getAllLevels()) {
         Path dataFolder = DimensionType.getStorageFolder(level.dimension(), worldPath).resolve(stringConstant30());
         paths.add(
            dataFolder.resolve(
               lIIl.do__2.id().getNamespace() + stringConstant32() + lIIl.do__2.id().getPath() + stringConstant31()
            )
         );
         paths.add(
            dataFolder.resolve(
               lIIl.if_.id().getNamespace() + stringConstant34() + lIIl.if_.id().getPath() + stringConstant33()
            )
         );
      }

      for (Path path : paths) {
         if (Files.exists(path) && !Files.isRegularFile(path)) {
            return false;
         }

         if (Files.exists(path) && !Files.isWritable(path)) {
            try {
               Files.setAttribute(path, stringConstant35(), false);
            } catch (Exception e) {
            }

            path.toFile().setWritable(true);
            writable &= Files.isWritable(path);
         }
      }

      return writable;
   }

   static I111 readPlayer(byte[] bytes) {
      return bytes == null ? null : fromTag(fromBytes(bytes));
   }

   static void save(int mode) {
      MinecraftServer current = server;
      if (activeData != null && current != null && current.isSameThread()) {
         if (!filesWritable(current)) {
            if (!saveFailed) {
               TamperWatch.do_.warn(stringConstant36());
            }

            saveFailed = true;
         } else {
            saveFailed = false;
            long since = System.currentTimeMillis() - longConstant37();

            try {
               for (int attempt = 0; attempt < 2; attempt++) {
                  current.storageSource.saveDataTag(current.getWorldData(), current.getSingleplayerProfile() == null ? null : current.getSingleplayerProfile().id());
               }

               for (ServerLevel level : current.getAllLevels()) {
                  level.getDataStorage().saveAndJoin();
               }

               if (mode != 0) {
                  current.saveEverything(true, mode == 2, mode == 2);
               }
            } catch (Throwable e) {
               TamperWatch.do_.warn(stringConstant38(), e);
            }

            if (!allFilesSince(current, since)) {
               if (!saveFailed) {
                  TamperWatch.do_.warn(stringConstant39());
               }

               saveFailed = true;
            }

            checkSaveState();
         }
      }
   }

   static void persist(II1l tracker, I111 player) {
      byte[] signature = cyou.rimuru.mrityu.tamper.II11.do__8.do__27(player.do__4, player.do_());
      if (signature.length == 0) {
         tracker.needsSync = true;
      } else {
         player.do__11 = signature;
         server.getWorldData().setModdedInfo(stringConstant40() + player.do__4, true);
         CompoundTag tag = toTag(player);
         if (tag != null) {
            cyou.rimuru.mrityu.tamper.II11.do__8.do__31(player.do__4, toBytes(tag));
            attachToChunk(tracker, player, tag);
         }
      }
   }

   static void do__24(I111 player) {
      CompoundTag tag = toTag(player);
      if (tag != null) {
         cyou.rimuru.mrityu.tamper.II11.do__8.do__31(player.do__4, toBytes(tag));
      }
   }

   static void cleanup(II1l tracker) {
      UUID uuid = tracker.do__2();
      byte[] record = cyou.rimuru.mrityu.tamper.II11.do__8.for__4(uuid);
      if (record != null) {
         activeData.do__3.remove(uuid);
         if (server.getWorldData() instanceof PrimaryLevelData levelData) {
            levelData.knownServerBrands.remove(stringConstant41() + uuid);
         }

         if (record.length > 0) {
            activeData.do__4.add(record);
         }

         if (tracker.do__23 != null) {
            detachFromChunk(tracker.do__23, tracker.if__9, uuid);
            tracker.do__23 = null;
         }
      }
   }

   private static void attachToChunk(II1l tracker, I111 player, CompoundTag tag) {
      ServerLevel level = player.do__5 == null ? null : server.method_3847(player.do__5);
      if (level != null) {
         ChunkPos pos = I111I.do_(BlockPos.containing(player.do__6));
         long packed = pos.pack();
         if (tracker.do__23 != null && (tracker.do__23 != player.do__5 || tracker.if__9 != packed)) {
            detachFromChunk(tracker.do__23, tracker.if__9, player.do__4);
            tracker.do__23 = null;
         }

         LevelChunk chunk = level.getChunkSource().getChunkNow(pos.x(), pos.z());
         if (chunk != null) {
            List<CompoundTag> tags = new ArrayList(chunk.getAttachedOrElse(attachment, List.of()));
            tags.removeIf(existing -> player.do__4.equals(uuidOf(existing)));
            tags.add(tag);
            chunk.setAttached(attachment, List.copyOf(tags));
            tracker.do__23 = player.do__5;
            tracker.if__9 = packed;
         }
      }
   }

   private static void detachFromChunk(class_5321<class_1937> dimension, long packedPos, UUID uuid) {
      ServerLevel level = server.method_3847(dimension);
      LevelChunk chunk = level == null ? null : level.getChunkSource().getChunkNow(ChunkPos.getX(packedPos), ChunkPos.getZ(packedPos));
      List attached = chunk == null ? null : (List)chunk.getAttached(attachment);
      if (attached != null) {
         List<CompoundTag> tags = new ArrayList(attached);
         tags.removeIf(tag -> uuid.equals(uuidOf(tag)));
         if (tags.isEmpty()) {
            chunk.removeAttached(attachment);
         } else {
            chunk.setAttached(attachment, List.copyOf(tags));
         }
      }
   }

   private static void handleChunk(ServerLevel level, LevelChunk chunk) {
      List<CompoundTag> attached = (List<CompoundTag>)chunk.getAttached(attachment);
      if (attached != null && !attached.isEmpty()) {
         if (!level.getServer().isSameThread()) {
            level.getServer().execute(() -> handleChunk(level, chunk));
         } else if (activeData == null || level.getServer() != server) {
            pendingChunks.add(chunk);
         } else {
            List<CompoundTag> kept = new ArrayList();

            for (CompoundTag tag : attached) {
               I111 player = fromTag(tag);
               if (player != null && cyou.rimuru.mrityu.tamper.II11.do__8.for__4(player.do__4).length <= 0) {
                  I111 current = activeData.do__3.get(player.do__4);
                  if (current != null || cyou.rimuru.mrityu.tamper.II11.do__8.new_(player.do__4)) {
                     if (current != null && current.do__5 == level.method_27983() && I111I.do_(BlockPos.containing(current.do__6)).equals(chunk.getPos())) {
                        kept.add(tag);
                     }
                  } else {
                     kept.add(tag);
                     player.do__5 = level.method_27983();
                     activeData.do__3.put(player.do__4, player);
                     TamperWatch.do__20(stringConstant42(), player.do__4);
                     IllI.do__4(player);
                  }
               }
            }

            if (kept.size() != attached.size()) {
               if (kept.isEmpty()) {
                  chunk.removeAttached(attachment);
               } else {
                  chunk.setAttached(attachment, List.copyOf(kept));
               }
            }
         }
      }
   }

   private static UUID uuidOf(CompoundTag tag) {
      I111 player = fromTag(tag);
      return player == null ? null : player.do__4;
   }

   private static CompoundTag toTag(I111 player) {
      return (CompoundTag)(I111.do__2.encodeStart(NbtOps.INSTANCE, player).result().orElse(null) instanceof CompoundTag compound ? compound : null);
   }

   private static I111 fromTag(CompoundTag tag) {
      return tag == null ? null : I111.do__2.parse(NbtOps.INSTANCE, tag).result().orElse(null);
   }

   private static byte[] toBytes(CompoundTag tag) {
      try {
         ByteArrayOutputStream stream = new ByteArrayOutputStream();
         NbtIo.write(tag, new DataOutputStream(stream));
         return stream.toByteArray();
      } catch (Exception e) {
         return new byte[0];
      }
   }

   private static CompoundTag fromBytes(byte[] bytes) {
      try {
         return NbtIo.read(new DataInputStream(new ByteArrayInputStream(bytes)), NbtAccounter.unlimitedHeap());
      } catch (Exception e) {
         return null;
      }
   }

   // Decodes a scrambled constant, keyed by the calling class and the constant's name
   private static Object qV(MethodHandles.Lookup lookup, String name, Class<?> type, String encoded) {
      int seed = lookup.lookupClass().getName().hashCode() * 31 + name.hashCode() ^ 0x5a64f50f;
      char[] chars = encoded.toCharArray();
      int index = 0;

      while (index < chars.length) {
         seed = seed * 1103515245 + 12345;
         chars[index] = (char)(chars[index++] ^ seed >>> 16);
      }

      if (type == long.class) {
         return (long)chars[0] << 48 | (long)chars[1] << 32 | (long)chars[2] << 16 | chars[3];
      } else {
         return type == int.class ? chars[0] << 16 | chars[1] : new String(chars).intern();
      }
   }

   private static int intConstant0() {
      Linkage linked = Linkage.cells.get(0);
      if (linked == null) {
         try {
            linked = Linkage.keep(0, Linkage.constant(constantHandle(), MethodHandles.lookup(), "", int.class, ""), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(0, null, error);
         }
      }

      return (Integer)linked.get();
   }

   private static MethodHandle constantHandle() {
      Linkage linked = Linkage.cells.get(1);
      if (linked == null) {
         try {
            linked = Linkage.keep(1, MethodHandles.lookup().findStatic(cyou.rimuru.mrityu.boss.lIII.class, "", constantType()), null);
         } catch (ReflectiveOperationException error) {
            linked = Linkage.keep(1, null, Linkage.failure(error));
         } catch (LinkageError error) {
            linked = Linkage.keep(1, null, error);
         }
      }

      return (MethodHandle)linked.get();
   }

   private static MethodType constantType() {
      Class<?>[] parameters = new Class[]{MethodHandles.Lookup.class, String.class, Class.class, String.class};
      return MethodType.methodType(Object.class, parameters);
   }

   private static int intConstant1() {
      Linkage linked = Linkage.cells.get(2);
      if (linked == null) {
         try {
            linked = Linkage.keep(2, Linkage.constant(constantHandle(), MethodHandles.lookup(), "", int.class, ""), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(2, null, error);
         }
      }

      return (Integer)linked.get();
   }

   private static int intConstant2() {
      Linkage linked = Linkage.cells.get(3);
      if (linked == null) {
         try {
            linked = Linkage.keep(3, Linkage.constant(constantHandle(), MethodHandles.lookup(), "", int.class, ""), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(3, null, error);
         }
      }

      return (Integer)linked.get();
   }

   private static String stringConstant3() {
      Linkage linked = Linkage.cells.get(4);
      if (linked == null) {
         try {
            linked = Linkage.keep(4, Linkage.constant(constantHandle(), MethodHandles.lookup(), "", String.class, ""), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(4, null, error);
         }
      }

      return (String)linked.get();
   }

   private static String stringConstant4() {
      Linkage linked = Linkage.cells.get(5);
      if (linked == null) {
         try {
            linked = Linkage.keep(5, Linkage.constant(constantHandle(), MethodHandles.lookup(), "", String.class, ""), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(5, null, error);
         }
      }

      return (String)linked.get();
   }

   private static String stringConstant5() {
      Linkage linked = Linkage.cells.get(6);
      if (linked == null) {
         try {
            linked = Linkage.keep(6, Linkage.constant(constantHandle(), MethodHandles.lookup(), "", String.class, ""), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(6, null, error);
         }
      }

      return (String)linked.get();
   }

   private static String stringConstant6() {
      Linkage linked = Linkage.cells.get(7);
      if (linked == null) {
         try {
            linked = Linkage.keep(7, Linkage.constant(constantHandle(), MethodHandles.lookup(), "", String.class, ""), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(7, null, error);
         }
      }

      return (String)linked.get();
   }

   private static String stringConstant7() {
      Linkage linked = Linkage.cells.get(8);
      if (linked == null) {
         try {
            linked = Linkage.keep(8, Linkage.constant(constantHandle(), MethodHandles.lookup(), "", String.class, ""), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(8, null, error);
         }
      }

      return (String)linked.get();
   }

   private static String stringConstant8() {
      Linkage linked = Linkage.cells.get(9);
      if (linked == null) {
         try {
            linked = Linkage.keep(9, Linkage.constant(constantHandle(), MethodHandles.lookup(), "", String.class, ""), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(9, null, error);
         }
      }

      return (String)linked.get();
   }

   private static String stringConstant9() {
      Linkage linked = Linkage.cells.get(10);
      if (linked == null) {
         try {
            linked = Linkage.keep(10, Linkage.constant(constantHandle(), MethodHandles.lookup(), "", String.class, ""), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(10, null, error);
         }
      }

      return (String)linked.get();
   }

   private static String stringConstant10() {
      Linkage linked = Linkage.cells.get(11);
      if (linked == null) {
         try {
            linked = Linkage.keep(11, Linkage.constant(constantHandle(), MethodHandles.lookup(), "", String.class, ""), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(11, null, error);
         }
      }

      return (String)linked.get();
   }

   private static String stringConstant11() {
      Linkage linked = Linkage.cells.get(12);
      if (linked == null) {
         try {
            linked = Linkage.keep(12, Linkage.constant(constantHandle(), MethodHandles.lookup(), "", String.class, ""), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(12, null, error);
         }
      }

      return (String)linked.get();
   }

   private static String stringConstant12() {
      Linkage linked = Linkage.cells.get(13);
      if (linked == null) {
         try {
            linked = Linkage.keep(13, Linkage.constant(constantHandle(), MethodHandles.lookup(), "", String.class, ""), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(13, null, error);
         }
      }

      return (String)linked.get();
   }

   private static String stringConstant13() {
      Linkage linked = Linkage.cells.get(14);
      if (linked == null) {
         try {
            linked = Linkage.keep(14, Linkage.constant(constantHandle(), MethodHandles.lookup(), "", String.class, ""), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(14, null, error);
         }
      }

      return (String)linked.get();
   }

   private static String stringConstant14() {
      Linkage linked = Linkage.cells.get(15);
      if (linked == null) {
         try {
            linked = Linkage.keep(15, Linkage.constant(constantHandle(), MethodHandles.lookup(), "", String.class, ""), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(15, null, error);
         }
      }

      return (String)linked.get();
   }

   private static String stringConstant15() {
      Linkage linked = Linkage.cells.get(16);
      if (linked == null) {
         try {
            linked = Linkage.keep(16, Linkage.constant(constantHandle(), MethodHandles.lookup(), "", String.class, ""), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(16, null, error);
         }
      }

      return (String)linked.get();
   }

   private static String stringConstant16() {
      Linkage linked = Linkage.cells.get(17);
      if (linked == null) {
         try {
            linked = Linkage.keep(17, Linkage.constant(constantHandle(), MethodHandles.lookup(), "", String.class, ""), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(17, null, error);
         }
      }

      return (String)linked.get();
   }

   private static String stringConstant17() {
      Linkage linked = Linkage.cells.get(18);
      if (linked == null) {
         try {
            linked = Linkage.keep(18, Linkage.constant(constantHandle(), MethodHandles.lookup(), "", String.class, ""), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(18, null, error);
         }
      }

      return (String)linked.get();
   }

   private static String stringConstant18() {
      Linkage linked = Linkage.cells.get(19);
      if (linked == null) {
         try {
            linked = Linkage.keep(19, Linkage.constant(constantHandle(), MethodHandles.lookup(), "", String.class, ""), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(19, null, error);
         }
      }

      return (String)linked.get();
   }

   private static String stringConstant19() {
      Linkage linked = Linkage.cells.get(20);
      if (linked == null) {
         try {
            linked = Linkage.keep(20, Linkage.constant(constantHandle(), MethodHandles.lookup(), "", String.class, ""), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(20, null, error);
         }
      }

      return (String)linked.get();
   }

   private static String stringConstant20() {
      Linkage linked = Linkage.cells.get(21);
      if (linked == null) {
         try {
            linked = Linkage.keep(21, Linkage.constant(constantHandle(), MethodHandles.lookup(), "", String.class, ""), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(21, null, error);
         }
      }

      return (String)linked.get();
   }

   private static String stringConstant21() {
      Linkage linked = Linkage.cells.get(22);
      if (linked == null) {
         try {
            linked = Linkage.keep(22, Linkage.constant(constantHandle(), MethodHandles.lookup(), "", String.class, ""), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(22, null, error);
         }
      }

      return (String)linked.get();
   }

   private static String stringConstant22() {
      Linkage linked = Linkage.cells.get(23);
      if (linked == null) {
         try {
            linked = Linkage.keep(23, Linkage.constant(constantHandle(), MethodHandles.lookup(), "", String.class, ""), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(23, null, error);
         }
      }

      return (String)linked.get();
   }

   private static String stringConstant23() {
      Linkage linked = Linkage.cells.get(24);
      if (linked == null) {
         try {
            linked = Linkage.keep(24, Linkage.constant(constantHandle(), MethodHandles.lookup(), "", String.class, ""), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(24, null, error);
         }
      }

      return (String)linked.get();
   }

   private static String stringConstant24() {
      Linkage linked = Linkage.cells.get(25);
      if (linked == null) {
         try {
            linked = Linkage.keep(25, Linkage.constant(constantHandle(), MethodHandles.lookup(), "", String.class, ""), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(25, null, error);
         }
      }

      return (String)linked.get();
   }

   private static String stringConstant25() {
      Linkage linked = Linkage.cells.get(26);
      if (linked == null) {
         try {
            linked = Linkage.keep(26, Linkage.constant(constantHandle(), MethodHandles.lookup(), "", String.class, ""), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(26, null, error);
         }
      }

      return (String)linked.get();
   }

   private static String stringConstant26() {
      Linkage linked = Linkage.cells.get(27);
      if (linked == null) {
         try {
            linked = Linkage.keep(27, Linkage.constant(constantHandle(), MethodHandles.lookup(), "", String.class, ""), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(27, null, error);
         }
      }

      return (String)linked.get();
   }

   private static String stringConstant27() {
      Linkage linked = Linkage.cells.get(28);
      if (linked == null) {
         try {
            linked = Linkage.keep(28, Linkage.constant(constantHandle(), MethodHandles.lookup(), "", String.class, ""), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(28, null, error);
         }
      }

      return (String)linked.get();
   }

   private static String stringConstant28() {
      Linkage linked = Linkage.cells.get(29);
      if (linked == null) {
         try {
            linked = Linkage.keep(29, Linkage.constant(constantHandle(), MethodHandles.lookup(), "", String.class, ""), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(29, null, error);
         }
      }

      return (String)linked.get();
   }

   private static String stringConstant29() {
      Linkage linked = Linkage.cells.get(30);
      if (linked == null) {
         try {
            linked = Linkage.keep(30, Linkage.constant(constantHandle(), MethodHandles.lookup(), "", String.class, ""), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(30, null, error);
         }
      }

      return (String)linked.get();
   }

   private static String stringConstant30() {
      Linkage linked = Linkage.cells.get(31);
      if (linked == null) {
         try {
            linked = Linkage.keep(31, Linkage.constant(constantHandle(), MethodHandles.lookup(), "", String.class, ""), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(31, null, error);
         }
      }

      return (String)linked.get();
   }

   private static String stringConstant31() {
      Linkage linked = Linkage.cells.get(32);
      if (linked == null) {
         try {
            linked = Linkage.keep(32, Linkage.constant(constantHandle(), MethodHandles.lookup(), "", String.class, ""), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(32, null, error);
         }
      }

      return (String)linked.get();
   }

   private static String stringConstant32() {
      Linkage linked = Linkage.cells.get(33);
      if (linked == null) {
         try {
            linked = Linkage.keep(33, Linkage.constant(constantHandle(), MethodHandles.lookup(), "", String.class, ""), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(33, null, error);
         }
      }

      return (String)linked.get();
   }

   private static String stringConstant33() {
      Linkage linked = Linkage.cells.get(34);
      if (linked == null) {
         try {
            linked = Linkage.keep(34, Linkage.constant(constantHandle(), MethodHandles.lookup(), "", String.class, ""), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(34, null, error);
         }
      }

      return (String)linked.get();
   }

   private static String stringConstant34() {
      Linkage linked = Linkage.cells.get(35);
      if (linked == null) {
         try {
            linked = Linkage.keep(35, Linkage.constant(constantHandle(), MethodHandles.lookup(), "", String.class, ""), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(35, null, error);
         }
      }

      return (String)linked.get();
   }

   private static String stringConstant35() {
      Linkage linked = Linkage.cells.get(36);
      if (linked == null) {
         try {
            linked = Linkage.keep(36, Linkage.constant(constantHandle(), MethodHandles.lookup(), "", String.class, ""), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(36, null, error);
         }
      }

      return (String)linked.get();
   }

   private static String stringConstant36() {
      Linkage linked = Linkage.cells.get(37);
      if (linked == null) {
         try {
            linked = Linkage.keep(37, Linkage.constant(constantHandle(), MethodHandles.lookup(), "", String.class, ""), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(37, null, error);
         }
      }

      return (String)linked.get();
   }

   private static long longConstant37() {
      Linkage linked = Linkage.cells.get(38);
      if (linked == null) {
         try {
            linked = Linkage.keep(38, Linkage.constant(constantHandle(), MethodHandles.lookup(), "", long.class, ""), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(38, null, error);
         }
      }

      return (Long)linked.get();
   }

   private static String stringConstant38() {
      Linkage linked = Linkage.cells.get(39);
      if (linked == null) {
         try {
            linked = Linkage.keep(39, Linkage.constant(constantHandle(), MethodHandles.lookup(), "", String.class, ""), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(39, null, error);
         }
      }

      return (String)linked.get();
   }

   private static String stringConstant39() {
      Linkage linked = Linkage.cells.get(40);
      if (linked == null) {
         try {
            linked = Linkage.keep(40, Linkage.constant(constantHandle(), MethodHandles.lookup(), "", String.class, ""), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(40, null, error);
         }
      }

      return (String)linked.get();
   }

   private static String stringConstant40() {
      Linkage linked = Linkage.cells.get(41);
      if (linked == null) {
         try {
            linked = Linkage.keep(41, Linkage.constant(constantHandle(), MethodHandles.lookup(), "", String.class, ""), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(41, null, error);
         }
      }

      return (String)linked.get();
   }

   private static String stringConstant41() {
      Linkage linked = Linkage.cells.get(42);
      if (linked == null) {
         try {
            linked = Linkage.keep(42, Linkage.constant(constantHandle(), MethodHandles.lookup(), "", String.class, ""), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(42, null, error);
         }
      }

      return (String)linked.get();
   }

   private static String stringConstant42() {
      Linkage linked = Linkage.cells.get(43);
      if (linked == null) {
         try {
            linked = Linkage.keep(43, Linkage.constant(constantHandle(), MethodHandles.lookup(), "", String.class, ""), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(43, null, error);
         }
      }

      return (String)linked.get();
   }

   private static final class Linkage {
      static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(44);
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
         } else {
            return this.value;
         }
      }

      static Object site(MethodHandle bootstrap, Object... arguments) {
         try {
            Object made = bootstrap.invokeWithArguments(arguments);
            if (!(made instanceof CallSite)) {
               throw new ClassCastException();
            } else if (!((CallSite)made).getTarget().type().equals(arguments[2])) {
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

      static Object constant(MethodHandle bootstrap, Object... arguments) {
         try {
            if (bootstrap.type().parameterCount() >= 2 && bootstrap.type().parameterType(0) == MethodHandles.Lookup.class) {
               return MethodHandles.identity((Class<?>)arguments[2]).invoke(bootstrap.invokeWithArguments(arguments));
            } else {
               throw new BootstrapMethodError();
            }
         } catch (Error error) {
            throw error;
         } catch (Throwable thrown) {
            throw new BootstrapMethodError(thrown);
         }
      }

      static LinkageError failure(ReflectiveOperationException thrown) {
         if (thrown.getCause() instanceof LinkageError cause) {
            return cause;
         } else {
            IncompatibleClassChangeError error = new IncompatibleClassChangeError(thrown.getMessage());
            if (thrown instanceof IllegalAccessException) {
               error = new IllegalAccessError(thrown.getMessage());
            }

            if (thrown instanceof NoSuchMethodException) {
               error = new NoSuchMethodError(thrown.getMessage());
            }

            if (thrown instanceof NoSuchFieldException) {
               error = new NoSuchFieldError(thrown.getMessage());
            }

            error.initCause(thrown.getCause() != null ? thrown.getCause() : thrown);
            return error;
         }
      }

      static <T extends Throwable> RuntimeException pass(Throwable thrown) throws T {
         throw (T)thrown;
      }
   }
}
