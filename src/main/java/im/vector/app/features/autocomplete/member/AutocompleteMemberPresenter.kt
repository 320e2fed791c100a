package im.vector.app.features.autocomplete.member

import android.content.Context
import app.membership.roomMemberQueryParams
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import org.gallarel.android.sdk.api.query.QueryStringValue
import org.gallarel.android.sdk.api.session.Session
import org.gallarel.android.sdk.api.session.room.model.Membership

/**
 * Lists in [controller] the joined members of the room, the user left out, whose user id holds what is typed after
 * the "@" (in any case), as the composer's completion looks them up.
 */
class AutocompleteMemberPresenter @AssistedInject constructor(
        context: Context,
        @Assisted val roomId: String,
        private val session: Session,
        val controller: AutocompleteMemberController
) {

    @AssistedFactory
    interface Factory {
        fun create(roomId: String): AutocompleteMemberPresenter
    }

    /**
     * A null query clears the list.
     */
    fun onQuery(query: CharSequence?) {
        val queryParams = roomMemberQueryParams {
            userId = if (query.isNullOrBlank()) QueryStringValue.IsNotEmpty else QueryStringValue.Contains(query.toString(), QueryStringValue.Case.INSENSITIVE)
            memberships = listOf(Membership.JOIN)
            excludeSelf = true
        }
        controller.setData(if (query == null) emptyList() else session.getRoom(roomId)?.membershipService()?.getRoomMembers(queryParams).orEmpty())
    }
}
