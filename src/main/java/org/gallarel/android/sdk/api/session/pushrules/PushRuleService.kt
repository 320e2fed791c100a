package org.gallarel.android.sdk.api.session.pushrules

/**
 * The session's push rules: listeners added here are told of the events the rules matched in each
 * sync.
 */
interface PushRuleService {
    fun addPushRuleListener(listener: PushRuleListener)

    fun removePushRuleListener(listener: PushRuleListener)

    interface PushRuleListener {
        fun onEvents(pushEvents: PushEvents)
    }
}
