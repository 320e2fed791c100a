/*
 * Builds the room profile's rows from the view state's roomSummary: nothing until a summary is
 * present, then a fixed sequence of action rows ending with leave. The developer tools row is
 * added only in developer mode. Every row's tap goes to callback through the shared action helper.
 */
package im.vector.app.features.roomprofile

import app.profile.epoxy.ProfileActionItem
import com.airbnb.epoxy.TypedEpoxyController
import com.fenlavel.chat.R
import im.vector.app.core.resources.ColorProvider
import im.vector.app.core.resources.DrawableProvider
import im.vector.app.core.resources.StringProvider
import im.vector.app.features.home.ShortcutCreator
import im.vector.app.features.settings.VectorPreferences

/**
 * The rows of the room's profile: its members, inviting people, its settings, its notifications, its banned users, its addresses, its permissions, who can join it, a launcher shortcut, the developer tools in developer mode, and
 * leaving the room.
 */
class RoomProfileController(
        private val stringProvider: StringProvider,
        private val colorProvider: ColorProvider,
        private val vectorPreferences: VectorPreferences,
        private val drawableProvider: DrawableProvider,
        private val shortcutCreator: ShortcutCreator
) : TypedEpoxyController<RoomProfileViewState>() {

    /**
     * One method per row; the controller only reports the tap and acts on nothing itself.
     */
    interface Callback {
        fun onMemberListClicked()
        fun onInviteClicked()
        fun onSettingsClicked()
        fun onNotificationsClicked()
        fun onBannedMemberListClicked()
        fun onRoomAliasesClicked()
        fun onRoomPermissionsClicked()
        fun onUploadsClicked()
        fun onJoinRulesClicked()
        fun onCreateShortcutClicked()
        fun onRoomDevToolsClicked()
        fun onLeaveRoomClicked()
    }

    /**
     * Looked up when a row is tapped, so a null callback makes taps do nothing, and a callback set
     * later is used without a rebuild.
     */
    var callback: Callback? = null

    override fun buildModels(data: RoomProfileViewState?) {
        // A null state, or an Async with no value yet, builds no rows at all.
        val roomSummary = data?.roomSummary?.invoke() ?: return
        val host = this
        // memberCount may be null; then the row reads the plain joined label, otherwise the
        // counted form, e.g. 12 fills the count string with 12.
        val members = roomSummary.memberCount
        action("members",
                if (members != null) stringProvider.getString(R.string.room_profile_members_count, members) else stringProvider.getString(R.string.room_member_list_joined),
                R.drawable.ic_home_bottom_group) { host.callback?.onMemberListClicked() }
        action("invite", stringProvider.getString(R.string.room_profile_invite), R.drawable.ic_home_bottom_group) { host.callback?.onInviteClicked() }
        action("settings", stringProvider.getString(R.string.room_settings_title), R.drawable.ic_room_public) { host.callback?.onSettingsClicked() }
        action("notifications", stringProvider.getString(R.string.room_profile_notifications), R.drawable.ic_room_profile_notifications) { host.callback?.onNotificationsClicked() }
        action("banned", stringProvider.getString(R.string.room_profile_banned_users), R.drawable.ic_shield_warning) { host.callback?.onBannedMemberListClicked() }
        action("aliases", stringProvider.getString(R.string.room_profile_addresses), R.drawable.ic_room_public) { host.callback?.onRoomAliasesClicked() }
        action("permissions", stringProvider.getString(R.string.room_profile_permissions), R.drawable.ic_crypto_shield) { host.callback?.onRoomPermissionsClicked() }
        action("joinrules", stringProvider.getString(R.string.room_profile_join_rules), R.drawable.ic_room_public) { host.callback?.onJoinRulesClicked() }
        action("uploads", stringProvider.getString(R.string.room_profile_section_more_uploads), R.drawable.ic_room_public) { host.callback?.onUploadsClicked() }
        action("shortcut", stringProvider.getString(R.string.room_profile_add_to_home_screen), R.drawable.ic_room_favorite) { host.callback?.onCreateShortcutClicked() }
        // The devtools row sits between shortcut and leave only in developer mode, so leave is
        // always the last row.
        if (vectorPreferences.developerMode()) {
            action("devtools", stringProvider.getString(R.string.dev_tools_menu_name), R.drawable.ic_dots_vertical) { host.callback?.onRoomDevToolsClicked() }
        }
        action("leave", stringProvider.getString(R.string.room_profile_leave_room), R.drawable.ic_close) { host.callback?.onLeaveRoomClicked() }
    }

    /**
     * Builds one ProfileActionItem keyed by id, which must differ between the rows of one build.
     * Icons keep their own colours because tintIcon is false, and the click lambda is stored in
     * extra.
     */
    private fun action(id: String, title: String, iconRes: Int, onClick: () -> Unit) {
        ProfileActionItem().withStringId(id).apply {
            this.title = title
            this.iconRes = iconRes
            tintIcon = false
            extra = { onClick() }
        }.addTo(this)
    }
}
