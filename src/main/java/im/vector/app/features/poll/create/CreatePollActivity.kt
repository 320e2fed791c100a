/*
 * Hosts the poll creation screen. On first creation the activity puts CreatePollFragment in its
 * container. It takes its arguments through the Mavericks key in the intent and listens to the
 * view model's events: it closes once the poll is created and shows a snackbar when there are too
 * few options.
 */
package im.vector.app.features.poll.create

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.commit
import androidx.lifecycle.lifecycleScope
import com.airbnb.mvrx.Mavericks
import com.airbnb.mvrx.viewModel
import com.fenlavel.chat.R
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Creates a poll in a room.
 */
class CreatePollActivity : Hilt_CreatePollActivity() {

    private val viewModel: CreatePollViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(R.string.create_poll_title)
        // On recreation the fragment manager restores the existing fragment, so a new one is added
        // only when there is no saved state.
        if (savedInstanceState == null) {
            supportFragmentManager.commit { replace(R.id.simpleFragmentContainer, CreatePollFragment::class.java, null) }
        }
        // The events are collected in lifecycleScope, so collection stops when the activity is
        // destroyed.
        viewModel.viewEvents.stream()
                .onEach { event ->
                    when (event) {
                        CreatePollViewEvents.Success -> finish()
                        CreatePollViewEvents.NotEnoughOptions -> Snackbar.make(views.coordinatorLayout, R.string.create_poll_not_enough_options_error, Snackbar.LENGTH_SHORT).show()
                    }
                }
                .launchIn(lifecycleScope)
    }

    companion object {
        fun getIntent(context: Context, args: CreatePollArgs): Intent {
            // Mavericks.KEY_ARG is the extra key Mavericks reads when it hands the arguments to
            // the view model and fragments.
            return Intent(context, CreatePollActivity::class.java).putExtra(Mavericks.KEY_ARG, args)
        }
    }
}
