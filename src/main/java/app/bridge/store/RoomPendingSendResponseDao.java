/*
 * Stores pending send responses: insert and delete each run one adapter call inside their own
 * transaction, and getAll reads every row of pendingsendresponse into a list of
 * PendingSendResponse objects. Inserts replace a conflicting row, and deletes match on guid only,
 * so the other fields of the passed object do not affect which row is removed.
 */
package app.bridge.store;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public final class RoomPendingSendResponseDao implements PendingSendResponseDao {
    public final PendingSendResponseDeleteAdapter deleteAdapter;
    public final RoomDatabase database;
    public final PendingSendResponseInsertAdapter insertAdapter;

    public RoomPendingSendResponseDao(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.insertAdapter = new PendingSendResponseInsertAdapter(roomDatabase);
        this.deleteAdapter = new PendingSendResponseDeleteAdapter(roomDatabase);
        new AtomicBoolean(false);
    }

    @Override // app.bridge.store.PendingSendResponseDao
    public final void delete(PendingSendResponse pendingSendResponse) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // handle binds the entity's guid through PendingSendResponseDeleteAdapter.bind and
            // executes the DELETE; if no row has that guid, nothing is removed and the transaction
            // still commits.
            this.deleteAdapter.handle(pendingSendResponse);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override // app.bridge.store.PendingSendResponseDao
    public final void insert(PendingSendResponse pendingSendResponse) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.insertAdapter.insert(pendingSendResponse);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override // app.bridge.store.PendingSendResponseDao
    public final ArrayList getAll() {
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM pendingsendresponse", 0);
        this.database.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.database, acquire, false);
        try {
            // Columns are looked up by name rather than position, so the mapping holds whatever
            // column order SELECT * returns; a missing column throws before any row is read.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "guid");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "chat_guid");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "status");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "message");
            // The list is presized to the row count; an empty table yields an empty list, never
            // null.
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                // Each column maps NULL to null, and the constructor receives guid, chat_guid,
                // status and message in that order.
                arrayList.add(new PendingSendResponse(query.isNull(columnIndexOrThrow) ? null : query.getString(columnIndexOrThrow), query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2), query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3), query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4)));
            }
            return arrayList;
        } finally {
            query.close();
            acquire.release();
        }
    }
}
