/*
 * Hosts the room preview in a single fragment and passes it the RoomPreviewData from the launching
 * intent. newIntent stores the data under Mavericks.KEY_ARG, onCreate reads it back from that same
 * key, and then hands it to the fragment under that key as well, where the view model's state is
 * built from it.
 */
package im.vector.app.features.roomdirectory.roompreview

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.content.IntentCompat
import androidx.fragment.app.commit
import app.ui.binding.ActivitySimpleBinding
import com.airbnb.mvrx.Mavericks

/**
 * A room the user has not joined yet, to join it.
 */
class RoomPreviewActivity : Hilt_RoomPreviewActivity<ActivitySimpleBinding>() {

    override fun getBinding() = ActivitySimpleBinding.inflate(layoutInflater)

    override fun getCoordinatorLayout() = views.coordinatorLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registers the waiting view that the fragment shows and hides while a join is pending.
        setWaitingView(views.waitingView)
        // With no RoomPreviewData in the intent, there is nothing to show, so the activity
        // finishes at once.
        val args = IntentCompat.getParcelableExtra(intent, Mavericks.KEY_ARG, RoomPreviewData::class.java) ?: return finish()
        // When this is not the first creation, the fragment manager already holds the fragment, so
        // adding a fresh one would replace it.
        if (isFirstCreation()) {
            supportFragmentManager.commit {
                replace(views.fragmentContainer.id, RoomPreviewNoPreviewFragment::class.java, Bundle().apply { putParcelable(Mavericks.KEY_ARG, args) })
            }
        }
    }

    companion object {
        fun newIntent(context: Context, roomPreviewData: RoomPreviewData): Intent {
            return Intent(context, RoomPreviewActivity::class.java).putExtra(Mavericks.KEY_ARG, roomPreviewData)
        }
    }
}
