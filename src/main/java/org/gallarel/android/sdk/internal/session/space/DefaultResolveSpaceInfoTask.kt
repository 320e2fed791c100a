package org.gallarel.android.sdk.internal.session.space

import app.factories.SessionContext
import space.SpaceStore

/**
 * Asks the server about a space. As the SDK graph makes it; nothing runs it.
 */
internal class DefaultResolveSpaceInfoTask(
        private val spaceApi: SpaceStore,
        private val globalErrorReceiver: SessionContext
)
