package app.bridge.store;

/**
 * Links an SMS thread to the chat room it is bridged into.
 */
public final class SmsThreadMatrixRoomRelation {
    public final long threadId;
    public final long timestamp;
    public final String roomId;
    public final String chatGuid;

    public SmsThreadMatrixRoomRelation(long threadId, long timestamp, String roomId, String chatGuid) {
        this.threadId = threadId;
        this.timestamp = timestamp;
        this.roomId = roomId;
        this.chatGuid = chatGuid;
    }
}
