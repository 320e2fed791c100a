/*
 * Exposes a SupportSQLiteOpenHelper to callers through getDelegate.
 */
package app.data.bridge;

public interface DelegateProvider {
    androidx.sqlite.db.SupportSQLiteOpenHelper getDelegate();
}
