/*
 * Both providers return the notification area view their fragment already holds. The Context
 * argument is ignored, so every call gives back that same instance.
 */
package im.vector.app.features.home.room.detail

import android.content.Context
import im.vector.app.core.ui.views.NotificationAreaView
import kotlin.jvm.internal.Lambda

/**
 * Provides the notification area view.
 */
internal class NotificationAreaProvider(private val fragment: BeeperTimelineFragment) {
    operator fun invoke(context: Context): NotificationAreaView {
        return fragment.notificationAreaView
    }
}

/**
 * It also implements the (Context) -> view function type, so it can be passed where such a lambda
 * is expected.
 */
class NativeSMSNotificationAreaProvider(private val fragment: NativeSMSRoomTimelineFragment) :
        Lambda<NotificationAreaView>(1),
        (Context) -> NotificationAreaView {

    override fun invoke(context: Context) = fragment.notificationAreaView
}
