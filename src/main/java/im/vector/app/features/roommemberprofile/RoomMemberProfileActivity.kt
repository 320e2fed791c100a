/*
 * Hosts a user's profile in a single fragment and passes it RoomMemberProfileArgs from the
 * launching intent. newIntent stores the args under Mavericks.KEY_ARG, onCreate reads them back
 * from that key, and then hands them to the fragment, whose view model builds its state from them.
 */
package im.vector.app.features.roommemberprofile

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.content.IntentCompat
import androidx.fragment.app.commit
import app.ui.binding.ActivitySimpleBinding
import com.airbnb.mvrx.Mavericks

/**
 * The profile of a user, opened from a room's member list.
 */
class RoomMemberProfileActivity : Hilt_RoomMemberProfileActivity<ActivitySimpleBinding>() {

    override fun getBinding() = ActivitySimpleBinding.inflate(layoutInflater)

    override fun getCoordinatorLayout() = views.coordinatorLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registers the waiting view that the hosted screen can show and hide.
        setWaitingView(views.waitingView)
        // Without args there is no user to show, so the activity finishes.
        val args = IntentCompat.getParcelableExtra(intent, Mavericks.KEY_ARG, RoomMemberProfileArgs::class.java) ?: return finish()
        // When this is not the first creation, the existing fragment is kept rather than replaced
        // by a new one.
        if (isFirstCreation()) {
            supportFragmentManager.commit {
                replace(views.fragmentContainer.id, RoomMemberProfileFragment::class.java, Bundle().apply { putParcelable(Mavericks.KEY_ARG, args) })
            }
        }
    }

    companion object {
        fun newIntent(context: Context, args: RoomMemberProfileArgs): Intent {
            return Intent(context, RoomMemberProfileActivity::class.java).putExtra(Mavericks.KEY_ARG, args)
        }
    }
}
