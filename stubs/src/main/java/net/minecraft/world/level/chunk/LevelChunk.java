// Stands in for the host's LevelChunk (intermediary class_2818): one loaded chunk of a level, its
// sections of block states (air at first), its block entities and its Fabric attachments.
package net.minecraft.world.level.chunk;

import java.util.HashMap;
import java.util.Map;

import net.fabricmc.fabric.api.attachment.v1.AttachmentType;
import net.fabricmc.fabric.impl.attachment.AttachmentTargetImpl;
import net.minecraft.class_1923;
import net.minecraft.class_2338;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_2826;
import net.minecraft.class_2841;
import net.minecraft.class_2902;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.Identifier;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;

public class LevelChunk implements AttachmentTargetImpl {
    private final Level level;
    private final ChunkPos pos;
    private final Map<AttachmentType<?>, Object> attachments = new HashMap<>();
    private final class_2826[] sections;
    private final Map<class_2338, class_2586> blockEntities = new HashMap<>();

    public LevelChunk(Level level, ChunkPos pos) {
        this.level = level;
        this.pos = pos;
        this.sections = new class_2826[(level.getMaxY() - level.getMinY() + 1) >> 4];
        for (int slot = 0; slot < sections.length; slot++) {
            sections[slot] = new class_2826(new class_2841<>(Blocks.AIR.method_9564()), new class_2841<>(BIOME));
        }
    }

    // The one biome of the stand-in's world, which its sections carry and nothing reads.
    private static final Object BIOME = Identifier.fromNamespaceAndPath("minecraft", "plains");

    public class_1923 method_12004() {
        return pos instanceof class_1923 packed ? packed : new class_1923(new BlockPos(pos.x() << 4, 0, pos.z() << 4));
    }

    // The live array: a section put in it is the chunk's.
    public class_2826[] method_12006() {
        return sections;
    }

    public int method_31604(int slot) {
        return (level.getMinY() >> 4) + slot;
    }

    public int method_31603(int sectionY) {
        return sectionY - (level.getMinY() >> 4);
    }

    public class_2680 method_8320(BlockPos pos) {
        int slot = method_31603(pos.method_10264() >> 4);
        if (slot < 0 || slot >= sections.length) {
            return Blocks.AIR.method_9564();
        }
        return sections[slot].method_12254(pos.method_10263() & 15, pos.method_10264() & 15, pos.method_10260() & 15);
    }

    // The stand-in's own: sets a block; false outside the level's height.
    public boolean setBlockState(BlockPos pos, class_2680 state) {
        int slot = method_31603(pos.method_10264() >> 4);
        if (slot < 0 || slot >= sections.length) {
            return false;
        }
        sections[slot].setBlockState(pos.method_10263() & 15, pos.method_10264() & 15, pos.method_10260() & 15, state);
        return true;
    }

    // The y of a column's top block that is not air (local x and z), or one below the level's floor.
    // The stand-in's blocks are all solid and none are leaves, so every kind of surface is this one.
    public int method_12005(class_2902.class_2903 type, int x, int z) {
        for (int slot = sections.length - 1; slot >= 0; slot--) {
            if (sections[slot].method_38292()) {
                continue;
            }
            for (int y = 15; y >= 0; y--) {
                if (!sections[slot].method_12254(x & 15, y, z & 15).method_26215()) {
                    return (method_31604(slot) << 4) + y;
                }
            }
        }
        return level.getMinY() - 1;
    }

    public class_2586 method_8321(BlockPos pos) {
        return blockEntities.get(pos.method_10062());
    }

    public void method_12216(BlockEntity blockEntity) {
        blockEntities.put(blockEntity.method_11016(), (class_2586) blockEntity);
    }

    public Level getLevel() {
        return level;
    }

    public ChunkPos getPos() {
        return pos;
    }

    @Override
    public Map<AttachmentType<?>, Object> fabric_getAttachments() {
        return attachments;
    }
}
