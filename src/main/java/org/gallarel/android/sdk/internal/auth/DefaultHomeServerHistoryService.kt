/*
 * Lists and records the addresses of chat servers in a Realm, opening a fresh instance for each
 * call.
 */
package org.gallarel.android.sdk.internal.auth

import io.realm.Realm
import io.realm.RealmConfiguration
import org.gallarel.android.sdk.api.auth.HomeServerHistory
import org.gallarel.android.sdk.internal.database.model.KnownServerUrlEntity

/**
 * Keeps the addresses of the chat servers used to sign in, in the SDK's global Realm.
 */
internal class DefaultHomeServerHistoryService(
        private val realmConfiguration: RealmConfiguration
) : HomeServerHistory {

    override fun getKnownServersUrls(): List<String> {
        // The addresses are copied into a plain list inside `use`, since managed Realm objects
        // cannot be read after the instance closes.
        return Realm.getInstance(realmConfiguration).use { realm ->
            realm.where(KnownServerUrlEntity::class.java).findAll().map { it.url }
        }
    }

    override fun addHomeServerToHistory(url: String) {
        // The write runs in its own transaction, and `use` closes the instance afterwards.
        Realm.getInstance(realmConfiguration).use { realm ->
            realm.executeTransaction { it.insertOrUpdate(KnownServerUrlEntity(url)) }
        }
    }
}
