package im.vector.app.core.pushers

import im.vector.app.core.di.ActiveSessionHolder
import im.vector.app.core.resources.LocaleProvider
import im.vector.app.core.resources.NaiveContextProvider
import im.vector.app.core.resources.StringProvider

/**
 * The pushers (push gateways) of the open session, as the graph builds it for the home screen and the
 * push receiver.
 */
class PushersManager(
    private val unifiedPushHelper: UnifiedPushHelper,
    private val activeSessionHolder: ActiveSessionHolder,
    private val localeProvider: LocaleProvider,
    private val stringProvider: StringProvider,
    private val contextProvider: NaiveContextProvider,
)
