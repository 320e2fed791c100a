/*
 * Builds the shared attributes of a message row. It joins the injected avatar renderer and colour
 * provider with the row's information data. The one screen callback serves three roles: long-click
 * target, reaction pill handler and avatar handler. With no callback, the long click returns false
 * and the pill and avatar handlers are null.
 */
package im.vector.app.features.home.room.detail.timeline.helper

import app.di3.FontProvider
import im.vector.app.core.resources.StringProvider
import im.vector.app.core.resources.UserPreferences
import im.vector.app.features.analytics.VectorAnalytics
import im.vector.app.features.home.AvatarRenderer
import im.vector.app.features.home.room.detail.timeline.MessageColorProvider
import im.vector.app.features.home.room.detail.timeline.TimelineEventController
import im.vector.app.features.home.room.detail.timeline.format.DisplayableEventFormatter
import im.vector.app.features.home.room.detail.timeline.item.AbsMessageItem
import im.vector.app.features.home.room.detail.timeline.item.MessageInformationData
import im.vector.app.features.home.room.detail.timeline.item.ReactionsSummaryEvents
import javax.inject.Inject

/**
 * The [AbsMessageItem.Attributes] of a message row: its data, colours, and the screen's [TimelineEventController.Callback]
 * for long clicks (with the message's content), reactions and the sender's name.
 */
class MessageItemAttributesFactory @Inject constructor(
        private val avatarRenderer: AvatarRenderer,
        private val messageColorProvider: MessageColorProvider,
        private val avatarSizeProvider: AvatarSizeProvider,
        private val stringProvider: StringProvider,
        private val displayableEventFormatter: DisplayableEventFormatter,
        private val preferences: UserPreferences,
        private val emojiCompatFont: FontProvider,
        private val analytics: VectorAnalytics
) {

    /**
     * messageContent is used only by the long click, which passes it to the callback along with
     * the information data.
     */
    fun create(
            messageContent: Any?,
            informationData: MessageInformationData,
            callback: TimelineEventController.Callback?,
            reactionsSummaryEvents: ReactionsSummaryEvents? = null
    ): AbsMessageItem.Attributes {
        // A new long-click lambda is made on each call. Attributes compares listeners only by
        // whether they are present, so rebuilding the row does not count as a change. The tap
        // listener and send-status handler keep their defaults here.
        return AbsMessageItem.Attributes(
                avatarRenderer = avatarRenderer,
                informationData = informationData,
                messageColorProvider = messageColorProvider,
                itemLongClickListener = { view -> callback?.onEventLongClicked(informationData, messageContent, view) ?: false },
                reactionPillCallback = callback,
                avatarCallback = callback,
                reactionsSummaryEvents = reactionsSummaryEvents
        )
    }
}
