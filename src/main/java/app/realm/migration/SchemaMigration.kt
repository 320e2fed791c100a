/*
 * Holds a DynamicRealm and a target version for subclasses to migrate. migrateRealm logs the
 * realm's configured schema version next to the target, times applyMigration on the held realm,
 * and logs how long it took in milliseconds. The static addFieldIfMissing helper lets a migration
 * add a field without checking the schema itself.
 */
package app.realm.migration

import io.realm.DynamicRealm
import io.realm.RealmObjectSchema
import timber.log.Timber

/**
 * Run a realm migration, apply it and log how long it takes
 */
public abstract class SchemaMigration(
    public val realm: DynamicRealm,
    public val version: Int,
) {

    public abstract fun applyMigration(realm: DynamicRealm)

    public companion object {

        @JvmStatic
        public fun addFieldIfMissing(
            schema: RealmObjectSchema,
            fieldName: String,
            fieldType: Class<*>,
        ) {
            // The field is added only when the schema lacks it, so running the same step twice
            // still leaves a single field.
            if (!schema.hasField(fieldName)) {
                schema.addField(fieldName, fieldType)
            }
        }
    }

    public open fun migrateRealm() {


        Timber.d("Migrate ${realm.configuration.schemaVersion} to $version")
        val startTime = System.currentTimeMillis()
        // The held realm is passed in, so the timing covers only the subclass's own work.
        applyMigration(realm)
        val endTime = System.currentTimeMillis()
        val duration = endTime - startTime
        Timber.d("Migrate ${realm.configuration.schemaVersion} to $version took $duration ms.")
    }
}
