/*
 * Hosts the room developer tool pages in one container and lets the view model drive them. The
 * page follows the state's displayMode, with one fragment class per mode. One-off view events
 * close the activity or show an alert or a snackbar. Back presses go to the view model as actions.
 * Both flows are collected in lifecycleScope, so they stop when the activity is destroyed.
 */
package im.vector.app.features.devtools

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import androidx.lifecycle.lifecycleScope
import app.ui.binding.ActivitySimpleBinding
import com.airbnb.mvrx.Mavericks
import com.airbnb.mvrx.viewModel
import com.fenlavel.chat.R
import com.google.android.material.snackbar.Snackbar
import im.vector.app.core.resources.ColorProvider
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.parcelize.Parcelize
import javax.inject.Inject

/**
 * The developer tools of a room: its state events, and a form to send any event to it.
 */
class RoomDevToolActivity : Hilt_RoomDevToolActivity() {

    /**
     * Parcelable so it can travel in the intent; it carries the room the tools work on.
     */
    @Parcelize
    data class Args(val roomId: String) : Parcelable

    @Inject lateinit var colorProvider: ColorProvider

    private val viewModel: RoomDevToolViewModel by viewModel()

    override fun getBinding() = ActivitySimpleBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(R.string.dev_tools_menu_name)
        // Only displayMode is watched, and distinctUntilChanged drops repeats, so edits to the
        // draft do not swap the page.
        viewModel.stateFlow
                .map { it.displayMode }
                .distinctUntilChanged()
                .onEach { showPage(it) }
                .launchIn(lifecycleScope)
        viewModel.viewEvents.stream()
                .onEach { event ->
                    when (event) {
                        RoomDevToolViewEvents.Dismiss -> finish()
                        is RoomDevToolViewEvents.ShowAlertMessage -> AlertDialog.Builder(this)
                                .setMessage(event.message)
                                .setPositiveButton(android.R.string.ok, null)
                                .show()
                        is RoomDevToolViewEvents.ShowSnackMessage -> Snackbar.make((views as ActivitySimpleBinding).coordinatorLayout, event.message, Snackbar.LENGTH_SHORT).show()
                    }
                }
                .launchIn(lifecycleScope)
        // The callback is always enabled, so every back press becomes OnBackPressed and nothing is
        // popped or finished here. The activity closes only on a Dismiss event.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                viewModel.handle(RoomDevToolAction.OnBackPressed)
            }
        })
    }

    private fun showPage(mode: RoomDevToolViewState.Mode) {
        val fragmentClass: Class<out Fragment> = when (mode) {
            RoomDevToolViewState.Mode.Root -> RoomDevToolFragment::class.java
            RoomDevToolViewState.Mode.StateEventList -> RoomDevToolStateEventListFragment::class.java
            is RoomDevToolViewState.Mode.SendEventForm -> RoomDevToolSendFormFragment::class.java
            RoomDevToolViewState.Mode.EditEventContent -> RoomDevToolEditFragment::class.java
        }
        // If the container already holds a fragment of the wanted class, for example one restored
        // after recreation, that fragment is kept instead of being replaced by a new one.
        if (supportFragmentManager.findFragmentById(R.id.simpleFragmentContainer)?.javaClass == fragmentClass) return
        supportFragmentManager.commit { replace(R.id.simpleFragmentContainer, fragmentClass, null) }
    }

    companion object {
        fun intent(context: Context, roomId: String): Intent {
            // The args go under Mavericks.KEY_ARG, which is where the Mavericks viewModel delegate
            // reads its initial args.
            return Intent(context, RoomDevToolActivity::class.java).putExtra(Mavericks.KEY_ARG, Args(roomId))
        }
    }
}
