/*
 * Hosts the live location map fragment. It reads the room arguments from the launching intent,
 * which getIntent builds, and passes them on to the fragment under the same Mavericks key. With no
 * arguments, the activity finishes at once.
 */
package im.vector.app.features.location.live.map

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.content.IntentCompat
import androidx.fragment.app.commit
import app.ui.binding.ActivityLocationSharingBinding
import com.airbnb.mvrx.Mavericks
import com.fenlavel.chat.R

/**
 * The screen of a room's live location map.
 */
class LiveLocationMapViewActivity : Hilt_LiveLocationMapViewActivity<ActivityLocationSharingBinding>() {

    override fun getBinding() = ActivityLocationSharingBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        views.toolbar.setTitle(R.string.location_activity_title_preview)
        // `return finish()` compiles because both finish and onCreate return Unit: the activity
        // closes and onCreate stops here.
        val args = IntentCompat.getParcelableExtra(intent, Mavericks.KEY_ARG, LiveLocationMapViewArgs::class.java) ?: return finish()
        // The fragment is added only on first creation. After a re-creation the fragment manager
        // restores the fragment itself, and replacing it again would throw away the restored
        // fragment and its state.
        if (isFirstCreation()) {
            supportFragmentManager.commit {
                replace(views.fragmentContainer.id, LiveLocationMapViewFragment::class.java, Bundle().apply { putParcelable(Mavericks.KEY_ARG, args) })
            }
        }
    }

    companion object {
        fun getIntent(context: Context, liveLocationMapViewArgs: LiveLocationMapViewArgs): Intent =
                Intent(context, LiveLocationMapViewActivity::class.java).putExtra(Mavericks.KEY_ARG, liveLocationMapViewArgs)
    }
}
