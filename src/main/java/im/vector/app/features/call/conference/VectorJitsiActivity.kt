package im.vector.app.features.call.conference

import android.content.DialogInterface
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import app.ui.binding.ActivitySimpleBinding
import com.airbnb.mvrx.Mavericks
import com.airbnb.mvrx.viewModel
import com.fenlavel.chat.R
import im.vector.app.features.widgets.WidgetArgs
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * The screen of a Jitsi conference: the conference of a room's Jitsi widget. The Jitsi Meet SDK is not served, so
 * its conference view stands in as a plain text of the conference and its domain.
 */
class VectorJitsiActivity : Hilt_VectorJitsiActivity<ActivitySimpleBinding>() {

    private val jitsiViewModel: JitsiCallViewModel by viewModel()

    override fun getBinding() = ActivitySimpleBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val conferenceView = TextView(this).also { views.rootLayout.addView(it) }
        jitsiViewModel.stateFlow.onEach { state ->
            state.widgetData?.let { conferenceView.text = getString(R.string.jitsi_conference_stand_in, it.confId, it.domain) }
        }.launchIn(lifecycleScope)
    }

    companion object {
        /** The switch confirmation's hang up (`DialogClickListener`'s kind 0): leaves this conference for [event]'s. */
        @JvmStatic
        fun onCallHangUp(activity: VectorJitsiActivity, event: JitsiCallViewEvents.ConfirmSwitchingConference, dialog: DialogInterface, which: Int) {
            activity.startActivity(newIntent(activity, event.args.roomId, event.args.widgetId))
            activity.finish()
        }

        fun newIntent(context: Context, roomId: String, widgetId: String): Intent = Intent(context, VectorJitsiActivity::class.java)
                .putExtra(Mavericks.KEY_ARG, WidgetArgs(roomId, widgetId))
    }
}
