package com.fenlavel.sms.database

import android.content.Context
import androidx.room.Room

/** The bridge's database of bridged SMS entities, opened once for the process. */
object MessageDatabase {
    @Volatile
    private var database: BridgedEntitiesDatabase? = null

    fun provide(context: Context): BridgedEntitiesDatabase =
        database ?: synchronized(this) {
            database ?: Room.databaseBuilder(context.applicationContext, BridgedEntitiesDatabase::class.java, "sms-bridged-entities")
                .build()
                .also { database = it }
        }
}
