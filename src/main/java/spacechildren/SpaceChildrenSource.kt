package spacechildren

import space.SpaceChildInfo

/**
 * The children of a space, by the space's room id.
 */
interface SpaceChildrenSource {
    fun getSpaceChildren(roomId: String): List<SpaceChildInfo>
}
