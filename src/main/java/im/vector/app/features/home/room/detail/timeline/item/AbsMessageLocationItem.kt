package im.vector.app.features.home.room.detail.timeline.item

import android.view.Gravity
import android.view.View
import android.view.ViewStub
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.annotation.IdRes
import androidx.core.view.updateLayoutParams
import androidx.core.view.updatePaddingRelative
import coil.load
import com.airbnb.epoxy.EpoxyAttribute
import com.fenlavel.chat.R
import im.vector.app.core.epoxy.VectorEpoxyHolder
import im.vector.app.features.home.room.detail.timeline.helper.LocationPinProvider

/**
 * Base of the location messages: a static map image of [mapWidth] by [mapHeight] pixels from [locationUrl], with
 * the pin of [locationUserId] over its centre, on the sender's side of the timeline. Each kind of location message
 * puts its content in the view stub it names; with [pseudoBubbleAllowed] the map gets the rounded shape of a bubble.
 */
abstract class AbsMessageLocationItem<H : AbsMessageLocationItem.Holder> : AbsMessageItem<H>(R.layout.item_timeline_event_base_location) {

    @EpoxyAttribute
    var leftGuideline: Int = 0

    @EpoxyAttribute
    var locationUrl: String? = null

    @EpoxyAttribute
    var locationUserId: String? = null

    @EpoxyAttribute
    var mapWidth: Int = 0

    @EpoxyAttribute
    var mapHeight: Int = 0

    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    var locationPinProvider: LocationPinProvider? = null

    abstract fun getViewStubId(): Int

    open fun pseudoBubbleAllowed(): Boolean = false

    override fun bind(holder: H) {
        super.bind(holder)
        holder.view.updatePaddingRelative(start = leftGuideline)
        holder.view.isSelected = highlighted
        holder.contentView.updateLayoutParams<FrameLayout.LayoutParams> {
            gravity = if (attributes.informationData.sentByMe) Gravity.END else Gravity.START
        }
        holder.mapContainer.updateLayoutParams {
            width = mapWidth
            height = mapHeight
        }
        holder.mapContainer.clipToOutline = pseudoBubbleAllowed()
        holder.mapImageView.load(locationUrl)
        locationPinProvider?.create(locationUserId) { pinDrawable ->
            holder.pinImageView.setImageDrawable(pinDrawable)
        }
        holder.view.setOnLongClickListener(attributes.itemLongClickListener)
        holder.view.setOnClickListener(attributes.itemClickListener)
    }

    override fun unbind(holder: H) {
        holder.view.setOnLongClickListener(null)
        holder.view.setOnClickListener(null)
        super.unbind(holder)
    }

    abstract class Holder(@IdRes private val stubId: Int) : VectorEpoxyHolder() {
        lateinit var contentView: View
        val mapContainer by bind<View>(R.id.locationMapContainer)
        val mapImageView by bind<ImageView>(R.id.staticMapImageView)
        val pinImageView by bind<ImageView>(R.id.staticMapPinImageView)

        override fun bindView(itemView: View) {
            super.bindView(itemView)
            contentView = itemView.findViewById<ViewStub>(stubId)!!.inflate()
        }
    }
}
