/*
 * Writes each triple it receives into the Compose state, replacing the previous value so that
 * readers recompose.
 */
package com.fenlavel.ui.compose.activity

import androidx.compose.runtime.MutableState

private class OnCreateRemoteStatesCollector(
    private val remoteStates: MutableState<Triple<String?, String?, String?>>
) {
    suspend operator fun invoke(triple: Triple<String?, String?, String?>) {
        this.remoteStates.value = triple
    }
}
