/*
 * Turns a RoomMemberProfileViewState into the profile's list rows and sends clicks back through
 * Callback. Each row appears only when the state allows it. A row for the user's own profile drops
 * the direct chat, verify and ignore entries. Kick, ban and power level rows follow the can-flags
 * that the view model computes from the room's power levels. The fragment sets the callback while
 * its view exists and feeds every new state to setData.
 */
package im.vector.app.features.roommemberprofile

import com.airbnb.epoxy.TypedEpoxyController
import com.fenlavel.chat.R
import im.vector.app.core.resources.ColorProvider
import im.vector.app.core.resources.StringProvider
import im.vector.app.features.discovery.SettingsInfoItem_
import im.vector.app.features.discovery.SettingsInformationItem_
import im.vector.app.features.userdirectory.ActionItem_
import org.gallarel.android.sdk.api.session.Session
import org.gallarel.android.sdk.api.session.room.model.Membership

/**
 * The rows of a user's profile: their membership in the room (a ban in the error colour), their role there, the
 * direct chat with them, their verification and devices, and what the user may do to them: their power level,
 * ignoring them, removing and banning them.
 */
class RoomMemberProfileController(
        private val stringProvider: StringProvider,
        private val colorProvider: ColorProvider,
        private val session: Session
) : TypedEpoxyController<RoomMemberProfileViewState>() {

    /**
     * Implemented by the fragment. Some clicks go straight to the view model as actions, and
     * others first open a dialog or a sheet.
     */
    interface Callback {
        fun onShowDeviceList()
        fun onOpenDirectRoom()
        fun onAction(action: RoomMemberProfileAction)
        fun onEditPowerLevel(currentLevel: Int)
        fun onIgnoreClicked()
    }

    /**
     * Set while the fragment's view exists and cleared when it is destroyed; clicks made while it
     * is null do nothing.
     */
    var callback: Callback? = null

    override fun buildModels(data: RoomMemberProfileViewState?) {
        // Without a state, no rows are built.
        data ?: return
        // The click lambdas read the callback through host at click time, so a callback set or
        // cleared later is the one they use.
        val host = this
        // The membership row appears only once the member was found in the room; a ban is shown in
        // the error colour.
        data.membership?.let { membership ->
            SettingsInformationItem_()
                    .id("membership")
                    .message(stringProvider.getString(membershipText(membership)))
                    .textColor(colorProvider.resolveColor(null,
                            if (membership == Membership.BAN) com.google.android.material.R.attr.colorError else com.google.android.material.R.attr.colorOnSurface))
                    .addTo(this)
        }
        // The role row appears only when the room has a power levels event.
        data.powerLevelName?.let { role ->
            SettingsInfoItem_()
                    .id("role")
                    .helperText(stringProvider.getString(R.string.room_member_profile_role, role))
                    .addTo(this)
        }
        // The direct chat and verification rows are for other users only.
        if (!data.isMine) {
            action("dm", R.string.room_member_profile_send_message, R.drawable.ic_send_message) { host.callback?.onOpenDirectRoom() }
            action("verify", R.string.room_member_profile_verify, R.drawable.ic_crypto_shield) { host.callback?.onAction(RoomMemberProfileAction.VerifyUser) }
        }
        ActionItem_()
                .id("devices")
                .title(stringProvider.getString(if (data.userId == session.myUserId) R.string.room_member_profile_own_devices else R.string.room_member_profile_devices))
                .actionIconRes(R.drawable.ic_crypto_shield)
                .clickAction { host.callback?.onShowDeviceList() }
                .addTo(this)
        if (data.canEditPowerLevel) {
            // Passes the member's current level so that the choice dialog can start from it.
            action("power", R.string.room_member_profile_power_level, null) { host.callback?.onEditPowerLevel(data.userPowerLevel) }
        }
        // Ignore is offered only for other users who are not already ignored.
        if (!data.isMine && !data.isIgnored) {
            action("ignore", R.string.room_member_profile_ignore, null) { host.callback?.onIgnoreClicked() }
        }
        // Only a member who is in the room or invited can be removed; a member who has left or
        // been banned gets no kick row.
        if (data.canKick && (data.membership == Membership.JOIN || data.membership == Membership.INVITE)) {
            action("kick", R.string.room_member_profile_kick, null) { host.callback?.onAction(RoomMemberProfileAction.KickUser) }
        }
        if (data.canBan) {
            // One row both bans and lifts a ban: its label follows the current membership, and the
            // view model picks the operation from the same value.
            action("ban", if (data.membership == Membership.BAN) R.string.room_member_profile_unban else R.string.room_member_profile_ban, null) {
                host.callback?.onAction(RoomMemberProfileAction.BanOrUnbanUser)
            }
        }
    }

    /**
     * Builds one clickable row; each row's id must differ from the others so Epoxy can tell them
     * apart.
     */
    private fun action(id: String, titleRes: Int, iconRes: Int?, onClick: () -> Unit) = ActionItem_()
            .id(id)
            .title(stringProvider.getString(titleRes))
            .actionIconRes(iconRes)
            .clickAction { onClick() }
            .addTo(this)

    private fun membershipText(membership: Membership) = when (membership) {
        Membership.JOIN -> R.string.room_member_profile_joined
        Membership.INVITE -> R.string.room_member_profile_invited
        Membership.KNOCK -> R.string.room_member_profile_knocked
        Membership.BAN -> R.string.room_member_profile_banned
        // Left and never joined share one text; because the when covers every Membership value,
        // adding a value to the enum fails to compile until it is handled here.
        Membership.LEAVE, Membership.NONE -> R.string.room_member_profile_left
    }
}
