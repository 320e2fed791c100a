package im.vector.app.features.settings

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import javax.inject.Inject

/**
 * Small values that the app records while it runs (pushes received, last sync), kept apart from the
 * user's settings.
 */
class VectorDataStore @Inject constructor(private val context: Context) {

    private val store: SharedPreferences = context.getSharedPreferences("vector_data_store", Context.MODE_PRIVATE)

    /** The number of pushes received, now and at each change. */
    fun getPushCounterFlow(): Flow<Int> = callbackFlow {
        val listener = SharedPreferences.OnSharedPreferenceChangeListener { prefs, key ->
            if (key == PUSH_COUNTER) trySend(prefs.getInt(PUSH_COUNTER, 0))
        }
        trySend(store.getInt(PUSH_COUNTER, 0))
        store.registerOnSharedPreferenceChangeListener(listener)
        awaitClose { store.unregisterOnSharedPreferenceChangeListener(listener) }
    }

    fun setLastSyncTime(time: Long) {
        store.edit { putLong(LAST_SYNC_TIME, time) }
    }

    companion object {
        private const val PUSH_COUNTER = "push_counter"
        private const val LAST_SYNC_TIME = "last_sync_time"
    }
}
