/*
 * Immutable log record passed through filters, interceptors and listeners; interceptors never
 * change one but build a replacement with copy. copy takes each field from the original or from
 * the arguments according to a bit mask. Equality, hashing and toString cover all five fields.
 */
package app.log;

import kotlin.jvm.internal.Intrinsics;

public final class LogRequest {
    public final String group;
    /**
     * Android log priority; the chunked writer writes only values 2 through 6.
     */
    public final Integer level;
    public final String msg;
    /**
     * Number of extra frames to skip past the Logger frames when the caller is looked up; dispatch
     * rejects negative values.
     */
    public final int stackOffset;
    public final String tag;

    public LogRequest(String tag, String msg, Integer level, String group, int stackOffset) {
        this.tag = tag;
        this.msg = msg;
        this.level = level;
        this.group = group;
        this.stackOffset = stackOffset;
    }

    // Level and group are taken from the original when their bits are set, else they become null.
    public static LogRequest copy(LogRequest logRequest, String tag, String msg, Integer level, String group, int stackOffset, int mask) {
        String newTag;
        String newMsg;
        Integer newLevel;
        String newGroup;
        int newStackOffset;
        // Bit 1 picks the original tag, bit 2 the original message and bit 16 the original stack
        // offset, otherwise the arguments are used; so mask 30 replaces only the tag and mask 29
        // replaces only the message.
        if ((mask & 1) != 0) {
            newTag = logRequest.tag;
        } else {
            newTag = tag;
        }
        if ((mask & 2) != 0) {
            newMsg = logRequest.msg;
        } else {
            newMsg = msg;
        }
        if ((mask & 4) != 0) {
            newLevel = logRequest.level;
        } else {
            newLevel = null;
        }
        if ((mask & 8) != 0) {
            newGroup = logRequest.group;
        } else {
            newGroup = null;
        }
        if ((mask & 16) != 0) {
            newStackOffset = logRequest.stackOffset;
        } else {
            newStackOffset = stackOffset;
        }
        return new LogRequest(newTag, newMsg, newLevel, newGroup, newStackOffset);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LogRequest)) {
            return false;
        }
        LogRequest logRequest = (LogRequest) obj;
        // Null fields count as equal only to null fields.
        return Intrinsics.areEqual((Object) this.tag, (Object) logRequest.tag) && Intrinsics.areEqual((Object) this.msg, (Object) logRequest.msg) && Intrinsics.areEqual((Object) this.level, (Object) logRequest.level) && Intrinsics.areEqual((Object) this.group, (Object) logRequest.group) && this.stackOffset == logRequest.stackOffset;
    }

    @Override
    public int hashCode() {
        String tag = this.tag;
        // Each field's hash, 0 for null, is folded in with factor 31, so equal requests hash
        // equally.
        int result = (tag != null ? tag.hashCode() : 0) * 31;
        String msg = this.msg;
        result = (result + (msg != null ? msg.hashCode() : 0)) * 31;
        Integer level = this.level;
        result = (result + (level != null ? level.hashCode() : 0)) * 31;
        String group = this.group;
        return (result + (group != null ? group.hashCode() : 0)) * 31 + this.stackOffset;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("LogRequest(tag=");
        builder.append(this.tag);
        builder.append(", msg=");
        builder.append(this.msg);
        builder.append(", level=");
        builder.append(this.level);
        builder.append(", group=");
        builder.append(this.group);
        builder.append(", stackOffset=");
        builder.append(this.stackOffset);
        builder.append(")");
        return builder.toString();
    }
}
