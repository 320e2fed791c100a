/*
 * Loads a room's member user ids inside a Realm transaction, then completes a cached value, with
 * the joinedOnly flag shaping both steps.
 */
package roommember

import io.realm.Case
import io.realm.Realm
import kotlin.jvm.internal.Ref
import members.RoomMemberEntity
import org.gallarel.android.sdk.internal.session.room.membership.RoomMemberHelper
import queries.RoomMemberQueries
import storage.RealmStore
import tasks.PendingResult
import tasks.ResultContinuation
import tasks.Results

/**
 * Holds the captured values of two callbacks: a Realm transaction that loads the user ids
 * of a room, and a continuation that hands on a [CachedValue].
 */
class JoinedMembersLoader(
        val userIds: Any,
        val joinedOnly: Boolean,
        val roomId: Any
) : ResultContinuation<Void, CachedValue>, RealmStore.Transaction {
    /**
     * The outcome goes into the shared Ref's element, so whoever holds that Ref reads it once the
     * transaction has run.
     */
    override fun execute(realm: Realm) {
        @Suppress("UNCHECKED_CAST")
        val ref = userIds as Ref.ObjectRef<Any?>
        val id = roomId as String
        // Without joinedOnly the value comes from RoomMemberHelper's a(); with it, members are
        // kept only when membershipStr matches JOIN case-sensitively and are then mapped to
        // userId.
        ref.element = if (!joinedOnly) {
            RoomMemberHelper(realm, id)
                    .a()
        } else {
            val helper = RoomMemberHelper(realm, id)
            val query = RoomMemberQueries.where(helper.a, helper.b, null)
            query.i("membershipStr", "JOIN", Case.SENSITIVE)
            query.j()
                    .map { (it as RoomMemberEntity).userId }
        }
    }

    /**
     * The cache is written only when joinedOnly is set, and under the cache's own lock; either way
     * the same value comes back completed.
     */
    override fun onResult(o: Void?): PendingResult<CachedValue> {
        val cache = userIds as ResultCache
        val value = roomId as CachedValue
        if (joinedOnly) {
            synchronized(cache) {
                cache.result = Results.completed(value)
            }
        }
        return Results.completed(value)
    }
}
