package im.vector.app.features.autocomplete.room

import android.content.Context
import org.gallarel.android.sdk.api.query.QueryStringValue
import org.gallarel.android.sdk.api.session.Session
import org.gallarel.android.sdk.api.session.room.model.Membership
import org.gallarel.android.sdk.api.session.room.roomSummaryQueryParams
import javax.inject.Inject

/**
 * Lists in [controller] the user's joined rooms whose name holds what is typed after the "#" (in any case).
 */
class AutocompleteRoomPresenter @Inject constructor(
        context: Context,
        val controller: AutocompleteRoomController,
        private val session: Session
) {

    /**
     * A null query clears the list.
     */
    fun onQuery(query: CharSequence?) {
        val queryParams = roomSummaryQueryParams {
            displayName = if (query.isNullOrBlank()) QueryStringValue.IsNotNull else QueryStringValue.Contains(query.toString(), QueryStringValue.Case.INSENSITIVE)
            memberships = listOf(Membership.JOIN)
        }
        controller.setData(if (query == null) emptyList() else session.roomService().getRoomSummaries(queryParams))
    }
}
