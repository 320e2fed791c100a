/*
 * Turns a MessageActionState into the sheet's Epoxy rows each time the bottom sheet calls setData.
 * The rows come in a fixed order: a preview of the message once the event is loaded, a quick
 * reactions strip only when AddReaction is among the actions, then one row per action in the
 * list's order. The strip and the action rows both report back through the single nullable
 * listener, which the sheet sets only while its view exists. A tap while it is null does nothing.
 */
package im.vector.app.features.home.room.detail.timeline.action

import app.di3.FontProvider
import app.errors.ErrorDescriber
import com.airbnb.epoxy.TypedEpoxyController
import formatting.FormattedEvent
import im.vector.app.core.date.DateFormatKind
import im.vector.app.core.date.DateFormatter
import im.vector.app.core.epoxy.bottomsheet.BottomSheetMessagePreviewItemModelBuilder
import im.vector.app.core.epoxy.bottomsheet.BottomSheetQuickReactionsItem
import im.vector.app.core.epoxy.bottomsheet.BottomSheetQuickReactionsItemModel
import im.vector.app.features.userdirectory.ActionItem_
import im.vector.app.core.resources.StringProvider
import im.vector.app.core.utils.DimensionConverter
import im.vector.app.features.home.AvatarRenderer
import im.vector.app.features.home.room.detail.timeline.format.EventDetailsFormatter
import im.vector.app.features.home.room.detail.timeline.helper.LocationPinProvider
import im.vector.app.features.html.SpanUtils
import im.vector.app.features.location.UrlMapProvider
import im.vector.app.features.media.ImageContentRenderer
import im.vector.app.features.settings.VectorPreferences
import org.gallarel.android.sdk.api.session.Session
import org.gallarel.android.sdk.api.util.MatrixItem
import javax.inject.Inject

/**
 * The rows of the message actions sheet, built from its view state: the message's preview row, a row of quick reactions when the event takes
 * reactions, then a row per action; a chosen one goes to [listener].
 */
class MessageActionsEpoxyController @Inject constructor(
        private val session: Session,
        private val stringProvider: StringProvider,
        private val avatarRenderer: AvatarRenderer,
        private val fontProvider: FontProvider,
        private val imageContentRenderer: ImageContentRenderer,
        private val dimensionConverter: DimensionConverter,
        private val errorFormatter: ErrorDescriber,
        private val spanUtils: SpanUtils,
        private val eventDetailsFormatter: EventDetailsFormatter,
        private val vectorPreferences: VectorPreferences,
        private val dateFormatter: DateFormatter,
        private val urlMapProvider: UrlMapProvider,
        private val locationPinProvider: LocationPinProvider
) : TypedEpoxyController<MessageActionState>() {

    /**
     * Set by the sheet in onViewCreated and cleared in onDestroyView. It is read when the tap
     * happens, not when the models are built.
     */
    var listener: MessageActionsEpoxyControllerListener? = null

    override fun buildModels(state: MessageActionState?) {
        // A null state builds no rows, so the list is empty.
        state ?: return
        // Inside the anonymous SelectionListener, this names that object, so the controller's
        // listener is reached through host.
        val host = this
        state.timelineEvent?.let { event ->
            val content = event.root.content.orEmpty()
            val senderId = event.root.senderId.orEmpty()
            // The member may not be found, for example with an empty sender id, so the name and
            // avatar passed on below are nullable.
            val sender = session.roomService().getRoomMember(senderId, state.roomId)
            // Image metadata is nested in the content's info map. A missing or non-map value gives
            // null, so the mimetype, width and height become null.
            val info = content["info"] as? Map<*, *>
            // Image data is built only for m.image messages. The width and height are read as
            // Number so that integer and floating JSON values both convert with toInt; for
            // example, 640.0 becomes 640. A missing body becomes an empty string.
            BottomSheetMessagePreviewItemModelBuilder()
                    .withDefaultId()
                    .avatarRenderer(avatarRenderer)
                    .matrixItem(MatrixItem.UserItem(senderId, sender?.displayName, sender?.avatarUrl))
                    .body(FormattedEvent(content["body"] as? String ?: ""))
                    .time(dateFormatter.format(event.root.originServerTs, DateFormatKind.MESSAGE_SIMPLE))
                    .imageContentRenderer(imageContentRenderer)
                    .data(if (content["msgtype"] != "m.image") null else ImageContentRenderer.Data(event.eventId, content["body"] as? String ?: "",
                            info?.get("mimetype") as? String, content["url"] as? String, (info?.get("w") as? Number)?.toInt(), (info?.get("h") as? Number)?.toInt()))
                    .addTo(this)
        }
        // The strip follows the presence of AddReaction, so an event without a server timestamp,
        // which the view model denies reactions, shows no strip.
        if (state.actions.any { it is EventSharedAction.AddReaction }) {
            // Each quick reaction is marked selected when the event's reaction summary has that
            // key added by the current user. The flags keep QUICK_REACTIONS' order, so flag i
            // matches text i. With no loaded event the summary is empty and none is selected.
            BottomSheetQuickReactionsItemModel()
                    .quickReaction()
                    .setFontProvider(fontProvider)
                    .setTexts(QUICK_REACTIONS)
                    .setSelecteds(ArrayList(QUICK_REACTIONS.map { key -> state.timelineEvent?.reactionsSummary.orEmpty().any { it.key == key && it.addedByMe } }))
                    .setListener(object : BottomSheetQuickReactionsItem.SelectionListener {
                        // The item's reported isSelected becomes QuickReact.add, and the tapped
                        // emoji becomes clickedOn, so the room screen knows whether to add or
                        // remove that reaction.
                        override fun didSelect(string: String, isSelected: Boolean) {
                            host.listener?.didSelectMenuAction(EventSharedAction.QuickReact(state.eventId, string, isSelected))
                        }
                    })
                    .addTo(this)
        }
        // Row ids come from the title resource. The view model lists each action type at most
        // once, which keeps the ids distinct.
        state.actions.forEach { action ->
            ActionItem_()
                    .id("action_${action.titleRes}")
                    .title(stringProvider.getString(action.titleRes))
                    .clickAction { host.listener?.didSelectMenuAction(action) }
                    .addTo(this)
        }
    }

    /**
     * Implemented by the bottom sheet. It is called for both action-row taps and quick-reaction
     * taps.
     */
    interface MessageActionsEpoxyControllerListener {
        fun didSelectMenuAction(eventAction: EventSharedAction)
    }

    companion object {
        /**
         * Shown in this order in the strip. The selection flags are computed in the same order.
         */
        val QUICK_REACTIONS = listOf("👍", "👎", "😄", "🎉", "😕", "❤️", "🚀", "👀")
    }
}
