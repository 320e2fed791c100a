/*
 * Stores cached recipients and fetches one by its recipient id.
 */
package app.bridge.store;

public interface RecipientCacheDao {
    RecipientCache getByRecipientId(long recipientId);

    void insert(RecipientCache recipientCache);
}
