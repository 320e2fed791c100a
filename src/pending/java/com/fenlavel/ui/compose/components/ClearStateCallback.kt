package com.fenlavel.ui.compose.components

import androidx.compose.runtime.MutableState

import app.chat.ui.CompletableState
import app.chat.ui.EmptyState

import ui.callbacks.ActionCallback

class ClearStateCallback(
    private val state: MutableState<CompletableState>,
) : ActionCallback {

    override fun invoke() {
        // Sets EmptyState; ResetStateCallback sets ResetState instead.
        state.value = EmptyState
    }
}
