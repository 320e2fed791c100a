package im.vector.app.features.home.room.detail.timeline.factory

import im.vector.app.core.resources.StringProvider
import javax.inject.Inject

/**
 * Makes the view state of a poll's row (question, options, votes) with the texts of [stringProvider].
 */
class PollItemViewStateFactory @Inject constructor(
        private val stringProvider: StringProvider
)
