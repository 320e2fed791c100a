/*
 * Turns each bridge map from upstream into a triple of the session id, the "androidsms" bridge
 * state event and the "session" string from the "com.fenlavel.sms" account data. The account data
 * is read on the IO dispatcher.
 */
package com.fenlavel.ui.compose.activity

import com.fenlavel.api.WhoAmI
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

internal class OnCreateMapFlow(
    private val upstream: Flow<Map<String, WhoAmI.User.Bridge>>,
    private val activity: ManageSmsBridgeActivity
) : Flow<Triple<String?, String?, String?>> {
    override suspend fun collect(collector: FlowCollector<Triple<String?, String?, String?>>) {
        this.upstream.collect { value ->
            val session = withContext(Dispatchers.IO) {
                val smsSession = activity.session.accountDataService().getUserAccountDataEvents(setOf("com.fenlavel.sms")).firstOrNull()
                    ?.content
                    ?.get("session")
                    ?.let { it as? String }
                Triple(
                    activity.session.sessionId,
                    value["androidsms"]?.bridgeState?.stateEvent,
                    smsSession
                )
            }
            // Emission runs after withContext returns, so the collector gets the triple back in
            // its own context.
            collector.emit(session)
        }
    }
}
