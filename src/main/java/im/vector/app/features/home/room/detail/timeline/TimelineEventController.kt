package im.vector.app.features.home.room.detail.timeline

import javax.inject.Inject

/**
 * The timeline's list controller, as the SMS thread screen takes it. The screen injects it and calls none of its
 * members; the timeline's item factories it builds on (its generated factory names them) are not in the tree.
 */
class TimelineEventController @Inject constructor()
