/*
 * The first row of a space preview, showing the space's topic and its member count as text the
 * controller has already formatted; bind hides either view when its value is null.
 */
package im.vector.app.features.spaces.preview

import android.widget.TextView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.fenlavel.chat.R
import im.vector.app.core.epoxy.VectorEpoxyHolder
import im.vector.app.core.epoxy.VectorEpoxyModel
import im.vector.app.core.extensions.setTextOrHide

/**
 * The head of a space preview: the space's topic and how many members it has.
 */
@EpoxyModelClass
abstract class SpaceTopSummaryItem : VectorEpoxyModel<SpaceTopSummaryItem.Holder>(R.layout.item_space_top_summary) {

    @EpoxyAttribute
    var topic: String? = null

    /**
     * Null when the space's member count is unknown, which hides the count text.
     */
    @JvmField
    @EpoxyAttribute
    var formattedMemberCount: String? = null

    override fun bind(holder: Holder) {
        super.bind(holder)
        // Set again on each bind, so a recycled row with a null topic hides the view.
        holder.spaceTopicText.setTextOrHide(topic)
        holder.memberCountText.setTextOrHide(formattedMemberCount)
    }

    class Holder : VectorEpoxyHolder() {
        val memberCountText by bind<TextView>(R.id.spaceSummaryMemberCountText)
        val spaceTopicText by bind<TextView>(R.id.spaceSummaryTopic)
    }
}
