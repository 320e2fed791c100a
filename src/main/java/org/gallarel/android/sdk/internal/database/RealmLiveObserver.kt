package org.gallarel.android.sdk.internal.database

import io.realm.RealmConfiguration

/**
 * Watches a query of the store given by [realmConfiguration] and hands what it finds to its [processors]. As the SDK
 * graph makes it; nothing runs it.
 */
internal class RealmLiveObserver(
        private val realmConfiguration: RealmConfiguration,
        private val processors: Set<*>
)
