package im.vector.app.features.home.room.detail

import android.content.Context
import im.vector.app.core.ui.views.NotificationAreaView

/**
 * Provides the notification area view.
 */
internal class NotificationAreaProvider(private val fragment: BeeperTimelineFragment) {
    operator fun invoke(context: Context): NotificationAreaView {
        // Returns the view held by the fragment. No view is built from the context here.
        return fragment.notificationAreaView
    }
}
