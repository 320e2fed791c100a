package im.vector.app.features.autocomplete.member

import android.content.Context
import com.airbnb.epoxy.TypedEpoxyController
import com.fenlavel.chat.R
import im.vector.app.features.autocomplete.AutocompleteHeaderItem_
import im.vector.app.features.autocomplete.AutocompleteMatrixItem_
import im.vector.app.features.home.AvatarRenderer
import org.gallarel.android.sdk.api.session.room.model.RoomMemberSummary
import org.gallarel.android.sdk.api.util.MatrixItem
import javax.inject.Inject

/**
 * The rows of the room members offered, under a "Members" header: avatar, name and user id. A tap hands the member
 * to [listener]. [avatarRenderer] is set after construction (its members injector).
 */
class AutocompleteMemberController @Inject constructor(
        private val context: Context
) : TypedEpoxyController<List<RoomMemberSummary>>() {

    @Inject lateinit var avatarRenderer: AvatarRenderer

    var listener: ((RoomMemberSummary) -> Unit)? = null

    override fun buildModels(data: List<RoomMemberSummary>?) {
        if (data.isNullOrEmpty()) return
        AutocompleteHeaderItem_()
                .id("members_header")
                .title(context.getString(R.string.room_member_list_joined))
                .addTo(this)
        data.forEach { member ->
            AutocompleteMatrixItem_()
                    .id(member.userId)
                    .matrixItem(MatrixItem.UserItem(member.userId, member.displayName, member.avatarUrl))
                    .subName(member.userId)
                    .avatarRenderer(avatarRenderer)
                    .clickListener { listener?.invoke(member) }
                    .addTo(this)
        }
    }
}
