package org.gallarel.android.sdk.internal.session.user

import app.realm.RealmSessionConfig
import com.zhuinden.monarchy.Monarchy

/** The session's stored users, as the SDK graph makes it; the session's user service reads them itself. */
internal class UserDataSource(
        private val monarchy: Monarchy,
        private val realmSessionConfig: RealmSessionConfig
)
