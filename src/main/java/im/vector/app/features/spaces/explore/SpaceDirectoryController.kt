/*
 * Turns SpaceDirectoryState into one row per child of the current space. Rows are keyed by room id
 * so Epoxy can diff them across loads and filter changes. Button and row clicks both go to the
 * listener. The join spinner and error come from changeMembershipStates, which the view model's
 * join writes.
 */
package im.vector.app.features.spaces.explore

import app.errors.ErrorDescriber
import com.airbnb.epoxy.TypedEpoxyController
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.fenlavel.chat.R
import im.vector.app.core.resources.ColorProvider
import im.vector.app.core.resources.StringProvider
import im.vector.app.features.home.AvatarRenderer
import im.vector.app.features.home.room.list.SpaceChildInfoItem_
import im.vector.app.features.home.room.list.SpaceDirectoryFilterNoResults_
import im.vector.app.features.spaces.preview.ChildInfo
import org.gallarel.android.sdk.api.util.MatrixItem
import javax.inject.Inject

/**
 * The rooms and spaces of the explored space that match the filter: each with its button (join, or view once joined;
 * a space is gone into), its join's spinner or error; a note when none match.
 */
class SpaceDirectoryController @Inject constructor(
        private val avatarRenderer: AvatarRenderer,
        private val stringProvider: StringProvider,
        @Suppress("UNUSED_PARAMETER") colorProvider: ColorProvider,
        private val errorFormatter: ErrorDescriber
) : TypedEpoxyController<SpaceDirectoryState>() {

    interface InteractionListener {
        fun onButtonClick(childInfo: ChildInfo)
        fun onSpaceChildClick(childInfo: ChildInfo)
    }

    var listener: InteractionListener? = null

    override fun buildModels(data: SpaceDirectoryState?) {
        val state = data ?: return
        // children.invoke() gives nothing until the load succeeds, so while loading or after a
        // failure the list is empty. The match is case-insensitive on the name, and a child with
        // no name matches only a blank filter.
        val children = state.children.invoke().orEmpty()
                .filter { state.currentFilter.isBlank() || it.name.orEmpty().contains(state.currentFilter, ignoreCase = true) }
        // The note needs a typed filter: an empty list with a blank filter draws nothing at all,
        // as while loading.
        if (children.isEmpty() && state.currentFilter.isNotBlank()) {
            SpaceDirectoryFilterNoResults_().id("no_results").addTo(this)
            return
        }
        children.forEach { child ->
            val membershipChange = state.changeMembershipStates[child.roomId]
            // A joined room or any space gets the view label, because the button then opens or
            // enters it instead of joining.
            val joined = child.roomId in state.joinedRoomsIds
            SpaceChildInfoItem_()
                    .id(child.roomId)
                    .avatarRenderer(avatarRenderer)
                    .matrixItem(if (child.isSpace) MatrixItem.SpaceItem(child.roomId, child.name, child.avatarUrl) else MatrixItem.RoomItem(child.roomId, child.name, child.avatarUrl))
                    .topic(child.topic)
                    .memberCount(child.memberCount ?: 0)
                    .loading(membershipChange is Loading)
                    .buttonLabel(stringProvider.getString(if (joined || child.isSpace) R.string.space_directory_view else R.string.space_preview_join))
                    .errorLabel((membershipChange as? Fail)?.let { errorFormatter.describe(it.error) })
                    .itemClickListener { listener?.onSpaceChildClick(child) }
                    .buttonClickListener { listener?.onButtonClick(child) }
                    .addTo(this)
        }
    }
}
