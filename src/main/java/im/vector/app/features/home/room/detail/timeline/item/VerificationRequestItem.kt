package im.vector.app.features.home.room.detail.timeline.item

import android.view.View
import android.widget.TextView
import androidx.core.view.updatePaddingRelative
import app.time.Clock
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.fenlavel.chat.R
import im.vector.app.core.epoxy.VectorEpoxyHolder
import im.vector.app.features.home.room.detail.timeline.TimelineEventController

/**
 * The tile of a key verification request in the timeline: a request from another user asks to verify the user's
 * session; the user's own request waits for the other side.
 */
@EpoxyModelClass
abstract class VerificationRequestItem : BaseEventItem<VerificationRequestItem.Holder>(R.layout.item_timeline_event_tile) {

    @EpoxyAttribute
    lateinit var attributes: Attributes
    var callback: TimelineEventController.Callback? = null

    @JvmField var clock: Clock? = null

    override fun bind(holder: Holder) {
        super.bind(holder)
        val context = holder.view.context
        holder.view.updatePaddingRelative(start = leftGuideline)
        holder.view.isSelected = highlighted
        holder.titleView.setText(R.string.verification_request_title)
        holder.textView.text = if (attributes.informationData.sentByMe) context.getString(R.string.verification_request_waiting)
        else context.getString(R.string.verification_request_user, attributes.otherUserName ?: attributes.otherUserId)
        holder.view.setOnLongClickListener(attributes.itemLongClickListener)
    }

    override fun unbind(holder: Holder) {
        holder.view.setOnLongClickListener(null)
        super.unbind(holder)
    }

    class Holder : VectorEpoxyHolder() {
        val titleView by bind<TextView>(R.id.itemTileTitleView)
        val textView by bind<TextView>(R.id.itemTileTextView)
    }

    /** The request [referenceId] between the user and [otherUserId] (its sender, or the one asked). */
    data class Attributes(
            val referenceId: String,
            val otherUserId: String,
            val otherUserName: String?,
            val informationData: MessageInformationData,
            val itemLongClickListener: View.OnLongClickListener? = null
    )
}
