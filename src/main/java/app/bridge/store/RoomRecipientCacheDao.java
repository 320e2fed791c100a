/*
 * Caches per-recipient contact details in the recipientcache table. insert writes one
 * RecipientCache with insert-or-replace inside a transaction, and getByRecipientId looks up the
 * row for one recipient id and rebuilds the object from its columns. A lookup for an id with no
 * stored row returns null rather than throwing.
 */
package app.bridge.store;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.concurrent.atomic.AtomicBoolean;

public final class RoomRecipientCacheDao implements RecipientCacheDao {
    public final RoomDatabase database;
    public final RecipientCacheInsertAdapter insertAdapter;

    public RoomRecipientCacheDao(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.insertAdapter = new RecipientCacheInsertAdapter(roomDatabase);
        new AtomicBoolean(false);
        new AtomicBoolean(false);
    }

    @Override // app.bridge.store.RecipientCacheDao
    public final RecipientCache getByRecipientId(long recipientId) {
        RecipientCache recipientCache;
        // The query declares one parameter, and bindLong fills it with the requested id before the
        // query runs.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM recipientcache WHERE recipient_id = ?", 1);
        acquire.bindLong(1, recipientId);
        this.database.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.database, acquire, false);
        try {
            // All eight column indices are resolved by name once, before any row is read, so the
            // mapping does not depend on the table's column order.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "recipient_id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "contact_id");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "phone");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "first_name");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "middle_name");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "last_name");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "nickname");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "avatarLength");
            // Only the first row is read; any further matching rows are ignored.
            if (query.moveToFirst()) {
                // recipient_id is read with getLong and no null check, while every other column
                // maps NULL to null.
                long storedRecipientId = query.getLong(columnIndexOrThrow);
                Long contactId = query.isNull(columnIndexOrThrow2) ? null : Long.valueOf(query.getLong(columnIndexOrThrow2));
                String phone = query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3);
                String firstName = query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4);
                String middleName = query.isNull(columnIndexOrThrow5) ? null : query.getString(columnIndexOrThrow5);
                String lastName = query.isNull(columnIndexOrThrow6) ? null : query.getString(columnIndexOrThrow6);
                String nickname = query.isNull(columnIndexOrThrow7) ? null : query.getString(columnIndexOrThrow7);
                // The two branches build the same object and differ only in the last argument: a
                // NULL column gives null, otherwise the stored int is boxed, so a stored 2048
                // becomes Integer 2048.
                if (query.isNull(columnIndexOrThrow8)) {
                    recipientCache = new RecipientCache(storedRecipientId, contactId, phone, firstName, middleName, lastName, nickname, null);
                } else {
                    recipientCache = new RecipientCache(storedRecipientId, contactId, phone, firstName, middleName, lastName, nickname, Integer.valueOf(query.getInt(columnIndexOrThrow8)));
                }
            } else {
                recipientCache = null;
            }
            return recipientCache;
        } finally {
            // The cursor is closed and the query released whether mapping succeeds or throws.
            query.close();
            acquire.release();
        }
    }

    @Override // app.bridge.store.RecipientCacheDao
    public final void insert(RecipientCache recipientCache) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // The adapter binds and executes one insert; if it throws, setTransactionSuccessful is
            // skipped and the transaction rolls back.
            this.insertAdapter.insert(recipientCache);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }
}
