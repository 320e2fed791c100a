/*
 * Applies the sort for a RoomSortOrder to a Realm room query, changing the query in place and
 * returning nothing. Single-field orders sort on one column. Compound orders pass parallel arrays
 * of fields and directions, where each later field only breaks ties left by the earlier ones.
 */
package app.room.query

import io.realm.RealmQuery
import io.realm.Sort
import org.gallarel.android.sdk.api.session.room.RoomSortOrder

object RoomSorter {
    fun applySort(query: RealmQuery<*>, order: RoomSortOrder) {
        when (order) {
            RoomSortOrder.NAME -> query.sort("displayName", Sort.ASCENDING)
            RoomSortOrder.ACTIVITY -> query.sort("lastActivityTime", Sort.DESCENDING)
            // With a DESCENDING sort on a Boolean, true comes first. Rooms flagged treatAsUnread
            // therefore lead the list, and within each group the most recent lastActivityTime
            // comes first.
            RoomSortOrder.UNREAD_AND_ACTIVITY -> query.sort(arrayOf("treatAsUnread", "lastActivityTime"),
                                                            arrayOf(Sort.DESCENDING, Sort.DESCENDING))
            // ALPHABET produces exactly the same sort as NAME.
            RoomSortOrder.ALPHABET -> query.sort("displayName", Sort.ASCENDING)
            RoomSortOrder.RECENTLY_VIEWED -> {
                query.sort("breadcrumbsIndex", Sort.ASCENDING)
            }
            // Rows whose hasBreadcrumbsIndex is true come first, ordered by ascending
            // breadcrumbsIndex. lastActivityTime, newest first, then orders any remaining ties,
            // such as all the rows with the flag false.
            RoomSortOrder.RECENTLY_VIEWED_BEEPER -> query.sort(arrayOf("hasBreadcrumbsIndex",
                                                                       "breadcrumbsIndex",
                                                                       "lastActivityTime"),
                                                               arrayOf(Sort.DESCENDING,
                                                                       Sort.ASCENDING,
                                                                       Sort.DESCENDING))
            // Favourites come first. Within each group, rooms that are not low priority come
            // before low-priority ones, because ASCENDING puts false before true. The newest
            // activity then breaks any remaining ties.
            RoomSortOrder.PRIORITY_AND_ACTIVITY -> query.sort(arrayOf("isFavourite",
                                                                      "isLowPriority",
                                                                      "lastActivityTime"),
                                                              arrayOf(Sort.DESCENDING,
                                                                      Sort.ASCENDING,
                                                                      Sort.DESCENDING))
            // Any other order leaves the query unsorted
            else -> Unit
        }
    }

}
