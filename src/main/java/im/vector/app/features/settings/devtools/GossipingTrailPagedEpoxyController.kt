/*
 * Builds one row per key sharing event from a PagedList. The title is the event kind and its local
 * time; the subtitle gives the user and device, then the room and session when present. Incoming
 * requests and forwards get their title in the primary colour, and every other kind in the
 * on-surface colour.
 */
package im.vector.app.features.settings.devtools

import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.paging.PagedListEpoxyController
import im.vector.app.core.date.DateFormatKind
import im.vector.app.core.date.DateFormatter
import im.vector.app.core.resources.ColorProvider
import im.vector.app.features.crypto.verification.epoxy.BottomSheetVerificationActionItem_
import im.vector.app.features.discovery.SettingsInfoItem_
import org.gallarel.android.sdk.api.session.crypto.model.AuditTrail
import org.gallarel.android.sdk.api.session.crypto.model.TrailType

/**
 * The key sharing events: what happened and when (incoming ones in the primary colour), with which device and for
 * which room's session.
 */
class GossipingTrailPagedEpoxyController(
        private val vectorDateFormatter: DateFormatter,
        private val colorProvider: ColorProvider
) : PagedListEpoxyController<AuditTrail>() {

    override fun buildItemModel(currentPosition: Int, item: AuditTrail?): EpoxyModel<*> {
        if (item == null) {
            // Paging hands over null for an item that is not loaded yet, and a placeholder keyed
            // by position stands in until it arrives.
            return SettingsInfoItem_().id("placeholder_$currentPosition").helperText("…")
        }
        val incoming = item.type == TrailType.IncomingKeyRequest || item.type == TrailType.IncomingKeyForward
        val color = colorProvider.resolveColor(null,
                if (incoming) com.google.android.material.R.attr.colorPrimary else com.google.android.material.R.attr.colorOnSurface)
        // The id joins the timestamp and the position, so events with the same time still get
        // distinct ids. listOfNotNull drops a missing room or session, while a missing device
        // shows as empty parentheses.
        return BottomSheetVerificationActionItem_()
                .id("${item.ageLocalTs}_$currentPosition")
                .title("${item.type.name} ${vectorDateFormatter.format(item.ageLocalTs, DateFormatKind.DATE_AND_TIME_WITHOUT_ABBREVIATION)}")
                .titleColor(color)
                .subTitle(listOfNotNull("${item.userId} (${item.deviceId.orEmpty()})", item.roomId, item.sessionId).joinToString("\n"))
    }
}
