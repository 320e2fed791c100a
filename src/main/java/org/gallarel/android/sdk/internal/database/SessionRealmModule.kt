/*
 * Names the entity classes a session's Realm schema is built from. A configuration given this
 * module holds only these classes, so an entity left out can't be stored through it, and embedded
 * ones such as RoomAccountDataEntity are listed like the rest. Changing a listed class changes the
 * schema, which needs a matching step and a higher SCHEMA_VERSION in SessionRealmMigration.
 */
package org.gallarel.android.sdk.internal.database

import app.database.PushRuleSetEntity
import app.database.RealmObjectModel
import io.realm.annotations.RealmModule
import org.gallarel.android.sdk.internal.database.model.BridgeEventEntity
import org.gallarel.android.sdk.internal.database.model.CurrentStateEventEntity
import org.gallarel.android.sdk.internal.database.model.DraftEntity
import org.gallarel.android.sdk.internal.database.model.EventEntity
import org.gallarel.android.sdk.internal.database.model.FailedDownloadEntity
import org.gallarel.android.sdk.internal.database.model.ReadMarkerEntity
import org.gallarel.android.sdk.internal.database.model.RoomAccountDataEntity
import org.gallarel.android.sdk.internal.database.model.RoomMemberSummaryEntity
import org.gallarel.android.sdk.internal.database.model.RoomSummaryEntity
import org.gallarel.android.sdk.internal.database.model.RoomTagEntity
import org.gallarel.android.sdk.internal.database.model.UserAccountDataEntity
import org.gallarel.android.sdk.internal.database.model.UserEntity

/**
 * The entities of a session's store (io.realm.SessionRealmModuleMediator serves it).
 */
@RealmModule(library = true, classes = [
    RoomSummaryEntity::class, RoomTagEntity::class, BridgeEventEntity::class, EventEntity::class,
    CurrentStateEventEntity::class, RoomMemberSummaryEntity::class, UserEntity::class, UserAccountDataEntity::class, ReadMarkerEntity::class,
    FailedDownloadEntity::class, DraftEntity::class, RealmObjectModel::class, PushRuleSetEntity::class,
    RoomAccountDataEntity::class
])
/**
 * The class has no members and Realm reads only its annotation; with library = true Realm builds
 * no default module, so every entity must be named in classes.
 */
internal class SessionRealmModule
