package com.fenlavel.sms.repository

import android.content.Context
import android.database.ContentObserver
import android.provider.ContactsContract
import app.bridge.store.RecipientCache
import app.bridge.store.RecipientCacheDao
import com.fenlavel.sms.database.MessageDatabase
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/** The SMS recipients as the bridge's recipient cache holds them. */
class RecipientRepository(private val context: Context, private val recipientCacheDao: RecipientCacheDao) {

    /** A value each time the phone's contacts change, while collected. */
    val contactChanges: Flow<Unit> = callbackFlow {
        val observer = object : ContentObserver(null) {
            override fun onChange(selfChange: Boolean) {
                trySend(Unit)
            }
        }
        context.contentResolver.registerContentObserver(ContactsContract.Contacts.CONTENT_URI, true, observer)
        awaitClose { context.contentResolver.unregisterContentObserver(observer) }
    }

    /** The cached recipient [recipientId], or null when it is not cached. */
    fun getRecipient(recipientId: Long): RecipientCache? = recipientCacheDao.getByRecipientId(recipientId)

    companion object {
        @Volatile
        private var instance: RecipientRepository? = null

        /** The one repository of the process, on the bridge's database. */
        fun getInstance(context: Context): RecipientRepository =
            instance ?: synchronized(this) {
                instance ?: RecipientRepository(context.applicationContext, MessageDatabase.provide(context).recipientCacheDao())
                    .also { instance = it }
            }
    }
}
