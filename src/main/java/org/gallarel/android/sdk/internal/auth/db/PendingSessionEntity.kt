package org.gallarel.android.sdk.internal.auth.db

import io.realm.RealmObject
import io.realm.internal.RealmObjectProxy
import io.realm.w2_2

/**
 * A sign-up or password reset in progress, kept in the auth Realm. Its values go through the [w2_2]
 * accessors, which the managed proxy (io.realm.v2_2) overrides to read and write its row.
 */
open class PendingSessionEntity : RealmObject(), w2_2 {
    private var homeServerUrl = ""
    private var clientSecret = ""
    private var sendAttempt = 0
    private var resetPasswordDataJson: String? = null
    private var currentSession: String? = null
    private var isRegistrationStarted = false
    private var currentThreePidDataJson: String? = null

    init {
        // A managed proxy gets its Realm, row and column info here, before its own constructor runs.
        if (this is RealmObjectProxy) `realm$injectObjectContext`()
    }

    override fun S0(): String = homeServerUrl
    override fun H0(value: String) { homeServerUrl = value }
    override fun A(): String = clientSecret
    override fun O(value: String) { clientSecret = value }
    override fun K(): Int = sendAttempt
    override fun S(value: Int) { sendAttempt = value }
    override fun u9(): String? = resetPasswordDataJson
    override fun a7(value: String?) { resetPasswordDataJson = value }
    override fun Pb(): String? = currentSession
    override fun g4(value: String?) { currentSession = value }
    override fun W5(): Boolean = isRegistrationStarted
    override fun A4(value: Boolean) { isRegistrationStarted = value }
    override fun R8(): String? = currentThreePidDataJson
    override fun c7(value: String?) { currentThreePidDataJson = value }
}
