package im.vector.app.features.spaces.manage

import com.airbnb.epoxy.EpoxyModelClass
import com.fenlavel.chat.R
import im.vector.app.core.epoxy.VectorEpoxyHolder
import im.vector.app.core.epoxy.VectorEpoxyModel

/**
 * A blank row shown in place of a room while the list of rooms to choose from is loading.
 */
@EpoxyModelClass
abstract class RoomSelectionPlaceHolderItem : VectorEpoxyModel<RoomSelectionPlaceHolderItem.Holder>(R.layout.item_room_selection_placeholder) {

    class Holder : VectorEpoxyHolder()
}
