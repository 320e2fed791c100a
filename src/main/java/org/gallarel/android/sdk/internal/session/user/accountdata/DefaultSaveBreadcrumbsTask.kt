package org.gallarel.android.sdk.internal.session.user.accountdata

import com.zhuinden.monarchy.Monarchy
import io.realm.Realm
import org.gallarel.android.sdk.internal.database.model.RoomSummaryEntity

/**
 * Saves the breadcrumbs (the rooms the user viewed lately, the latest first) into the session's store: each of those
 * rooms' summary gets its place in the list as its breadcrumbs index, the other rooms none.
 */
internal class DefaultSaveBreadcrumbsTask(private val monarchy: Monarchy) {

    data class Params(val recentRoomIds: List<String>)

    fun execute(params: Params) {
        Realm.getInstance(monarchy.getRealmConfiguration()).use { realm ->
            realm.executeTransaction {
                it.where(RoomSummaryEntity::class.java).equalTo("hasBreadcrumbsIndex", true).findAll().forEach { summary ->
                    summary.breadcrumbsIndex = -1
                    summary.hasBreadcrumbsIndex = false
                }
                params.recentRoomIds.forEachIndexed { index, roomId ->
                    it.where(RoomSummaryEntity::class.java).equalTo("roomId", roomId).findFirst()?.apply {
                        breadcrumbsIndex = index
                        hasBreadcrumbsIndex = true
                    }
                }
            }
        }
    }
}
