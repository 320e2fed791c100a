package org.gallarel.android.sdk.internal.auth.db

import io.realm.annotations.RealmModule

/**
 * The entities of the SDK's auth Realm (io.realm.AuthRealmModuleMediator serves it).
 */
@RealmModule(library = true, classes = [SessionParamsEntity::class, PendingSessionEntity::class])
internal class AuthRealmModule
