package com.fenlavel.sms.repository

import android.content.Context
import app.bridge.store.RecipientCache
import app.bridge.store.RecipientCacheDao
import com.fenlavel.sms.database.MessageDatabase

/** The SMS recipients as the bridge's recipient cache holds them. */
class RecipientRepository(private val recipientCacheDao: RecipientCacheDao) {

    /** The cached recipient [recipientId], or null when it is not cached. */
    fun getRecipient(recipientId: Long): RecipientCache? = recipientCacheDao.getByRecipientId(recipientId)

    companion object {
        @Volatile
        private var instance: RecipientRepository? = null

        /** The one repository of the process, on the bridge's database. */
        fun getInstance(context: Context): RecipientRepository =
            instance ?: synchronized(this) {
                instance ?: RecipientRepository(MessageDatabase.provide(context).recipientCacheDao()).also { instance = it }
            }
    }
}
