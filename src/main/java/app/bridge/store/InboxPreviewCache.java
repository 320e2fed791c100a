/*
 * Holds a thread's preview row, which the SMS and MMS receivers build from the thread's message
 * after each arrival or send result and insert through InboxPreviewCacheDao.
 */
package app.bridge.store;

import com.fenlavel.sms.database.models.InboxMessageStatus;

/**
 * The last message of one SMS thread as shown in the inbox.
 */
public final class InboxPreviewCache {
    /**
     * The thread id, chat guid and message guid are the three keys InboxPreviewCacheDao can look a
     * preview up by.
     */
    public final long threadId;
    public final String chatGuid;
    public final String messageGuid;
    public final String recipientIds;
    public final String preview;
    public final long timestamp;
    public final InboxMessageStatus sendStatus;
    public final boolean isRead;

    /**
     * Takes all eight values in order and keeps them as given, with no null checks.
     */
    public InboxPreviewCache(long threadId, String chatGuid, String messageGuid, String recipientIds, String preview,
            long timestamp, InboxMessageStatus sendStatus, boolean isRead) {
        this.threadId = threadId;
        this.chatGuid = chatGuid;
        this.messageGuid = messageGuid;
        this.recipientIds = recipientIds;
        this.preview = preview;
        this.timestamp = timestamp;
        this.sendStatus = sendStatus;
        this.isRead = isRead;
    }
}
