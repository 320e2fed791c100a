package org.gallarel.android.sdk.internal.raw

import io.realm.annotations.RealmModule
import org.gallarel.android.sdk.internal.database.model.KnownServerUrlEntity
import org.gallarel.android.sdk.internal.database.model.RawCacheEntity

/**
 * The entities of the SDK's global Realm, kept across sessions (io.realm.GlobalRealmModuleMediator serves it).
 */
@RealmModule(library = true, classes = [RawCacheEntity::class, KnownServerUrlEntity::class])
internal class GlobalRealmModule
