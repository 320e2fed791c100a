package org.gallarel.android.sdk.internal.database

import app.realm.migration.NamedRealmMigration
import database.migration.DecryptionAndFailedDownloadMigration
import database.migration.EditionOfEventMigration
import db.migrations.BreadcrumbsMigration
import db.migrations.BridgeEditMigration
import db.migrations.DecryptionErrorMigration
import db.migrations.RoomMemberMigration
import db.migrations.RoomSummaryMigration
import db.migrations.SentMessageMigration
import io.realm.DynamicRealm

/**
 * The session store's migration: runs, in the order of their versions, the schema steps above the stored version
 * (the step to version 1 runs the earlier `BridgeFieldMigration`, whose bridge field the step to 2 replaces). The
 * steps of versions 1 to 3 that change `DecryptionCharacteristicEntity` belong to the crypto store.
 */
internal class SessionRealmMigration(private val userId: String) : NamedRealmMigration("Session", SCHEMA_VERSION) {

    override fun migrateData(realm: DynamicRealm, version: Long) {
        listOf(
                BreadcrumbsMigration(realm, 0), BridgeEditMigration(realm, 0), SentMessageMigration(realm, 0),
                RoomMemberMigration(realm, 0), RoomSummaryMigration(realm, 0),
                DecryptionAndFailedDownloadMigration(realm, 1),
                database.migration.MessageSendStatusMigration(realm, 1), BreadcrumbsMigration(realm, 1),
                BridgeEditMigration(realm, 1), DecryptionErrorMigration(realm, 0), SentMessageMigration(realm, 1),
                RoomSummaryMigration(realm, 1), DecryptionAndFailedDownloadMigration(realm, 2),
                database.migration.MessageSendStatusMigration(realm, 2), EditionOfEventMigration(realm, 1),
                BreadcrumbsMigration(realm, 2), db.migrations.MessageSendStatusMigration(realm, userId),
                BridgeEditMigration(realm, 2), DecryptionErrorMigration(realm, 1), SentMessageMigration(realm, 2),
                RoomMemberMigration(realm, 1)
        ).filter { it.version > version }.sortedBy { it.version }.forEach { it.migrateRealm() }
    }

    // Realm opens a file with one configuration at a time: the session's migrations are equal.
    override fun equals(other: Any?) = other is SessionRealmMigration

    override fun hashCode() = SessionRealmMigration::class.hashCode()

    companion object {
        const val SCHEMA_VERSION = 21L
    }
}
