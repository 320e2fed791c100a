/*
 * An Epoxy header for one room-list section. Bind writes the title with its count, rotates the
 * arrow to match the expanded state, hands the unread figures to the badge view, and routes taps
 * to the listener.
 */
package im.vector.app.features.home.room.list

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.fenlavel.chat.R
import im.vector.app.core.epoxy.VectorEpoxyHolder
import im.vector.app.core.epoxy.VectorEpoxyModel

/**
 * The header of a room list section: its title with the room count, the section's unread badge,
 * and an arrow that shows whether the section is expanded.
 */
@EpoxyModelClass
abstract class RoomCategoryItem : VectorEpoxyModel<RoomCategoryItem.Holder>(R.layout.item_room_category) {

    @EpoxyAttribute
    @JvmField
    var title: String? = null

    @EpoxyAttribute
    var itemCount: Int = 0

    @EpoxyAttribute
    var expanded: Boolean = false

    @EpoxyAttribute
    var unreadNotificationCount: Int = 0

    @EpoxyAttribute
    var unreadMessages: Int = 0

    @EpoxyAttribute
    var showHighlighted: Boolean = false

    @EpoxyAttribute
    var markedUnread: Boolean = false

    /**
     * DoNotHash leaves the lambda out of equals and hashCode, so a new lambda on each build does
     * not rebind the row.
     */
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    var listener: ((View) -> Unit)? = null

    override fun bind(holder: Holder) {
        super.bind(holder)
        // A count of zero or less shows the bare title. For example, "Rooms" with 3 gives "Rooms
        // (3)", and with 0 gives just "Rooms".
        holder.titleView.text = if (itemCount > 0) "$title ($itemCount)" else title
        // At 0 degrees the arrow points as drawn, for an expanded section. At -90 it is turned a
        // quarter counter-clockwise, for a collapsed one.
        holder.arrowView.rotation = if (expanded) 0f else -90f
        // The badge gets a fresh state built from this model's four values on each bind.
        holder.unreadCounterBadgeView.render(
                UnreadCounterBadgeView.State(unreadNotificationCount, showHighlighted, unreadMessages, markedUnread)
        )
        // The listener is read when the tap happens, so a null listener makes the tap do nothing.
        holder.view.setOnClickListener { view -> listener?.invoke(view) }
    }

    class Holder : VectorEpoxyHolder() {
        val titleView by bind<TextView>(R.id.roomCategoryTitleView)
        val arrowView by bind<ImageView>(R.id.roomCategoryArrowView)
        val unreadCounterBadgeView by bind<UnreadCounterBadgeView>(R.id.roomCategoryUnreadCounterBadgeView)
    }
}
