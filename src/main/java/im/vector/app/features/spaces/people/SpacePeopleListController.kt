/*
 * Turns a SpacePeopleViewState into list rows: a header with the count of members that pass the
 * current filter, then one row for each such member. Filtering happens here at build time: the
 * typed text is set on the injected RoomMemberSummaryFilter, which is then passed to filter, so
 * the state keeps the full member list. Each row shows the member's avatar and name and, when the
 * space's power levels give one, a role label. It reports taps to the listener.
 */
package im.vector.app.features.spaces.people

import app.profile.epoxy.ProfileMatrixItemWithPowerLevelModel
import com.airbnb.epoxy.TypedEpoxyController
import com.fenlavel.chat.R
import im.vector.app.core.resources.ColorProvider
import im.vector.app.core.resources.StringProvider
import im.vector.app.core.utils.DimensionConverter
import im.vector.app.features.home.AvatarRenderer
import im.vector.app.features.roomprofile.members.RoomMemberSummaryFilter
import im.vector.app.features.roomprofile.permissions.RoleFormatter
import im.vector.app.features.userdirectory.UserListHeaderItem_
import org.gallarel.android.sdk.api.session.room.model.RoomMemberSummary
import org.gallarel.android.sdk.api.util.MatrixItem
import javax.inject.Inject

/**
 * The space's members that pass the filter: their count, then one row each, with their role when above the default
 * one, which opens the member.
 */
class SpacePeopleListController @Inject constructor(
        private val avatarRenderer: AvatarRenderer,
        @Suppress("UNUSED_PARAMETER") colorProvider: ColorProvider,
        private val stringProvider: StringProvider,
        @Suppress("UNUSED_PARAMETER") dimensionConverter: DimensionConverter,
        private val roomMemberSummaryFilter: RoomMemberSummaryFilter
) : TypedEpoxyController<SpacePeopleViewState>() {

    interface InteractionListener {
        fun onSpaceMemberClicked(roomMemberSummary: RoomMemberSummary)
    }

    /**
     * Set by the fragment while its view exists and cleared when the view is destroyed; taps made
     * while it is null are dropped.
     */
    var listener: InteractionListener? = null

    override fun buildModels(data: SpacePeopleViewState?) {
        val state = data ?: return
        // The filter object keeps its text between builds, so it must be set before every filter
        // call here.
        roomMemberSummaryFilter.filter = state.currentFilter
        val shown = state.members.filter(roomMemberSummaryFilter)
        // The header counts the filtered list, not all members: with 40 members and 3 matches, it
        // shows the plural for 3.
        UserListHeaderItem_()
                .id("header")
                .header(stringProvider.getQuantityString(R.plurals.space_preview_members, shown.size, shown.size))
                .addTo(this)
        // Rows keep the order of state.members, which the view model sorts by name.
        shown.forEach { member ->
            val level = state.powerLevels?.userLevel(member.userId) ?: 0
            ProfileMatrixItemWithPowerLevelModel()
                    .id(member.userId)
                    .avatarRenderer(avatarRenderer)
                    .matrixItem(MatrixItem.UserItem(member.userId, member.displayName, member.avatarUrl))
                    .clickListener { listener?.onSpaceMemberClicked(member) }
                    .apply { powerLevelLabel = if (level > 0) RoleFormatter(stringProvider).format(level) else null }
                    .addTo(this)
        }
    }
}
