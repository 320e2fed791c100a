/*
 * Implements the Room SQLite open-helper, statement and database interfaces with members that hold
 * no state and do nothing but throw. Each method except getDelegate runs throw null, which Java
 * turns into a NullPointerException raised at that statement. The nested EmptyStub and
 * ThrowingDatabase follow the same rule for statements and databases, and nothing links them to
 * the helper: its database getters throw rather than return a ThrowingDatabase. Because there are
 * no fields, call order makes no difference.
 */
package app.data.bridge;

// Placeholder helper: every operation except getDelegate fails with a NullPointerException.
public final class ThrowingOpenHelper implements androidx.sqlite.db.SupportSQLiteOpenHelper, DelegateProvider {
    @Override
    public final void close() {
        // In a try-with-resources over this helper, leaving the block raises this
        // NullPointerException; if the body already threw, it is attached to that exception as
        // suppressed instead.
        throw null;
    }

    @Override
    public final androidx.sqlite.db.SupportSQLiteOpenHelper getDelegate() {
        // Returns null rather than throwing. This is the only member here that completes normally.
        return null;
    }

    @Override
    public final String getDatabaseName() {
        // No name is produced, so even logging the helper's database name fails.
        throw null;
    }

    @Override
    public final androidx.sqlite.db.SupportSQLiteDatabase getWritableDatabase() {
        // Opening for writing throws here instead of handing out a ThrowingDatabase.
        throw null;
    }

    @Override
    public final androidx.sqlite.db.SupportSQLiteDatabase getReadableDatabase() {
        // Same outcome as the writable getter; read-only callers get no database either.
        throw null;
    }

    @Override
    public final void setWriteAheadLoggingEnabled(boolean z) {
        // The flag argument is never read, and no setting changes before the throw.
        throw null;
    }

    /**
     * Holds no bindings; each bind, clear, execute and query method throws on its first call.
     */
    public static final class EmptyStub implements androidx.sqlite.db.SupportSQLiteStatement {
        @Override
        public final void close() {
            throw null;
        }

        @Override
        public final void bindNull(int i) {
            throw null;
        }

        @Override
        public final void bindLong(int i, long j) {
            throw null;
        }

        @Override
        public final void bindDouble(int i, double d) {
            throw null;
        }

        @Override
        public final void bindString(int i, String str) {
            throw null;
        }

        @Override
        public final void bindBlob(int i, byte[] bArr) {
            // The byte array is neither read nor kept before the throw.
            throw null;
        }

        @Override
        public final void clearBindings() {
            throw null;
        }

        @Override
        public final void execute() {
            throw null;
        }

        @Override
        public final int executeUpdateDelete() {
            // No affected-row count is produced; a caller reading the int result gets the
            // exception instead.
            throw null;
        }

        @Override
        public final long executeInsert() {
            // No row id is returned, so a caller never receives -1 or any other id value.
            throw null;
        }

        @Override
        public final long simpleQueryForLong() {
            throw null;
        }

        @Override
        public final String simpleQueryForString() {
            throw null;
        }
    }

    /**
     * Its close throws NullPointerException, like the enclosing class.
     */
    public static final class ThrowingDatabase implements androidx.sqlite.db.SupportSQLiteDatabase {
        @Override
        public final void close() {
            throw null;
        }

        @Override
        public final androidx.sqlite.db.SupportSQLiteStatement compileStatement(String str) {
            // Compiling any SQL throws before a statement exists, so this never hands out an
            // EmptyStub.
            throw null;
        }

        /**
         * Every transaction method throws, so no transaction is ever begun, marked successful or
         * ended.
         */
        @Override
        public final void beginTransaction() {
            throw null;
        }

        @Override
        public final void beginTransactionNonExclusive() {
            throw null;
        }

        @Override
        public final void beginTransactionWithListener(android.database.sqlite.SQLiteTransactionListener sQLiteTransactionListener) {
            throw null;
        }

        @Override
        public final void beginTransactionWithListenerNonExclusive(android.database.sqlite.SQLiteTransactionListener sQLiteTransactionListener) {
            throw null;
        }

        @Override
        public final void endTransaction() {
            throw null;
        }

        @Override
        public final void setTransactionSuccessful() {
            throw null;
        }

        /**
         * Status checks throw as well, so isOpen, inTransaction or isReadOnly cannot be used to
         * test the database before other calls.
         */
        @Override
        public final boolean inTransaction() {
            throw null;
        }

        @Override
        public final boolean isDbLockedByCurrentThread() {
            throw null;
        }

        @Override
        public final boolean yieldIfContendedSafely() {
            throw null;
        }

        @Override
        public final boolean yieldIfContendedSafely(long j) {
            throw null;
        }

        /**
         * Version, size and page queries return no number; each throws instead.
         */
        @Override
        public final int getVersion() {
            throw null;
        }

        @Override
        public final void setVersion(int i) {
            throw null;
        }

        @Override
        public final long getMaximumSize() {
            throw null;
        }

        @Override
        public final long setMaximumSize(long j) {
            throw null;
        }

        @Override
        public final long getPageSize() {
            throw null;
        }

        @Override
        public final void setPageSize(long j) {
            throw null;
        }

        /**
         * All four query overloads throw before any Cursor is created, so a caller has no cursor
         * to close.
         */
        @Override
        public final android.database.Cursor query(String str) {
            throw null;
        }

        @Override
        public final android.database.Cursor query(String str, Object[] objArr) {
            throw null;
        }

        @Override
        public final android.database.Cursor query(androidx.sqlite.db.SupportSQLiteQuery supportSQLiteQuery) {
            throw null;
        }

        @Override
        public final android.database.Cursor query(androidx.sqlite.db.SupportSQLiteQuery supportSQLiteQuery, android.os.CancellationSignal cancellationSignal) {
            throw null;
        }

        /**
         * Insert, delete and update throw before the ContentValues or arguments are read.
         */
        @Override
        public final long insert(String str, int i, android.content.ContentValues contentValues) {
            throw null;
        }

        @Override
        public final int delete(String str, String str2, Object[] objArr) {
            throw null;
        }

        @Override
        public final int update(String str, int i, android.content.ContentValues contentValues, String str2, Object[] objArr) {
            throw null;
        }

        /**
         * Both execSQL overloads throw without running the statement text.
         */
        @Override
        public final void execSQL(String str) {
            throw null;
        }

        @Override
        public final void execSQL(String str, Object[] objArr) {
            throw null;
        }

        @Override
        public final boolean isReadOnly() {
            throw null;
        }

        @Override
        public final boolean isOpen() {
            throw null;
        }

        @Override
        public final boolean needUpgrade(int i) {
            throw null;
        }

        @Override
        public final String getPath() {
            throw null;
        }

        @Override
        public final void setLocale(java.util.Locale locale) {
            throw null;
        }

        @Override
        public final void setMaxSqlCacheSize(int i) {
            throw null;
        }

        @Override
        public final void setForeignKeyConstraintsEnabled(boolean z) {
            throw null;
        }

        /**
         * No write-ahead logging state exists, so enabling, disabling and querying it all throw.
         */
        @Override
        public final boolean enableWriteAheadLogging() {
            throw null;
        }

        @Override
        public final void disableWriteAheadLogging() {
            throw null;
        }

        @Override
        public final boolean isWriteAheadLoggingEnabled() {
            throw null;
        }

        @Override
        public final java.util.List<android.util.Pair<String, String>> getAttachedDbs() {
            throw null;
        }

        /**
         * The integrity check reports neither true nor false; it throws like every other member.
         */
        @Override
        public final boolean isDatabaseIntegrityOk() {
            throw null;
        }
    }
}
