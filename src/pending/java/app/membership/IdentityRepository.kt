/*
 * Declares reading room members, either by a RoomMemberQueryParams query or by a single user id, a
 * suspending token flow of request, submit, confirm and finalize calls, session refresh and adding
 * a ThreePid.
 */
package app.membership

import androidx.lifecycle.LiveData
import members.RoomMember
import org.gallarel.android.sdk.api.session.identity.ThreePid
import stream.ObservableStream

interface IdentityRepository {
    /**
     * The result is a nullable Boolean, so callers must handle null as well as true and false.
     */
    fun isEnabled(): Boolean?

    fun getRoomMembers(params: RoomMemberQueryParams): List<RoomMember>

    fun observeRoomMembers(params: RoomMemberQueryParams): ObservableStream

    fun getRoomMember(userId: String): RoomMember

    suspend fun requestToken(address: String, clientSecret: String)

    suspend fun submitToken(sid: String, token: String)

    suspend fun confirmToken(sid: String, token: String)

    fun getLifecycleStatus(): LiveData<*>

    val sendAttempt: Int

    suspend fun refreshSession()

    suspend fun finalizeToken(sid: String, token: String)

    suspend fun addThreePid(threePid: ThreePid)
}
