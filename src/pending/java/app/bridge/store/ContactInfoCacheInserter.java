package app.bridge.store;

import androidx.room.RoomDatabase;

import app.data.bridge.g_2;
import v5.f_2;

public final class ContactInfoCacheInserter extends g_2 {
    public ContactInfoCacheInserter(RoomDatabase db) {
        super(db);
    }

    @Override
    public String b() {
        // A conflicting row on a unique key is replaced, not rejected.
        return "INSERT OR REPLACE INTO `ContactInfoCache` (`contact_id`,`display_name`,`starred`,`phone_numbers`,`phone_types`) VALUES (?,?,?,?,?)";
    }

    @Override
    public void d(final f_2 statement,
            final Object value) {
        final ContactInfoCache entity = (ContactInfoCache) value;
        // Indices 1 to 5 follow the column list in b(): contact_id, display_name, starred,
        // phone_numbers, phone_types.
        statement.M0(1, entity.contactId);
        if (entity.displayName == null) {
            statement.a1(2);
        } else {
            statement.C0(2, entity.displayName);
        }
        // starred is stored as 1 or 0, matching the nonzero test in findByContactId.
        final int starredInt = entity.starred ? 1 : 0;
        statement.M0(3, starredInt);
        if (entity.phoneNumbers == null) {
            statement.a1(4);
        } else {
            statement.C0(4, entity.phoneNumbers);
        }
        if (entity.phoneTypes == null) {
            statement.a1(5);
        } else {
            statement.C0(5, entity.phoneTypes);
        }
    }
}
