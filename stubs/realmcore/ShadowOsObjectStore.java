// Part of the stand-in for Realm's native core (see Core.java): a store's schema version and primary keys.
package realmcore;

import io.realm.internal.OsObjectStore;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = OsObjectStore.class, isInAndroidSdk = false)
public class ShadowOsObjectStore {
    @Implementation
    protected static void nativeSetPrimaryKeyForObject(long sharedPtr, String tableName, String field) {
        synchronized (Core.M) {
            Core.TableData t = Core.<Core.Shared>get(sharedPtr).store.tableOrThrow(tableName);
            t.pk = field;
            Core.Col c = field == null ? null : t.colByName(field);
            if (c != null) c.indexed = true;
        }
    }

    @Implementation
    protected static String nativeGetPrimaryKeyForObject(long sharedPtr, String tableName) {
        synchronized (Core.M) {
            Core.TableData t = Core.<Core.Shared>get(sharedPtr).store.table(tableName);
            return t == null ? null : t.pk;
        }
    }

    @Implementation
    protected static void nativeSetSchemaVersion(long sharedPtr, long version) {
        Core.<Core.Shared>get(sharedPtr).store.schemaVersion = version;
    }

    @Implementation
    protected static long nativeGetSchemaVersion(long sharedPtr) {
        return Core.<Core.Shared>get(sharedPtr).store.schemaVersion;
    }

    @Implementation
    protected static boolean nativeDeleteTableForObject(long sharedPtr, String className) {
        synchronized (Core.M) {
            Core.Store st = Core.<Core.Shared>get(sharedPtr).store;
            boolean had = st.tables.remove("class_" + className) != null;
            st.mod++;
            return had;
        }
    }

    /**
     * The runnable runs at once without taking any lock on the file, and the result is always
     * true. Realm's callWithLock runs it only if it gets the file's lock and returns false when
     * the file is in use.
     */
    @Implementation
    protected static boolean nativeCallWithLock(String path, Runnable runnable) {
        runnable.run();
        return true;
    }
}
