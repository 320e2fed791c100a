/*
 * An Epoxy footer with a create-room button. Bind points the button at the listener, passing the
 * current filter as the initial room name, and unbind removes the click listener again.
 */
package im.vector.app.features.home.room.filtered

import android.widget.TextView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.fenlavel.chat.R
import im.vector.app.core.epoxy.VectorEpoxyHolder
import im.vector.app.core.epoxy.VectorEpoxyModel

/**
 * The footer under filtered rooms: creates a room named after the current filter.
 */
@EpoxyModelClass
abstract class FilteredRoomFooterItem : VectorEpoxyModel<FilteredRoomFooterItem.Holder>(R.layout.item_room_filter_footer) {

    /**
     * DoNotHash leaves the listener out of equals and hashCode, so a new listener instance does
     * not count as a model change.
     */
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    var listener: Listener? = null

    @EpoxyAttribute
    var currentFilter: String? = null

    @EpoxyAttribute
    var inSpace: Boolean = false

    override fun bind(holder: Holder) {
        super.bind(holder)
        // A null filter becomes an empty name. The listener is read at click time, so a null
        // listener makes the tap do nothing.
        holder.createRoomButton.setOnClickListener { listener?.createRoom(currentFilter.orEmpty()) }
    }

    override fun unbind(holder: Holder) {
        holder.createRoomButton.setOnClickListener(null)
        super.unbind(holder)
    }

    class Holder : VectorEpoxyHolder() {
        val createRoomButton by bind<TextView>(R.id.roomFilterFooterCreateRoom)
    }

    /**
     * Receives the filter text to prefill as the new room's name.
     */
    interface Listener {
        fun createRoom(initialName: String)
    }
}
