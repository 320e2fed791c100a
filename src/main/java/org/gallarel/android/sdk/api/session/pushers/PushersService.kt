package org.gallarel.android.sdk.api.session.pushers

/**
 * The account's pushers: the push gateways through which the server wakes the account's devices.
 */
interface PushersService {
    /** The account's pushers, as the server has them now. */
    suspend fun getPushers(): List<Pusher>
}
