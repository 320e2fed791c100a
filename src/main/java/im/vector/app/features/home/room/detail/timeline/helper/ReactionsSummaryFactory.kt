package im.vector.app.features.home.room.detail.timeline.helper

import javax.inject.Inject

/**
 * Makes the reactions row's summary of an event, for the information data factory. The SDK's timeline event holds
 * no reactions yet, so nothing calls it.
 */
class ReactionsSummaryFactory @Inject constructor()
