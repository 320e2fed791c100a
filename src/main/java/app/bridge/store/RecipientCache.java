package app.bridge.store;

/**
 * A cached SMS recipient with the contact it belongs to, if any.
 */
public final class RecipientCache {
    public final long recipientId;
    public final Long contactId;
    public final String phone;
    public final String firstName;
    public final String middleName;
    public final String lastName;
    public final String nickname;
    public final Integer avatarLength;

    public RecipientCache(long recipientId, Long contactId, String phone, String firstName, String middleName,
            String lastName, String nickname, Integer avatarLength) {
        this.recipientId = recipientId;
        this.contactId = contactId;
        this.phone = phone;
        this.firstName = firstName;
        this.middleName = middleName;
        this.lastName = lastName;
        this.nickname = nickname;
        this.avatarLength = avatarLength;
    }

    /** The contact's name: its first, middle and last names that are set, joined by spaces; null when none is. */
    public String getContactName() {
        StringBuilder name = new StringBuilder();
        for (String part : new String[] {firstName, middleName, lastName}) {
            if (part != null && !part.isEmpty()) {
                name.append(name.length() == 0 ? "" : " ").append(part);
            }
        }
        return name.length() == 0 ? null : name.toString();
    }

    /** The name the recipient goes by: its nickname. */
    public String getProfileName() {
        return nickname;
    }
}
