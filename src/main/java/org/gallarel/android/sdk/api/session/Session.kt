package org.gallarel.android.sdk.api.session

/**
 * A signed-in user's session with the chat server.
 */
interface Session {
    val myUserId: String
}
