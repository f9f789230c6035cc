// Stand-in for JPush's JPushMessage (not served): the result of an alias or tag operation.
package cn.jpush.android.api;

import java.util.Set;

public class JPushMessage {
    private final String alias;
    private final Set<String> tags;
    private final int sequence;
    private final int errorCode;

    public JPushMessage(String alias, Set<String> tags, int sequence, int errorCode) {
        this.alias = alias;
        this.tags = tags;
        this.sequence = sequence;
        this.errorCode = errorCode;
    }

    public String getAlias() { return alias; }

    public Set<String> getTags() { return tags; }

    public int getSequence() { return sequence; }

    public int getErrorCode() { return errorCode; }

    @Override
    public String toString() {
        return "JPushMessage{alias=" + alias + ", tags=" + tags + ", sequence=" + sequence + ", errorCode=" + errorCode + "}";
    }
}
