/*
 * Stores and fetches cached contact rows in the contactinfocache table of a Room database.
 * insert() hands the entity to ContactInfoCacheInserter inside a transaction, so each save is an
 * insert-or-replace. findByContactId() runs a one-argument SELECT on contact_id and maps the first
 * row back into a ContactInfoCache. Both methods are blocking calls and are refused while a
 * suspending transaction is open on the database.
 */
package app.bridge.store;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ContactInfoCacheDaoImpl implements ContactInfoCacheDao {
    /**
     * Database handle for both methods: it opens the write transaction in insert() and runs the
     * lookup query in findByContactId().
     */
    public final RoomDatabase __db;

    /**
     * Holds the insert SQL and bind logic; built once from the same database, so every insert()
     * reuses it.
     */
    public final ContactInfoCacheInserter __insertAdapter;

    public ContactInfoCacheDaoImpl(final RoomDatabase roomDatabase_) {
        this.__db = roomDatabase_;
        this.__insertAdapter = new ContactInfoCacheInserter(roomDatabase_);
        new AtomicBoolean(false);
        new AtomicBoolean(false);
    }

    @Override
    public void insert(final ContactInfoCache contactInfoCache) {
        // Throws when a suspending transaction is active on the database, so this blocking write
        // must come from non-suspending code.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__insertAdapter.insert(contactInfoCache);
            // Marks the transaction for commit; if insert throws, this line is skipped and
            // endTransaction() rolls the write back.
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public ContactInfoCache findByContactId(final long id) {
        // Takes a pooled query with one argument slot; it has to go back to the pool through
        // release(), which the finally block does.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM contactinfocache WHERE contact_id = ?", 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
            // Column positions are looked up by name before moving to a row, so a missing column
            // throws IllegalArgumentException even when no row matches.
            final int _cursorIndexOfContactId = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_id");
            final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "display_name");
            final int _cursorIndexOfIsStarred = CursorUtil.getColumnIndexOrThrow(_cursor, "starred");
            final int _cursorIndexOfPhoneNumbers = CursorUtil.getColumnIndexOrThrow(_cursor, "phone_numbers");
            final int _cursorIndexOfPhoneTypes = CursorUtil.getColumnIndexOrThrow(_cursor, "phone_types");
            final ContactInfoCache _result;
            // Only the first matching row is read; when nothing matches, the method returns null
            // rather than throwing.
            if (_cursor.moveToFirst()) {
                final long _tmpContactId;
                _tmpContactId = _cursor.getLong(_cursorIndexOfContactId);
                final String _tmpDisplayeName;
                if (_cursor.isNull(_cursorIndexOfDisplayName)) {
                    _tmpDisplayeName = null;
                } else {
                    _tmpDisplayeName = _cursor.getString(_cursorIndexOfDisplayName);
                }
                final boolean _tmpStarred;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsStarred);
                // Any nonzero stored value reads as starred: 1 gives true, 0 gives false.
                _tmpStarred = _tmp != 0;
                final String _tmpPhoneNumbers;
                if (_cursor.isNull(_cursorIndexOfPhoneNumbers)) {
                    _tmpPhoneNumbers = null;
                } else {
                    _tmpPhoneNumbers = _cursor.getString(_cursorIndexOfPhoneNumbers);
                }
                final String _tmpPhoneTypes;
                if (_cursor.isNull(_cursorIndexOfPhoneTypes)) {
                    _tmpPhoneTypes = null;
                } else {
                    _tmpPhoneTypes = _cursor.getString(_cursorIndexOfPhoneTypes);
                }
                // The constructor takes phone numbers and phone types before the starred flag,
                // which is not the column order, so arguments must be matched by meaning, not
                // position.
                _result = new ContactInfoCache(_tmpContactId,_tmpDisplayeName,_tmpPhoneNumbers, _tmpPhoneTypes ,_tmpStarred);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // Both the close and release() run even when a read above throws.
            _cursor.close();
            _statement.release();
        }
    }
}
