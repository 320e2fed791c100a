package app.bridge.store;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import app.data.bridge.m_2;
import s5.b;
import s5.c_2;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Stores one cached contact per insert and looks contacts up by contact_id.
 */
public final class ContactInfoCacheDaoImpl implements ContactInfoCacheDao {
    public final RoomDatabase __db;

    public final ContactInfoCacheInserter __insertAdapter;

    public ContactInfoCacheDaoImpl(final RoomDatabase roomDatabase_) {
        this.__db = roomDatabase_;
        this.__insertAdapter = new ContactInfoCacheInserter(roomDatabase_);
        new AtomicBoolean(false);
        new AtomicBoolean(false);
    }

    @Override
    public void insert(final ContactInfoCache contactInfoCache) {
        this.__db.b();
        this.__db.c();
        try {
            this.__insertAdapter.f(contactInfoCache);
            this.__db.l();
        } finally {
            this.__db.i();
        }
    }

    @Override
    public ContactInfoCache findByContactId(final long id) {
        // Only one placeholder, so the single argument is bound at index 1.
        final m_2 _statement = m_2.f(1, "SELECT * FROM contactinfocache WHERE contact_id = ?");
        int _argIndex = 1;
        _statement.M0(_argIndex, id);
        __db.b();
        final Cursor _cursor = c_2.b(__db, _statement, false);
        try {
            final int _cursorIndexOfContactId = b.b(_cursor, "contact_id");
            final int _cursorIndexOfDisplayName = b.b(_cursor, "display_name");
            final int _cursorIndexOfIsStarred = b.b(_cursor, "starred");
            final int _cursorIndexOfPhoneNumbers = b.b(_cursor, "phone_numbers");
            final int _cursorIndexOfPhoneTypes = b.b(_cursor, "phone_types");
            final ContactInfoCache _result;
            // Only the first matching row is used. With no match the method returns null rather
            // than throwing.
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
                // Any nonzero value reads as starred, not just 1.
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
                // The constructor puts starred last, after the two phone strings, unlike the
                // table's column order. The phone strings sit next to each other, so swapping them
                // would still compile.
                _result = new ContactInfoCache(_tmpContactId,_tmpDisplayeName,_tmpPhoneNumbers, _tmpPhoneTypes ,_tmpStarred);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // Both the close and k() run even when a read above throws.
            _cursor.close();
            _statement.k();
        }
    }
}
