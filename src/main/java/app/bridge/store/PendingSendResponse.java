package app.bridge.store;

/**
 * The outcome of sending one message, kept until it is reported.
 */
public final class PendingSendResponse {
    public final String guid;
    public final String chatGuid;
    public final String status;
    public final String message;

    public PendingSendResponse(String guid, String chatGuid, String status, String message) {
        this.guid = guid;
        this.chatGuid = chatGuid;
        this.status = status;
        this.message = message;
    }
}
