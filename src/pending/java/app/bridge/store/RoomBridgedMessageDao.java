package app.bridge.store;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * is_mms is stored as 1 or 0, and the two max queries split the table on exactly that flag.
 */
public final class RoomBridgedMessageDao implements BridgedMessageDao {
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
        q5.m_2 acquire = q5.m_2.f(0, "SELECT MAX(message_id) FROM bridgedmessage WHERE is_mms = 1");
        this.database.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.database, acquire, false);
        try {
            return query.moveToFirst() ? query.isNull(0) ? null : Long.valueOf(query.getLong(0)) : null;
        } finally {
            query.close();
            acquire.k();
        }
    }

    @Override // app.bridge.store.BridgedMessageDao
    public final void insert(BridgedMessage bridgedMessage) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.insertAdapter.f(bridgedMessage);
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
            SupportSQLiteStatement acquire = adapter.a();
            try {
                Iterator<BridgedMessage> it = list.iterator();
                while (it.hasNext()) {
                    adapter.d(acquire, it.next());
                    acquire.executeInsert();
                }
            } finally {
                // The statement goes back to insertAdapter.c before the transaction ends, even
                // when an insert throws.
                this.insertAdapter.c(acquire);
            }
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override // app.bridge.store.BridgedMessageDao
    public final void clear() {
        this.database.assertNotSuspendingTransaction();
        // The statement is taken before the transaction begins, so a failure here leaves no
        // transaction open.
        SupportSQLiteStatement acquire = this.deleteAdapter.a();
        this.database.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deleteAdapter.c(acquire);
        }
    }

    @Override // app.bridge.store.BridgedMessageDao
    public final Long getMaxSmsMessageId() {
        q5.m_2 acquire = q5.m_2.f(0, "SELECT MAX(message_id) FROM bridgedmessage WHERE is_mms = 0");
        this.database.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.database, acquire, false);
        try {
            return query.moveToFirst() ? query.isNull(0) ? null : Long.valueOf(query.getLong(0)) : null;
        } finally {
            query.close();
            acquire.k();
        }
    }
}
