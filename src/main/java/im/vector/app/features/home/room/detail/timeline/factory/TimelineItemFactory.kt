package im.vector.app.features.home.room.detail.timeline.factory

import com.airbnb.epoxy.EpoxyModel
import im.vector.app.features.analytics.DecryptionFailureTracker
import timber.log.Timber
import im.vector.app.features.home.room.detail.timeline.helper.TimelineEventVisibilityHelper

/**
 * The timeline's row factory: the row of an event by its type, made by the factory of its kind (messages, room
 * creation, encryption, encrypted events, widgets, calls, state notices); none for an event the timeline does not show, the default row for
 * an unknown type or when making the row fails.
 */
class TimelineItemFactory(
        private val messageItemFactory: MessageItemFactory,
        private val encryptedItemFactory: EncryptedItemFactory,
        private val noticeItemFactory: NoticeItemFactory,
        private val defaultItemFactory: DefaultItemFactory,
        private val encryptionItemFactory: EncryptionItemFactory,
        private val roomCreateItemFactory: RoomCreateItemFactory,
        private val widgetItemFactory: WidgetItemFactory,
        private val verificationConclusionItemFactory: VerificationItemFactory,
        private val callItemFactory: CallItemFactory,
        private val decryptionFailureTracker: DecryptionFailureTracker,
        private val timelineEventVisibilityHelper: TimelineEventVisibilityHelper
) {

    fun create(params: TimelineItemFactoryParams): EpoxyModel<*>? {
        return try {
            when (params.event.root.type) {
                "m.room.message", "m.sticker", "m.beacon_info", "org.matrix.msc3381.poll.start" -> messageItemFactory.create(params)
                "m.room.encrypted" -> encryptedItemFactory.create(params)
                "m.room.create" -> roomCreateItemFactory.create(params)
                "m.room.encryption" -> encryptionItemFactory.create(params)
                "im.vector.modular.widgets" -> widgetItemFactory.create(params)
                "m.call.invite", "m.call.answer", "m.call.hangup", "m.call.reject", "m.call.candidates" -> callItemFactory.create(params)
                "m.room.member", "m.room.name", "m.room.topic", "m.room.avatar", "m.room.history_visibility",
                "m.room.join_rules", "m.room.power_levels", "m.room.canonical_alias", "m.room.guest_access" -> noticeItemFactory.create(params)
                "m.reaction", "m.room.redaction", "m.receipt", "m.typing", "m.beacon", "org.matrix.msc3381.poll.response" -> null
                else -> defaultItemFactory.create(params)
            }
        } catch (throwable: Throwable) {
            Timber.e(throwable, "Failed to make the row of ${params.event.eventId}")
            defaultItemFactory.create(params, throwable)
        }
    }
}
