// Stands in for Fabric API's AttachmentTargetImpl: what a stand-in game object implements to hold its attachments.
package net.fabricmc.fabric.impl.attachment;

import java.util.Map;

import net.fabricmc.fabric.api.attachment.v1.AttachmentTarget;
import net.fabricmc.fabric.api.attachment.v1.AttachmentType;

public interface AttachmentTargetImpl extends AttachmentTarget {
    Map<AttachmentType<?>, Object> fabric_getAttachments();
}
