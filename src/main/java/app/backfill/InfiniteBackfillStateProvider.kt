package app.backfill

import android.content.Context
import androidx.room.Room
import com.fenlavel.sms.database.BridgedEntitiesDatabase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** The bridging progress of every SMS chat's history, as the bridge records it in its database. */
class InfiniteBackfillStateProvider(context: Context) {
    val backfillStates: Flow<List<BackfillState>> =
        database(context).infiniteBackfillDao().observeAll()
            .map { entries -> entries.map { BackfillState(it.count, it.bridgedCount) } }

    private companion object {
        @Volatile
        private var database: BridgedEntitiesDatabase? = null

        /** The bridge's database, opened once for the process. */
        fun database(context: Context): BridgedEntitiesDatabase =
            database ?: synchronized(this) {
                database ?: Room.databaseBuilder(context.applicationContext, BridgedEntitiesDatabase::class.java, "sms-bridged-entities")
                    .build()
                    .also { database = it }
            }
    }
}
