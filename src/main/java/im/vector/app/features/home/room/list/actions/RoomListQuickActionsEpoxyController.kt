/*
 * Builds the rows of a room's quick actions sheet from its RoomSummary and turns each tap into a
 * RoomListQuickActionsSharedAction for that room, handed to listener. The sheet calls setData with
 * the summary and sets itself as listener, so listener can be null before that or after its view
 * is gone, and taps then do nothing. The toggles and the read/unread row follow the summary as it
 * was when the models were built.
 */
package im.vector.app.features.home.room.list.actions

import android.view.View
import android.widget.TextView
import androidx.annotation.StringRes
import com.airbnb.epoxy.TypedEpoxyController
import com.fenlavel.chat.R
import im.vector.app.core.epoxy.VectorEpoxyHolder
import im.vector.app.core.epoxy.VectorEpoxyModel
import im.vector.app.core.epoxy.bottomsheet.BottomSheetRoomPreviewItemModel
import im.vector.app.core.resources.ColorProvider
import im.vector.app.core.resources.StringProvider
import im.vector.app.features.home.AvatarRenderer
import im.vector.app.features.settings.VectorPreferences
import org.gallarel.android.sdk.api.session.room.model.RoomSummary
import org.gallarel.android.sdk.api.util.toMatrixItem

/**
 * The rows of a room's quick actions sheet: the room (its preview row, with its low priority and favourite toggles; a tap
 * on it opens its settings), then its notification choices, settings, marking it unread (or read) and leaving it.
 */
class RoomListQuickActionsEpoxyController(
        private val avatarRenderer: AvatarRenderer,
        private val colorProvider: ColorProvider,
        private val stringProvider: StringProvider,
        private val vectorPreferences: VectorPreferences
) : TypedEpoxyController<RoomSummary>() {

    /**
     * Read when a row is tapped, not when it is built, so a listener set or cleared after setData
     * takes effect without a rebuild.
     */
    var listener: Listener? = null

    override fun buildModels(roomSummary: RoomSummary?) {
        // A null summary, as for an unknown room, yields no models at all.
        roomSummary ?: return
        val matrixItem = roomSummary.toMatrixItem()
        val roomId = roomSummary.roomId
        val host = this
        // The toggles flip the room's tags: a room with m.lowpriority gets RemoveLowPriority from
        // the leading toggle and one without gets LowPriority, the trailing toggle does the same
        // with m.favourite, and the footer posts Settings.
        BottomSheetRoomPreviewItemModel()
                .roomPreview()
                .setAvatarRenderer(avatarRenderer)
                .setMatrixItem(matrixItem)
                .setStringProvider(stringProvider)
                .setColorProvider(colorProvider)
                .setIzLowPriority(roomSummary.hasTag(TAG_LOW_PRIORITY))
                .setIzFavorite(roomSummary.hasTag(TAG_FAVOURITE))
                .setLeadingProvider { host.listener?.didSelectMenuAction(if (roomSummary.hasTag(TAG_LOW_PRIORITY)) RoomListQuickActionsSharedAction.RemoveLowPriority(roomId) else RoomListQuickActionsSharedAction.LowPriority(roomId)) }
                .setTrailingProvider { host.listener?.didSelectMenuAction(if (roomSummary.hasTag(TAG_FAVOURITE)) RoomListQuickActionsSharedAction.RemoveFavorite(roomId) else RoomListQuickActionsSharedAction.Favorite(roomId)) }
                .setFooterProvider { host.listener?.didSelectMenuAction(RoomListQuickActionsSharedAction.Settings(roomId)) }
                .addTo(this)
        // Seven title and action pairs in this order, each shown as one ActionItem whose id is the
        // action's class name, e.g. Settings; every class appears once here, so the ids stay
        // distinct.
        listOfNotNull(
                R.string.room_list_quick_actions_notifications_all_noisy to RoomListQuickActionsSharedAction.NotificationsAllNoisy(roomId),
                R.string.room_list_quick_actions_notifications_all to RoomListQuickActionsSharedAction.NotificationsAll(roomId),
                R.string.room_list_quick_actions_notifications_mentions to RoomListQuickActionsSharedAction.NotificationsMentionsOnly(roomId),
                R.string.room_list_quick_actions_notifications_mute to RoomListQuickActionsSharedAction.NotificationsMute(roomId),
                R.string.room_list_quick_actions_settings to RoomListQuickActionsSharedAction.Settings(roomId),
                if (roomSummary.markedUnread || roomSummary.hasUnreadMessages) {
                    // Marked unread or holding unread messages offers Mark read, e.g. markedUnread
                    // false with hasUnreadMessages true still lands here; only both false gives
                    // Mark unread.
                    R.string.action_mark_room_read to RoomListQuickActionsSharedAction.MarkRead(roomId)
                } else {
                    R.string.room_list_quick_actions_mark_unread to RoomListQuickActionsSharedAction.MarkUnread(roomId)
                },
                R.string.room_list_quick_actions_leave to RoomListQuickActionsSharedAction.Leave(roomId)
        ).forEach { (titleRes, action) ->
            ActionItem(stringProvider.getString(titleRes)) { listener?.didSelectMenuAction(action) }
                    .id(action.javaClass.simpleName)
                    .addTo(this)
        }
    }

    interface Listener {
        fun didSelectMenuAction(quickAction: RoomListQuickActionsSharedAction)
    }

    /** One action of the sheet. */
    private class ActionItem(private val title: String, private val onClick: () -> Unit) :
            VectorEpoxyModel<ActionItem.Holder>(R.layout.item_room_quick_action) {

        override fun bind(holder: Holder) {
            super.bind(holder)
            holder.titleView.text = title
            holder.view.setOnClickListener { onClick() }
        }

        override fun unbind(holder: Holder) {
            // Cleared on unbind so a recycled view cannot fire an earlier row's action.
            holder.view.setOnClickListener(null)
            super.unbind(holder)
        }

        override fun createNewHolder(parent: android.view.ViewParent) = Holder()

        /**
         * Equality adds the title to the base checks but leaves out onClick, so a rebuilt row with
         * the same id and title counts as unchanged and is not rebound.
         */
        override fun equals(other: Any?) = other is ActionItem && super.equals(other) && title == other.title

        override fun hashCode() = 31 * super.hashCode() + title.hashCode()

        class Holder : VectorEpoxyHolder() {
            val titleView by bind<TextView>(R.id.quickActionTitleView)
        }
    }

    private companion object {
        /**
         * The room tag names of the Matrix specification for favourite and low priority rooms,
         * checked with hasTag.
         */
        const val TAG_FAVOURITE = "m.favourite"
        const val TAG_LOW_PRIORITY = "m.lowpriority"
    }
}
