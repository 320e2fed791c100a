/*
 * A blank room row with a subtitle whose line count can be cut to one.
 */
package im.vector.app.features.home.room.list

import android.widget.TextView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.fenlavel.chat.R
import im.vector.app.core.epoxy.VectorEpoxyHolder
import im.vector.app.core.epoxy.VectorEpoxyModel

/**
 * A room row shown while the room's summary is not loaded yet.
 */
@EpoxyModelClass
abstract class RoomSummaryItemPlaceHolder : VectorEpoxyModel<RoomSummaryItemPlaceHolder.Holder>(R.layout.item_room_placeholder) {

    @EpoxyAttribute
    var useSingleLineForLastEvent: Boolean = false

    /**
     * With the flag set the subtitle is limited to one line, matching the one-line latest event of
     * larger font scales.
     */
    override fun bind(holder: Holder) {
        super.bind(holder)
        if (useSingleLineForLastEvent) {
            holder.subtitleView.setLines(1)
        }
    }

    class Holder : VectorEpoxyHolder() {
        val subtitleView by bind<TextView>(R.id.subtitleView)
    }
}
