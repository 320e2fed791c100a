package im.vector.app.features.home.room.detail

import android.content.Context
import im.vector.app.core.ui.views.NotificationAreaView
import kotlin.jvm.internal.Lambda

class NotificationAreaProvider(private val fragment: NativeSMSRoomTimelineFragment) :
        Lambda<NotificationAreaView>(1),
        (Context) -> NotificationAreaView {

    /**
     * The context is ignored. It always returns the fragment's existing view.
     */
    override fun invoke(context: Context) = fragment.notificationAreaView
}
