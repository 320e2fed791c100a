package com.fenlavel.features.room.conversation

import app.composer.ComposerMode
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.map
import org.gallarel.android.sdk.api.session.room.model.RoomMemberSummary

/** Hands [value] to the flow's collectors (see [CompletableViewModel.viewEvents] on its one buffered slot). */
internal fun <T> MutableSharedFlow<T>.post(value: T) {
    tryEmit(value)
}

/** What the composer's text completes to at its cursor, each result turned into [viewModel]'s completions. */
internal fun Flow<ComposerMode>.observeTextFieldForCompletablesMap(viewModel: CompletableViewModel): Flow<Unit> =
        CompletableViewModelTextFieldFlow(this, viewModel).map(CompletableTextFieldHandler(viewModel))

/** The members, each whose name [displayNames] counts more than once told apart by its user id. */
internal fun Sequence<RoomMemberSummary>.disambiguate(displayNames: HashMap<String?, Int>) = map(DisplayNameDisambiguator(displayNames))
