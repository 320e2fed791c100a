/*
 * Hosts either the sharing fragment or the preview fragment, depending on whether the args carry a
 * location. getIntent stores the args under KEY_ARG. onCreate reads them back, sets the matching
 * toolbar title, and on first creation places the chosen fragment with the same args.
 */
package im.vector.app.features.location

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.content.IntentCompat
import androidx.fragment.app.commit
import app.ui.binding.ActivityLocationSharingBinding
import com.airbnb.mvrx.Mavericks
import com.fenlavel.chat.R
import im.vector.app.features.location.preview.LocationPreviewFragment

/**
 * The screen that shares a location in a room, or previews a shared one.
 */
class LocationSharingActivity : Hilt_LocationSharingActivity<ActivityLocationSharingBinding>() {

    override fun getBinding() = ActivityLocationSharingBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without args the screen closes at once; `return finish()` leaves onCreate because finish
        // returns Unit.
        val args = IntentCompat.getParcelableExtra(intent, Mavericks.KEY_ARG, LocationSharingArgs::class.java) ?: return finish()
        // For example, LocationSharingArgs(roomId) alone opens sharing, while adding
        // initialLocationData opens the preview.
        val isPreview = args.initialLocationData != null
        views.toolbar.setTitle(if (isPreview) R.string.location_activity_title_preview else R.string.location_activity_title_static_sharing)
        // Skipped on recreation, so the restored fragment is not replaced.
        if (isFirstCreation()) {
            supportFragmentManager.commit {
                replace(views.fragmentContainer.id, if (isPreview) LocationPreviewFragment::class.java else LocationSharingFragment::class.java, Bundle().apply { putParcelable(Mavericks.KEY_ARG, args) })
            }
        }
    }

    companion object {
        fun getIntent(context: Context, locationSharingArgs: LocationSharingArgs): Intent =
                Intent(context, LocationSharingActivity::class.java).putExtra(Mavericks.KEY_ARG, locationSharingArgs)
    }
}
