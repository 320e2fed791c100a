/*
 * Runs one prepared statement per call: it obtains the statement from a, lets a subclass fill it
 * through bind, executes it with x0 or y, and hands it to c.
 */
package app.data.bridge;

import androidx.room.RoomDatabase;

import app.data.bridge.q_2;

public abstract class SqlTransactionHelper extends q_2 {
    public SqlTransactionHelper(RoomDatabase database) {
        super(database);
    }

    public abstract void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object obj);

    public final void runInNonExclusiveTransaction(Object obj) {
        androidx.sqlite.db.SupportSQLiteStatement statement = a();
        try {
            bind(statement, obj);
            statement.x0();
        } finally {
            // c receives the statement even when bind or execution throws.
            c(statement);
        }
    }

    public final void runInTransaction(Object obj) {
        androidx.sqlite.db.SupportSQLiteStatement statement = a();
        try {
            bind(statement, obj);
            statement.y();
        } finally {
            c(statement);
        }
    }
}
