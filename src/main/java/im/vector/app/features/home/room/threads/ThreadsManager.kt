package im.vector.app.features.home.room.threads

import im.vector.app.core.resources.StringProvider
import im.vector.app.features.settings.UpdateRepository
import im.vector.app.features.settings.VectorPreferences
import javax.inject.Inject

/**
 * The thread messages' switch of the labs settings, on the settings it reads. The labs screen is handed it, but
 * nothing in the tree calls a member of it yet, so it has none.
 */
class ThreadsManager @Inject constructor(
        private val vectorPreferences: VectorPreferences,
        private val lightweightSettingsStorage: UpdateRepository,
        private val stringProvider: StringProvider
)
