/*
 * An Epoxy row for one room widget. Bind writes the widget's label, shows the icon only when an
 * icon resource is set, and installs the tap callback. Unbind clears the click listener, so a
 * recycled view does not call an earlier row's callback.
 */
package im.vector.app.features.home.room.detail.widget

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.fenlavel.chat.R
import im.vector.app.core.epoxy.VectorEpoxyHolder
import im.vector.app.core.epoxy.VectorEpoxyModel
import widgets.RoomWidget

/**
 * One widget of the room in the widgets sheet: its icon, if it has one, and its name; a tap opens it.
 */
@EpoxyModelClass
abstract class RoomWidgetItem : VectorEpoxyModel<RoomWidgetItem.Holder>(R.layout.item_room_widget) {

    @JvmField @EpoxyAttribute var widget: RoomWidget? = null
    @EpoxyAttribute var iconRes: Int? = null
    /**
     * DoNotHash leaves this out of the model's equals and hashCode, so a fresh lambda on each
     * build does not mark the row as changed.
     */
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash) var widgetClicked: ((View) -> Unit)? = null

    override fun bind(holder: Holder) {
        super.bind(holder)
        // The label falls back from name to type to widget id. With no widget the text is null and
        // the view shows nothing.
        holder.nameView.text = widget?.let { it.name ?: it.type ?: it.widgetId }
        // The icon view is hidden when no resource is set, so a recycled holder does not keep
        // showing an earlier widget's icon.
        holder.iconView.isVisible = iconRes != null
        iconRes?.let { holder.iconView.setImageResource(it) }
        // A null callback sets a null listener, which removes any listener left from a previous
        // bind.
        holder.view.setOnClickListener(widgetClicked?.let { listener -> View.OnClickListener { listener(it) } })
    }

    override fun unbind(holder: Holder) {
        holder.view.setOnClickListener(null)
        super.unbind(holder)
    }

    class Holder : VectorEpoxyHolder() {
        val iconView by bind<ImageView>(R.id.roomWidgetIcon)
        val nameView by bind<TextView>(R.id.roomWidgetName)
    }
}
