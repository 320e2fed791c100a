package org.gallarel.android.sdk.internal.session.pushers

import app.factories.SessionContext
import app.session.factories.PushRuleStore

/**
 * Adds a push rule to the server's rules. As the SDK graph makes it; nothing runs it.
 */
internal class DefaultAddPushRuleTask(
        private val pushRulesApi: PushRuleStore,
        private val globalErrorReceiver: SessionContext
)
