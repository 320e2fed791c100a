/*
 * Reads and writes the bridgedmessage table: inserts go through BridgedMessageInsertAdapter, clear
 * runs the shared delete-all statement, and two queries return the highest stored message id for
 * MMS rows and for SMS rows. Every method first asserts it is not inside a suspending transaction,
 * and each write runs in its own transaction that commits only if setTransactionSuccessful is
 * reached before endTransaction.
 */
package app.bridge.store;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public final class RoomBridgedMessageDao implements BridgedMessageDao {
    /**
     * Holds the delete-all statement; clear is its only user in this class.
     */
    public final DeleteAllBridgedMessagesStatement deleteAdapter;
    public final RoomDatabase database;
    public final BridgedMessageInsertAdapter insertAdapter;

    public RoomBridgedMessageDao(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.insertAdapter = new BridgedMessageInsertAdapter(roomDatabase);
        new AtomicBoolean(false);
        this.deleteAdapter = new DeleteAllBridgedMessagesStatement(roomDatabase);
    }

    @Override // app.bridge.store.BridgedMessageDao
    public final Long getMaxMmsMessageId() {
        // The query has no parameters, so it is acquired with 0 bindings. MAX over no matching
        // rows still yields one row holding NULL, so with no MMS rows stored the method returns
        // null, not zero.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT MAX(message_id) FROM bridgedmessage WHERE is_mms = 1", 0);
        this.database.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.database, acquire, false);
        try {
            // Example: with MMS rows whose message_id values are 4 and 9, MAX gives 9 and Long 9
            // is returned; a missing first row or a NULL value both give null.
            return query.moveToFirst() ? query.isNull(0) ? null : Long.valueOf(query.getLong(0)) : null;
        } finally {
            // The cursor is closed and the query object released even when reading throws.
            query.close();
            acquire.release();
        }
    }

    @Override // app.bridge.store.BridgedMessageDao
    public final void insert(BridgedMessage bridgedMessage) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.insertAdapter.insert(bridgedMessage);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override // app.bridge.store.BridgedMessageDao
    public final void insertAll(List<BridgedMessage> list) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            BridgedMessageInsertAdapter adapter = this.insertAdapter;
            SupportSQLiteStatement acquire = adapter.acquire();
            try {
                // Every element reuses the one acquired statement, and bind overwrites all four
                // placeholders before each executeInsert. Because the whole loop shares one
                // transaction, an exception on any element skips setTransactionSuccessful and
                // rolls back the entire batch; an empty list commits a transaction that changed
                // nothing.
                Iterator<BridgedMessage> it = list.iterator();
                while (it.hasNext()) {
                    adapter.bind(acquire, it.next());
                    acquire.executeInsert();
                }
            } finally {
                // The statement goes back to insertAdapter.release before the transaction ends, even
                // when an insert throws.
                this.insertAdapter.release(acquire);
            }
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override // app.bridge.store.BridgedMessageDao
    public final void clear() {
        this.database.assertNotSuspendingTransaction();
        // The statement is acquired before the transaction begins and released only after
        // endTransaction, so it is returned whether the delete commits or rolls back.
        SupportSQLiteStatement acquire = this.deleteAdapter.acquire();
        this.database.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deleteAdapter.release(acquire);
        }
    }

    @Override // app.bridge.store.BridgedMessageDao
    public final Long getMaxSmsMessageId() {
        // Same as getMaxMmsMessageId but filtered on is_mms = 0; it returns null when no SMS rows
        // are stored.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT MAX(message_id) FROM bridgedmessage WHERE is_mms = 0", 0);
        this.database.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.database, acquire, false);
        try {
            return query.moveToFirst() ? query.isNull(0) ? null : Long.valueOf(query.getLong(0)) : null;
        } finally {
            query.close();
            acquire.release();
        }
    }
}
