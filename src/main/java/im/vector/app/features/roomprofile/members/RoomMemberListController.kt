/*
 * Builds the member list from the view state. For each section, in the state's order, it filters
 * the members by the search text and skips a section left empty. A kept section gets a header with
 * its title and count, then one row per member with avatar, presence, an optional role label and a
 * click forwarded to the callback. Roles come from the state's power levels, and members without
 * one count as level 0.
 */
package im.vector.app.features.roomprofile.members

import app.profile.epoxy.ProfileMatrixItemWithPowerLevelWithPresence
import com.airbnb.epoxy.TypedEpoxyController
import com.fenlavel.chat.R
import im.vector.app.core.resources.ColorProvider
import im.vector.app.core.resources.StringProvider
import im.vector.app.features.home.AvatarRenderer
import im.vector.app.features.roomprofile.permissions.RoleFormatter
import im.vector.app.features.userdirectory.UserListHeaderItem_
import org.gallarel.android.sdk.api.session.room.model.RoomMemberSummary
import org.gallarel.android.sdk.api.util.MatrixItem
import powerlevel.PowerLevelLabel

/**
 * The member list's rows: per section that has members passing the filter, its title with their count, then
 * one row per member, with their role when above the default one (an admin's in the accent colour), which opens
 * their profile.
 */
class RoomMemberListController(
        private val avatarRenderer: AvatarRenderer,
        private val stringProvider: StringProvider,
        private val colorProvider: ColorProvider,
        private val roomMemberSummaryFilter: RoomMemberSummaryFilter
) : TypedEpoxyController<RoomMemberListViewState>() {

    interface Callback {
        fun onRoomMemberClicked(roomMember: RoomMemberSummary)
    }

    var callback: Callback? = null

    override fun buildModels(data: RoomMemberListViewState?) {
        // Nothing can be built before the view state exists.
        data ?: return
        val host = this
        // Set once, before any section, because the filter object reads this text on every call.
        roomMemberSummaryFilter.filter = data.filter
        // Null until the sections have loaded, so the list stays empty meanwhile.
        data.roomMemberSummaries()?.forEach { (category, members) ->
            val shown = members.filter(roomMemberSummaryFilter)
            // A section with no matches gets no header either: a search matching only invited
            // users shows just the invited section.
            if (shown.isEmpty()) return@forEach
            UserListHeaderItem_()
                    .id("header_$category")
                    .header(stringProvider.getString(R.string.room_member_list_section, stringProvider.getString(category.titleRes), shown.size))
                    .addTo(this)
            shown.forEach { member ->
                val level = data.powerLevels?.userLevel(member.userId) ?: 0
                ProfileMatrixItemWithPowerLevelWithPresence()
                        .withStringId(member.userId)
                        .setAvatarRenderer(host.avatarRenderer)
                        .setMatrixItem(MatrixItem.UserItem(member.userId, member.displayName, member.avatarUrl))
                        .setPowerLevelLabel(if (level > 0) PowerLevelLabel(RoleFormatter(stringProvider).format(level), colorProvider.resolveColor(null,
                                if (level >= 100) com.google.android.material.R.attr.colorPrimary else com.google.android.material.R.attr.colorOnSurface)) else null)
                        .setShowPresence()
                        .setClickListener { host.callback?.onRoomMemberClicked(member) }
                        .addTo(this)
            }
        }
    }
}
