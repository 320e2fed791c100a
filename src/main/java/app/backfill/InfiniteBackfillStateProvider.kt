package app.backfill

import android.content.Context
import com.fenlavel.sms.database.MessageDatabase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** The bridging progress of every SMS chat's history, as the bridge records it in its database. */
class InfiniteBackfillStateProvider(context: Context) {
    val backfillStates: Flow<List<BackfillState>> =
        MessageDatabase.provide(context).infiniteBackfillDao().observeAll()
            .map { entries -> entries.map { BackfillState(it.count, it.bridgedCount) } }

    /** The same progress, as the settings screen's started state follows it. */
    val backfillTracker = BackfillTracker(backfillStates)

    class BackfillTracker(private val states: Flow<List<BackfillState>>) {
        fun progress(): Flow<List<BackfillState>> = states
    }
}
