package com.fenlavel.sms.database

import android.content.Context
import androidx.room.Room

/**
 * The bridge's database of bridged SMS entities, opened once for the process; read on the main thread too, as the
 * settings screen's switches enable the bridge there (its backfill state).
 */
object MessageDatabase {
    @Volatile
    private var database: BridgedEntitiesDatabase? = null

    fun provide(context: Context): BridgedEntitiesDatabase =
        database ?: synchronized(this) {
            database ?: Room.databaseBuilder(context.applicationContext, BridgedEntitiesDatabase::class.java, "sms-bridged-entities")
                .allowMainThreadQueries()
                .build()
                .also { database = it }
        }
}
