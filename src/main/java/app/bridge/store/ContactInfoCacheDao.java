/*
 * Stores cached contacts and looks one up by its contact id.
 */
package app.bridge.store;

public interface ContactInfoCacheDao {
    void insert(ContactInfoCache contactInfoCache);

    ContactInfoCache findByContactId(long id);
}
