package im.vector.app.features.home.room.list

import android.content.Context
import providers.InboxPreviewProviderHolder
import androidx.core.text.toSpannable
import org.gallarel.android.sdk.api.session.room.timeline.TimelineEvent
import config.FeatureFlags
import com.airbnb.epoxy.EpoxyModel
import com.fenlavel.bridge.Bridge
import com.fenlavel.sms.StartStopBridge
import com.fenlavel.util.effectivelyDirectMembershipQueryParams
import com.fenlavel.util.isEffectivelyDirect
import formatting.FormattedEvent
import org.gallarel.android.sdk.api.session.room.model.RoomSummary
import im.vector.app.core.date.DateFormatKind
import im.vector.app.core.date.DateFormatter
import im.vector.app.features.home.AvatarRenderer
import im.vector.app.features.home.RoomListDisplayMode
import im.vector.app.features.home.room.detail.timeline.format.DisplayableEventFormatter
import im.vector.app.features.home.room.typing.TypingHelper
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.Dispatchers
import bridge.PlatformChatMatcher
import org.gallarel.android.sdk.api.util.toMatrixItem
import timber.log.Timber
import org.gallarel.android.sdk.api.util.MatrixItem
import org.gallarel.android.sdk.api.session.Session
import app.bridge.store.InboxPreviewCache
import app.bridge.store.RecipientCache
import com.fenlavel.sms.repository.RecipientRepository

/** The cached contact's full name, or null when the recipient has none. */
private fun RecipientCache.contactName(): String? =
        listOfNotNull(firstName, middleName, lastName).filter { it.isNotBlank() }.joinToString(" ").ifEmpty { null }

class RoomSummaryItemFactory(
        private val displayableEventFormatter: DisplayableEventFormatter,
        private val dateFormatter: DateFormatter,
        private val typingHelper: TypingHelper,
        private val avatarRenderer: AvatarRenderer,
        private val session: Session,
        private val context: Context,
) {

    fun create(
            roomSummary: RoomSummary,
            selectedRoomIds: Set<String>,
            displayMode: RoomListDisplayMode,
            listener: RoomListListener?,
            placeholder: Boolean = false,
            isCompact: Boolean = false,
    ): EpoxyModel<*> {
        // A null listener gives null callbacks, so clicks on the item do nothing.
        return createRoomItem(
                roomSummary, selectedRoomIds, displayMode, isCompact,
                placeholder, listener?.let { it::onRoomClicked }, listener?.let { it::onRoomLongClicked }
        )
    }

    /**
     * Create a RoomSummaryItem from a roomSummary
     *
     * @param roomSummary
     * @param selectedRoomIds optional if room is part on the current selection. Pass emptySet() when not needed
     * @param displayMode
     * @param onRoomClick
     * @param onRoomLongClick
     * @param placeholder true to show placeholder instead of content
     * @param isCompact
     */
    fun createRoomItem(
            roomSummary: RoomSummary,
            selectedRoomIds: Set<String>,
            displayMode: RoomListDisplayMode,
            isCompact: Boolean,
            placeholder: Boolean = false,
            onRoomClick: ((RoomSummary) -> Unit)?,
            onRoomLongClick: ((RoomSummary) -> Boolean)?,
    ): EpoxyModel<*> {
        val tsAllSummaryLoadStarted = System.currentTimeMillis()
        var lastFormattedEvent: CharSequence = ""
        var lastEventTime = ""
        var hasUnread = false
        // This may be overwritten by SMS recipient names. A null value falls back to displayName
        // when the model is built.
        var roomTitle: String? = roomSummary.toMatrixItem().getBestName()
        var notificationCount = 0
        var highlightCount = 0
        var isSelected = false
        var typingMessage = ""

        fun getMatrixEventProperties() {
            val tsMatrixEventPropsLoadStarted = System.currentTimeMillis()
            val latestEventSummary: TimelineEvent? = roomSummary.latestEvent
            if (latestEventSummary != null) {
                val memberCount = roomSummary.memberCount
                // Rooms with many members are never previewed as direct messages
                val isPreviewDirectMessage = if (memberCount != null && memberCount >= 10) {
                    false
                } else {
                    val memberships = session.roomService().getRoom(roomSummary.roomId)
                            ?.membershipService()
                            ?.getRoomMembers(effectivelyDirectMembershipQueryParams)
                    if (memberships != null) {
                        isEffectivelyDirect(memberships)
                    } else {
                        roomSummary.isDirect
                    }
                }
                lastFormattedEvent = displayableEventFormatter.format(
                        latestEventSummary,
                        roomSummary.lastEventMeta,
                        isPreviewDirectMessage,
                        !isPreviewDirectMessage,
                        session,
                        "roomSummary",
                )
                val date = latestEventSummary.root.originServerTs
                lastEventTime = dateFormatter.format(date, DateFormatKind.ROOM_LIST)
            }
            // This is set even when there is no latest event, so unread state never depends on a
            // preview being available.
            hasUnread = roomSummary.markedUnread || roomSummary.hasUnreadMessages

            val tsMatrixEventPropsLoadFinished = System.currentTimeMillis()
            val elapsed = tsMatrixEventPropsLoadFinished - tsMatrixEventPropsLoadStarted
            val smsTag = if (Bridge.isSmsRoom(roomSummary)) "(SMS Room)" else ""
            Timber.v("RoomSummaryItem getMatrixEventProperties for ${roomSummary.roomId} took $elapsed ms " +
                    smsTag
            )
        }
        // Placeholder items skip all loading. Counts stay 0, preview and time stay empty, and the
        // item is never selected. Only the title from toMatrixItem is kept.
        if (!placeholder) {
            notificationCount = roomSummary.unreadCount
            highlightCount = roomSummary.highlightCount
            isSelected = selectedRoomIds.contains(roomSummary.roomId)
            val tsAbleToInjectSmsPreviewStarted = System.currentTimeMillis()
            val bridgeName = roomSummary.bridgeInfo?.bridgeName
            // The SMS preview is used only when three things hold: the parent bridge is
            // "android-sms", the SMS bridge (which keeps the inbox previews) is on, and the feature flag is enabled.
            val isAbleToInjectSmsPreview = bridgeName == "android-sms" &&
                    StartStopBridge.isRunning(context) &&
                    FeatureFlags.smsInboxPreview.isEnabled(context)

            val tsAbleToInjectSmsPreviewFinished = System.currentTimeMillis()
            val elapsed = tsAbleToInjectSmsPreviewFinished - tsAbleToInjectSmsPreviewStarted
            val smsTag = if (Bridge.isSmsRoom(roomSummary)) "(SMS Room)" else ""
            Timber.v("RoomSummaryItem shouldInjectSmsPreviewDelta for ${roomSummary.roomId} took $elapsed ms " +
                    smsTag)
            if (isAbleToInjectSmsPreview) {
                val tsInjectSmsPreviewStarted = System.currentTimeMillis()
                val tsChatGuidDeltaStarted = System.currentTimeMillis()
                val chatGuid: String? = roomSummary.bridgeInfo?.remoteId
                val tsChatGuidDeltaFinished = System.currentTimeMillis()
                val chatGuidDelta = tsChatGuidDeltaFinished - tsChatGuidDeltaStarted
                Timber.v("RoomSummaryItem calcChatGuidDelta for ${roomSummary.roomId} took $chatGuidDelta ms")
                // Parsing chatGuid with toLong and loading from the database can both throw. Any
                // exception is logged and treated as having no preview.
                val inboxPreview: InboxPreviewCache? = try {
                    if (chatGuid == null) {
                        null
                    } else {
                        val inboxPreviewLoadStarted = System.currentTimeMillis()
                        val rc = InboxPreviewProviderHolder.getInstance(context).getPreview(chatGuid.toLong())
                        val inboxPreviewLoadFinished = System.currentTimeMillis()
                        val inboxPreviewLoadDelta = inboxPreviewLoadFinished - inboxPreviewLoadStarted
                        Timber.d("RoomSummaryItem inboxPreviewLoadDelta for ${roomSummary.roomId} took $inboxPreviewLoadDelta ms")
                        rc
                    }
                } catch (ex: Exception) {
                    Timber.e("RoomSummaryItem exception $ex")
                    null
                }
                // A missing preview comes from a null remote id, an empty lookup or a failed
                // load. In every such case the Matrix event properties are used instead.
                if (inboxPreview != null) {
                    lastFormattedEvent = inboxPreview.preview
                    val date = inboxPreview.timestamp
                    lastEventTime = dateFormatter.format(date, DateFormatKind.ROOM_LIST)
                    // The SMS preview carries only a read flag, so the count is always 0 or 1.
                    // hasUnread follows it, and markedUnread is not consulted in this branch.
                    notificationCount = if (inboxPreview.isRead) 0 else 1
                    hasUnread = notificationCount != 0

                    val repository = RecipientRepository.getInstance(context)
                    // recipientIds is a space-separated list of numeric ids. Each id maps to the
                    // nickname, else the contact name, else the phone number. An id with no
                    // recipient yields null, which joinToString writes as "null". For example, ids
                    // "12 34" with nicknames A and B give "A, B". A non-numeric id makes toLong
                    // throw NumberFormatException.
                    val chatTitle = inboxPreview.recipientIds?.split(" ")?.map {
                        // Each recipient lookup runs synchronously with a 100 ms limit per id.
                        // withTimeout throws TimeoutCancellationException when a lookup takes
                        // longer.
                        runBlocking {
                            withContext(Dispatchers.IO) {
                                withTimeout(100) {
                                    val recipients = ArrayList<RecipientCache>()
                                    val recipient = repository.getRecipient(it.toLong())
                                    if (recipient != null) {
                                        recipients.add(recipient)
                                    }
                                    recipient?.nickname ?: recipient?.contactName() ?: recipient?.phone
                                }
                            }
                        }
                    }?.joinToString()

                    // chatTitle is null only when recipientIds is null. Otherwise the recipient
                    // names replace the Matrix-derived title.
                    if (chatTitle != null) {
                        roomTitle = chatTitle
                    }

                    val tsInjectSmsPreviewFinished = System.currentTimeMillis()
                    val elapsed = tsInjectSmsPreviewFinished - tsInjectSmsPreviewStarted
                    Timber.v("RoomSummaryItem smsPreviewCalc for ${roomSummary.roomId} took $elapsed ms " )
                } else {
                    getMatrixEventProperties()
                }
            } else {
                getMatrixEventProperties()
            }
            // Typing text is computed whichever preview path ran, and only for non-placeholder
            // items.
            typingMessage = typingHelper.getTypingMessage(roomSummary.typingUserIds)
        }
        val tsAllLoadRoomLoadFinished = System.currentTimeMillis()
        val elapsed = tsAllLoadRoomLoadFinished - tsAllSummaryLoadStarted
        val smsTag = if (Bridge.isSmsRoom(roomSummary)) "(SMS Room)" else ""
        Timber.v("RoomSummaryItem creation for ${roomSummary.roomId} took $elapsed ms $smsTag")
        // The bridge comes from the parent. Failing that, it is "beeper" when the matcher
        // recognises the chat, and otherwise null.
        val bridgeName = roomSummary.bridgeInfo?.bridgeName ?: if (with(PlatformChatMatcher) { roomSummary.isPlatformChat() }) "beeper" else null
        return RoomSummaryItemNew_().apply {
            id(roomSummary.roomId)
            avatarRenderer(this@RoomSummaryItemFactory.avatarRenderer)
            izPublic(roomSummary.isPublic)
            showPresence(roomSummary.isDirect)
            userPresence(roomSummary.userPresence)
            // Only "m.space" becomes a SpaceItem. Any other type, including null, becomes a
            // RoomItem.
            matrixItem(when (roomSummary.roomType) {
                "m.space" -> {
                    MatrixItem.SpaceItem(roomSummary.roomId, roomTitle ?: roomSummary.displayName, roomSummary.avatarUrl)
                }
                else -> {
                    MatrixItem.RoomItem(roomSummary.roomId, roomTitle ?: roomSummary.displayName, roomSummary.avatarUrl)
                }
            })
            lastEventTime(lastEventTime)
            typingMessage(typingMessage)
            lastFormattedEvent(FormattedEvent(lastFormattedEvent.toSpannable()))
            showHighlighted(highlightCount > 0)
            showSelected(isSelected)
            hasFailedSending(roomSummary.hasFailedSending)
            unreadNotificationCount(notificationCount)
            hasUnreadMessage(hasUnread)
            bridge(bridgeName)
            markedUnread(roomSummary.markedUnread)
            hasDraft(roomSummary.drafts.isNotEmpty())
            isFavorite(roomSummary.hasTag("m.favourite"))
            itemLongClickListener {
                // Without a long-click handler the click is reported as not consumed.
                onRoomLongClick?.invoke(roomSummary) ?: false
            }
            itemClickListener {
              onRoomClick?.invoke(roomSummary)
            }
        }
    }

    /**
     * Share items show no preview, time, typing, draft or failure state. Only the unread count,
     * presence, favourite tag and bridge reflect the room, and long clicks are never consumed.
     */
    fun createShareRoomItem(
            roomSummary: RoomSummary,
            onRoomClick: ((RoomSummary) -> Unit)?): EpoxyModel<*> {
        val notificationCount = roomSummary.unreadCount
        val bridgeName = roomSummary.bridgeInfo?.bridgeName ?: if (with(PlatformChatMatcher) { roomSummary.isPlatformChat() }) "beeper" else null
        return RoomSummaryItemNew_().apply {
            id(roomSummary.roomId)
            avatarRenderer(this@RoomSummaryItemFactory.avatarRenderer)
            showPresence(roomSummary.isDirect)
            userPresence(roomSummary.userPresence)
            matrixItem(roomSummary.toMatrixItem())
            lastEventTime("")
            typingMessage("")
            lastFormattedEvent(FormattedEvent("".toSpannable()))
            showHighlighted(false)
            showSelected(false)
            hasFailedSending(false)
            unreadNotificationCount(notificationCount)
            hasUnreadMessage(false)
            bridge(bridgeName)
            markedUnread(false)
            hasDraft(false)
            isFavorite(roomSummary.hasTag("m.favourite"))
            itemLongClickListener {
                false
            }
            itemClickListener {
                onRoomClick?.invoke(roomSummary)
            }
        }
    }
}
