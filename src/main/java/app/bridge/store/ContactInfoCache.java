package app.bridge.store;

/**
 * A cached contact: its name, whether it is starred, and its phone numbers and their types.
 */
public final class ContactInfoCache {
    public final long contactId;
    public final String displayName;
    public final String phoneNumbers;
    public final String phoneTypes;
    public final boolean starred;

    public ContactInfoCache(long contactId, String displayName, String phoneNumbers, String phoneTypes, boolean starred) {
        this.contactId = contactId;
        this.displayName = displayName;
        this.phoneNumbers = phoneNumbers;
        this.phoneTypes = phoneTypes;
        this.starred = starred;
    }
}
