// Stands in for Fabric API's AttachmentTarget: values attached to an entity, chunk or level, kept on the target itself.
package net.fabricmc.fabric.api.attachment.v1;

import java.util.Map;

import net.fabricmc.fabric.impl.attachment.AttachmentTargetImpl;

public interface AttachmentTarget {
    @SuppressWarnings("unchecked")
    default <A> A getAttached(AttachmentType<A> type) {
        return (A) attachments(this).get(type);
    }

    default <A> A getAttachedOrElse(AttachmentType<A> type, A defaultValue) {
        A value = getAttached(type);
        return value != null ? value : defaultValue;
    }

    // Returns the value it replaces; attaching null removes it.
    @SuppressWarnings("unchecked")
    default <A> A setAttached(AttachmentType<A> type, A value) {
        Map<AttachmentType<?>, Object> attached = attachments(this);
        return (A) (value == null ? attached.remove(type) : attached.put(type, value));
    }

    default <A> A removeAttached(AttachmentType<A> type) {
        return setAttached(type, null);
    }

    private static Map<AttachmentType<?>, Object> attachments(AttachmentTarget target) {
        return ((AttachmentTargetImpl) target).fabric_getAttachments();
    }
}
