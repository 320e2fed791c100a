package im.vector.app.features.home.room.detail.timeline.item

import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.core.view.updateLayoutParams
import androidx.core.view.updatePaddingRelative
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.fenlavel.chat.R
import im.vector.app.core.epoxy.VectorEpoxyHolder

/**
 * Base of the live location rows that show no map yet or no more: a blank map of [mapWidth] by [mapHeight] pixels on
 * the sender's side with a line saying why ([statusText]).
 */
abstract class LiveLocationStatusItem<H : LiveLocationStatusItem.Holder>(@StringRes private val statusText: Int) :
        AbsMessageItem<H>(R.layout.item_timeline_event_live_location_status) {

    @EpoxyAttribute
    var leftGuideline: Int = 0

    @EpoxyAttribute
    var mapWidth: Int = 0

    @EpoxyAttribute
    var mapHeight: Int = 0

    override fun bind(holder: H) {
        super.bind(holder)
        holder.view.updatePaddingRelative(start = leftGuideline)
        holder.view.isSelected = highlighted
        holder.statusView.updateLayoutParams<FrameLayout.LayoutParams> {
            width = mapWidth
            height = mapHeight
            gravity = if (attributes.informationData.sentByMe) Gravity.END else Gravity.START
        }
        holder.statusView.setText(statusText)
        holder.view.setOnLongClickListener(attributes.itemLongClickListener)
    }

    override fun unbind(holder: H) {
        holder.view.setOnLongClickListener(null)
        super.unbind(holder)
    }

    open class Holder : VectorEpoxyHolder() {
        val statusView by bind<TextView>(R.id.liveLocationStatusText)
    }
}

/**
 * A live location share that has started but sent no position yet.
 */
@EpoxyModelClass
abstract class MessageLiveLocationStartItem : LiveLocationStatusItem<MessageLiveLocationStartItem.Holder>(R.string.location_share_live_loading) {
    class Holder : LiveLocationStatusItem.Holder()
}

/**
 * A live location share that has ended.
 */
@EpoxyModelClass
abstract class MessageLiveLocationInactiveItem : LiveLocationStatusItem<MessageLiveLocationInactiveItem.Holder>(R.string.location_share_live_ended) {
    class Holder : LiveLocationStatusItem.Holder()
}
