/*
 * Serves space children by room id from a public, insertion-ordered map; an unknown room yields an
 * empty list rather than null.
 */
package dorrodex

import spacechildren.SpaceChildrenSource
import space.SpaceChildInfo as SpaceChildSummary

internal class SpaceChildrenStore : SpaceChildrenSource {

    // roomId <-> [SpaceChildSummary]
    val childrenByRoomId = LinkedHashMap<String, List<SpaceChildSummary>>()

    override fun getSpaceChildren(roomId: String): List<SpaceChildSummary> {
        return childrenByRoomId[roomId] ?: emptyList()
    }
}
