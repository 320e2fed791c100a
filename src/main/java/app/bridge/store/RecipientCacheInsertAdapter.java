/*
 * Writes a RecipientCache as one row of the RecipientCache table with insert-or-replace, so
 * storing a row that conflicts with an existing one overwrites it. bind sets placeholders 1 to 8
 * in the column order of createQuery; RoomRecipientCacheDao.getByRecipientId reads the same
 * columns back by name, and RoomRecipientCacheDao.insert runs this adapter inside a transaction.
 */
package app.bridge.store;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class RecipientCacheInsertAdapter extends EntityInsertionAdapter {
    public RecipientCacheInsertAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object obj) {
        RecipientCache recipientCache = (RecipientCache) obj;
        // recipientId is a primitive long, so it is bound without a null check; every other field
        // is nullable and binds SQL NULL when absent.
        supportSQLiteStatement.bindLong(1, recipientCache.recipientId);
        Long contactId = recipientCache.contactId;
        // contactId and avatarLength are boxed, so null here means no value stored, which is
        // distinct from storing zero.
        if (contactId == null) {
            supportSQLiteStatement.bindNull(2);
        } else {
            supportSQLiteStatement.bindLong(2, contactId.longValue());
        }
        String phone = recipientCache.phone;
        if (phone == null) {
            supportSQLiteStatement.bindNull(3);
        } else {
            supportSQLiteStatement.bindString(3, phone);
        }
        String firstName = recipientCache.firstName;
        if (firstName == null) {
            supportSQLiteStatement.bindNull(4);
        } else {
            supportSQLiteStatement.bindString(4, firstName);
        }
        String middleName = recipientCache.middleName;
        if (middleName == null) {
            supportSQLiteStatement.bindNull(5);
        } else {
            supportSQLiteStatement.bindString(5, middleName);
        }
        String lastName = recipientCache.lastName;
        if (lastName == null) {
            supportSQLiteStatement.bindNull(6);
        } else {
            supportSQLiteStatement.bindString(6, lastName);
        }
        String nickname = recipientCache.nickname;
        if (nickname == null) {
            supportSQLiteStatement.bindNull(7);
        } else {
            supportSQLiteStatement.bindString(7, nickname);
        }
        Integer avatarLength = recipientCache.avatarLength;
        if (avatarLength == null) {
            supportSQLiteStatement.bindNull(8);
        } else {
            // The Integer is widened to long for bindLong; getByRecipientId reads the column back
            // with getInt and rebuilds the Integer, or null when the column is NULL.
            supportSQLiteStatement.bindLong(8, avatarLength.intValue());
        }
    }

    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `RecipientCache` (`recipient_id`,`contact_id`,`phone`,`first_name`,`middle_name`,`last_name`,`nickname`,`avatarLength`) VALUES (?,?,?,?,?,?,?,?)";
    }
}
