/*
 * Builds one Epoxy row per read receipt and reports a tapped reader through its Listener; setData
 * from the sheet triggers buildModels.
 */
package im.vector.app.features.home.room.detail.readreceipts

import com.airbnb.epoxy.TypedEpoxyController
import im.vector.app.core.date.DateFormatKind
import im.vector.app.core.date.DateFormatter
import im.vector.app.features.home.AvatarRenderer
import im.vector.app.features.home.room.detail.timeline.item.ReadReceiptData
import im.vector.app.features.home.room.detail.timeline.item.toMatrixItem
import org.gallarel.android.sdk.api.session.Session
import javax.inject.Inject

/**
 * The readers of an event, one row each with the time they read it, the latest first.
 */
class DisplayReadReceiptsController @Inject constructor(
        private val dateFormatter: DateFormatter,
        private val session: Session,
        private val avatarRender: AvatarRenderer
) : TypedEpoxyController<List<ReadReceiptData>>() {

    interface Listener {
        fun didSelectUser(userId: String)
    }

    var listener: Listener? = null

    /**
     * A null list builds nothing. Receipts at 100, 300 and 200 come out in the order 300, 200,
     * 100. Each row's id is the reader's user id, which lets Epoxy match rows across rebuilds.
     */
    override fun buildModels(readReceipts: List<ReadReceiptData>?) {
        // The click lambda reads host.listener when the row is tapped, not when it is built, so
        // clearing the listener later silences the existing rows.
        val host = this
        readReceipts?.sortedByDescending { it.timestamp }?.forEach { readReceipt ->
            DisplayReadReceiptItem_()
                    .id(readReceipt.userId)
                    .matrixItem(readReceipt.toMatrixItem())
                    .avatarRenderer(host.avatarRender)
                    .timestamp(host.dateFormatter.format(readReceipt.timestamp, DateFormatKind.DATE_AND_TIME_WITHOUT_ABBREVIATION))
                    .userClicked { host.listener?.didSelectUser(readReceipt.userId) }
                    .addTo(this)
        }
    }
}
