package im.vector.app.features.home.room.detail.timeline.helper

import app.errors.ErrorDescriber
import im.vector.app.core.di.ActiveSessionHolder
import im.vector.app.features.home.room.detail.timeline.MessageColorProvider
import javax.inject.Inject

/**
 * Binds the upload progress of a media message being sent to its row: the send state's colour and, on failure,
 * the error's description.
 */
class ContentUploadStateTrackerBinder @Inject constructor(
        private val activeSessionHolder: ActiveSessionHolder,
        private val messageColorProvider: MessageColorProvider,
        private val errorFormatter: ErrorDescriber
)
