package app.spaces

import app.space.SpaceSummary

/**
 * The spaces of the session.
 */
interface SpaceService {
    /** The space [spaceId] as the session's store knows it, or null when it does not. */
    fun getSpace(spaceId: String): SpaceSummary?
}
