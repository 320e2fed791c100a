package im.vector.app.features.autocomplete.room

import com.airbnb.epoxy.TypedEpoxyController
import im.vector.app.features.autocomplete.AutocompleteMatrixItem_
import im.vector.app.features.home.AvatarRenderer
import org.gallarel.android.sdk.api.session.room.model.RoomSummary
import org.gallarel.android.sdk.api.util.toMatrixItem
import javax.inject.Inject

/**
 * The rows of the rooms offered: avatar, name and room id. A tap hands the room to [listener].
 */
class AutocompleteRoomController @Inject constructor(
        private val avatarRenderer: AvatarRenderer
) : TypedEpoxyController<List<RoomSummary>>() {

    var listener: ((RoomSummary) -> Unit)? = null

    override fun buildModels(data: List<RoomSummary>?) {
        data?.forEach { roomSummary ->
            AutocompleteMatrixItem_()
                    .id(roomSummary.roomId)
                    .matrixItem(roomSummary.toMatrixItem())
                    .subName(roomSummary.roomId)
                    .avatarRenderer(avatarRenderer)
                    .clickListener { listener?.invoke(roomSummary) }
                    .addTo(this)
        }
    }
}
