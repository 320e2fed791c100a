package im.vector.app.features.home.room.detail

import android.view.View
import androidx.core.util.Pair

/**
 * A callback receiving the transition names of videos in the Timeline.
 */
internal object VideoTransitionNamesCallback : (List<Pair<View, String>>) -> Unit {
    /**
     * The views in the pairs are neither read nor kept by this callback.
     */
    override fun invoke(videoTransitionNames: List<Pair<View, String>>) {
        // No behaviors are added for now.
    }
}
