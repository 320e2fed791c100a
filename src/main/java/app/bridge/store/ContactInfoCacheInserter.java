/*
 * Supplies the insert-or-replace SQL and the parameter binding for ContactInfoCache; the inherited
 * insert() runs createQuery()'s statement after bind() fills it from one entity.
 */
package app.bridge.store;

import androidx.room.RoomDatabase;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class ContactInfoCacheInserter extends EntityInsertionAdapter {
    public ContactInfoCacheInserter(RoomDatabase db) {
        super(db);
    }

    @Override
    public String createQuery() {
        // OR REPLACE makes a row that clashes on a unique or primary key be deleted and replaced,
        // so a second save with the same key overwrites instead of failing.
        return "INSERT OR REPLACE INTO `ContactInfoCache` (`contact_id`,`display_name`,`starred`,`phone_numbers`,`phone_types`) VALUES (?,?,?,?,?)";
    }

    @Override
    public void bind(final SupportSQLiteStatement statement,
            final Object value) {
        final ContactInfoCache entity = (ContactInfoCache) value;
        // Indices 1 to 5 follow the column list in createQuery(): contact_id, display_name, starred,
        // phone_numbers, phone_types.
        statement.bindLong(1, entity.contactId);
        if (entity.displayName == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, entity.displayName);
        }
        // The flag is stored as 1 or 0, which the DAO's nonzero test turns back into the same
        // boolean.
        final int starredInt = entity.starred ? 1 : 0;
        statement.bindLong(3, starredInt);
        if (entity.phoneNumbers == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, entity.phoneNumbers);
        }
        if (entity.phoneTypes == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, entity.phoneTypes);
        }
    }
}
