package com.fenlavel.ui.compose.components

import androidx.compose.runtime.MutableState

import app.chat.ui.CompletableState
import app.chat.ui.ResetState

import ui.callbacks.ResetCallback

class ResetStateCallback(
    private val state: MutableState<CompletableState>,
) : ResetCallback {

    override fun invoke() {
        // Sets ResetState; ClearStateCallback sets EmptyState instead.
        state.value = ResetState
    }
}
