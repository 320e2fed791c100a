package org.gallarel.android.sdk.internal.session.profile

import app.factories.SessionContext
import app.profile.factory.ProfileStore

/**
 * Sets the user's display name on the server. As the SDK graph makes it; nothing runs it.
 */
internal class DefaultSetDisplayNameTask(
        private val profileAPI: ProfileStore,
        private val globalErrorReceiver: SessionContext
)
