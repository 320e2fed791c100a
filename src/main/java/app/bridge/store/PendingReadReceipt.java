package app.bridge.store;

/**
 * A read receipt for a chat that is still to be sent.
 */
public final class PendingReadReceipt {
    public final String chatGuid;
    public final String readUpTo;
    public final long readAt;

    public PendingReadReceipt(String chatGuid, String readUpTo, long readAt) {
        this.chatGuid = chatGuid;
        this.readUpTo = readUpTo;
        this.readAt = readAt;
    }
}
