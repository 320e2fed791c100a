package app.realm.migration2

import io.realm.b0_2
import logging.Logger
import app.realm.migration.SchemaMigration

abstract class RealmMigration(
    val realm: b0_2,
    val version: Int,
    // 0 logs the step as an Acme-version migration, any other value as an SC-version one
    val variant: Int,
) : SchemaMigration(realm, 0) {

    /**
     * Both branches call applyMigration the same way; variant only changes the log wording.
     */
    final override fun migrateRealm() {
        when (variant) {
            0 -> {
                Logger.d("Migrate ${realm.M.b_4} to Acme-version $version")
                applyMigration(realm)
            }
            else -> {
                Logger.d("Migrate ${realm.M.b_4} to SC-version $version")
                applyMigration(realm)
            }
        }
    }
}
