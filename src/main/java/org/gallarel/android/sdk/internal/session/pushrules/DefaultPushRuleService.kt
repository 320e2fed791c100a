package org.gallarel.android.sdk.internal.session.pushrules

import org.gallarel.android.sdk.api.session.pushrules.PushRuleService
import java.util.concurrent.CopyOnWriteArraySet

/**
 * Holds the listeners of the session's push rules.
 */
internal class DefaultPushRuleService : PushRuleService {

    private val listeners = CopyOnWriteArraySet<PushRuleService.PushRuleListener>()

    override fun addPushRuleListener(listener: PushRuleService.PushRuleListener) {
        listeners.add(listener)
    }

    override fun removePushRuleListener(listener: PushRuleService.PushRuleListener) {
        listeners.remove(listener)
    }
}
