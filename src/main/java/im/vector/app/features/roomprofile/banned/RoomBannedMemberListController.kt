/*
 * Turns the banned-member state into list rows. It adds a header that shows the count of members
 * passing the filter, or an empty-list line when none pass. Below that comes one profile row per
 * shown member, keyed by user id. No rows at all are built until the banned list has loaded.
 */
package im.vector.app.features.roomprofile.banned

import app.profile.epoxy.ProfileMatrixItemWithProgressModel
import com.airbnb.epoxy.TypedEpoxyController
import com.fenlavel.chat.R
import im.vector.app.core.resources.StringProvider
import im.vector.app.features.home.AvatarRenderer
import im.vector.app.features.roomprofile.members.RoomMemberSummaryFilter
import im.vector.app.features.userdirectory.UserListHeaderItem_
import org.gallarel.android.sdk.api.util.MatrixItem

/**
 * The banned users passing the filter, under a title with their count; a line when there are none.
 */
class RoomBannedMemberListController(
        private val avatarRenderer: AvatarRenderer,
        private val stringProvider: StringProvider,
        private val roomMemberSummaryFilter: RoomMemberSummaryFilter
) : TypedEpoxyController<RoomBannedMemberListViewState>() {

    override fun buildModels(data: RoomBannedMemberListViewState?) {
        // Without a loaded list, nothing is built, not even the header.
        val bannedMembers = data?.bannedMemberSummaries?.invoke() ?: return
        val host = this
        // The shared filter object reads its text from this field, so it must be set before
        // filtering; with "bob", only members whose name or id holds "bob" remain.
        roomMemberSummaryFilter.filter = data.filter
        val shown = bannedMembers.filter(roomMemberSummaryFilter)
        // The count is of the filtered members: with 3 shown, the title gets 3; with 0, the empty
        // line replaces the title.
        UserListHeaderItem_()
                .id("header")
                .header(if (shown.isEmpty()) stringProvider.getString(R.string.room_banned_member_list_empty)
                        else stringProvider.getString(R.string.room_banned_member_list_title, shown.size))
                .addTo(this)
        // The user id is the row id, so each row keeps its identity across rebuilds as the filter
        // changes.
        shown.forEach { member ->
            ProfileMatrixItemWithProgressModel()
                    .id(member.userId)
                    .avatarRenderer(host.avatarRenderer)
                    .matrixItem(MatrixItem.UserItem(member.userId, member.displayName, member.avatarUrl))
                    .addTo(this)
        }
    }
}
