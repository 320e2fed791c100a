/*
 * Builds the notification settings list. It adds one row per entry in the state's
 * notificationOptions, with the check drawn only on the entry equal to the room's current state. A
 * footer follows, rendered according to whether the room is encrypted. Tapping a row sends that
 * row's state to the callback.
 */
package im.vector.app.features.roomprofile.notifications

import com.airbnb.epoxy.TypedEpoxyController
import com.fenlavel.chat.R
import im.vector.app.core.epoxy.profiles.notifications.NotificationSettingsFooterItemModel
import im.vector.app.features.discovery.SettingsInfoItem_
import org.gallarel.android.sdk.api.session.room.notification.RoomNotificationState
import javax.inject.Inject

/**
 * The notification states to pick from, the room's own checked, over the note about encrypted rooms.
 */
class RoomNotificationSettingsController @Inject constructor() : TypedEpoxyController<RoomNotificationSettingsViewState>() {

    interface Callback {
        fun didSelectRoomNotificationState(roomNotificationState: RoomNotificationState)
    }

    /**
     * While null, taps on rows are dropped.
     */
    var callback: Callback? = null

    override fun buildModels(data: RoomNotificationSettingsViewState?) {
        data ?: return
        val host = this
        // The enum name is the row id, so each state's row keeps a stable id across rebuilds.
        data.notificationOptions.forEach { option ->
            SettingsInfoItem_()
                    .id(option.name)
                    .helperTextResId(titleOf(option))
                    .compoundDrawable(R.drawable.ic_check_on)
                    .showCompoundDrawable(option == data.notificationState)
                    .itemClickListener { host.callback?.didSelectRoomNotificationState(option) }
                    .addTo(this)
        }
        // The footer always comes after the options and takes its content from the room's
        // encryption flag.
        NotificationSettingsFooterItemModel()
                .setRoomFooterId()
                .setEncrypted(data.isEncrypted)
                .addTo(this)
    }

    /**
     * The when is used as an expression over the enum, so every state must map to a label;
     * MENTIONS_ONLY and MUTE_AS_MENTIONS_ONLY share the same label.
     */
    private fun titleOf(option: RoomNotificationState) = when (option) {
        RoomNotificationState.ALL_MESSAGES_NOISY -> R.string.room_settings_all_messages_noisy
        RoomNotificationState.ALL_MESSAGES -> R.string.room_settings_all_messages
        RoomNotificationState.MENTIONS_ONLY, RoomNotificationState.MUTE_AS_MENTIONS_ONLY -> R.string.room_settings_mention_and_keyword_only
        RoomNotificationState.MUTE -> R.string.room_settings_none
    }
}
