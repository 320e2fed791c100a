/*
 * Binds a live location share row on top of the shared location item's binding. The title says
 * whether the sharer is the current user. A subtitle shows when sharing ends, or hides when no end
 * is set. Holder binds the banner's two text views inside the stub that STUB_ID names.
 */
package im.vector.app.features.home.room.detail.timeline.item

import android.widget.TextView
import androidx.core.view.isVisible
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.fenlavel.chat.R
import im.vector.app.core.date.DateFormatKind
import im.vector.app.core.date.DateFormatter
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId

/**
 * A live location being shared: the map with the sharer's pin and a banner saying until when it is shared, and
 * whether it is the user's own.
 */
@EpoxyModelClass
abstract class MessageLiveLocationItem : AbsMessageLocationItem<MessageLiveLocationItem.Holder>() {

    @EpoxyAttribute
    var currentUserId: String? = null

    @EpoxyAttribute
    var endOfLiveDateTime: LocalDateTime? = null

    /**
     * Left out of the model's hash, so a new formatter alone does not count as a change in Epoxy's
     * diffing.
     */
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    lateinit var vectorDateFormatter: DateFormatter

    override fun getViewStubId() = STUB_ID

    override fun bind(holder: Holder) {
        super.bind(holder)
        val context = holder.view.context
        // Both ids must be equal and non-null, so two null ids still get the generic title.
        holder.titleView.setText(if (locationUserId != null && locationUserId == currentUserId) R.string.location_share_live_you else R.string.location_share_live_enabled)
        // The end time is read in the device's default zone to get epoch milliseconds for the
        // formatter. A null end stays null, which hides the subtitle.
        val endTime = endOfLiveDateTime?.atZone(ZoneId.systemDefault())?.toInstant()?.toEpochMilli()
        holder.subtitleView.isVisible = endTime != null
        holder.subtitleView.text = endTime?.let { context.getString(R.string.location_share_live_until, vectorDateFormatter.format(it, DateFormatKind.MESSAGE_SIMPLE)) }
    }

    class Holder : AbsMessageLocationItem.Holder(STUB_ID) {
        val titleView by bind<TextView>(R.id.liveLocationBannerTitle)
        val subtitleView by bind<TextView>(R.id.liveLocationBannerSubtitle)
    }

    companion object {
        private val STUB_ID = R.id.messageContentLiveLocationStub
    }
}
