package im.vector.app.features.home.room.detail.timeline.item

import com.fenlavel.chat.R
import im.vector.app.core.epoxy.VectorEpoxyHolder
import im.vector.app.core.epoxy.VectorEpoxyModel

/**
 * A timeline item that shows nothing, for an event that is kept in the timeline but not displayed.
 */
abstract class BlankItem : VectorEpoxyModel<BlankItem.BlankHolder>(R.layout.item_timeline_event_blank) {

    class BlankHolder : VectorEpoxyHolder()
}
