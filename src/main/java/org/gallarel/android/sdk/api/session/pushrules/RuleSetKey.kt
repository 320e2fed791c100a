package org.gallarel.android.sdk.api.session.pushrules

/**
 * The rule set of the server's push rules a rule belongs to.
 */
enum class RuleSetKey {
    OVERRIDE,
    CONTENT,
    ROOM,
    SENDER,
    UNDERRIDE
}
