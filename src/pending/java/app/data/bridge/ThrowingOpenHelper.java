package app.data.bridge;

// Placeholder helper: every operation except getDelegate fails with a NullPointerException.
public final class ThrowingOpenHelper implements androidx.sqlite.db.SupportSQLiteOpenHelper, DelegateProvider {
    @Override
    public final void close() {
        throw null;
    }

    @Override
    public final androidx.sqlite.db.SupportSQLiteOpenHelper getDelegate() {
        // Returns null rather than throwing. This is the only member here that completes normally.
        return null;
    }

    @Override
    public final String getDatabaseName() {
        throw null;
    }

    @Override
    public final androidx.sqlite.db.SupportSQLiteDatabase N0() {
        throw null;
    }

    @Override
    public final void setWriteAheadLoggingEnabled(boolean z) {
        throw null;
    }

    public static final class EmptyStub implements androidx.sqlite.db.SupportSQLiteStatement {
    }

    /**
     * Its close throws NullPointerException, like the enclosing class.
     */
    public static final class ThrowingDatabase implements androidx.sqlite.db.SupportSQLiteDatabase {
        @Override
        public final void close() {
            throw null;
        }
    }
}
