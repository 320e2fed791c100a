package org.gallarel.android.sdk.internal.session.user.model

import app.factories.SessionContext
import app.realm3.UserStore

/** Searches the server's user directory. As the SDK graph makes it; nothing runs it. */
internal class DefaultSearchUserTask(
        private val searchUserAPI: UserStore,
        private val globalErrorReceiver: SessionContext
)
