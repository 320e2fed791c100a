/*
 * Takes a push payload map and decides whether to post a notification, and with what details.
 * handle stops early, on the calling thread, for SMS-bridge wakeup pushes, diagnostic test pushes
 * and devices with notifications turned off. The remaining work runs in a coroutine: it waits for
 * a session, records analytics, nudges sync and marks quiet rooms read. It then resolves the event
 * and skips rooms that are visible or are SMS-bridge rooms. Finally it fills a
 * NotificationInformation with names, avatars, a group flag and content, and passes it to
 * BeeperNotifier.
 */
package im.vector.app.core.pushers

import android.content.Context
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.logger.LoggerTag
import com.fenlavel.bridge.Bridge
import config.FeatureFlags
import identifiers.MxidRegexes
import im.vector.app.core.di.ActiveSessionHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import im.vector.app.features.analytics.VectorAnalytics
import im.vector.app.features.analytics.plan.PushReceived
import im.vector.app.features.html.EventHtmlRenderer
import im.vector.app.features.notifications.NotificationActionIds
import im.vector.app.features.notifications.v2.BeeperNotifier
import im.vector.app.features.notifications.v2.PushEventManager
import im.vector.app.features.notifications.v2.extras.NotificationContent
import im.vector.app.features.notifications.v2.extras.NotificationEventDecryptionListener
import im.vector.app.features.notifications.v2.extras.NotificationInformation
import im.vector.app.features.settings.VectorPreferences
import org.gallarel.android.sdk.api.query.RoomCategoryFilter
import org.gallarel.android.sdk.api.session.content.ContentUrlResolver
import app.membership.RoomMemberQueryParams
import org.gallarel.android.sdk.api.session.room.RoomSummaryQueryParams
import app.analytics.AnalyticsTrackerImpl
import timber.log.Timber

class VectorPushHandler(
    private val activeSessionHolder: ActiveSessionHolder,
    private val preferences: VectorPreferences,
    private val notificationActionIds: NotificationActionIds,
    private val context: Context,
    private val vectorAnalytics: VectorAnalytics,
    private val beeperNotifier: BeeperNotifier,
    private val htmlRenderer: EventHtmlRenderer,
    decrypted: NotificationEventDecryptionListener,
) {
    /**
     * SupervisorJob keeps one failed push job from cancelling the scope for later pushes; with no
     * dispatcher given, launch runs on Dispatchers.Default.
     */
    private val coroutineScope = CoroutineScope(SupervisorJob())

    private val logTag = LoggerTag("PushHandler").value

    fun handle(data: Map<String, String>) {
        val type = data["type"]
        // A wakeup push always returns here, whether or not the bridge is enabled or a session
        // exists.
        if (type == "com.fenlavel.asmux.websocket_wakeup") {
            if (FeatureFlags.smsBridge.isEnabled(context)) {
                Timber.tag(logTag)
                Timber.i("SMS-> asmux wakeup notification received")
                activeSessionHolder.getActiveSessionOrNull(true)?.smsBridge()?.let {
                    it.startSyncWindow()
                } ?: run {
                    Timber.tag(logTag)
                    Timber.e("No session available to start SMS service")
                }
            } else {
                Timber.tag(logTag)
                Timber.i("SMS-> asmux wakeup notification received but bridge is disabled")
            }
            Timber.tag(logTag)
            Timber.d("SMS wakeup push, stopping further push processing")
            return
        }
        val eventId = data["event_id"]
        // The dollar sign is escaped, so this is a plain literal. Test pushes are handled before
        // the preference check, so the diagnostic works even when notifications are off for the
        // device.
        if (eventId == "\$THIS_IS_A_FAKE_EVENT_ID") {
            val intent = Intent(notificationActionIds.push)
            beeperNotifier.notifyForDiagnosticPush()
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
            Timber.tag(logTag)
            Timber.d("This push was a test, stopping further processing")
            return
        }
        // Checked before launching, so a disabled device never waits for a session.
        if (!preferences.areNotificationEnabledForDevice()) {
            Timber.tag(logTag)
            Timber.d("Notifications are disabled for this device, bailing")
            return
        }

        coroutineScope.launch {
            // Suspends until a session is available or null is returned.
            val session = activeSessionHolder.awaitSessionOrNull(false)
            if (session == null) {
                Timber.tag(logTag)
                Timber.e("Received a notification, but couldn't get a session to post it with!")
                AnalyticsTrackerImpl.recordException(IllegalStateException("No Active Session Available to Post Notification"))
                return@launch
            }
            vectorAnalytics.capture(
                PushReceived(
                    data,
                    activeSessionHolder.getActiveSession().sessionId,
                )
            )
            // Every accepted push reaches this point, including those for the visible room, so
            // sync and read-marking happen before the visibility check.
            session.syncService().onPushReceived()
            val roomQueryBuilder = RoomSummaryQueryParams.Builder()
            // Only rooms matching RoomCategoryFilter.ONLY_WITHOUT_NOTIFICATIONS are collected and
            // passed to onRoomRead.
            roomQueryBuilder.roomCategoryFilter = RoomCategoryFilter.ONLY_WITHOUT_NOTIFICATIONS
            val roomQuery = roomQueryBuilder.build()
            val roomsToSync = session.roomService()
                .getRoomSummaries(roomQuery)
                .map { it.roomId }
                .toTypedArray()
            beeperNotifier.onRoomRead(*roomsToSync)

            // If the payload has no room_id and no room is active, null equals null and the push
            // stops here.
            if (data["room_id"] == beeperNotifier.activeRoomId) {
                Timber.tag(logTag)
                Timber.d("Stopping notif flow because the room is currently visible")
                return@launch
            }

            // The event comes from the first of three sources that returns non-null: the payload,
            // then the network, then a default built from the payload.
            val pushManager = PushEventManager(session, data, vectorAnalytics)
            val event = pushManager.attemptToGetEventFromPush()
                ?: pushManager.fetchEventFromNetwork()
                ?: pushManager.buildDefaultEventFromPush()

            val roomId = data["room_id"]

            // This check runs after the event lookup, so a network fetch can happen even when the
            // ids are missing.
            if (roomId == null || eventId == null) {
                Timber.tag(logTag)
                Timber.e("Room ID / Event ID were null, so we couldn't proceed posting this event")
                return@launch
            }

            // Hide all push for SMS room
            val smsRoomSummary = session.roomService().getRoomSummary(roomId)
            // A room is treated as SMS only when its bridge name maps to Bridge.ANDROID_SMS, and
            // it is skipped only while the SMS feature flag is on.
            val isSmsRoom = Bridge.fromName(smsRoomSummary?.bridgeInfo?.bridgeName) == Bridge.ANDROID_SMS
            val smsBridgeEnabled = FeatureFlags.smsBridge.isEnabled(context)
            if (isSmsRoom && smsBridgeEnabled) {
                Timber.tag(logTag)
                Timber.d("Skipping push notification for matrix SMS room: $roomId")
                return@launch
            }

            val senderDisplayName: String?
            val senderAvatar: String?
            val roomName: String?
            val roomAvatar: String?
            val room = session.roomService().getRoomMember(session.myUserId, roomId)
            senderDisplayName = room?.userId
            // All thumbnails in this flow are requested at 108 by 108 with scaling.
            senderAvatar = session.contentUrlResolver().resolveThumbnail(room?.avatarUrl, 108, 108, ContentUrlResolver.ThumbnailMethod.SCALE)
            val notificationInformation = NotificationInformation(
                roomId,
                eventId,
                senderDisplayName,
                senderAvatar,
            )

            val roomSummary = session.roomService().getRoom(roomId)

            // A room_name sent in the payload takes precedence over the locally stored display
            // name.
            roomName = data["room_name"] ?: roomSummary?.roomSummary()?.displayName
            roomAvatar = session.contentUrlResolver().resolveThumbnail(
                session.roomService().getRoom(roomId)?.roomSummary()?.avatarUrl,
                108,
                108,
                ContentUrlResolver.ThumbnailMethod.SCALE
            )

            notificationInformation.roomName = roomName
            notificationInformation.roomAvatarUrl = roomAvatar
            // senderId is overwritten only when the event has one.
            event.senderId?.let { notificationInformation.senderId = it }

            val senderId = event.senderId
            // This stays null when the event has no sender or the room has no member record for
            // it.
            val senderDisplayName2 = senderId?.let { roomSummary?.membershipService()?.getRoomMember(it)?.displayName }
            // The avatar falls back from the room member's avatar to the user's profile avatar.
            val senderAvatarUrl = senderId?.let { id ->
                session.contentUrlResolver().resolveThumbnail(
                    roomSummary?.membershipService()?.getRoomMember(id)?.avatarUrl
                        ?: session.userService().getUser(id)?.avatarUrl,
                    108,
                    108,
                    ContentUrlResolver.ThumbnailMethod.SCALE
                )
            }

            notificationInformation.senderName = senderDisplayName2
            notificationInformation.senderAvatarUrl = senderAvatarUrl
            // Members whose mxid matches one of these patterns are not counted
            val isGroupConversation = (roomSummary
                ?.membershipService()
                ?.getRoomMembers(
                    RoomMemberQueryParams.RoomMemberQueryParamsBuilder().let { builder ->
                        RoomMemberQueryParams(builder.displayName, builder.memberships, builder.userId, builder.excludeSelf)
                    }
                )
                .orEmpty().count { member ->
                    !(MxidRegexes.botUserRegex.matches(member.userId) ||
                        MxidRegexes.puppetUserRegex.matches(member.userId) ||
                        MxidRegexes.bridgeUserRegex.matches(member.userId) ||
                        MxidRegexes.serviceUserRegex.matches(member.userId))
                } > 2)
            notificationInformation.isGroupConversation = isGroupConversation

            // The content is built from whichever event the fallback chain produced.
            notificationInformation.content = NotificationContent.fromEvent(event, session.fileService(), htmlRenderer)

            beeperNotifier.notify(notificationInformation)
        }
    }
}
