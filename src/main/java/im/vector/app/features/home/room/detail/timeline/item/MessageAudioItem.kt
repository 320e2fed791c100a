/*
 * Binds an audio message row: bind places the content on the sender's side and hands the event id,
 * duration, tracker and button listener to the holder's bindPlayback. unbind stops tracking that
 * event and clears the button and long-click listeners.
 */
package im.vector.app.features.home.room.detail.timeline.item

import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.core.view.isVisible
import androidx.core.view.updatePaddingRelative
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.fenlavel.chat.R
import im.vector.app.features.home.room.detail.timeline.helper.AudioMessagePlaybackTracker
import im.vector.app.features.home.room.detail.timeline.helper.ContentDownloadStateTrackerBinder
import im.vector.app.features.home.room.detail.timeline.helper.ContentUploadStateTrackerBinder

/**
 * An audio file of the timeline: the sender's name over the first of their messages, then the play button, the
 * [filename] and its [duration] on the sender's side. The button plays or pauses it; the row follows its playback
 * through [audioMessagePlaybackTracker]. A long click goes to the screen's callback.
 */
@EpoxyModelClass
abstract class MessageAudioItem : AbsMessageItem<MessageAudioItem.Holder>(R.layout.item_timeline_event_audio) {

    @EpoxyAttribute
    var filename: String? = null
    var mxcUrl: String? = null
    @EpoxyAttribute
    var duration: Int = 0
    var fileSize: Long = 0L
    var onSeek: ((Float) -> Unit)? = null
    @EpoxyAttribute
    var playbackControlButtonClickListener: ((View) -> Unit)? = null
    var leftGuideline: Int = 0

    @JvmField var isLocalFile: Boolean = false
    @JvmField var contentUploadStateTrackerBinder: ContentUploadStateTrackerBinder? = null
    @JvmField var contentDownloadStateTrackerBinder: ContentDownloadStateTrackerBinder? = null
    @JvmField var audioMessagePlaybackTracker: AudioMessagePlaybackTracker? = null

    override fun bind(holder: Holder) {
        super.bind(holder)
        val data = attributes.informationData
        holder.view.updatePaddingRelative(start = leftGuideline)
        holder.view.isSelected = highlighted
        (holder.view as LinearLayout).gravity = if (data.sentByMe) Gravity.END else Gravity.START
        // The name shows only above the first message of a run from another member; your own
        // messages never show it.
        holder.memberNameView.isVisible = !data.sentByMe && data.isFirstFromThisSender
        holder.memberNameView.text = data.memberName
        holder.filenameView.isVisible = true
        holder.filenameView.text = filename
        // duration is widened to Long for bindPlayback, and the event id links this row to the
        // tracker's playback state for that event.
        holder.bindPlayback(data.eventId, duration.toLong(), audioMessagePlaybackTracker, playbackControlButtonClickListener)
        holder.view.setOnLongClickListener(attributes.itemLongClickListener)
    }

    override fun unbind(holder: Holder) {
        // Untracking stops updates for this event from reaching the holder, which may next be
        // bound to another message.
        audioMessagePlaybackTracker?.untrack(attributes.informationData.eventId)
        holder.playbackControlButton.setOnClickListener(null)
        holder.view.setOnLongClickListener(null)
        super.unbind(holder)
    }

    class Holder : AudioHolder()
}
