package org.gallarel.android.sdk.internal.auth.db

import io.realm.RealmObject
import io.realm.internal.RealmObjectProxy
import io.realm.y2_2

/**
 * A signed-in session's params in the auth Realm, keyed by the session id. The properties go through the
 * [y2_2] accessors, which the managed proxy (io.realm.x2_2) overrides to read and write its row.
 */
open class SessionParamsEntity : RealmObject(), y2_2 {
    private var sessionIdValue = ""
    private var userIdValue = ""
    private var credentialsJsonValue = ""
    private var homeServerUrlValue = ""
    private var isTokenValidValue = true
    private var loginTypeValue: String? = null

    init {
        // A managed proxy gets its Realm, row and column info here, before its own constructor runs.
        if (this is RealmObjectProxy) `realm$injectObjectContext`()
    }

    var sessionId: String
        get() = j()
        set(value) = k(value)
    var userId: String
        get() = f()
        set(value) = e(value)
    var credentialsJson: String
        get() = r8()
        set(value) = a3(value)
    var homeServerUrl: String
        get() = S0()
        set(value) = H0(value)
    var isTokenValid: Boolean
        get() = d5()
        set(value) = Y0(value)
    var loginType: String?
        get() = g2()
        set(value) = m4(value)

    override fun j(): String = sessionIdValue
    override fun k(value: String) { sessionIdValue = value }
    override fun f(): String = userIdValue
    override fun e(value: String) { userIdValue = value }
    override fun r8(): String = credentialsJsonValue
    override fun a3(value: String) { credentialsJsonValue = value }
    override fun S0(): String = homeServerUrlValue
    override fun H0(value: String) { homeServerUrlValue = value }
    override fun d5(): Boolean = isTokenValidValue
    override fun Y0(value: Boolean) { isTokenValidValue = value }
    override fun g2(): String? = loginTypeValue
    override fun m4(value: String?) { loginTypeValue = value }
}
