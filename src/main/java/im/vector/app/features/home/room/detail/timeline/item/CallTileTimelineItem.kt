/*
 * Renders a call event as a two-line tile: bind builds a title from the member's name and the call
 * kind, and a status line whose text depends on the call status and, for an invitation, on who
 * sent it. The long-click listener set in bind is cleared in unbind, so a recycled view keeps no
 * reference to the previous row's callback.
 */
package im.vector.app.features.home.room.detail.timeline.item

import android.view.View
import android.widget.TextView
import androidx.core.view.updatePaddingRelative
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.fenlavel.chat.R
import im.vector.app.core.epoxy.VectorEpoxyHolder

/**
 * The tile of a call's event in the timeline: who, the call's kind (voice or video, when the event tells) and where the
 * call stands with this event (ringing, answered, ended, declined).
 */
@EpoxyModelClass
abstract class CallTileTimelineItem : BaseEventItem<CallTileTimelineItem.Holder>(R.layout.item_timeline_event_tile) {

    @EpoxyAttribute
    lateinit var attributes: Attributes

    override fun bind(holder: Holder) {
        super.bind(holder)
        val context = holder.view.context
        holder.view.updatePaddingRelative(start = leftGuideline)
        holder.view.isSelected = highlighted
        // A null kind, when the event tells neither voice nor video, falls back to the generic
        // start-call label.
        val kind = when (attributes.callKind) {
            CallKind.VOICE -> R.string.room_toolbar_voice_call
            CallKind.VIDEO -> R.string.room_toolbar_video_call
            null -> R.string.action_start_call
        }
        // For example, a member named Alice on a video call gets "Alice · " followed by the video
        // call string.
        holder.titleView.text = "${attributes.informationData.memberName} · ${context.getString(kind)}"
        holder.textView.text = context.getString(when (attributes.callStatus) {
            // The same invitation reads as dialing on the caller's own device and as ringing for
            // everyone else.
            CallStatus.INVITED -> if (attributes.informationData.sentByMe) R.string.call_dialing else R.string.call_ringing
            CallStatus.IN_CALL -> R.string.call_in_progress
            CallStatus.ENDED -> R.string.call_tile_ended
            CallStatus.REJECTED -> R.string.call_tile_rejected
        })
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

    enum class CallKind { VOICE, VIDEO }

    enum class CallStatus { INVITED, IN_CALL, ENDED, REJECTED }

    data class Attributes(
            val callId: String,
            val callKind: CallKind?,
            val callStatus: CallStatus,
            val informationData: MessageInformationData,
            val itemLongClickListener: View.OnLongClickListener? = null
    )
}
