package im.vector.app.features.settings.troubleshoot

import app.errors.ErrorDescriber
import im.vector.app.core.di.ActiveSessionHolder
import im.vector.app.core.pushers.PushersManager
import im.vector.app.core.resources.StringProvider
import javax.inject.Inject

/**
 * A notification troubleshooting test: asks the push gateway to send a test push and waits for it.
 */
class TestPushFromPushGateway @Inject constructor(
        private val stringProvider: StringProvider,
        private val errorFormatter: ErrorDescriber,
        private val pushersManager: PushersManager,
        private val activeSessionHolder: ActiveSessionHolder
)
