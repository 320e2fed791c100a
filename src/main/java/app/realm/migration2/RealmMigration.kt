/*
 * Base class for schema migration steps. It seals migrateRealm so that every subclass runs
 * applyMigration on the realm. Before that, it writes one debug log line with the current schema
 * version and the target version. The two branches differ only in the label that variant picks for
 * that line.
 */
package app.realm.migration2

import io.realm.DynamicRealm
import timber.log.Timber
import app.realm.migration.SchemaMigration

abstract class RealmMigration(
    realm: DynamicRealm,
    version: Int,
    // 0 logs the step as an Acme-version migration, any other value as an SC-version one
    private val variant: Int,
) : SchemaMigration(realm, version) {

    final override fun migrateRealm() {
        when (variant) {
            0 -> {
                Timber.d("Migrate ${realm.configuration.schemaVersion} to Acme-version $version")
                applyMigration(realm)
            }
            else -> {
                Timber.d("Migrate ${realm.configuration.schemaVersion} to SC-version $version")
                applyMigration(realm)
            }
        }
    }
}
