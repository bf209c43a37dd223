// Stands in for the host's LevelChunk (intermediary class_2818): one loaded chunk of a level, with its Fabric attachments.
package net.minecraft.world.level.chunk;

import java.util.HashMap;
import java.util.Map;

import net.fabricmc.fabric.api.attachment.v1.AttachmentType;
import net.fabricmc.fabric.impl.attachment.AttachmentTargetImpl;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.Level;

public class LevelChunk implements AttachmentTargetImpl {
    private final Level level;
    private final ChunkPos pos;
    private final Map<AttachmentType<?>, Object> attachments = new HashMap<>();

    public LevelChunk(Level level, ChunkPos pos) {
        this.level = level;
        this.pos = pos;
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
