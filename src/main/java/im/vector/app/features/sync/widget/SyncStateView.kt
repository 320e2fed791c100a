/*
 * Shows the home screen's sync status as two text lines inflated from one layout: an error line
 * and a debug line that each render call refills and shows or hides.
 */
package im.vector.app.features.sync.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.view.isVisible
import com.fenlavel.chat.R
import org.gallarel.android.sdk.api.session.sync.SyncRequestState
import org.gallarel.android.sdk.api.session.sync.SyncState

/**
 * The home screen's sync line: tells when the sync failed or an error message is given, and with debug info on, the
 * sync state, the latest request's state and the pushes received.
 */
class SyncStateView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val errorText: TextView
    private val debugText: TextView

    init {
        LayoutInflater.from(context).inflate(R.layout.view_sync_state, this, true)
        errorText = findViewById<TextView>(R.id.syncStateError)!!
        debugText = findViewById<TextView>(R.id.syncStateDebug)!!
    }

    fun render(
            syncState: SyncState,
            incrementalSyncRequestState: SyncRequestState.IncrementalSyncRequestState,
            pushCounter: Int,
            showDebugInfo: Boolean,
            errorMessage: String?
    ) {
        // A given errorMessage always wins. With no message, the failed text appears only when the
        // incremental sync request is Failed, so any other request state gives null.
        val error = errorMessage ?: context.getString(R.string.sync_state_failed)
                .takeIf { incrementalSyncRequestState == SyncRequestState.IncrementalSyncRequestState.Failed }
        errorText.text = error
        // A null error hides the line instead of showing it empty.
        errorText.isVisible = error != null
        // The states print as their class simple names, for example a Failed request state prints
        // as Failed.
        debugText.text = context.getString(
                R.string.sync_state_debug,
                syncState.javaClass.simpleName,
                incrementalSyncRequestState.javaClass.simpleName,
                pushCounter
        )
        // The debug text is refilled on every render even while hidden, so it is current as soon
        // as debug info is turned on.
        debugText.isVisible = showDebugInfo
    }
}
