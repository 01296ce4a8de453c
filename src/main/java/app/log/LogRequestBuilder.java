/*
 * Mutable form of a request that Logger.log hands to a caller-supplied block for editing, before
 * build turns it into an immutable LogRequest.
 */
package app.log;

public final class LogRequestBuilder {
    public String group;
    public Integer level;
    public String msg;
    public int stackOffset;
    public String tag;

    // Tag and group always start as null; the given ones are not used.
    public LogRequestBuilder(String tag, String msg, Integer level, String group, int stackOffset, int mask) {
        Integer resolvedLevel;
        String resolvedMsg;
        // Bit 4 forces level 3, bit 2 drops the message and bit 16 zeroes the stack offset;
        // Logger.log passes mask 25, which keeps its message and level 3 and sets offset 0.
        if ((mask & 4) != 0) {
            resolvedLevel = 3;
        } else {
            resolvedLevel = level;
        }
        if ((mask & 2) != 0) {
            resolvedMsg = null;
        } else {
            resolvedMsg = msg;
        }
        int resolvedStackOffset = (mask & 16) != 0 ? 0 : stackOffset;
        this.tag = null;
        this.msg = resolvedMsg;
        this.level = resolvedLevel;
        this.group = null;
        this.stackOffset = resolvedStackOffset;
    }

    public final LogRequest build() {
        return new LogRequest(this.tag, this.msg, this.level, this.group, this.stackOffset);
    }
}
