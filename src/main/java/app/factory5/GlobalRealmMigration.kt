package app.factory5

import app.realm.migration.NamedRealmMigration
import io.realm.DynamicRealm

/**
 * The migration of the SDK's global store, as its graph's provider (`SingletonProvider`) makes one; the global store
 * has had one schema version here, so there is nothing to migrate.
 */
class GlobalRealmMigration : NamedRealmMigration("Global", 0L) {
    override fun migrateData(realm: DynamicRealm, version: Long) = Unit
}
