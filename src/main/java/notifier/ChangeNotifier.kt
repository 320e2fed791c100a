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

/**
 * Tells of changes of the phone's messages and contacts, which the SMS rooms' previews and titles
 * come from; each collector watches them while it collects.
 */
class ChangeNotifier private constructor(private val context: Context) {

    val changes: Flow<Uri?> = callbackFlow {
        val observer = object : ContentObserver(Handler(Looper.getMainLooper())) {
            override fun onChange(selfChange: Boolean, uri: Uri?) {
                trySend(uri)
            }
        }
        WATCHED_URIS.forEach { context.contentResolver.registerContentObserver(it, true, observer) }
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
