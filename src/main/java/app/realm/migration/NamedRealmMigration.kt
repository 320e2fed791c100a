package app.realm.migration

import io.realm.DynamicRealm
import io.realm.RealmMigration
import timber.log.Timber

/**
 * A base class for Realm migrations that logs when a migration begins and
 * how long it takes.
 *
 * @property name The name of the migration, used during logging
 */
public abstract class NamedRealmMigration(
    public val name: String,
    public val version: Long,
) : RealmMigration {

    public abstract fun migrateData(realm: DynamicRealm, version: Long)

    /**
     * Final so every migration is logged and timed; subclasses put their work in migrateData
     * instead.
     */
    final override fun migrate(realm: DynamicRealm, oldVersion: Long, newVersion: Long) {
        Timber.d("Migrating Realm $name from $oldVersion to $newVersion")
        val startTime = System.currentTimeMillis()
        // Subclasses receive only oldVersion; newVersion appears just in the log lines.
        migrateData(realm, oldVersion)
        val endTime = System.currentTimeMillis()
        val duration = endTime - startTime
        Timber.d("Migrating Realm $name from $oldVersion to $newVersion took $duration ms.")
    }

}
