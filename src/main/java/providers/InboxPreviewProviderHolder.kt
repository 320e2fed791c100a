package providers

import android.content.Context
import com.fenlavel.sms.provider.InboxPreviewProvider

/**
 * The process's one [InboxPreviewProvider] for the screens that read the SMS inbox previews.
 */
object InboxPreviewProviderHolder {
    @Volatile
    private var instance: InboxPreviewProvider? = null

    fun getInstance(context: Context): InboxPreviewProvider =
            instance ?: synchronized(this) {
                instance ?: InboxPreviewProvider(context.applicationContext).also { instance = it }
            }
}
