/*
 * Hands out a compiled SqlStatement for the query a subclass supplies. One statement is cached for
 * whichever caller wins the inUse flag, and concurrent callers get fresh ones. Each acquire must
 * be paired with a release so the flag is cleared again.
 */
package app.data.bridge;

import androidx.room.RoomDatabase;

import java.util.concurrent.atomic.AtomicBoolean;

import sqlite.SqlStatement;

public abstract class SharedStatement {
    public final AtomicBoolean inUse = new AtomicBoolean(false);
    public volatile SqlStatement stmt;
    public final RoomDatabase database;

    public SharedStatement(RoomDatabase database) {
        this.database = database;
    }

    public abstract String createQuery();

    public final SqlStatement acquire() {
        this.database.a();
        SqlStatement result;
        // Reuse the cached statement unless another caller currently holds it.
        if (this.inUse.compareAndSet(false, true)) {
            // The cached statement is built lazily on the first uncontended acquire and kept for
            // later ones.
            if (this.stmt == null) {
                String createQuery = createQuery();
                RoomDatabase db = this.database;
                db.a();
                db.b();
                this.stmt = db.d.N0().D0(createQuery);
            }
            result = this.stmt;
        } else {
            // While the cached statement is held, each other caller gets a new statement built
            // from the query; that one is never cached.
            String query = createQuery();
            RoomDatabase db = this.database;
            db.a();
            db.b();
            result = db.d.N0().D0(query);
        }
        return result;
    }

    public final void release(SqlStatement statement) {
        // Only the cached statement clears the flag; releasing a fresh statement leaves inUse as
        // it is.
        if (statement == this.stmt) {
            this.inUse.set(false);
        }
    }
}
