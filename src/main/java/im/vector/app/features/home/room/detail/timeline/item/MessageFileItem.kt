package im.vector.app.features.home.room.detail.timeline.item

import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.updatePaddingRelative
import com.airbnb.epoxy.EpoxyModelClass
import com.fenlavel.chat.R
import im.vector.app.core.epoxy.VectorEpoxyHolder
import im.vector.app.features.home.room.detail.timeline.helper.ContentDownloadStateTrackerBinder
import im.vector.app.features.home.room.detail.timeline.helper.ContentUploadStateTrackerBinder

/**
 * The row of an attachment (an image, a video, an audio or a file) that the timeline shows by its name: the kind's
 * icon ([iconRes]) and the [filename]. A long click, and a tap where the row has a click listener, go to the screen's
 * callback.
 */
@EpoxyModelClass
abstract class MessageFileItem : AbsMessageItem<MessageFileItem.Holder>(R.layout.item_timeline_event_file) {

    var filename: String? = null
    var mxcUrl: String? = null
    var iconRes: Int = 0
    var leftGuideline: Int = 0

    @JvmField var isLocalFile: Boolean = false
    @JvmField var isDownloaded: Boolean = false
    @JvmField var contentUploadStateTrackerBinder: ContentUploadStateTrackerBinder? = null
    @JvmField var contentDownloadStateTrackerBinder: ContentDownloadStateTrackerBinder? = null

    override fun bind(holder: Holder) {
        super.bind(holder)
        holder.view.updatePaddingRelative(start = leftGuideline)
        holder.view.isSelected = highlighted
        if (iconRes != 0) holder.fileIconView.setImageResource(iconRes)
        holder.filenameView.text = filename
        holder.view.setOnLongClickListener(attributes.itemLongClickListener)
        holder.view.setOnClickListener(attributes.itemClickListener)
    }

    override fun unbind(holder: Holder) {
        holder.view.setOnLongClickListener(null)
        holder.view.setOnClickListener(null)
        super.unbind(holder)
    }

    class Holder : VectorEpoxyHolder() {
        val fileIconView by bind<ImageView>(R.id.messageFileIconView)
        val filenameView by bind<TextView>(R.id.messageFilenameView)
    }
}
