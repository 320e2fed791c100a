/*
 * Builds one row per incoming key request from a PagedList. Each row shows who asked and from
 * which device, with the room, if any, and the request's local creation time beneath.
 */
package im.vector.app.features.settings.devtools

import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.paging.PagedListEpoxyController
import im.vector.app.core.date.DateFormatKind
import im.vector.app.core.date.DateFormatter
import im.vector.app.features.crypto.verification.epoxy.BottomSheetVerificationActionItem_
import im.vector.app.features.discovery.SettingsInfoItem_
import org.gallarel.android.sdk.api.session.crypto.model.IncomingRoomKeyRequest

/**
 * The key requests that came in: who asked, for which room, and when.
 */
class IncomingKeyRequestPagedController(
        private val dateFormatter: DateFormatter
) : PagedListEpoxyController<IncomingRoomKeyRequest>() {

    override fun buildItemModel(currentPosition: Int, item: IncomingRoomKeyRequest?): EpoxyModel<*> {
        if (item == null) {
            // Null items are entries not loaded yet, and each gets a placeholder keyed by its
            // position.
            return SettingsInfoItem_().id("placeholder_$currentPosition").helperText("…")
        }
        // Rows are keyed by request id, so they keep their identity as pages load.
        return BottomSheetVerificationActionItem_()
                .id(item.requestId)
                .title("${item.userId} (${item.deviceId})")
                .subTitle(listOfNotNull(item.roomId, dateFormatter.format(item.localCreationTimestamp, DateFormatKind.DATE_AND_TIME_WITHOUT_ABBREVIATION)).joinToString("\n"))
    }
}
