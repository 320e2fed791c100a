/*
 * Stores thread previews and finds one by thread id, chat guid or message guid.
 */
package app.bridge.store;

public interface InboxPreviewCacheDao {
    void insert(InboxPreviewCache inboxPreviewCache);

    InboxPreviewCache findByThreadId(long threadId);

    InboxPreviewCache findByChatGuid(String chatGuid);

    InboxPreviewCache findByMessageGuid(String messageGuid);
}
