package app.bridge.store;

/**
 * One SMS or MMS already bridged into a chat, with the event it became.
 */
public final class BridgedMessage {
    public final String chatGuid;
    public final long messageId;
    public final boolean isMms;
    public final String eventId;

    public BridgedMessage(String chatGuid, long messageId, boolean isMms, String eventId) {
        this.chatGuid = chatGuid;
        this.messageId = messageId;
        this.isMms = isMms;
        this.eventId = eventId;
    }
}
