/*
 * Exposes a composer-mode flow as a flow of completion results. It collects the source through a
 * CompletableViewModelTextFieldCollector, which forwards one result per mode to the given
 * collector.
 */
package com.fenlavel.features.room.conversation

import app.composer.ComposerMode
import app.composer.CompletableResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class CompletableViewModelTextFieldFlow(
    val source: Flow<ComposerMode>, val viewModel: CompletableViewModel
) : Flow<CompletableResult> {
    override suspend fun collect(collector: FlowCollector<CompletableResult>) {
        return source.collect(CompletableViewModelTextFieldCollector(collector, viewModel))
    }
}
