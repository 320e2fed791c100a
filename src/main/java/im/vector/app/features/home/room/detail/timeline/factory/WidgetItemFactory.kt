/*
 * Builds the timeline row for a widget state event from the event's new and previous content. If
 * no widget name can be found, the event is passed on to the notice factory. Otherwise the title
 * says whether the widget was added, modified or removed, based on which side of the content is
 * empty. Long clicks and taps go to the screen's callback, and the result is the generated tile
 * model marked with the highlight flag.
 */
package im.vector.app.features.home.room.detail.timeline.factory

import android.view.View
import com.airbnb.epoxy.EpoxyModel
import com.fenlavel.chat.R
import im.vector.app.core.resources.UserPreferences
import im.vector.app.features.home.AvatarRenderer
import im.vector.app.features.home.room.detail.timeline.MessageColorProvider
import im.vector.app.features.home.room.detail.timeline.helper.AvatarSizeProvider
import im.vector.app.features.home.room.detail.timeline.helper.MessageInformationDataFactory
import im.vector.app.features.home.room.detail.timeline.item.WidgetTileTimelineItem
import im.vector.app.features.home.room.detail.timeline.item.WidgetTileTimelineItem_
import javax.inject.Inject

/**
 * The row of a widget state event: who added, changed or removed which widget (a widget is removed when its
 * content is emptied); a tap on the row of a widget that is not removed opens the widget. An event that names no
 * widget gets the notice row.
 */
class WidgetItemFactory @Inject constructor(
        private val informationDataFactory: MessageInformationDataFactory,
        private val noticeItemFactory: NoticeItemFactory,
        private val avatarSizeProvider: AvatarSizeProvider,
        private val messageColorProvider: MessageColorProvider,
        private val avatarRenderer: AvatarRenderer,
        private val userPreferences: UserPreferences
) {

    fun create(params: TimelineItemFactoryParams): EpoxyModel<*>? {
        val event = params.event.root
        val content = event.content.orEmpty()
        val previousContent = event.prevContent.orEmpty()
        // The name is taken from the first value that is present, in this order: the content's
        // name, the previous name, the content's type, the previous type. The previous content
        // lets a removed widget, whose content is empty, still be named. If the first value
        // present is not a String, the cast fails and the notice row is used, even when a later
        // value is a String.
        val widgetName = (content["name"] ?: previousContent["name"] ?: content["type"] ?: previousContent["type"]) as? String
                ?: return noticeItemFactory.create(params)
        val informationData = informationDataFactory.create(params)
        val senderName = informationData.memberName ?: event.senderId.orEmpty()
        // The empty-content check comes first, so an event whose two contents are both empty reads
        // as removed. For example, content {} with previous {name: "X"} gives
        // notice_widget_removed.
        val title = when {
            content.isEmpty() -> R.string.notice_widget_removed
            previousContent.isEmpty() -> R.string.notice_widget_added
            else -> R.string.notice_widget_modified
        }
        // The tap listener exists only when the event has a state key and its content is not
        // empty; the state key is used as the widget id. Without a callback, the long click
        // returns false, so the click counts as not handled.
        val attributes = WidgetTileTimelineItem.Attributes(
                titleRes = title,
                senderName = senderName,
                widgetName = widgetName,
                drawableStart = R.drawable.ic_widget,
                avatarRenderer = avatarRenderer,
                informationData = informationData,
                itemLongClickListener = { view -> params.callback?.onEventLongClicked(informationData, null, view) ?: false },
                itemClickListener = event.stateKey?.takeIf { content.isNotEmpty() }?.let { widgetId -> View.OnClickListener { params.callback?.onRoomWidgetClicked(widgetId) } }
        )
        return WidgetTileTimelineItem_()
                .highlighted(params.isHighlighted)
                .attributes(attributes)
    }
}
