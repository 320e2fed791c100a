package im.vector.app.features.home

import im.vector.app.core.resources.StringProvider

/**
 * Words the steps of a session's first sync for the home screen, which the graph builds one of for
 * each home screen. The SDK's first-sync steps have no values yet, so it has no member yet.
 */
class InitSyncStepFormatter(private val stringProvider: StringProvider)
