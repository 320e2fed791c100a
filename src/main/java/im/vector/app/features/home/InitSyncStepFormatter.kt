package im.vector.app.features.home

import com.fenlavel.chat.R
import im.vector.app.core.resources.StringProvider
import org.gallarel.android.sdk.api.session.sync.InitialSyncStep

/**
 * Words the steps of a session's first sync for the home screen, which the graph builds one of for
 * each home screen.
 */
class InitSyncStepFormatter(private val stringProvider: StringProvider) {
    fun format(initialSyncStep: InitialSyncStep?): String = stringProvider.getString(when (initialSyncStep) {
        InitialSyncStep.Downloading, null -> R.string.initial_sync_start_downloading
    })
}
