/*
 * Passes on only the bridge maps from upstream that hold an "androidsms" key, in their original
 * order, and drops every other emission.
 */
package com.fenlavel.ui.compose.activity

import com.fenlavel.api.WhoAmI
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class OnCreateFilterFlow(
    private val upstream: Flow<Map<String, WhoAmI.User.Bridge>>
) : Flow<Map<String, WhoAmI.User.Bridge>> {
    override suspend fun collect(collector: FlowCollector<Map<String, WhoAmI.User.Bridge>>) {
        this.upstream.collect { value ->
            if (value.containsKey("androidsms")) {
                // The whole map is emitted unchanged, including any other bridges it holds.
                collector.emit(value)
            }
        }
    }
}
