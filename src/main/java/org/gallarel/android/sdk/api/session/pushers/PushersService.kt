package org.gallarel.android.sdk.api.session.pushers

/**
 * The account's pushers: the push gateways through which the server wakes the account's devices.
 */
interface PushersService {
    /** The account's pushers, as the server has them now. */
    suspend fun getPushers(): List<Pusher>

    /** Sets an http pusher for this device at the server: the server sends the account's pushes for [pushKey] to [url], a push gateway. */
    suspend fun addHttpPusher(pushKey: String, appId: String, appDisplayName: String, deviceDisplayName: String, lang: String, url: String)
}
