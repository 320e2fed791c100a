package org.gallarel.android.sdk.api.session.bridge

/**
 * The bridges the account's chats go through.
 */
interface BridgeService {
    /** The names of the bridges of the account's joined rooms, each once. */
    fun getBridges(): List<String>
}
