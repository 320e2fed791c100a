package im.vector.app.features.location

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.content.IntentCompat
import androidx.fragment.app.commit
import app.ui.binding.ActivityLocationSharingBinding
import com.airbnb.mvrx.Mavericks
import com.fenlavel.chat.R

/**
 * The screen that shares a location in a room.
 */
class LocationSharingActivity : Hilt_LocationSharingActivity<ActivityLocationSharingBinding>() {

    override fun getBinding() = ActivityLocationSharingBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        views.toolbar.setTitle(R.string.location_activity_title_static_sharing)
        val args = IntentCompat.getParcelableExtra(intent, Mavericks.KEY_ARG, LocationSharingArgs::class.java) ?: return finish()
        if (isFirstCreation()) {
            supportFragmentManager.commit {
                replace(views.fragmentContainer.id, LocationSharingFragment::class.java, Bundle().apply { putParcelable(Mavericks.KEY_ARG, args) })
            }
        }
    }

    companion object {
        fun getIntent(context: Context, locationSharingArgs: LocationSharingArgs): Intent =
                Intent(context, LocationSharingActivity::class.java).putExtra(Mavericks.KEY_ARG, locationSharingArgs)
    }
}
