package im.vector.app.features.home.room.detail

import android.view.View
import androidx.core.util.Pair

/**
 * A callback receiving a list of image transition names.
 *
 * This [ImageTransitionNamesCallback] does not perform any action.
 */
internal object ImageTransitionNamesCallback : (List<Pair<View, String>>) -> Unit {

    /**
     * Empty and non-empty lists are treated alike, and no view is touched.
     */
    override fun invoke(imageTransitionNames: List<Pair<View, String>>) {
        // No behaviors are added for now.
    }
}
