package app.di3

import im.vector.app.core.utils.BehaviorDataSource
import org.gallarel.android.sdk.api.session.Session
import org.gallarel.android.sdk.api.util.Optional
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The session open in this process, as a stream: empty until ActiveSessionHolder opens one, and
 * empty again once it is closed.
 */
@Singleton
class ActiveSessionDataSource @Inject constructor() : BehaviorDataSource<Optional<Session>>(Optional.Empty)
