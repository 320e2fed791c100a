package im.vector.app.features.notifications

import im.vector.app.core.resources.BuildMeta
import javax.inject.Inject

/**
 * Intent actions of the notification actions and of the diagnostic push, prefixed with the
 * application id so that no other app's broadcast matches them.
 */
class NotificationActionIds @Inject constructor(buildMeta: BuildMeta) {
    val markRoomRead = "${buildMeta.applicationId}.NotificationActions.MARK_ROOM_READ_ACTION"
    val smartReply = "${buildMeta.applicationId}.NotificationActions.SMART_REPLY_ACTION"
    val dismissRoom = "${buildMeta.applicationId}.NotificationActions.DISMISS_ROOM_NOTIF_ACTION"
    val push = "${buildMeta.applicationId}.PUSH"
}
