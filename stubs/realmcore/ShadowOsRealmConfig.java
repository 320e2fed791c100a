// Part of the stand-in for Realm's native core (see Core.java): a Realm's configuration (file path, in-memory,
// schema, schema version, migration and initialization callbacks) as the opening of a shared realm reads it.
package realmcore;

import io.realm.internal.OsRealmConfig;
import io.realm.internal.OsSharedRealm;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

@Implements(value = OsRealmConfig.class, isInAndroidSdk = false)
public class ShadowOsRealmConfig {
    @RealObject
    private OsRealmConfig real;

    @Implementation
    protected static long nativeCreate(String path, String fifoDir, boolean enableFormatUpgrade, long maxVersions) {
        Core.Config c = new Core.Config();
        c.path = path;
        return Core.put(c);
    }

    @Implementation
    protected static void nativeSetInMemory(long ptr, boolean inMemory) {
        Core.<Core.Config>get(ptr).inMemory = inMemory;
    }

    @Implementation
    protected void nativeSetSchemaConfig(long ptr, byte mode, long version, long schemaPtr, OsSharedRealm.MigrationCallback migration) {
        Core.Config c = Core.get(ptr);
        c.schemaMode = mode;
        c.schemaVersion = version;
        c.schemaPtr = schemaPtr;
        c.migrationCallback = migration;
        c.javaConfig = real;
    }

    @Implementation
    protected void nativeSetInitializationCallback(long ptr, OsSharedRealm.InitializationCallback callback) {
        Core.Config c = Core.get(ptr);
        c.initCallback = callback;
        c.javaConfig = real;
    }
}
