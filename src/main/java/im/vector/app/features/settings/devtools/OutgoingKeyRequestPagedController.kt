/*
 * Turns each sent key request of a paged list into a row, and each slot that is not loaded yet
 * into a placeholder.
 */
package im.vector.app.features.settings.devtools

import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.paging.PagedListEpoxyController
import im.vector.app.features.crypto.verification.epoxy.BottomSheetVerificationActionItem_
import im.vector.app.features.discovery.SettingsInfoItem_
import org.gallarel.android.sdk.api.session.crypto.model.OutgoingKeyRequest

/**
 * The key requests this session sent: for which room's session, and where each stands.
 */
class OutgoingKeyRequestPagedController : PagedListEpoxyController<OutgoingKeyRequest>() {

    override fun buildItemModel(currentPosition: Int, item: OutgoingKeyRequest?): EpoxyModel<*> {
        // An unloaded slot has no item, so its position keeps the placeholder ids distinct.
        if (item == null) {
            return SettingsInfoItem_().id("placeholder_$currentPosition").helperText("…")
        }
        // The request id stands in for a missing room. The subtitle puts the session id, empty if
        // absent, above the state name.
        return BottomSheetVerificationActionItem_()
                .id(item.requestId)
                .title(item.roomId ?: item.requestId)
                .subTitle("${item.sessionId.orEmpty()}\n${item.state.name}")
    }
}
