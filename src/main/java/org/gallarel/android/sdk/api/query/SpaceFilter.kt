package org.gallarel.android.sdk.api.query

/**
 * Narrows a room summary query by the spaces the room belongs to.
 */
sealed interface SpaceFilter {
    /** Rooms in no space. */
    object Orphans : SpaceFilter

    /** Rooms in any space or in none. */
    object All : SpaceFilter

    /** Rooms in the space [spaceId] or in one of its sub-spaces. */
    data class SpecificSpace(val spaceId: String) : SpaceFilter
}
