package notifier

import android.content.Context
import android.database.ContentObserver
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.provider.ContactsContract
import android.provider.Telephony
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import timber.log.Timber

/**
 * Tells of changes of the phone's messages and contacts, which the SMS rooms' previews and titles
 * come from; each collector watches them while it collects (those it may read).
 */
class ChangeNotifier private constructor(private val context: Context) {

    val changes: Flow<Uri?> = callbackFlow {
        val observer = object : ContentObserver(Handler(Looper.getMainLooper())) {
            override fun onChange(selfChange: Boolean, uri: Uri?) {
                trySend(uri)
            }
        }
        WATCHED_URIS.forEach { uri ->
            // Without the permission to read a store its changes cannot be watched; the other store still is.
            try {
                context.contentResolver.registerContentObserver(uri, true, observer)
            } catch (e: SecurityException) {
                Timber.w(e, "Changes of $uri are not watched")
            }
        }
        awaitClose { context.contentResolver.unregisterContentObserver(observer) }
    }

    companion object {
        private val WATCHED_URIS = listOf(Telephony.MmsSms.CONTENT_URI, ContactsContract.Contacts.CONTENT_URI)

        @Volatile
        private var instance: ChangeNotifier? = null

        fun getInstance(context: Context): ChangeNotifier =
                instance ?: synchronized(this) {
                    instance ?: ChangeNotifier(context.applicationContext).also { instance = it }
                }
    }
}
