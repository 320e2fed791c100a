package im.vector.app.features.home.room.detail.timeline.item

import androidx.annotation.LayoutRes
import com.airbnb.epoxy.EpoxyAttribute
import im.vector.app.core.epoxy.VectorEpoxyHolder
import im.vector.app.core.epoxy.VectorEpoxyModel

/**
 * Base of the timeline's rows that are not messages: whether the row is the highlighted event, and where its
 * content starts ([leftGuideline], in pixels).
 */
abstract class BaseEventItem<H : VectorEpoxyHolder>(@LayoutRes layoutId: Int) : VectorEpoxyModel<H>(layoutId) {

    @EpoxyAttribute
    var highlighted: Boolean = false

    @EpoxyAttribute
    var leftGuideline: Int = 0
}
